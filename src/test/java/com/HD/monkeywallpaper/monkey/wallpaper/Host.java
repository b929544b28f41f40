package com.HD.monkeywallpaper.monkey.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Does the Android host's part for the tests: launches, waits, and follows started activities. */
final class Host {
    private Host() {}

    static piss launch() {
        return launchController().get();
    }

    static ActivityController<piss> launchController() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(piss.class, launch).setup();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("friend", 0);
    }

    static String setting(String key) {
        return prefs().getString(key, "");
    }

    /** Runs the main looper (and its clock) until the condition holds, letting background work finish. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity that `from` started last, checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The resource of wallpaper `index`, found as the app finds it. */
    static int wallpaperId(Activity activity, int index) {
        String name = activity.getResources().getStringArray(R.array.hridayanand)[index];
        return activity.getResources().getIdentifier(name, setting("repeated"), activity.getPackageName());
    }

    /** The colour of wallpaper `index` as its resource holds it. */
    static int wallpaperColour(Activity activity, int index) {
        return BitmapFactory.decodeResource(activity.getResources(), wallpaperId(activity, index)).getPixel(1, 1);
    }
}
