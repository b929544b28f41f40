/*
 * An Android activity that lists eight promoted entries and shows an optional ad. onCreate writes
 * this screen's state to the shared "harvest" preference, fills each entry's title and shared
 * label from the "friend" preferences, and wires each image to open a store page for a package key
 * read from preferences. It parses the "kosher" ad settings with Gson and, if the daily limits and
 * timing allow, shows an ad under moreAppsAdKey. The options menu shares a web link to this app as
 * plain text through a send intent.
 */
package com.HD.monkeywallpaper.monkey.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class tribhuvan extends Activity {

    /**
     * Link prefixes and state strings read from preferences. moreAppsState is written to
     * "harvest", and moreAppsAdKey keys this screen's ad.
     */
    String webLinkPrefix, siteLinkPrefix, moreAppsState, moreAppsAdKey;
    String maze;
    String namePrefix, storeLinkPrefix;
    String shareType;
    String emptyString;
    String storePackage;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Finishes the screen. The single View parameter matches the signature Android requires for a
     * layout onClick handler.
     */
    public void exits(android.view.View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.similarly);
        // The close button also just finishes the screen.
        Button closeBtn = findViewById(R.id.refusal);
        closeBtn.setOnClickListener(new android.view.View.OnClickListener() {
                                            @Override
                                            public void onClick(android.view.View view) {
                                                finish();
                                            }
                                        }

        );

        prefs = getSharedPreferences("friend", MODE_PRIVATE);
        emptyString = "";
        moreAppsState = prefs.getString("bacon", emptyString);
        moreAppsAdKey = prefs.getString("afghan", emptyString);
        storeLinkPrefix = prefs.getString("jean", emptyString);
        webLinkPrefix = prefs.getString("cartoon", emptyString);
        siteLinkPrefix = prefs.getString("fridge", emptyString);
        maze = prefs.getString("judgement", emptyString);
        storePackage = prefs.getString("hardest", emptyString);
        shareType = prefs.getString("opaque", emptyString);
        namePrefix = prefs.getString("pravin", emptyString);

        // Marks "harvest" with this screen's state, which the screen that opened it can read when
        // it resumes.
        getSharedPreferences("friend", MODE_PRIVATE)
                .edit()
                .putString("harvest", moreAppsState)
                .apply();

        // Each of the eight entries follows the same pattern: a title from its own key, one shared
        // label from "haritbaran", and an image whose click opens the store page for the key held
        // under another preference.
        TextView textView = findViewById(R.id.bling);
        textView.setText(prefs.getString("calendar", emptyString));
        TextView textView2 = findViewById(R.id.sarwar);
        textView2.setText(prefs.getString("histories", emptyString));
        ImageView imageView = findViewById(R.id.duraimurugan);
        TextView textView3 = findViewById(R.id.agha);
        textView3.setText(prefs.getString("haritbaran", emptyString));
        imageView.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                // The package key is read at click time, so a change to that preference takes
                // effect without recreating the screen.
                openStorePage(tribhuvan.this, prefs.getString("forrest", emptyString));


            }
        });

        TextView textView4 = findViewById(R.id.suggesting);
        textView4.setText(prefs.getString("swan", emptyString));
        ImageView imageView2 = findViewById(R.id.unused);
        TextView textView5 = findViewById(R.id.logan);
        textView5.setText(prefs.getString("haritbaran", emptyString));
        imageView2.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                openStorePage(tribhuvan.this, prefs.getString("phpbb", emptyString));

            }
        });
        TextView textView6 = findViewById(R.id.robinson);
        textView6.setText(prefs.getString("kanhaiyalal", emptyString));
        ImageView imageView3 = findViewById(R.id.stranger);
        TextView textView7 = findViewById(R.id.reward);
        textView7.setText(prefs.getString("haritbaran", emptyString));
        imageView3.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                openStorePage(tribhuvan.this, prefs.getString("darn", emptyString));


            }
        });
        TextView textView8 = findViewById(R.id.grad);
        textView8.setText(prefs.getString("attracting", emptyString));
        ImageView imageView4 = findViewById(R.id.mistaken);
        TextView textView9 = findViewById(R.id.sartaj);
        textView9.setText(prefs.getString("haritbaran", emptyString));
        imageView4.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                openStorePage(tribhuvan.this, prefs.getString("niger", emptyString));
            }
        });
        TextView textView10 = findViewById(R.id.ascii);
        textView10.setText(prefs.getString("relatives", emptyString));
        ImageView imageView5 = findViewById(R.id.khalid);
        TextView textView11 = findViewById(R.id.researcher);
        textView11.setText(prefs.getString("haritbaran", emptyString));
        imageView5.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                openStorePage(tribhuvan.this, prefs.getString("chrysler", emptyString));
            }
        });
        TextView textView12 = findViewById(R.id.prison);
        textView12.setText(prefs.getString("fetch", emptyString));
        ImageView imageView6 = findViewById(R.id.hariprasad);
        TextView textView13 = findViewById(R.id.wants);
        textView13.setText(prefs.getString("haritbaran", emptyString));
        imageView6.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                openStorePage(tribhuvan.this, prefs.getString("responds", emptyString));
            }
        });
        TextView textView14 = findViewById(R.id.move);
        textView14.setText(prefs.getString("turismo", emptyString));
        ImageView imageView7 = findViewById(R.id.examine);
        TextView textView15 = findViewById(R.id.contrast);
        textView15.setText(prefs.getString("haritbaran", emptyString));
        imageView7.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                openStorePage(tribhuvan.this, prefs.getString("explorer", emptyString));
            }
        });
        TextView textView16 = findViewById(R.id.johan);
        textView16.setText(prefs.getString("discs", emptyString));
        ImageView imageView8 = findViewById(R.id.viewed);
        TextView textView17 = findViewById(R.id.chithayu);
        textView17.setText(prefs.getString("haritbaran", emptyString));
        imageView8.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                openStorePage(tribhuvan.this, prefs.getString("func", emptyString));


            }
        });
        // The black background is set in code rather than in the layout.
        RelativeLayout mainLL = findViewById(R.id.mainLL);
        mainLL.setBackgroundColor(Color.BLACK);

        Gson gson = new Gson();
        // The "{}" default means an absent setting parses to an AdSettings with null fields
        // instead of null. The null surveyor41 is then replaced with "".
        String json = prefs.getString("kosher", "{}");
        AdSettings obj = gson.fromJson(json, AdSettings.class);
        if(obj.surveyor41 == null){
            obj.surveyor41 = "";
        }
        // readConfig runs before the limit checks below, in the same order as on the prompt
        // screen.
        AdCoordinator.readConfig(this);
        ScreenAdSettings settings = new ScreenAdSettings(obj.surveyor41);

        // The same four-part gate as the prompt screen is used, followed by isDue. This screen
        // only shows an ad on load and never preloads one.
        if(AdCoordinator.showsToday(this,moreAppsAdKey) < settings.showsPerDay &&
                AdCoordinator.clicksToday(this,moreAppsAdKey) < settings.clicksPerDay &&
                prefs.getLong("bungalow",0) < 1 &&
                prefs.getBoolean("twain", false)) {
            if(AdCoordinator.isDue(this, moreAppsAdKey, settings.minHours, settings.afterThis, settings.upto)) {
                AdCoordinator.setNetwork(settings.network);
                AdCoordinator.showOnLoad(settings.adId, this, settings.delay, moreAppsAdKey);
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share action comes from this inflated menu resource.
        getMenuInflater().inflate(R.menu.kinetics, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Shares webLinkPrefix followed by this app's own package name, using the MIME
                // type read from "opaque".
                sendIntent.putExtra(Intent.EXTRA_TEXT, webLinkPrefix + getPackageName());
                sendIntent.setType(shareType);
                startActivity(sendIntent);
                return true;
        }

        // Other menu items go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {

        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Passes every activity result to AdCoordinator for its delayed-ad handling.
        AdCoordinator.onDelayResult(requestCode, resultCode, data);

    }

    // Opens the link in the configured package if installed, otherwise moreAppsState back to the web link.
    public void openStorePage(Context context, String key) {
        // Same lookup as on the prompt screen. The store URI is launched explicitly in the
        // storePackage app if one of its activities matches, and otherwise the web URI opens as an
        // implicit intent. Here nothing catches ActivityNotFoundException.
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
}
