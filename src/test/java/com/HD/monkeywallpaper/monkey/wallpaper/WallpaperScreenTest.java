/*
 * Drives the wallpaper screen under Robolectric by picking a gallery entry and then clicking the
 * set, download or share view, and checks the resulting device wallpaper, saved file, media
 * insert, permission request and share intent. Each click comes after pick, which waits until the
 * large view shows the chosen wallpaper. Tests that need storage call grantStorage before
 * Host.launch. Three tests loop over indices 1 and 2 and call Host.follow with schedule.class at
 * the end of each round, so a second action on the same activity is checked as well.
 */
package com.HD.monkeywallpaper.monkey.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WallpaperScreenTest {

    /**
     * Selects the entry and then blocks until the large view's bitmap has the expected colour at
     * (1,1), so that a following click acts on this wallpaper and not on the one shown before.
     */
    private static void pick(piss activity, int index) throws InterruptedException {
        ((Gallery) activity.findViewById(R.id.flush)).setSelection(index);
        ImageView large = activity.findViewById(R.id.attitudes);
        int wanted = Host.wallpaperColour(activity, index);
        Host.waitFor(() -> large.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) large.getDrawable()).getBitmap().getPixel(1, 1) == wanted);
    }

    /**
     * Granting both storage permissions on the shadow application lets a download go ahead without
     * a permission request; downloadAsksForPermission leaves this out on purpose.
     */
    private static void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Expected path of a saved wallpaper: the public Downloads directory, then three settings,
     * then the index-th name from hridayanand, then two more settings.
     */
    private static File download(piss activity, int index) {
        String name = activity.getResources().getStringArray(R.array.hridayanand)[index];
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + Host.setting("costly") + Host.setting("creole") + Host.setting("pravin") + name
                + Host.setting("maximizing") + Host.setting("pundarik"));
    }

    /**
     * Raw bytes of the wallpaper resource, so that the saved file is compared byte for byte rather
     * than by decoded pixels; try-with-resources closes the stream.
     */
    private static byte[] resourceBytes(piss activity, int index) throws Exception {
        try (InputStream in = activity.getResources().openRawResource(Host.wallpaperId(activity, index))) {
            return in.readAllBytes();
        }
    }

    @Test
    public void browsingShowsThePickedWallpaperLarge() throws Exception {
        piss activity = Host.launch();
        pick(activity, 1);
        pick(activity, 2);
        // Without differing colours, the second pick would succeed at once while the first
        // wallpaper was still shown, and the test would prove nothing.
        assertNotEquals(Host.wallpaperColour(activity, 1), Host.wallpaperColour(activity, 2));
    }

    @Test
    public void setWallpaperSetsTheDeviceWallpaperAndOpensTheAfterActionScreen() throws Exception {
        piss activity = Host.launch();
        for (int index = 1; index <= 2; index++) {
            pick(activity, index);
            activity.findViewById(R.id.leased).performClick();
            // The shadow WallpaperManager keeps the bitmap last set for FLAG_SYSTEM, so its pixel
            // shows which wallpaper the click applied.
            int set = shadowOf(WallpaperManager.getInstance(activity))
                    .getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(1, 1);
            assertEquals(Host.wallpaperColour(activity, index), set);
            // Both stored longs must equal the round number, 1 after the first set and 2 after the
            // second.
            assertEquals(index, Host.prefs().getLong("debates", 0));
            assertEquals(index, Host.prefs().getLong("court", 0));
            assertEquals(Host.setting("aandaleeb"), Host.setting("analog"));
            Host.follow(activity, schedule.class);
        }
    }

    @Test
    public void downloadWithPermissionSavesTheImageAndRegistersIt() throws Exception {
        grantStorage();
        piss activity = Host.launch();
        for (int index = 1; index <= 2; index++) {
            pick(activity, index);
            activity.findViewById(R.id.topic).performClick();
            File saved = download(activity, index);
            assertArrayEquals(resourceBytes(activity, index), Files.readAllBytes(saved.toPath()));
            // Inserts are recorded in order, one per download, so round index reads entry index -
            // 1 (round 2 reads entry 1).
            ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements()
                    .get(index - 1).getContentValues();
            // The column name is built from two settings, and its value must be the absolute path
            // of the file that was just written.
            assertEquals(saved.getAbsolutePath(), values.getAsString(Host.setting("pravin") + Host.setting("laminated")));
            assertTrue(Host.setting("analog").startsWith(Host.setting("centered")));
            assertTrue(Host.setting("analog").endsWith(saved.getName()));
            Host.follow(activity, schedule.class);
        }
    }

    @Test
    public void downloadAsksForPermissionAndSavesOnlyWhenGranted() throws Exception {
        piss activity = Host.launch();
        pick(activity, 2);
        activity.findViewById(R.id.topic).performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);

        // Draining any activity already started means the assertNull below sees only what the
        // denied result started.
        shadowOf(activity).getNextStartedActivity();
        // Request code 0 with a denial must leave no file and start no activity.
        activity.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(download(activity, 2).exists());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The same request granted afterwards must save the file for the picked index 2.
        activity.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(resourceBytes(activity, 2), Files.readAllBytes(download(activity, 2).toPath()));
        Host.follow(activity, schedule.class);
    }

    @Test
    public void shareSendsThePngThroughTheFileProvider() throws Exception {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        grantStorage();
        piss activity = Host.launch();
        for (int index = 1; index <= 2; index++) {
            pick(activity, index);
            activity.findViewById(R.id.brain).performClick();
            // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT, and the send intent
            // carries the image URI in EXTRA_STREAM.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // An authority equal to the package name shows the URI was issued by the app's own
            // provider.
            assertEquals(activity.getPackageName(), image.getAuthority());
            // FileProvider derives the type from the file extension, so this holds only if the
            // shared file ends in .png.
            assertEquals("image/png", activity.getContentResolver().getType(image));
            try (InputStream in = activity.getContentResolver().openInputStream(image)) {
                assertEquals(Host.wallpaperColour(activity, index), BitmapFactory.decodeStream(in).getPixel(1, 1));
            }
        }
    }
}
