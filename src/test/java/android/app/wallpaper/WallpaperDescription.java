package android.app.wallpaper;

/**
 * Host fix for Robolectric 4.18.1 on sdk 35: its WallpaperManager shadow names this API 36 class,
 * which android-all 15 lacks.
 */
public final class WallpaperDescription {
    private WallpaperDescription() {}
}
