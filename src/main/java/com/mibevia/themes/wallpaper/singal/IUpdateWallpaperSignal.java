/*
 * Callback for listeners that should reload the wallpaper image.
 */
package com.mibevia.themes.wallpaper.singal;

public interface IUpdateWallpaperSignal {
    void updateWallpaperHandler();
}
