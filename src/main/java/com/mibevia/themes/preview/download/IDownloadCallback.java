package com.mibevia.themes.preview.download;

/**
 * All methods are invoked on the main thread by DownloadImage.
 */
public interface IDownloadCallback {
    void progress(float progress);
    void complete(String path);
    void failed();
}
