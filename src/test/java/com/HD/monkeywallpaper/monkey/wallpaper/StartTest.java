/*
 * Checks under Robolectric that launching the app's first screen leaves two saved settings
 * non-empty, fills the gallery with one item per name in the hridayanand string array, and shows
 * the first wallpaper in the large image view.
 */
package com.HD.monkeywallpaper.monkey.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsGalleryWithSettingsLoaded() throws InterruptedException {
        piss activity = Host.launch();
        SharedPreferences prefs = activity.getSharedPreferences("friend", 0);
        // The default is an empty string, so a key that was never written fails these checks just
        // as an empty value would.
        assertFalse(prefs.getString("element", "").isEmpty());
        assertFalse(prefs.getString("kosher", "").isEmpty());

        Gallery gallery = activity.findViewById(R.id.flush);
        int wallpapers = activity.getResources().getStringArray(R.array.hridayanand).length;
        assertEquals(wallpapers, gallery.getAdapter().getCount());

        ImageView large = activity.findViewById(R.id.attitudes);
        int first = Host.wallpaperColour(activity, 0);
        // The drawable must be a BitmapDrawable before its bitmap is read; only pixel (1,1) is
        // compared with the colour Host gives for index 0.
        Host.waitFor(() -> large.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) large.getDrawable()).getBitmap().getPixel(1, 1) == first);
    }
}
