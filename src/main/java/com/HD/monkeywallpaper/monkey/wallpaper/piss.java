/*
 * Shows a gallery of wallpaper images bundled as app resources, previews the selected one at full
 * size, and lets the user set it as the wallpaper, save it to the public Downloads folder, or
 * share it through a content URI. At start, onCreate copies configuration strings from a bundled
 * raw resource into the "friend" preferences, reads them into fields, then compares a version
 * number held in a Firebase Realtime Database node with a cached one to decide whether to refresh
 * the AdSettings JSON cached under "kosher". applySettings then decides, from that JSON and
 * per-key counters, whether AdCoordinator shows or preloads ads. The gallery adapter counts
 * thumbnail views and calls showGalleryAd when thresholds from the settings are passed. Shared
 * state lives both in fields and in the "friend" preferences, which are re-read after every write.
 */
package com.HD.monkeywallpaper.monkey.wallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * One instance serves as the Gallery's selection listener and as the click listener for the three
 * action buttons, so selection and button presses both arrive here.
 */
public class piss extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * These strings are all read from preferences in onCreate and fall back to the empty string
     * when a key is absent, so a missing configuration line gives "" rather than null.
     */
    String emptyString, shareTitle, namePrefix, extensionSeparator, wallpaperName, downloadExtension, shareExtension, dateColumn, mimeTypeColumn, pathSeparator, mediaType, indeed, shareFolder;
    String moreAppsState, moreAppsAdKey, delayScreenState, meade, pathColumn, afterActionAdKey, afterActionPreloadKey, defaultNumber, omraoumrao, galleryState, galleryAdKey, galleryPreloadKey, afterActionState, shripati,
           defaultIntentFlags, lena, adShownState, debugValue, defaultPressed, errorSuffix, fell, exit, resourceType, remotePathPrefix;
    /**
     * prefs is fetched again after each apply so later reads go through a fresh handle; editor is
     * replaced whenever a new batch of writes starts.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Nothing assigns this field, so permission requests use its default value of 0.
     */
    int permissionRequestCode;
    boolean thinkpad, remoteAnswered;
    FirebaseDatabase database;
    RemoteSettings remoteSettings;
    DatabaseReference versionReference;
    /**
     * Parsed from the same "element" key as localVersion; it bounds every Random.nextInt call
     * below, and nextInt requires that bound to be positive.
     */
    int localVersionInt;
    /**
     * storedVersion is the version of the cached settings, remoteVersion the one read from the
     * database; both are boxed, so comparisons unbox them or call longValue().
     */
    Long storedVersion, remoteVersion;
    private ArrayList<Integer> wallpaperIds;
    private ArrayList<Integer> thumbnailIds;
    private Gallery gallery;
    private ImageView wallpaperView;
    private Bitmap shownBitmap;
    /**
     * The decode currently in flight, if any; onItemSelected cancels it before starting another
     * and DecodeTask clears it when it finishes.
     */
    private DecodeTask decodeTask;
    boolean decodingOff;
    /**
     * Set to 1 for download or 2 for share when a storage permission request interrupts that
     * action, so onRequestPermissionsResult can resume it.
     */
    int pendingAction;
    /**
     * Counts adapter getView calls since the last gallery ad; the adapter compares it with
     * thresholds from AdSettings.
     */
    int viewsSinceAd = 0;
    /**
     * galleryAdsShown picks which threshold the adapter uses, resumeCount tells the first onResume
     * from later ones, and launchDraw is a per-launch random number compared with the settings.
     */
    long bernard, localVersion, galleryAdsShown, resumeCount, launchDraw;
    RemoteSettings localSettings, reactor;
    AdSettings builtSettings, adSettings, mLocalConfig;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        galleryAdsShown = 0;
        // Every configuration value, counter and cached settings blob used by this activity is
        // kept in this one private preferences file.
        prefs = getSharedPreferences("friend", MODE_PRIVATE);

        editor = prefs.edit();


        // Must come before the reads below, because those keys are filled from the bundled
        // resource; if loading fails they all read as "".
        loadBundledSettings();
        emptyString = "";

        defaultNumber = prefs.getString("econpapers", emptyString);
        defaultIntentFlags = prefs.getString("strikes", emptyString);
        lena = prefs.getString("albany", emptyString);
        shripati = prefs.getString("pads", emptyString);
        omraoumrao = prefs.getString("bedroom", emptyString);
        galleryState = prefs.getString("injected", emptyString);
        galleryAdKey = prefs.getString("port", emptyString);
        galleryPreloadKey = prefs.getString("instructed", emptyString);
        afterActionState = prefs.getString("wight", emptyString);
        afterActionAdKey = prefs.getString("dong", emptyString);
        afterActionPreloadKey = prefs.getString("prefers", emptyString);
        moreAppsState = prefs.getString("bacon", emptyString);
        moreAppsAdKey = prefs.getString("afghan", emptyString);
        meade = prefs.getString("harding", emptyString);
        remotePathPrefix = prefs.getString("dulal", emptyString);
        adShownState = prefs.getString("inserts", emptyString);
        delayScreenState = prefs.getString("ironic", emptyString);
        debugValue = prefs.getString("owen", emptyString);
        defaultPressed = prefs.getString("monoclonal", emptyString);
        errorSuffix = prefs.getString("afro", emptyString);
        mediaType = prefs.getString("westfield", emptyString);
        shareFolder = prefs.getString("shines", emptyString);
        extensionSeparator = prefs.getString("maximizing", emptyString);
        namePrefix = prefs.getString("pravin", emptyString);
        fell = prefs.getString("mysimon", emptyString);
        pathSeparator = prefs.getString("costly", emptyString);
        shareExtension = prefs.getString("newsgator", emptyString);
        downloadExtension = prefs.getString("pundarik", emptyString);
        pathColumn = prefs.getString("laminated", emptyString);
        dateColumn = prefs.getString("pull", emptyString);
        mimeTypeColumn = prefs.getString("shyam", emptyString);
        indeed = prefs.getString("iraqis", emptyString);
        resourceType = prefs.getString("repeated", emptyString);
        shareTitle = prefs.getString("virgin", emptyString);
        // Long.parseLong throws NumberFormatException when neither "element" nor the defaultNumber
        // fallback holds a number, so the bundled configuration has to provide one of them.
        localVersion = Long.parseLong(prefs.getString("element", defaultNumber));
        bernard = Long.parseLong(prefs.getString("everest", defaultNumber));
        localVersionInt = Integer.parseInt(prefs.getString("element", defaultNumber));
        try {
            getPackageManager().getPackageInfo(getPackageName(), 0);

        }
        catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        viewsSinceAd = 0;

        // Gives AdCoordinator this activity before any other AdCoordinator call in this class.
        AdCoordinator.readConfig(piss.this);

        // Gives a value from 1 to localVersionInt inclusive; with localVersionInt 100 it falls
        // between 1 and 100, and applySettings compares it with AdSettings.imagined.
        launchDraw = new Random().nextInt(localVersionInt) + 1;

        editor = prefs.edit();
        // Records this launch: "harvest" takes the configured galleryState, "riviera" counts
        // launches across runs, and the three counters below restart at zero each launch.
        editor.putString("harvest", galleryState);
        editor.putLong("riviera", prefs.getLong("riviera", 0) + 1);

        editor.putLong("debates", 0);
        editor.putLong("depeche", 0);
        editor.putLong("tall", 0);

        // Each configured ad key gets a fresh random value from 1 to localVersionInt under
        // "coolest" plus that key, written once per launch.
        editor.putLong("coolest" + shripati, new Random().nextInt(localVersionInt) + 1);
        editor.putLong("coolest" + omraoumrao, new Random().nextInt(localVersionInt) + 1);
        editor.putLong("coolest" + galleryAdKey, new Random().nextInt(localVersionInt) + 1);
        editor.putLong("coolest" + galleryPreloadKey, new Random().nextInt(localVersionInt) + 1);
        editor.putLong("coolest" + afterActionAdKey, new Random().nextInt(localVersionInt) + 1);
        editor.putLong("coolest" + afterActionPreloadKey, new Random().nextInt(localVersionInt) + 1);
        editor.putLong("coolest" + moreAppsAdKey, new Random().nextInt(localVersionInt) + 1);
        editor.putLong("coolest" + meade, new Random().nextInt(localVersionInt) + 1);

        // "twain" starts each launch as true and applySettings may clear it; "harvested" starts
        // false and decides whether error toasts are shown.
        editor.putBoolean("twain", true);
        editor.putBoolean("harvested", false);
        editor.putString("echoes", prefs.getString("yoosuf", emptyString));
        editor.apply();

        // Re-read so the values just applied are visible through prefs.
        prefs = getSharedPreferences("friend", MODE_PRIVATE);

        // Builds the layout and the image id lists; this must happen before any click handler or
        // the adapter indexes wallpaperIds or thumbnailIds.
        showGallery();


        Gson gson = new Gson();
        // The cached AdSettings JSON; empty means no settings have been cached yet.
        String json = prefs.getString("kosher", emptyString);


        localSettings = new RemoteSettings();

        // A storedVersion of 0 means nothing is cached, either because the JSON is missing or
        // because "ladies" holds 0.
        storedVersion = 0L;

        if (!json.equals(emptyString)) {
            AdSettings stored = gson.fromJson(json, AdSettings.class);

            localSettings.sivakumaran = stored;

            storedVersion = prefs.getLong("ladies", 0L);
            localSettings.underworld = storedVersion;
        }
        // First run: build settings from the bundled values, cache them with version localVersion,
        // and treat that as the stored version.
        if (storedVersion == 0) {
            storeLocalSettings();
            storedVersion = localVersion;
        }

        // Only when a network is connected and Play services report success is the database
        // queried; every other path applies the cached settings only if storedVersion is at least
        // localVersion.
        if (isOnline()) {

            try {

                if (hasPlayServices(piss.this)) {
                    remoteVersion = null;
                    database = FirebaseDatabase.getInstance();
                    versionReference = database
                            .getReference(
                                    remotePathPrefix + prefs.getString("rusty", emptyString))
                            .child("underworld");
                    remoteAnswered = false;
                    DatabaseReference versionNode = database
                            .getReference(
                                    remotePathPrefix + prefs.getString("rusty", emptyString))
                            .child("underworld");
                    // A single read of the "underworld" child under the path formed from
                    // remotePathPrefix plus the "rusty" value; the callback runs later, after
                    // onCreate has returned.
                    versionNode.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteAnswered = true;
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            // No version in the database: write the default settings node there
                            // and act as if the remote version were localVersion, so a first-run
                            // cache with the same version is applied directly.
                            if (remoteVersion == null) {
                                writeRemoteDefaults();
                                remoteVersion = localVersion;
                            }
                            // Equal versions mean the cache is current; a remote 999 with
                            // storedVersion at least localVersion also keeps the cache; any other
                            // value pulls the whole node. Example: stored 3 and remote 3 applies
                            // the cache, stored 3 and remote 4 pulls.
                            if (remoteVersion.longValue() == storedVersion.longValue()) {
                                applySettings();
                            }
                            else if (remoteVersion == 999 && storedVersion >= localVersion) {
                                applySettings();
                            }
                            else {
                                pullRemoteSettings();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // On a failed read the cached settings are still used when their
                            // version is not older than the bundled one; the error text is shown
                            // only when "harvested" is set.
                            remoteAnswered = true;
                            SharedPreferences latestPrefs = getSharedPreferences("friend", MODE_PRIVATE);
                            boolean debugMode = latestPrefs.getBoolean("harvested", false);
                            if (debugMode) {

                                Toast.makeText(piss.this, databaseError.getMessage(), Toast.LENGTH_LONG)
                                        .show();
                            }
                            if (storedVersion >= localVersion) {
                                applySettings();
                            }
                        }
                    });
                }

                else {
                    // Play services unavailable: same fallback as a failed read, with a toast only
                    // when "harvested" is set.
                    SharedPreferences latestPrefs = getSharedPreferences("friend", MODE_PRIVATE);
                    boolean debugMode = latestPrefs.getBoolean("harvested", false);
                    if (debugMode) {
                        Toast.makeText(piss.this, "barking", Toast.LENGTH_LONG)
                                .show();
                    }
                    if (storedVersion >= localVersion) {
                        applySettings();
                    }
                }
            }
            catch (Exception e) {

                // Any exception while setting up the database query falls back to the cached
                // settings under the same version rule.
                SharedPreferences latestPrefs = getSharedPreferences("friend", MODE_PRIVATE);
                boolean debugMode = latestPrefs.getBoolean("harvested", false);
                if (debugMode) {

                    Toast.makeText(piss.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (storedVersion >= localVersion) {
                    applySettings();
                }
            }
        }
        else if (storedVersion >= localVersion) {
            applySettings();
        }
    }

    private void requestStoragePermission() {
        // The answer arrives in onRequestPermissionsResult, which checks only the first entry of
        // the grant array.
        ActivityCompat
                .requestPermissions(this,
                        new String[]{
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, permissionRequestCode);
    }

    /**
     * Builds an AdSettings from the bundled preference values, wraps it with version localVersion,
     * and overwrites the whole database node at remotePathPrefix plus "rusty"; it relies on
     * database having been set by onCreate.
     */
    private void writeRemoteDefaults() {

        AdSettings settings = builtSettings = new AdSettings();
        // parseLong throws NumberFormatException if any of these numeric keys is missing or not a
        // number.
        settings.imagined = Long.parseLong(prefs.getString("losing", emptyString));

        settings.dollar = 0L;
        settings.reyes = Long.parseLong(prefs.getString("towards", emptyString));

        settings.amlankusum = Long.parseLong(prefs.getString("regarded", emptyString));

        settings.thanx = Long.parseLong(prefs.getString("meghdutt", emptyString));

        settings.neelambar = prefs.getString("situated", emptyString);

        settings.depending = prefs.getString("adequate", emptyString);

        settings.electra = prefs.getString("keynes", emptyString);

        settings.pressed = defaultPressed;

        // The eight surveyor strings start empty; applySettings and showGalleryAd turn null into
        // "" before building ScreenAdSettings from them.
        settings.surveyor11 = emptyString;

        settings.surveyor12 = emptyString;

        settings.surveyor21 = emptyString;

        settings.surveyor22 = emptyString;

        settings.surveyor31 = emptyString;

        settings.surveyor32 = emptyString;

        settings.surveyor41 = emptyString;

        settings.surveyor42 = emptyString;

        RemoteSettings node = new RemoteSettings();
        node.underworld = localVersion;
        node.sivakumaran = settings;

        database.getReference(
                remotePathPrefix + prefs.getString("rusty", emptyString))
                .setValue(node);
    }

    /**
     * Builds the same default AdSettings as writeRemoteDefaults but caches it locally as JSON
     * under "kosher", with version localVersion under "ladies".
     */
    private void storeLocalSettings() {
        AdSettings settings = builtSettings = new AdSettings();
        settings.imagined = Long.parseLong(prefs.getString("losing", emptyString));

        settings.dollar = 0L;
        settings.reyes = Long.parseLong(prefs.getString("towards", emptyString));

        settings.amlankusum = Long.parseLong(prefs.getString("regarded", emptyString));

        settings.thanx = Long.parseLong(prefs.getString("meghdutt", emptyString));

        settings.neelambar = prefs.getString("situated", emptyString);

        settings.depending = prefs.getString("adequate", emptyString);

        settings.electra = prefs.getString("keynes", emptyString);

        settings.pressed = defaultPressed;

        settings.surveyor11 = emptyString;

        settings.surveyor12 = emptyString;

        settings.surveyor21 = emptyString;

        settings.surveyor22 = emptyString;

        settings.surveyor31 = emptyString;

        settings.surveyor32 = emptyString;

        settings.surveyor41 = emptyString;

        settings.surveyor42 = emptyString;

        Gson gson = new Gson();
        String json = gson.toJson(settings);

        // Uses the editor created in onCreate; apply writes asynchronously, so prefs is refetched
        // before further reads.
        editor.putLong("ladies", localVersion);
        editor.putString("kosher", json);
        editor.apply();

        prefs = getSharedPreferences("friend", MODE_PRIVATE);
    }

    /**
     * Reads the whole settings node once; if it deserializes, its AdSettings JSON and version
     * replace the cache and applySettings runs on the new values.
     */
    private void pullRemoteSettings() {

        DatabaseReference reference = database.getReference(
                remotePathPrefix + prefs.getString("rusty", emptyString));

        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                remoteSettings = dataSnapshot.getValue(RemoteSettings.class);

                // A missing or unreadable node leaves the cache untouched and no settings are
                // applied this launch.
                if (remoteSettings != null) {

                    editor = prefs.edit();


                    Gson gson = new Gson();
                    String json = gson.toJson(remoteSettings.sivakumaran);
                    editor.putString("kosher", json);
                    editor.putLong("ladies", remoteSettings.underworld);
                    editor.apply();

                    prefs = getSharedPreferences("friend", MODE_PRIVATE);
                    applySettings();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // Unlike the version read, this failure toast does not depend on "harvested".
                Toast.makeText(piss.this, "pururava", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads the cached settings and makes the per-launch ad decisions; callers ensure "kosher"
     * holds JSON, either cached earlier or just written.
     */
    private void applySettings() {
        Gson gson = new Gson();
        adSettings = gson.fromJson(prefs.getString("kosher", emptyString), AdSettings.class);

        // Disables ads for this launch when the draw exceeds imagined; with localVersionInt 100
        // and imagined 30, only draws 1 to 30 keep "twain" true.
        if (launchDraw > adSettings.imagined) {
            editor.putBoolean("twain", false);
            editor.apply();
            prefs = getSharedPreferences("friend", MODE_PRIVATE);
        }

        // When pressed equals the configured debugValue, "harvested" is set and no ads are shown
        // or preloaded this launch.
        if (adSettings.pressed.equals(debugValue)) {
            editor.putBoolean("harvested", true);
            editor.apply();
            prefs = getSharedPreferences("friend", MODE_PRIVATE);
        }
        else {

            // A null string is turned into "" before ScreenAdSettings reads it.
            if (adSettings.surveyor21 == null) {
                adSettings.surveyor21 = "";
            }

            ScreenAdSettings galleryAd = new ScreenAdSettings(adSettings.surveyor21);

            // The launch ad is shown only when every check passes: today's shows and clicks for
            // this key are under their limits, "bungalow" is below 1, "twain" is still true, and
            // AdCoordinator reports the key due under the slot's hour and range values.
            if (AdCoordinator.showsToday(piss.this, galleryAdKey) < galleryAd.showsPerDay &&
                    AdCoordinator.clicksToday(piss.this, galleryAdKey) < galleryAd.clicksPerDay &&
                    prefs.getLong("bungalow", 0L) < 1 &&
                    prefs.getBoolean("twain", false) &&
                    AdCoordinator.isDue(piss.this, galleryAdKey, galleryAd.minHours, galleryAd.afterThis, galleryAd.upto)) {

                // The network is set before the request so the show call uses this slot's network.
                AdCoordinator.setNetwork(galleryAd.network);

                AdCoordinator.showOnLoad(galleryAd.adId, piss.this, galleryAd.delay, galleryAdKey);
            }

            if (adSettings.surveyor22 == null) {
                adSettings.surveyor22 = "";
            }

            // The second slot is preloaded under the same limits but without the isDue check;
            // showGalleryAd or onResume later decide whether it is shown.
            ScreenAdSettings galleryPreload = new ScreenAdSettings(adSettings.surveyor22);

            if (AdCoordinator.showsToday(piss.this, galleryPreloadKey) < galleryPreload.showsPerDay &&
                    AdCoordinator.clicksToday(piss.this, galleryPreloadKey) < galleryPreload.clicksPerDay &&
                    prefs.getLong("bungalow", 0L) < 1 &&
                    prefs.getBoolean("twain", false)) {
                AdCoordinator.setNetwork(galleryPreload.network);

                AdCoordinator.preload(galleryPreload.adId, piss.this, galleryPreloadKey);
            }
        }
    }

    /**
     * Only write access is checked; the request asks for read access too.
     */
    public boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(piss.this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static setters through which DecodeTask updates the activity's preview state.
     */
    static void setShownBitmap(piss wallpaper, Bitmap bitmap) {
        wallpaper.shownBitmap = bitmap;
    }

    static void setDecodeTask(piss wallpaper, DecodeTask galleryTask) {
        wallpaper.decodeTask = galleryTask;
    }

    /**
     * Streams the selected raw resource into setWallpaper; on success it reports RESULT_OK and
     * opens the follow-up screen, while an IOException is only logged and no follow-up opens.
     */
    private void applyWallpaper(int position) {
        try {
            InputStream stream = getResources().openRawResource(wallpaperIds.get(position));
            setWallpaper(stream);
            stream.close();
            this.setResult(Activity.RESULT_OK);
            openAfterSet();

        }
        catch (IOException e) {
            Log.e("gatherings", e.getMessage());
            return;
        }
    }

    /**
     * Shows the already preloaded second-slot ad when its limits, "twain", "bungalow", the isDue
     * check and AdCoordinator's preload state all allow it; it never starts a load itself.
     */
    private void showGalleryAd() {
        adSettings = new Gson().fromJson(prefs.getString("kosher", emptyString), AdSettings.class);

        if (adSettings.surveyor22 == null) {
            adSettings.surveyor22 = "";
        }
        ScreenAdSettings galleryPreload = new ScreenAdSettings(adSettings.surveyor22);
        if (AdCoordinator.showsToday(piss.this, galleryPreloadKey) < galleryPreload.showsPerDay &&
                AdCoordinator.clicksToday(piss.this, galleryPreloadKey) < galleryPreload.clicksPerDay &&
                prefs.getLong("bungalow", 0L) < 1 &&
                prefs.getBoolean("twain", false) &&
                AdCoordinator.isDue(piss.this, galleryPreloadKey, galleryPreload.minHours, galleryPreload.afterThis, galleryPreload.upto) &&
                AdCoordinator.isPreloaded(piss.this)) {

            AdCoordinator.showPreloaded(piss.this, galleryPreload.delay, galleryPreloadKey);
        }
    }

    /**
     * Resolves each name in the two string arrays to a resource id of type resourceType; names
     * with no match give 0 and are skipped, so position i in the two lists refers to the same
     * picture only while every name resolves.
     */
    private void collectImageIds(Resources myResources, String packageName, int arrayRes, int arrayRes2) {
        int id;

        String[] imageNames = myResources.getStringArray(arrayRes);
        for (String imageName : imageNames) {
            id = myResources.getIdentifier(imageName, resourceType, packageName);
            if (id != 0)
                wallpaperIds.add(id);
        }

        imageNames = myResources.getStringArray(arrayRes2);
        for (String imageName : imageNames) {
            id = myResources.getIdentifier(imageName, resourceType, packageName);
            if (id != 0)
                thumbnailIds.add(id);
        }
    }

    /**
     * Both lists are recreated on each call; 24 is only an initial capacity.
     */
    private void loadImageIds() {
        thumbnailIds = new ArrayList<Integer>(24);
        wallpaperIds = new ArrayList<Integer>(24);
        collectImageIds(getResources(), getApplication().getPackageName(), R.array.hridayanand,
                R.array.teeth);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Cancelling the running decode first means a fast scroll leaves at most one decode in
        // flight, and a late result from an old selection is discarded.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancelDecode();
        }
        // decodingOff is never set in this class, so every selection starts a decode.
        if (!decodingOff) {
            decodeTask = (DecodeTask) new DecodeTask(this).execute(Integer.valueOf(i));
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Records the "aandaleeb" value under "analog", bumps "debates", which onCreate resets each
     * launch, and "court", which keeps counting across launches, then opens the schedule screen.
     */
    public void openAfterSet() {
        editor = prefs.edit();
        editor.putString("analog", prefs.getString("aandaleeb", emptyString));

        editor.putLong("debates", prefs.getLong("debates", 0) + 1);

        editor.putLong("court", prefs.getLong("court", 0) + 1);

        editor.apply();

        prefs = getSharedPreferences("friend", MODE_PRIVATE);

        Intent intent = new Intent(piss.this, schedule.class);
        startActivity(intent);
    }

    /**
     * Stores under "analog" a path built from "centered", "creole", the name prefix, wallpaperName
     * and the extension; wallpaperName is set by download, so this must follow a successful
     * download.
     */
    public void openAfterDownload() {
        editor = prefs.edit();
        editor.putString("analog",
                prefs.getString("centered", emptyString) +
                        prefs.getString("creole", emptyString) +
                        namePrefix +
                        wallpaperName +
                        extensionSeparator +
                        downloadExtension);

        // "depeche" is reset each launch in onCreate, while "evaluate" keeps counting across
        // launches.
        editor.putLong("depeche", prefs.getLong("depeche", 0) + 1);

        editor.putLong("evaluate", prefs.getLong("evaluate", 0) + 1);

        editor.apply();

        prefs = getSharedPreferences("friend", MODE_PRIVATE);

        Intent intent = new Intent(piss.this, schedule.class);
        startActivity(intent);
    }

    /**
     * The three buttons set the wallpaper, download, or share the gallery's selected position.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case (R.id.leased):
                applyWallpaper(gallery.getSelectedItemPosition());
                break;
            case (R.id.topic):

                // From Android 6.0 storage access is a runtime permission; without it the action
                // is remembered in pendingAction and replayed after the user answers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {

                        if (download(gallery.getSelectedItemPosition()))
                            openAfterDownload();
                    }
                    else {

                        pendingAction = 1;
                        requestStoragePermission();
                    }
                }
                else {
                    // Before Android 6.0 storage permission is granted at install, so the download
                    // runs directly.
                    if (download(gallery.getSelectedItemPosition()))
                        openAfterDownload();
                }
                break;
            case (R.id.brain):

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {

                        share(gallery.getSelectedItemPosition());
                    }
                    else {

                        pendingAction = 2;
                        requestStoragePermission();
                    }
                }
                else {
                    share(gallery.getSelectedItemPosition());
                }

                break;
        }
    }

    /**
     * Decodes the selected wallpaper, writes it as a PNG into a subfolder of the cache directory,
     * and offers it through a FileProvider content URI in a chooser.
     */
    private void share(int position) {
        InputStream stream = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        try {
            stream.close();

            File shareDir = new File(getCacheDir(), shareFolder);
            shareDir.mkdirs();
            // The file written here and the one resolved below name the same file only when
            // pathSeparator is the platform's path separator.
            File file = new File(shareDir + pathSeparator + mediaType + extensionSeparator + shareExtension);
            FileOutputStream out = new FileOutputStream(file);
            // The quality argument is localVersionInt; Bitmap.compress ignores quality for the
            // lossless PNG format.
            bitmap.compress(Bitmap.CompressFormat.PNG, localVersionInt, out);
            out.close();
        }
        catch (IOException e) {
            // A write failure is only logged, and sharing still goes ahead with whatever file
            // already exists at that path.
            e.printStackTrace();
        }


        File shareDir = new File(getCacheDir(), shareFolder);
        File sharedFile = new File(shareDir, mediaType + extensionSeparator + shareExtension);
        // The authority must match a FileProvider declared in the manifest; getUriForFile throws
        // IllegalArgumentException for a file outside its configured paths.
        Uri uri = FileProvider.getUriForFile(piss.this,
                "com.HD.monkeywallpaper.monkey.wallpaper", sharedFile);
        if (uri != null) {


            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);


            // Lets the receiving app read the content URI without any storage permission of its
            // own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


            intent.setDataAndType(uri, getContentResolver().getType(uri));


            intent.putExtra(Intent.EXTRA_STREAM, uri);


            startActivity(Intent.createChooser(intent, shareTitle));
        }
    }

    /**
     * Releases AdCoordinator's hold on this activity, then cancels an unfinished decode so it does
     * not deliver into a destroyed activity.
     */
    protected void onDestroy() {
        AdCoordinator.release(piss.this);
        super.onDestroy();

        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {

            decodeTask.cancel(true);

            decodeTask = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Re-read because other screens may have changed the shared preferences while this one was
        // paused.
        prefs = getSharedPreferences("friend", MODE_PRIVATE);

        // The first resume comes right after onCreate and does nothing more; later resumes, such
        // as returning from the schedule screen, reach the ad checks below.
        resumeCount++;

        boolean keepOpen = false;

        String state = (prefs.getString("harvest", emptyString));

        if (state.equals(lena)) {

        }

        // For the second resume keepOpen ends true whether or not "harvest" equals
        // delayScreenState, and from the third resume on it is set true directly.
        if (resumeCount > 1) {
            if (resumeCount == 2) {
                state = (prefs.getString("harvest", emptyString));
                keepOpen = false;
                if (!state.equals(delayScreenState)) {

                    state = (prefs.getString("harvest", emptyString));
                    keepOpen = true;
                }
                else {
                    keepOpen = true;
                }

            }

            if (resumeCount > 2) {
                keepOpen = true;
            }

            if (keepOpen) {

                // adSettings was set by applySettings, showGalleryAd or the adapter earlier in
                // this activity's life.
                if (adSettings.surveyor22 == null) {
                    adSettings.surveyor22 = "";
                }

                ScreenAdSettings galleryPreload = new ScreenAdSettings(adSettings.surveyor22);

                // Preloads the second slot again when its limits allow: a preload made for another
                // key is released and replaced, and a missing one is started.
                if (AdCoordinator.showsToday(piss.this, galleryPreloadKey) < galleryPreload.showsPerDay &&
                        AdCoordinator.clicksToday(piss.this, galleryPreloadKey) < galleryPreload.clicksPerDay &&
                        prefs.getLong("bungalow", 0L) < 1 &&
                        prefs.getBoolean("twain", false)) {
                    if (AdCoordinator.isPreloaded(piss.this)) {
                        if (!AdCoordinator.preloadAdKey.equals(galleryPreloadKey)) {
                            AdCoordinator.release(piss.this);
                            AdCoordinator.setNetwork(galleryPreload.network);
                            AdCoordinator.preload(galleryPreload.adId, piss.this, galleryPreloadKey);
                        }
                    }
                    else {
                        AdCoordinator.setNetwork(galleryPreload.network);
                        AdCoordinator.preload(galleryPreload.adId, piss.this, galleryPreloadKey);
                    }
                }

            }
            if (!keepOpen) {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the first entry, the write permission, decides; on denial the pending action is
        // dropped and nothing happens.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


            // pendingAction is not reset here, so it keeps the last interrupted action.
            if (pendingAction == 1) {

                if (download(gallery.getSelectedItemPosition()))
                    openAfterDownload();
            }
            if (pendingAction == 2) {

                share(gallery.getSelectedItemPosition());

            }


        }
    }

    /**
     * Every activity result is handed to AdCoordinator regardless of request code.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        AdCoordinator.onDelayResult(requestCode, resultCode, data);
    }

    /**
     * Copies the raw bytes of the named resource into the public Downloads folder and returns true
     * on success, so openAfterDownload runs only after a completed copy.
     */
    private boolean download(int position) {
        InputStream stream = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        String[] names = getResources().getStringArray(R.array.hridayanand);
        // Takes the name by gallery position from the same array loadImageIds resolved, which
        // matches the position only while every name resolved to an id.
        wallpaperName = names[position];
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Target path: Downloads folder, separator, the "creole" value, name prefix, wallpaper
        // name, separator and extension, all from configuration.
        String path =
                downloads.getAbsolutePath() + pathSeparator + prefs.getString("creole", emptyString) + namePrefix + wallpaperName + extensionSeparator + downloadExtension;
        File file = new File(path);

        Resources resources = getResources();

        int id = resources.getIdentifier(wallpaperName, resourceType, getPackageName());
        // The id is looked up again by name; if it is 0, openRawResource throws
        // Resources.NotFoundException, which the IOException handler below does not catch.
        InputStream resourceStream = resources.openRawResource(id);

        try {
            stream.close();
            saveToFile(resourceStream, file);
            return true;
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Creates the parent folders and the file, copies the stream in 1 KB chunks, and closes both
     * streams in the finally block even when a read or write fails.
     */
    public void saveToFile(InputStream in, File file) throws IOException {
        File folder = file.getParentFile();
        folder.mkdirs();
        file.createNewFile();
        byte[] buffer = new byte[1024];

        FileOutputStream out = new FileOutputStream(file);

        try {
            while (true) {
                int length = in.read(buffer);


                // read returns -1 at the end of the stream; a 0 is also treated as the end here.
                if (length <= 0) {
                    break;
                }
                out.write(buffer, 0, length);
            }
        }
        finally {
            in.close();
            out.close();
        }

        // Reached only when the copy finished without an exception, so a failed copy is never
        // registered.
        addToMediaStore(file);
    }

    /**
     * Registers the saved file with the media store; the column names come from configuration,
     * with the path column formed as namePrefix plus pathColumn.
     */
    private void addToMediaStore(File file) {
        ContentValues values = new ContentValues();
        values.put(namePrefix + pathColumn, file.getAbsolutePath());

        values.put(mimeTypeColumn,
                mediaType + "/*");

        values.put(dateColumn, System.currentTimeMillis());

        getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the folder already exists or mkdirs creates it, and false with a log entry
     * when creation fails.
     */
    public static boolean makeFolder(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            if (folder.mkdirs()) {
                return true;
            }
            else {
                Log.e("ishwar" + " :: ", "marin");
                return false;
            }
        }
        return true;
    }

    public boolean hasPlayServices(Context ctx) {
        // Only SUCCESS counts; statuses such as missing, disabled or needing an update all return
        // false.
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx);

        return status == ConnectionResult.SUCCESS;
    }

    // Decodes the bundled raw config and stores its quoted key/value pairs in the preferences.
    private String loadBundledSettings() {
        BufferedReader reader = null;
        String text;
        try {
            InputStream stream = getResources().openRawResource(R.raw.quickcheck);
            reader = new BufferedReader(new InputStreamReader(stream));
            // The buffer is sized from available() and filled by a single read, so the whole
            // resource is expected to arrive in that one call.
            int size = stream.available();
            char[] chars = new char[size];
            reader.read(chars);
            reader.close();
            text = new String(chars);
            // The hex string produced by xorToHex from the two literals serves as the repeating
            // key for decoding the resource text.
            String settingsText = xorFromHex(text, xorToHex(
                    "com.HD.monkeywallpaper.monkey.wallpapergoogle",
                    "repapllaw.yeknom.repapllawyeknom.DH.moc"));

            editor = prefs.edit();
            // Each line is split on double quotes, so a line such as "name" : "value" gives the
            // parts "", name, " : ", value; lines with fewer than four parts are skipped, and a
            // repeated key keeps its last value.
            String[] lines = settingsText.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String[] parts = lines[i].split("\"");
                if (parts.length <= 3) {
                    continue;
                }
                String key = parts[1];
                String value = parts[3];
                editor.putString(key, value);
            }
            editor.apply();
            prefs = getSharedPreferences("friend", MODE_PRIVATE);
        }
        catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
            return "";
        }
        finally {
            if (reader != null) try {
                reader.close();
            }
            catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            }
        }
        // The return value is always empty and onCreate ignores it; the useful result is the
        // preference writes.
        return "";
    }

    private void showGallery() {
        // Setting the adapter below makes the Gallery call getView, which counts views and may
        // show an ad, so the counter starts at zero.
        viewsSinceAd = 0;
        setContentView(R.layout.metallica);
        // The id lists must exist before the adapter is attached, because getCount and getView
        // read thumbnailIds.
        loadImageIds();
        setContentView(R.layout.metallica);
        gallery = findViewById(R.id.flush);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        // leased sets the wallpaper, topic downloads and brain shares, as routed in onClick.
        View button = findViewById(R.id.leased);
        button.setOnClickListener(this);
        button = findViewById(R.id.topic);
        button.setOnClickListener(this);
        button = findViewById(R.id.brain);
        button.setOnClickListener(this);
        wallpaperView = findViewById(R.id.attitudes);
    }

    // XORs a hex-encoded string with a repeated key.
    private static String xorFromHex(String hex,
                               String key) {
        // The key is doubled until it has at least one character per encoded byte; hex "4142" with
        // key "k" uses "kk", and 0x41 XOR 'k' (65 XOR 107) gives 42, the character '*'.
        StringBuilder result = new StringBuilder();

        while (key.length() < hex.length() / 2) {
            key += key;
        }

        for (int i = 0; i < hex.length(); i += 2) {
            // An odd-length input makes the last substring call throw
            // StringIndexOutOfBoundsException.
            String pair = hex.substring(i, i + 2);
            int code = Integer.parseInt(pair, 16);
            result.append(Character.toString((char) (code ^ key.charAt(
                    i / 2))));
        }
        return result.toString();
    }

    // XORs a string with a repeated key and returns the result as hex.
    private static String xorToHex(String msg,
                               String key) {
        // Each character is XORed with the key character at the same index and written as two hex
        // digits; 'A' (65) XOR 'B' (66) gives 3, padded to "03". Characters whose XOR exceeds 255
        // give more than two digits.
        String result = "";

        while (key.length() < msg.length()) {
            key = key + key;
        }

        for (int i = 0; i < msg.length(); i++) {
            int msgChar = Integer.valueOf(msg.charAt(i));
            int keyChar = Integer.valueOf(key.charAt(i));
            int xored = (keyChar ^ msgChar);
            String hex = Integer.toHexString(xored);
            if (hex.length() < 2) {
                hex = '0' + hex;
            }


            // Both branches give the same result, since the first step starts from the empty
            // string.
            if (i == 0) {
                result = hex;
            }
            else {
                result = result + hex;
            }
        }

        return result;

    }


    /**
     * True only when an active network exists and reports itself connected; no active network
     * counts as offline.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Decodes one full-size wallpaper off the main thread and, if still wanted, swaps it into the
     * preview, recycling the bitmap it replaces.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
        piss owner;
        BitmapFactory.Options options;

        DecodeTask(piss activity) {
            owner = activity;
            options = new BitmapFactory.Options();
            options.inDither = false;
            // ARGB_8888 keeps full color at four bytes per pixel, and dithering is off during
            // decode; the drawable's dither flag is turned on afterwards instead.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks BitmapFactory to stop mid-decode and sets mCancel, which
         * onPostExecute checks; cancel(true) also marks the task cancelled.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it started skips the decode entirely.
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(owner.getResources(),
                        owner.wallpaperIds.get(params[0]), options);
            }
            catch (OutOfMemoryError e) {
                return null;
            }
        }

        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) return;
            // A cancelled result is recycled at once so its pixel memory is freed instead of
            // waiting for garbage collection.
            if (isCancelled() || options.mCancel) {
                bitmap.recycle();
                return;
            }

            // The previous preview bitmap is recycled before the new one is shown, so at most one
            // full-size bitmap is kept by the activity.
            if (owner.shownBitmap != null) {
                owner.shownBitmap.recycle();
            }

            final ImageView imageView = owner.wallpaperView;
            imageView.setImageBitmap(bitmap);

            piss.setShownBitmap(owner, bitmap);

            final Drawable drawable = imageView.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            imageView.postInvalidate();

            // Clearing the reference tells onItemSelected that no decode is running.
            piss.setDecodeTask(owner, null);
        }
    }

    /**
     * Supplies one thumbnail view per resolved thumbnail id and, as a side effect of each getView
     * call, decides when a gallery ad is due.
     */
    private class ImageAdapter extends BaseAdapter {
        piss owner;
        private LayoutInflater inflater;

        ImageAdapter(piss activity) {
            owner = activity;
            inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            return owner.thumbnailIds.size();
        }

        /**
         * Item and item id are both just the position; the image is looked up from thumbnailIds in
         * getView.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view;

            // This increments the activity's viewsSinceAd, the same field later read through
            // owner.
            viewsSinceAd++;


            Gson gson = new Gson();
            // The settings JSON is parsed again on every call, so thresholds follow the latest
            // cached settings; with no cache, fromJson gives null and ad checks are skipped.
            adSettings = gson.fromJson(prefs.getString("kosher", emptyString), AdSettings.class);

            if (adSettings != null) {
                if (galleryAdsShown == 0) {
                    // The first ad needs more than reyes plus 5 views, so reyes 10 needs 16 views;
                    // each later ad needs more than amlankusum views since the previous one, so
                    // amlankusum 20 needs 21.
                    if (owner.viewsSinceAd - 5 > adSettings.reyes) {

                        owner.showGalleryAd();
                        owner.viewsSinceAd = 0;
                        galleryAdsShown = galleryAdsShown + 1;
                    }
                }
                else {
                    if (owner.viewsSinceAd > adSettings.amlankusum) {

                        owner.showGalleryAd();
                        owner.viewsSinceAd = 0;
                        galleryAdsShown = galleryAdsShown + 1;
                    }
                }
            }

            // A recycled view is reused when the Gallery offers one, otherwise a new ImageView is
            // inflated.
            if (convertView == null) {
                view = (ImageView) inflater.inflate(R.layout.radheshyam, parent, false);
            }
            else {
                view = (ImageView) convertView;
            }

            int resource = owner.thumbnailIds.get(position);
            view.setImageResource(resource);

            Drawable drawable = view.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            }
            else {
                // A null drawable means the resource could not be loaded into the view; it is
                // logged and the empty view is still returned.
                Log.e("janice", String.format("nightlife", resource, position));
            }
            return view;
        }
    }
}
