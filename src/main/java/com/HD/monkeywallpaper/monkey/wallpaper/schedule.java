/*
 * An Android activity that shows a two-button prompt screen and decides, from stored counters and
 * ad limits, which extra content to show. onCreate reads its strings and counters from the
 * "friend" preferences and parses the ad settings JSON stored under "kosher" with Gson.
 * AdCoordinator's daily show and click counts then decide whether an ad is shown at once, whether
 * a rating bar appears with the first button centred, and whether an ad is preloaded for the
 * second button. Each exit path first writes a state string to the shared "harvest" preference.
 * onResume reads "harvest" back and either keeps the screen open or finishes it.
 */
package com.HD.monkeywallpaper.monkey.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class schedule extends Activity {

    /**
     * URL prefixes read from preferences. A key such as a package name is appended to each of them
     * to build the store, web and site links.
     */
    String storeLinkPrefix, webLinkPrefix, siteLinkPrefix, maze;
    AdSettings settings;
    String storePackage;
    String errorSuffix;
    String mediaType;
    String extensionSeparator;
    /**
     * afterActionState is the "harvest" value this screen writes whenever it resets that marker.
     * afterActionAdKey is the AdCoordinator key for the ad shown as soon as the screen opens.
     */
    String afterActionState, afterActionAdKey;
    /**
     * Counts onResume calls since onCreate. The first resume always follows creation, so only
     * later resumes run the "harvest" check.
     */
    long resumeCount;
    String emptyString, delayScreenState, adShownState, webLinkState, allAdsKey, evenWebLinkMode, webLinkMode;
    String fell;
    String pathSeparator;
    String shareExtension;
    String downloadExtension;
    String defaultIntentFlags;
    String indeed;
    long launchSets;
    long launchDownloads;
    /**
     * clickCount mirrors the stored "bungalow" counter and launchCount mirrors "tall". Both are
     * incremented locally next to the stored value, so later checks in this same instance see the
     * new count.
     */
    long totalSets, totalDownloads, launches, clickCount, launchCount;
    Button firstButton, secondButton;
    /**
     * AdCoordinator key for the ad that is preloaded and then shown from the second button.
     */
    String afterActionPreloadKey;
    private InterstitialAd interstitialAd;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    int intentFlags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;

        settings = new AdSettings();

        prefs = getSharedPreferences("friend", MODE_PRIVATE);
        afterActionState = prefs.getString("wight", "");
        afterActionAdKey = prefs.getString("dong", "");
        afterActionPreloadKey = prefs.getString("prefers", "");
        delayScreenState = prefs.getString("ironic", "");
        adShownState = prefs.getString("inserts", "");
        webLinkState = prefs.getString("insured", "");
        allAdsKey = prefs.getString("risky", "");
        evenWebLinkMode = prefs.getString("outback", "");
        webLinkMode = prefs.getString("backed", "");
        storePackage = prefs.getString("hardest", "");
        emptyString = "";
        errorSuffix = prefs.getString("afro", emptyString);
        mediaType = prefs.getString("westfield", emptyString);
        extensionSeparator = prefs.getString("maximizing", emptyString);
        fell = prefs.getString("mysimon", emptyString);
        pathSeparator = prefs.getString("costly", emptyString);
        shareExtension = prefs.getString("newsgator", emptyString);
        downloadExtension = prefs.getString("pundarik", emptyString);
        storeLinkPrefix = prefs.getString("jean", emptyString);
        webLinkPrefix = prefs.getString("cartoon", emptyString);
        siteLinkPrefix = prefs.getString("fridge", emptyString);
        maze = prefs.getString("judgement", emptyString);
        defaultIntentFlags = prefs.getString("strikes", emptyString);
        indeed = prefs.getString("iraqis", emptyString);
        // If neither "arises" nor the "strikes" fallback holds a numeric string, Integer.parseInt
        // throws NumberFormatException and onCreate stops here.
        intentFlags = Integer.parseInt(prefs.getString("arises", defaultIntentFlags));

        // Sets "harvest" to this screen's own state at start. A later onResume that finds it
        // unchanged keeps the screen open.
        getSharedPreferences("friend", MODE_PRIVATE)
                .edit()
                .putString("harvest", afterActionState)
                .apply();

        Gson gson = new Gson();
        String json = prefs.getString("kosher", "");
        AdSettings obj = gson.fromJson(json, AdSettings.class);

        launchSets = prefs.getLong("debates", 0);
        launchDownloads = prefs.getLong("depeche", 0);
        totalSets = prefs.getLong("court", 0);
        totalDownloads = prefs.getLong("evaluate", 0);
        launches = prefs.getLong("riviera", 0);
        clickCount = prefs.getLong("bungalow",0);
        launchCount = prefs.getLong("tall", 0);

        setContentView(R.layout.deepesh);

        firstButton = findViewById(R.id.aerosol);
        // Both button labels come from preferences, not from layout resources.
        firstButton.setText(prefs.getString("nouveau",""));

        secondButton = findViewById(R.id.stretched);
        secondButton.setText(prefs.getString("sponsors", ""));

        firstButton.setOnClickListener(new ContinueListener(this));

        secondButton.setOnClickListener(new AdOrFinishListener(this));

        Button closeBtn = findViewById(R.id.newest);

        RatingBar ratingBar = findViewById(R.id.retired);
        // Hidden by default. Only the rating branch below makes it visible again.
        ratingBar.setVisibility(View.GONE);

        closeBtn.setOnClickListener(new CloseListener(this));

        Gson gson1 = new Gson();
        String stringedJson1 = prefs.getString("kosher", "");
        AdSettings obj1 = gson1.fromJson(stringedJson1, AdSettings.class);
        // A missing surveyor31 becomes "" before it is handed to ScreenAdSettings.
        if(obj1.surveyor31 == null){
            obj1.surveyor31 = "";
        }
        // readConfig is called before any showsToday, clicksToday or isDue query in this method.
        AdCoordinator.readConfig(this);
        ScreenAdSettings settings1 = new ScreenAdSettings(obj1.surveyor31);
        boolean userCanSee = false;
        // All four must hold: shows and clicks today are below the daily limits, the "bungalow"
        // counter is still 0, and "twain" is true. For example, with showsPerDay 3 and 2 shows
        // today, the check passes if the other three also hold; isDue then applies the minHours,
        // afterThis and upto timing.
        if(AdCoordinator.showsToday(this,afterActionAdKey) < settings1.showsPerDay &&
                AdCoordinator.clicksToday(this,afterActionAdKey) < settings1.clicksPerDay &&
                prefs.getLong("bungalow",0) < 1 &&
                prefs.getBoolean("twain", false)) {
            if(AdCoordinator.isDue(this, afterActionAdKey, settings1.minHours, settings1.afterThis, settings1.upto)){
                userCanSee = true;
            }
        }

        // Rating mode needs no allAdsKey show today, no immediate ad this time, no recorded click
        // and fewer than 5 counted launches. Because both inner branches raise "tall", this mode
        // stops once that counter reaches 5.
        if(AdCoordinator.showsToday(this,allAdsKey)==0 && !userCanSee
                && clickCount < 1
                && launchCount < 5) {
            TextView dialogText = findViewById(R.id.dixon);
            dialogText.setText(prefs.getString("signed", ""));
            final RatingBar ratingBar1 = findViewById(R.id.retired);
            ratingBar1.setVisibility(View.VISIBLE);

            AdSettings obj2 = gson.fromJson(prefs.getString("kosher", ""), AdSettings.class);
            if(obj2.surveyor32 == null){
                obj2.surveyor32 = "";
            }
            ScreenAdSettings settings = new ScreenAdSettings(obj2.surveyor32);
            // The parentheses group only the OR, so both the launch-total test and the neelambar
            // match must also pass. For example, launchSets 2 plus launchDownloads 1 gives 3,
            // which passes when thanx is 2.
            if((!prefs.getBoolean("twain", false) || AdCoordinator.showsToday(this,allAdsKey)==0)
                    && launchSets + launchDownloads > obj2.thanx &&
                    obj2.neelambar.equals(indeed))  {

                // Hide the second button and center the first one
                Button secondBtn = findViewById(R.id.stretched);
                secondBtn.setVisibility(View.GONE);

                Button firstBtn = findViewById(R.id.aerosol);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstBtn.getLayoutParams();
                // Passing 0 removes ALIGN_PARENT_RIGHT, so CENTER_IN_PARENT alone positions the
                // remaining button.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                firstBtn.setLayoutParams(layoutParams);
                editor = prefs.edit();
                // The persisted "tall" counter and the local launchCount go up together, which
                // moves the launchCount < 5 limit above on each centred layout.
                editor.putLong("tall", (prefs.getLong("tall", 0) + 1));
                editor.apply();
                prefs = getSharedPreferences("friend", MODE_PRIVATE);

                launchCount++;
            }
            else if(totalSets + totalDownloads > 15 && launchSets + launchDownloads > 1){
                Button secondBtn = findViewById(R.id.stretched);
                secondBtn.setVisibility(View.GONE);

                Button firstBtn = findViewById(R.id.aerosol);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstBtn.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                firstBtn.setLayoutParams(layoutParams);
                editor = prefs.edit();
                editor.putLong("tall", (prefs.getLong("tall", 0) + 1));
                editor.apply();
                prefs = getSharedPreferences("friend", MODE_PRIVATE);
                launchCount++;
            }
        } else {
            // Outside rating mode the dialog uses the other stored text, and the rating bar stays
            // hidden.
            TextView dialogText = findViewById(R.id.dixon);
            dialogText.setText(prefs.getString("pussies",""));
        }


        TextView firmName = findViewById(R.id.rathin);
        firmName.setText(prefs.getString("tail", ""));

        TextView info = findViewById(R.id.playlists);


        info.setText(prefs.getString("analog", ""));

        if(userCanSee) {
            // The network is set before showOnLoad so the ad is requested from settings1's network
            // with its delay.
            AdCoordinator.setNetwork(settings1.network);
            AdCoordinator.showOnLoad(settings1.adId, this, settings1.delay, afterActionAdKey);
        }

        Gson gson2 = new Gson();
        String stringedJson = prefs.getString("kosher", "");
        // Reparsed so the preload uses the surveyor32 settings, not the surveyor31 settings used
        // for the immediate ad.
        AdSettings obj2 = gson2.fromJson(stringedJson, AdSettings.class);
        if(obj2.surveyor32 == null){
            obj2.surveyor32 = "";
        }
        ScreenAdSettings settings2 = new ScreenAdSettings(obj2.surveyor32);

        // The empty branch means a preload happens only when all four limits pass. Unlike the
        // immediate ad, no isDue timing check is applied here.
        if(! (AdCoordinator.showsToday(this,afterActionPreloadKey) < settings2.showsPerDay &&
                AdCoordinator.clicksToday(this,afterActionPreloadKey) < settings2.clicksPerDay &&
                prefs.getLong("bungalow",0) < 1 &&
                prefs.getBoolean("twain", false)))
        {
        } else {
            AdCoordinator.setNetwork(settings2.network);
            AdCoordinator.preload(settings2.adId, this, afterActionPreloadKey);
        }
    }

    @Override
    protected void onDestroy() {
        // Restores this screen's state in "harvest" as it is destroyed.
        getSharedPreferences("friend", MODE_PRIVATE)
                .edit()
                .putString("harvest", afterActionState)
                .apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumeCount++;

        boolean showAliasAd = false;

        // Skips the resume that directly follows onCreate.
        if(resumeCount > 1) {

            if (resumeCount > 1) {
                // "harvest" says what happened while the screen was away. The delay state keeps it
                // open, and so does its own unchanged state. The ad-shown state keeps it open only
                // if AdCoordinator.shownAdKey is this screen's immediate or preload key. Any other
                // value, such as webLinkState or a state written by another screen, leads to
                // finish().
                if ((getSharedPreferences("friend", MODE_PRIVATE).getString("harvest", "").equals(delayScreenState))) {
                    showAliasAd = true;
                } else if ((getSharedPreferences("friend", MODE_PRIVATE).getString("harvest", "").equals(adShownState))) {
                    if (!AdCoordinator.shownAdKey.equals(afterActionAdKey)) {
                        showAliasAd = AdCoordinator.shownAdKey.equals(afterActionPreloadKey);
                    } else {
                        showAliasAd = true;
                    }
                } else if ((getSharedPreferences("friend", MODE_PRIVATE).getString("harvest", "").equals(afterActionState))) {
                    showAliasAd = true;
                }
            }


            // While staying open, a new preload is set up under the usual four limits. An ad
            // already preloaded under another key is released and replaced, while one under
            // afterActionPreloadKey is left as it is.
            if (showAliasAd) {
                Gson gson1 = new Gson();
                String stringedJson1 = prefs.getString("kosher", "");
                AdSettings obj1 = gson1.fromJson(stringedJson1, AdSettings.class);
                if (obj1.surveyor32 == null) {
                    obj1.surveyor32 = "";
                }
                ScreenAdSettings settings1 = new ScreenAdSettings(obj1.surveyor32);

                if (AdCoordinator.showsToday(this, afterActionPreloadKey) < settings1.showsPerDay &&
                        AdCoordinator.clicksToday(this, afterActionPreloadKey) < settings1.clicksPerDay &&
                        prefs.getLong("bungalow", 0) < 1 &&
                        prefs.getBoolean("twain", false)) {
                    if (AdCoordinator.isPreloaded(this)) {
                        if (!AdCoordinator.preloadAdKey.equals(afterActionPreloadKey)) {
                            AdCoordinator.release(this);
                            AdCoordinator.setNetwork(settings1.network);
                            AdCoordinator.preload(settings1.adId, this, afterActionPreloadKey);
                        }
                    } else {
                        AdCoordinator.setNetwork(settings1.network);
                        AdCoordinator.preload(settings1.adId, this, afterActionPreloadKey);
                    }
                }
            }
            // Both branches reset "harvest" to afterActionState, so the next resume starts from
            // the "unchanged" case.
            if (!showAliasAd) {

                getSharedPreferences("friend", MODE_PRIVATE)
                        .edit()
                        .putString("harvest", afterActionState)
                        .apply();
                finish();
            } else {
                getSharedPreferences("friend", MODE_PRIVATE)
                        .edit()
                        .putString("harvest", afterActionState)
                        .apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Passes every activity result to AdCoordinator so it can finish its delayed-ad handling.
        AdCoordinator.onDelayResult(requestCode, resultCode, data);

    }

    // Opens the link in the configured package if installed, otherwise moreAppsState back to the web link.
    public void openStorePage(Context context, String key) {
        // The store URI is queried against installed activities, and the first match from
        // storePackage is started explicitly with new-task, reset and clear-top flags. If the list
        // is empty or nothing matches, the web URI is started as an implicit view intent. An
        // ActivityNotFoundException from that call reaches the caller, and ContinueListener
        // catches it.
        boolean launched = false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLinkPrefix + key));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
        for (ResolveInfo info : infos) {
            if (info.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                ActivityInfo aInfo = info.activityInfo;
                ComponentName component = new ComponentName(aInfo.applicationInfo.packageName, aInfo.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(component);
                context.startActivity(intent);
                launched = true;
                break;
            }
        }
        if (!launched) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webLinkPrefix + key));
            context.startActivity(intent);
        }
    }

    /**
     * Closes the screen when the close button is clicked.
     */
    class CloseListener implements View.OnClickListener {

        final schedule activity;

        CloseListener(schedule activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    class AdOrFinishListener implements View.OnClickListener {

        final schedule activity;

        AdOrFinishListener(schedule activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Parses the settings on each click, so changes to "kosher" made since onCreate are
            // used.
            Gson gson = new Gson();
            String stringedJson = prefs.getString("kosher", "");
            AdSettings obj = gson.fromJson(stringedJson, AdSettings.class);
            if(obj.surveyor32 == null){
                obj.surveyor32 = "";
            }
            ScreenAdSettings settings = new ScreenAdSettings(obj.surveyor32);

            // The screen finishes unless the four limits pass, isDue holds and an ad is preloaded.
            // Only then does showPreloaded run and the screen stay open.
            if(!(AdCoordinator.showsToday(activity,afterActionPreloadKey) < settings.showsPerDay &&
                    AdCoordinator.clicksToday(activity,afterActionPreloadKey) < settings.clicksPerDay &&
                    prefs.getLong("bungalow",0) < 1 &&
                    prefs.getBoolean("twain", false))) {
                activity.finish();
            }else {
                if(!AdCoordinator.isDue(activity,afterActionPreloadKey,settings.minHours, settings.afterThis, settings.upto)){
                    activity.finish();
                }else {
                    if (AdCoordinator.isPreloaded(activity)) {
                        AdCoordinator.showPreloaded(activity, settings.delay,afterActionPreloadKey);
                    } else {
                        activity.finish();
                    }
                }
            }
        }
    }

    class ContinueListener implements View.OnClickListener {

        final schedule activity;

        /**
         * These initializers run when the listener is built in onCreate, after prefs is set. The
         * "kosher" JSON is therefore parsed once, and obj keeps that snapshot for every click.
         */
        Gson gson = new Gson();
        String json = prefs.getString("kosher", "");
        AdSettings obj = gson.fromJson(json, AdSettings.class);


        ContinueListener(schedule activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Uses the same rating-mode test as onCreate. A successful store launch raises
            // "bungalow" and clickCount, so the next click takes the else branch. If the launch
            // throws, the counters are not raised and the screen finishes.
            if(AdCoordinator.showsToday(activity,allAdsKey)==0
                    && activity.clickCount < 1
                    && activity.launchCount < 5){
                try {
                    openStorePage(activity, activity.getPackageName());
                    editor = activity.prefs.edit();
                    editor.putLong("bungalow",(1+activity.prefs.getLong("bungalow",0)));
                    editor.apply();
                    prefs = getSharedPreferences("friend", MODE_PRIVATE);
                    activity.clickCount++;
                } catch (ActivityNotFoundException anfe) {
                    activity.finish();

                }
            }
            else {
                // && binds tighter than ||. The site link opens when the launch total is even and
                // depending matches evenWebLinkMode, or when depending matches webLinkMode. For
                // example, 3 + 1 = 4 is even, so either mode matches, while 3 + 2 = 5 needs
                // webLinkMode.
                if (((activity.launchSets + activity.launchDownloads) % 2) == 0 &&
                        obj.depending.toLowerCase().equals(evenWebLinkMode) ||
                        obj.depending.toLowerCase().equals(webLinkMode)) {
                    Intent myWebLink = new Intent(Intent.ACTION_VIEW, Uri.parse(siteLinkPrefix + activity.prefs.getString("keynes", "")));
                    myWebLink.addFlags(intentFlags);
                    try {

                        // webLinkState is written before the launch, so onResume finishes this
                        // screen on return because that value is not one it keeps open for.
                        getSharedPreferences("friend", MODE_PRIVATE)
                                .edit()
                                .putString("harvest", webLinkState)
                                .apply();
                        activity.startActivity(myWebLink);
                    } catch (ActivityNotFoundException anfe) {
                        activity.finish();

                    }
                } else {
                    // Otherwise the more-apps screen opens. It writes its own state to "harvest",
                    // which onResume here then compares on return.
                    Intent myWebLink = new Intent(activity, tribhuvan.class);
                    activity.startActivity(myWebLink);
                }
            }
        }
    }
}
