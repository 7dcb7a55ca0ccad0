package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this class from a later SDK in its methods;
 * SDK 35 lacks it, so without this empty one WallpaperManager can't be used under Robolectric.
 */
public final class WallpaperDescription {
}
