/*
 * Robolectric tests of the screens that follow setting a wallpaper (schedule) and of the more-apps
 * screen (tribhuvan), checking their texts, what is visible and the intents their buttons start.
 * afterSet taps "leased" on the gallery and builds the schedule it started; laterUse answers the
 * rate prompt once first, so the screen shows its later-use form. installStoreApp registers a
 * store activity, which switches store links from the web prefix "cartoon" to the app prefix
 * "jean"; assertOpensStorePage checks either form. Expected strings are read through Host.setting,
 * so they match what the app stored.
 */
package com.HD.monkeywallpaper.monkey.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The store activity is registered in the "hardest" package and given an ACTION_VIEW filter
     * for the scheme of the "jean" prefix, so view intents with that scheme resolve to it.
     */
    private static void installStoreApp() {
        String store = Host.setting("hardest");
        ComponentName storeActivity = new ComponentName(store, store + ".Details");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(storeActivity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(Uri.parse(Host.setting("jean")).getScheme());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(storeActivity, filter);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** schedule as piss opens it after setting a wallpaper. */
    private static schedule afterSet(piss wallpapers) {
        wallpapers.findViewById(R.id.leased).performClick();
        return Host.follow(wallpapers, schedule.class);
    }

    /** A schedule on a later use: the rate prompt was answered on an earlier one. */
    private static schedule laterUse(piss wallpapers) {
        schedule first = afterSet(wallpapers);
        first.findViewById(R.id.aerosol).performClick();
        // Takes the store intent started by the rate-prompt tap off the queue, so the next follow
        // reads the schedule started by the second afterSet.
        shadowOf(first).getNextStartedActivity();
        return afterSet(wallpapers);
    }

    /**
     * In the store app the link is the "jean" setting plus the package, and the intent names the
     * "hardest" package as its component; otherwise it is the "cartoon" setting plus the package,
     * with no component.
     */
    private static void assertOpensStorePage(android.app.Activity from, String packageName, boolean inStoreApp) {
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        String prefix = Host.setting(inStoreApp ? "jean" : "cartoon");
        assertEquals(prefix + packageName, opened.getDataString());
        assertEquals(inStoreApp ? Host.setting("hardest") : null,
                opened.getComponent() == null ? null : opened.getComponent().getPackageName());
    }

    /**
     * On first use every text comes from its own setting and "retired" is visible. Tapping
     * "aerosol" opens this app's page in the store app and sets "bungalow" to 1.
     */
    @Test
    public void earlyUseShowsTheRatePromptAndOpensTheStoreApp() {
        piss wallpapers = Host.launch();
        installStoreApp();
        schedule screen = afterSet(wallpapers);
        assertEquals(Host.setting("aandaleeb"), text(screen, R.id.playlists));
        assertEquals(Host.setting("tail"), text(screen, R.id.rathin));
        assertEquals(Host.setting("signed"), text(screen, R.id.dixon));
        assertEquals(Host.setting("nouveau"), text(screen, R.id.aerosol));
        assertEquals(Host.setting("sponsors"), text(screen, R.id.stretched));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.retired).getVisibility());

        screen.findViewById(R.id.aerosol).performClick();
        assertOpensStorePage(screen, screen.getPackageName(), true);
        assertEquals(1, Host.prefs().getLong("bungalow", 0));
    }

    @Test
    public void ratePromptFallsBackToTheWebStoreWithoutTheStoreApp() {
        // With no store app registered, the same tap falls back to the web link.
        schedule screen = afterSet(Host.launch());
        screen.findViewById(R.id.aerosol).performClick();
        assertOpensStorePage(screen, screen.getPackageName(), false);
    }

    /**
     * On a later use the "dixon" text changes and "retired" is hidden, and "aerosol" opens
     * tribhuvan. Once "depending" is set to the "backed" setting, the same tap opens the "fridge"
     * plus "keynes" link with the "arises" flags and sets "harvest" to the "insured" setting.
     */
    @Test
    public void laterUseOpensTheMoreAppsScreenOrTheWebLink() {
        piss wallpapers = Host.launch();
        schedule screen = laterUse(wallpapers);
        assertEquals(Host.setting("pussies"), text(screen, R.id.dixon));
        assertEquals(View.GONE, screen.findViewById(R.id.retired).getVisibility());
        screen.findViewById(R.id.aerosol).performClick();
        Host.follow(screen, tribhuvan.class);

        AdSettings settings = new Gson().fromJson(Host.setting("kosher"), AdSettings.class);
        settings.depending = Host.setting("backed");
        // apply updates the in-memory preferences at once, so the next schedule reads the changed
        // settings.
        Host.prefs().edit().putString("kosher", new Gson().toJson(settings)).apply();
        screen = afterSet(wallpapers);
        screen.findViewById(R.id.aerosol).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Host.setting("fridge") + Host.setting("keynes"), web.getDataString());
        assertEquals(Integer.parseInt(Host.setting("arises")), web.getFlags());
        assertEquals(Host.setting("insured"), Host.setting("harvest"));
    }

    /**
     * Both "stretched" and "newest" finish the screen. Counting the two screens already opened,
     * the loop brings the total to thanx, and that screen still shows "stretched"; the next one
     * hides it and sets "tall" to 1. Example: with thanx at 5, screens 3 to 5 open in the loop and
     * the sixth hides the button.
     */
    @Test
    public void buttonsCloseTheScreenAndTheRatePromptKeepsOneButtonAfterEnoughActions() {
        piss wallpapers = Host.launch();
        schedule screen = afterSet(wallpapers);
        screen.findViewById(R.id.stretched).performClick();
        assertTrue(screen.isFinishing());
        screen = afterSet(wallpapers);
        screen.findViewById(R.id.newest).performClick();
        assertTrue(screen.isFinishing());

        long actions = new Gson().fromJson(Host.setting("kosher"), AdSettings.class).thanx;
        for (long done = 2; done < actions; done++) {
            screen = afterSet(wallpapers);
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.stretched).getVisibility());
        assertEquals(View.GONE, afterSet(wallpapers).findViewById(R.id.stretched).getVisibility());
        assertEquals(1, Host.prefs().getLong("tall", 0));
    }

    @Test
    public void returningStaysFromTheStoreAndClosesFromTheMoreAppsScreen() {
        piss wallpapers = Host.launch();
        wallpapers.findViewById(R.id.leased).performClick();
        ActivityController<schedule> controller =
                Robolectric.buildActivity(schedule.class, shadowOf(wallpapers).getNextStartedActivity()).setup();
        schedule screen = controller.get();
        screen.findViewById(R.id.aerosol).performClick();
        // Going to the store and back takes the activity through pause, stop, restart, start and
        // resume, and the screen must stay open.
        controller.pause().stop().restart().start().resume();
        assertFalse(screen.isFinishing());

        // The rate prompt has been answered, so this second tap opens tribhuvan, and coming back
        // from it finishes the screen.
        screen.findViewById(R.id.aerosol).performClick();
        Host.follow(screen, tribhuvan.class);
        controller.pause().stop().restart().start().resume();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void moreAppsScreenOpensWithoutStoredAdSettings() {
        Host.launch();
        // Removing "kosher" leaves no stored ad settings; tribhuvan must still build and show its
        // title.
        Host.prefs().edit().remove("kosher").apply();
        tribhuvan more = Robolectric.buildActivity(tribhuvan.class).setup().get();
        assertEquals(Host.setting("calendar"), text(more, R.id.bling));
    }

    @Test
    public void moreAppsScreenShowsTheTilesAndOpensEachStorePage() {
        piss wallpapers = Host.launch();
        schedule screen = laterUse(wallpapers);
        screen.findViewById(R.id.aerosol).performClick();
        tribhuvan more = Host.follow(screen, tribhuvan.class);
        assertEquals(Host.setting("calendar"), text(more, R.id.bling));
        // The tiles screen's background is expected to be solid opaque black.
        assertEquals(0xFF000000, ((ColorDrawable) more.findViewById(R.id.mainLL).getBackground()).getColor());
        // Each row holds a tile's name text, its button and a text shared by every tile
        // ("haritbaran"); names and packages give the expected setting keys row by row.
        int[][] tiles = {{R.id.sarwar, R.id.duraimurugan, R.id.agha}, {R.id.suggesting, R.id.unused, R.id.logan},
                {R.id.robinson, R.id.stranger, R.id.reward}, {R.id.grad, R.id.mistaken, R.id.sartaj},
                {R.id.ascii, R.id.khalid, R.id.researcher}, {R.id.prison, R.id.hariprasad, R.id.wants},
                {R.id.move, R.id.examine, R.id.contrast}, {R.id.johan, R.id.viewed, R.id.chithayu}};
        String[] names = {"histories", "swan", "kanhaiyalal", "attracting", "relatives", "fetch", "turismo", "discs"};
        String[] packages = {"forrest", "phpbb", "darn", "niger", "chrysler", "responds", "explorer", "func"};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(Host.setting(names[i]), text(more, tiles[i][0]));
            assertEquals(Host.setting("haritbaran"), text(more, tiles[i][2]));
            more.findViewById(tiles[i][1]).performClick();
            assertOpensStorePage(more, Host.setting(packages[i]), false);
        }
        // With the store app registered, the first tile now opens the store app instead of the web
        // page.
        installStoreApp();
        more.findViewById(tiles[0][1]).performClick();
        assertOpensStorePage(more, Host.setting(packages[0]), true);

        // Share sends the "opaque" type, with the web store link to this app as its text.
        shadowOf(more).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Host.setting("opaque"), share.getType());
        assertEquals(Host.setting("cartoon") + more.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        // "refusal" closes the screen without starting anything.
        more.findViewById(R.id.refusal).performClick();
        assertTrue(more.isFinishing());
        assertNull(shadowOf(more).getNextStartedActivity());
    }
}
