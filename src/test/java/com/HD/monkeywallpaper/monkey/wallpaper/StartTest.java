package com.HD.monkeywallpaper.monkey.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsGalleryWithSettingsLoaded() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        piss activity = Robolectric.buildActivity(piss.class, launch).setup().get();
        SharedPreferences friend = activity.getSharedPreferences("friend", 0);
        assertFalse(friend.getString("element", "").isEmpty());
        assertFalse(friend.getString("kosher", "").isEmpty());

        Gallery gallery = activity.findViewById(R.id.flush);
        int wallpapers = activity.getResources().getStringArray(R.array.hridayanand).length;
        assertEquals(wallpapers, gallery.getAdapter().getCount());

        ImageView large = activity.findViewById(R.id.attitudes);
        for (int i = 0; i < 100 && large.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(large.getDrawable());
        Bitmap shown = ((BitmapDrawable) large.getDrawable()).getBitmap();
        System.out.println("shown " + shown.getWidth() + "x" + shown.getHeight() + " " + Integer.toHexString(shown.getPixel(1, 1)));
    }
}
