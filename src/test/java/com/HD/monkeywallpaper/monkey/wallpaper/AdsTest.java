/*
 * Robolectric tests that drive the app's ads end to end. Most tests change a copy of the locally
 * stored ad settings, write it to the remote database node, relaunch the launcher activity and
 * then check which ad ids were shown, read back from the log entries the ad classes write. The
 * @Before method clears static state in AdCoordinator, FirebaseDatabase and UnityAds, because that
 * state outlives a single test in the same process. Setting values come through Host.setting from
 * the "friend" shared preferences, so expected strings are compared with what the app stored
 * rather than with literals.
 */
package com.HD.monkeywallpaper.monkey.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Keys that are looked up through Host.setting to get the network name put into an ad string;
     * id() and shownId() give "engines" a "game#placement" form and the other two a "unit-" form.
     */
    private static final String[] NETWORKS = {"sapiens", "sanatan", "engines"};

    /** The ad coordinator, the remote database and Unity keep state for the whole process: start each test anew. */
    @Before
    public void resetProcessState() {
        // Each named static field is set to null so no activity, network choice, loaded
        // interstitial or pending show-on-load flag is carried over from an earlier test.
        for (String field : new String[] {"currentActivity", "hostActivity", "adNetwork", "gmsInterstitial",
                "gmsShowOnLoad", "fbInterstitial", "fbShowOnLoad"}) {
            ReflectionHelpers.setStaticField(AdCoordinator.class, field, null);
        }
        // loadCount is reset to 0 on its own, outside the null loop, because it is a count and not
        // a reference.
        ReflectionHelpers.setStaticField(AdCoordinator.class, "loadCount", 0);
        // Dropping the cached database instance keeps remote data written by one test from being
        // read by the next.
        ReflectionHelpers.setStaticField(FirebaseDatabase.class, "instance", null);
        ((Set<?>) ReflectionHelpers.getStaticField(UnityAds.class, "asked")).clear();
        ((Set<?>) ReflectionHelpers.getStaticField(UnityAds.class, "ready")).clear();
    }

    /**
     * The remote node's path is the stored "dulal" setting followed by the stored "rusty" setting;
     * remoteNodeEmptyGetsTheLocalDefaults shows the app reads and writes this same path.
     */
    private static DatabaseReference remote() {
        return FirebaseDatabase.getInstance().getReference(Host.setting("dulal") + Host.setting("rusty"));
    }

    /**
     * Registers a package named com.google.android.gms with the shadow package manager; the second
     * test shows that remote settings are not pulled until this package is present.
     */
    private static void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    }

    /**
     * Gson returns null for an empty string, so this only gives settings once a launch has stored
     * them under "kosher"; relaunch launches first for that reason.
     */
    private static AdSettings local() {
        return new Gson().fromJson(Host.setting("kosher"), AdSettings.class);
    }

    /**
     * The change is applied to a freshly parsed copy, so the stored local settings stay as they
     * were until the app itself pulls the node.
     */
    private static void putRemote(long version, Consumer<AdSettings> change) {
        RemoteSettings node = new RemoteSettings();
        node.underworld = version;
        node.sivakumaran = local();
        change.accept(node.sivakumaran);
        remote().setValue(node);
    }

    /** Puts the app's settings, changed, into the remote node under another version, then starts the app again. */
    private static ActivityController<piss> relaunch(Consumer<AdSettings> change) {
        if (Host.setting("kosher").isEmpty()) {
            Host.launch();
        }
        // The new version is one above the stored "ladies" value: if that is 3, the node is
        // written with 4, and the test expects "ladies" to read 4 after the app has pulled it.
        putRemote(Host.prefs().getLong("ladies", 0) + 1, change);
        // Play services must be installed before the launch, because the app is expected to check
        // for it during start-up.
        installPlayServices();
        return Host.launchController();
    }

    /** A surveyor string: network, ad id, shows and clicks a day, minHours 0, afterThis 1, upto, delay. */
    private static String ad(String network, String id, int showsADay, int clicksADay, long delay) {
        return Host.setting(network) + "," + id + "," + showsADay + "," + clicksADay + ",0,1,1000," + delay;
    }

    private static String id(String network) {
        // Gives "game1#placement-engines" for "engines" and "unit-sapiens" or "unit-sanatan" for
        // the other two.
        return network.equals("engines") ? "game1#placement-" + network : "unit-" + network;
    }

    /** The ad ids whose ads the stand-ins have shown. */
    private static List<String> shown() {
        List<String> ids = new ArrayList<>();
        // Every "InterstitialAd" entry comes before every "UnityAds" entry, so the list order
        // matches call order only within one tag.
        for (String tag : new String[] {"InterstitialAd", "UnityAds"}) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                // Each message is "show " followed by the id, so dropping those five characters
                // leaves the id.
                ids.add(item.msg.substring("show ".length()));
            }
        }
        return ids;
    }

    private static String shownId(String network) {
        // For "engines" the tests expect only the part after '#' to be logged, so
        // "game1#placement-engines" is matched as "placement-engines".
        return network.equals("engines") ? id(network).split("#")[1] : id(network);
    }

    /**
     * Steps the selection through items 1, 2, 3 and so on, wrapping at the item count, for at most
     * 39 steps. It stops as soon as done holds and does not fail on its own, so the caller checks
     * afterwards.
     */
    private static void browseUntil(piss activity, java.util.function.BooleanSupplier done) throws Exception {
        Gallery gallery = activity.findViewById(R.id.flush);
        for (int i = 1; i < 40 && !done.getAsBoolean(); i++) {
            gallery.setSelection(i % gallery.getCount());
            Host.idle();
        }
    }

    /**
     * With nothing yet at the remote path, one launch is expected to write the local version
     * ("element") and the local settings JSON there.
     */
    @Test
    public void remoteNodeEmptyGetsTheLocalDefaults() {
        installPlayServices();
        Host.launch();
        final RemoteSettings[] read = new RemoteSettings[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                read[0] = dataSnapshot.getValue(RemoteSettings.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });
        // Idling the main looper delivers the single-value read, so read[0] is filled before the
        // assertions run.
        Host.idle();
        assertEquals(Long.parseLong(Host.setting("element")), read[0].underworld);
        assertEquals(Host.setting("kosher"), new Gson().toJson(read[0].sivakumaran));
    }

    /**
     * Walks through each case that must not pull the remote settings: no Play services, no active
     * network, then the current version and 999. Only the last relaunch, one version up, should
     * store the changed setting and show its ad.
     */
    @Test
    public void remoteSettingsArePulledOnlyForAnotherVersionWhenOnlineWithPlayServices() {
        Host.launch();
        String localSettings = Host.setting("kosher");
        long version = Host.prefs().getLong("ladies", 0);
        Consumer<AdSettings> withAd = s -> s.surveyor21 = ad("sapiens", id("sapiens"), 9, 9, 0);
        putRemote(version + 1, withAd);
        Host.launch();
        assertEquals(localSettings, Host.setting("kosher"));

        installPlayServices();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // An active network of null makes the device look offline for this launch; the saved
        // network info is put back right after.
        shadowOf(network).setActiveNetworkInfo(null);
        Host.launch();
        assertEquals(localSettings, Host.setting("kosher"));
        shadowOf(network).setActiveNetworkInfo(online);

        // Neither the current version nor 999 may replace the local settings, even with Play
        // services installed and the network online.
        for (long sameOrKept : new long[] {version, 999}) {
            putRemote(sameOrKept, withAd);
            Host.launch();
            assertEquals(localSettings, Host.setting("kosher"));
        }
        assertTrue(shown().isEmpty());

        relaunch(withAd);
        assertEquals(version + 1, Host.prefs().getLong("ladies", 0));
        assertEquals(ad("sapiens", id("sapiens"), 9, 9, 0), local().surveyor21);
        assertEquals(List.of(id("sapiens")), shown());
    }

    @Test
    public void showOnLoadReachesEachNetworksShow() {
        // Logs pile up over the loop's iterations, so each check looks for its own id with
        // contains rather than comparing the whole list.
        for (String network : NETWORKS) {
            relaunch(s -> s.surveyor21 = ad(network, id(network), 9, 9, 0));
            assertTrue(network, shown().contains(shownId(network)));
        }
    }

    /**
     * An ad put in the surveyor22 slot is expected to load at launch without showing, then show
     * while the gallery is browsed, leaving viewsSinceAd at 0 and galleryAdsShown at 1.
     */
    @Test
    public void preloadedAdShowsInTheGalleryAfterTheSetThumbnails() throws Exception {
        for (String network : NETWORKS) {
            piss activity = relaunch(s -> s.surveyor22 = ad(network, id(network), 9, 9, 0)).get();
            assertTrue(network, AdCoordinator.isPreloaded(activity));
            assertFalse(shown().contains(shownId(network)));
            browseUntil(activity, () -> shown().contains(shownId(network)));
            assertTrue(network, shown().contains(shownId(network)));
            assertEquals(0, activity.viewsSinceAd);
            assertEquals(1, activity.galleryAdsShown);
        }
    }

    /**
     * A delay of 1500 makes browsing start bhagwant for a result, using the request code stored as
     * "jedi". That screen shows the "yoosuf" text and finishes with RESULT_OK once 1500 ms have
     * passed. The ad shows only when the gallery gets an OK result.
     */
    @Test
    public void delayScreenShowsTheTextThenTheAdOnlyForAnOkResult() throws Exception {
        piss activity = relaunch(s -> s.surveyor22 = ad("sapiens", id("sapiens"), 9, 9, 1500)).get();
        browseUntil(activity, () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Integer.parseInt(Host.setting("jedi")), started.requestCode);
        // Robolectric does not start activities on its own, so the screen is built from the
        // recorded intent.
        bhagwant delay = Robolectric.buildActivity(bhagwant.class, started.intent).setup().get();
        assertEquals(Host.setting("yoosuf"), ((TextView) delay.findViewById(R.id.echoes)).getText().toString());
        assertFalse(delay.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(delay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(delay).getResultCode());

        // A cancelled result must show nothing; the OK result that follows shows the single
        // sapiens ad.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(shown().isEmpty());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(List.of(id("sapiens")), shown());
    }

    /**
     * With a delay, the show-on-load ad is expected to wait until bhagwant returns OK, and the
     * stored "harvest" value moves from the "ironic" setting to the "inserts" setting.
     */
    @Test
    public void showOnLoadWaitsBehindTheDelayScreen() {
        for (String network : NETWORKS) {
            piss activity = relaunch(s -> s.surveyor21 = ad(network, id(network), 9, 9, 1500)).get();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(network, bhagwant.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(Host.setting("ironic"), Host.setting("harvest"));
            assertFalse(network, shown().contains(shownId(network)));
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
            assertTrue(network, shown().contains(shownId(network)));
            assertEquals(Host.setting("inserts"), Host.setting("harvest"));
        }
    }

    /**
     * The schedule screen shows unit-31 as it opens and unit-32 when "stretched" is tapped,
     * without finishing; tapping "aerosol" opens tribhuvan, which shows the engines ad logged as
     * "unit-41".
     */
    @Test
    public void afterActionAndMoreAppsScreensShowTheirAds() {
        piss activity = relaunch(s -> {
            s.surveyor31 = ad("sanatan", "unit-31", 9, 9, 0);
            s.surveyor32 = ad("sanatan", "unit-32", 9, 9, 0);
            s.surveyor41 = ad("engines", "game1#unit-41", 9, 9, 0);
        }).get();
        activity.findViewById(R.id.leased).performClick();
        schedule screen = Host.follow(activity, schedule.class);
        assertEquals(List.of("unit-31"), shown());
        screen.findViewById(R.id.stretched).performClick();
        assertEquals(List.of("unit-31", "unit-32"), shown());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.aerosol).performClick();
        Host.follow(screen, tribhuvan.class);
        assertTrue(shown().contains("unit-41"));
    }

    @Test
    public void dailyShowAndClickCapsStopAds() {
        // The gallery's day count runs on across networks: each network's cap is one above the shows so far.
        for (int i = 0; i < NETWORKS.length; i++) {
            String network = NETWORKS[i];
            // Trace: sapiens with cap 1 shows once in two launches (total 1); sanatan with cap 2
            // adds one (total 2); engines with cap 3 adds one (total 3).
            int cap = i + 1;
            for (int launch = 0; launch < 2; launch++) {
                relaunch(s -> s.surveyor21 = ad(network, id(network), cap, 9, 0));
            }
            assertEquals(network, cap, shown().size());
        }
        // Unity's finished ad counted as the day's one click, so a click cap of two lets one more through.
        for (int launch = 0; launch < 2; launch++) {
            relaunch(s -> s.surveyor21 = ad("engines", id("engines"), 9, 2, 0));
        }
        // The two engines launches with a click cap of 2 add exactly one show, making the total 4.
        assertEquals(4, shown().size());
    }

    /**
     * Tapping "aerosol" on the first schedule screen answers the rate prompt; after that, a
     * show-on-load ad must not show.
     */
    @Test
    public void noAdIsDueAfterTheRatePromptsClick() {
        piss activity = Host.launch();
        activity.findViewById(R.id.leased).performClick();
        Host.follow(activity, schedule.class).findViewById(R.id.aerosol).performClick();
        relaunch(s -> s.surveyor21 = ad("sanatan", id("sanatan"), 9, 9, 0));
        assertTrue(shown().isEmpty());
    }

    /**
     * The daily counter is read under the "pads" setting's key. With the day set to today + 1,
     * calls 1 to 9 are due on 3, 6 and 9 only, which matches the third argument of 3. Three more
     * calls that pass the older stored day are never due.
     */
    @Test
    public void frequencyRuleIsDueEveryAfterThisCountsBelowTheDaysNumber() {
        piss activity = Host.launch();
        String key = Host.setting("pads");
        long today = Host.prefs().getLong("coolest" + key, 0);
        List<Long> due = new ArrayList<>();
        for (long count = 1; count <= 9; count++) {
            if (AdCoordinator.isDue(activity, key, 2L, 3L, today + 1)) {
                due.add(count);
            }
        }
        assertEquals(List.of(3L, 6L, 9L), due);
        for (long count = 10; count <= 12; count++) {
            assertFalse(AdCoordinator.isDue(activity, key, 2L, 3L, today));
        }
    }

    /**
     * Destroying the gallery activity is expected to clear the static preloaded interstitial.
     */
    @Test
    public void closingTheGalleryDropsThePreloadedAd() {
        ActivityController<piss> gallery = relaunch(s -> s.surveyor22 = ad("sapiens", id("sapiens"), 9, 9, 0));
        assertTrue(AdCoordinator.gmsInterstitial.isLoaded());
        gallery.pause().stop().destroy();
        assertNull(AdCoordinator.gmsInterstitial);
    }

    /**
     * An empty ad id in surveyor32 fails when the schedule screen opens. The failure is logged
     * under "misses" with a message ending in the "afro" setting, and no toast is shown.
     */
    @Test
    public void emptyAdIdFailureIsLoggedWithoutAToast() {
        piss activity = relaunch(s -> s.surveyor32 = ad("sapiens", "", 9, 9, 0)).get();
        activity.findViewById(R.id.leased).performClick();
        Host.follow(activity, schedule.class);
        assertTrue(ShadowLog.getLogsForTag("misses").get(0).msg.endsWith(Host.setting("afro")));
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Setting "pressed" to the "owen" setting is expected to set "harvested", load no interstitial
     * and show no ads. The same empty-id failure then appears as a toast instead.
     */
    @Test
    public void debugModeLoadsNoAdsAndToastsAdErrors() {
        piss activity = relaunch(s -> {
            s.pressed = Host.setting("owen");
            s.surveyor21 = ad("sapiens", id("sapiens"), 9, 9, 0);
            s.surveyor22 = ad("sapiens", id("sapiens"), 9, 9, 0);
            s.surveyor32 = ad("sapiens", "", 9, 9, 0);
        }).get();
        assertTrue(Host.prefs().getBoolean("harvested", false));
        assertNull(AdCoordinator.gmsInterstitial);
        assertTrue(shown().isEmpty());
        activity.findViewById(R.id.leased).performClick();
        Host.follow(activity, schedule.class);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(Host.setting("afro")));
    }
}
