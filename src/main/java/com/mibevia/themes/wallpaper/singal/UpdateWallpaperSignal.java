/*
 * A signal whose updateWallpaperHandler passes the call to its registered listeners through
 * ClassSignal's dispatch.
 */
package com.mibevia.themes.wallpaper.singal;

import com.home.nomvc.ClassSignal;

public class UpdateWallpaperSignal extends ClassSignal<IUpdateWallpaperSignal> implements IUpdateWallpaperSignal {
    @Override
    public void updateWallpaperHandler() {
        dispatch();
    }
}
