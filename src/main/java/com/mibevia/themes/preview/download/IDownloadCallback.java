package com.mibevia.themes.preview.download;

/**
 * Both methods are invoked on the main thread by DownloadImage.
 */
public interface IDownloadCallback {
    void progress(float progress);
    void complete(String path);
}
