/*
 * Coordinates interstitial ads from Google Mobile Ads, Facebook Audience Network or Unity Ads,
 * picking the branch by comparing adNetwork with the type strings read from the "friend"
 * preferences. Callers run setNetwork and readConfig first. Then they either call preload,
 * isPreloaded and showPreloaded, or call showOnLoad, whose ready callback hands over to
 * showLoaded. Both show paths count a show under daily "principal" keys. With a non-zero delay
 * they start the bhagwant activity and wait for onDelayResult before showAd runs. Network click or
 * finish events raise daily "allowance" keys, which showsToday and clicksToday read back.
 */
package com.HD.monkeywallpaper.monkey.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static ad coordinator. One state is shared across the app: one preloaded ad from preload and
 * one show-on-load ad from showOnLoad. Each new call replaces the previous instance and listener.
 */
public class AdCoordinator {
   /**
    * lastAdKey is set by every load call. preloadAdKey and showOnLoadKey are read by their path's
    * listeners only when an event fires, so a later load changes which key a pending click is
    * counted under. shownAdKey is set when a show is counted. The Unity game id and placement
    * pairs are emptied and refilled from the "gameId#placement" string on each Unity load.
    */
   public static String lastAdKey,shownAdKey,showOnLoadKey,preloadAdKey, preloadGameId="",preloadPlacement="",showOnLoadGameId="",showOnLoadPlacement="";

    private static Context appContext;
    /**
     * Filled once by readConfig, except adNetwork, which setNetwork sets. dashSeparator and
     * emptyString build every daily counter key, so readConfig must have run before any counting
     * or lookup.
     */
    private static String errorSuffix,gmsType,fbType,unityType,emptyString,defaultNumber,dashSeparator,adNetwork;
    /**
     * currentActivity is the activity of the last load call and the class that isPreloaded and
     * showPreloaded compare against. hostActivity is the activity given to showPreloaded, and it
     * starts the delay screen on that path.
     */
    private static Activity currentActivity,hostActivity;
    private static SharedPreferences prefs;
    private static InterstitialAd fbInterstitial;
    private static InterstitialAd fbShowOnLoad;
    /**
     * Application context of the last showPreloaded host. showAd and showPreloaded use it for
     * their toasts.
     */
    private static Context context;
    public static com.google.android.gms.ads.InterstitialAd gmsInterstitial;
    private static com.google.android.gms.ads.InterstitialAd gmsShowOnLoad;
    private static AdRequest adRequest;
    /**
     * loadCount grows by one on each preload or showOnLoad call. requestCode comes from the "jedi"
     * preference and tags the delay screen so onDelayResult can recognise its result.
     */
    private static int loadCount,requestCode;
    /**
     * True after showLoaded and false after showPreloaded. showAd reads it to choose between the
     * show-on-load and the preloaded instance.
     */
    private static boolean fromShowOnLoad;

   /**
    * Network names are lowercased, so the stored type strings must be lowercase to match. This
    * must run before showOnLoad, preload, isPreloaded or showAd, because they call equals on adNetwork.
    */
   public static void setNetwork(String nw) {
        adNetwork = nw.toLowerCase();
    }

    // Reads the ad network configuration from preferences on the first call only
    public static void readConfig(final Activity activity){
        // fbType is null only before the first run, because getString returns the empty default
        // instead of null. Later calls therefore keep the first values even if the preferences
        // change.
        if(fbType==null){
            prefs = activity.getSharedPreferences("friend", Context.MODE_PRIVATE);
            loadCount = 0; emptyString = "";
            errorSuffix=prefs.getString("afro", emptyString);
            defaultNumber=prefs.getString("econpapers", emptyString);
            fbType=prefs.getString("sanatan", emptyString);gmsType=prefs.getString("sapiens", emptyString);unityType=prefs.getString("engines", emptyString);
            // If neither "jedi" nor "econpapers" holds an integer, parseInt throws
            // NumberFormatException, which reaches the caller.
            requestCode=Integer.parseInt(prefs.getString("jedi",defaultNumber));
            dashSeparator="-"; }
    }

    /**
     * Returns today's show count for adKey as raised by showPreloaded or showLoaded. The key is
     * "principal", then java.sql.Date's yyyy-mm-dd text with dashes removed, then adKey, so each
     * calendar day starts a new counter at 0.
     */
    public static long showsToday(Activity activity,String adKey) {
        String principalKey=("principal"+new Date(System.currentTimeMillis()).toString()).replace(dashSeparator,emptyString)+adKey;
        prefs = activity.getSharedPreferences("friend", Context.MODE_PRIVATE);return prefs.getLong(principalKey, 0);}

    /**
     * Returns today's "allowance" count for adKey. The listeners raise it on a Google
     * leave-application event, a Facebook click, or a Unity COMPLETED or ERROR finish. It uses the
     * same daily key scheme as showsToday.
     */
    public static long clicksToday(Activity activity,String adKey) {
        String allowanceKey=("allowance"+new Date(System.currentTimeMillis()).toString()).replace(dashSeparator,emptyString)+adKey;
        prefs = activity.getSharedPreferences("friend", Context.MODE_PRIVATE);return prefs.getLong(allowanceKey, 0);}

    // Counts this call and tells whether an ad is due
    public static Boolean isDue(Activity activity,String activityName,Long minHours,Long afterThis,Long upto){
        prefs = activity.getSharedPreferences("friend", Context.MODE_PRIVATE);SharedPreferences.Editor editor = prefs.edit();
        String keyS="vikas"+activityName;
        // The per-activity call counter is saved before the decision, so every call counts whether
        // or not an ad turns out to be due.
        final Long countNow=prefs.getLong(keyS, 0)+1;
        editor.putLong(keyS,countNow);
        editor.apply();

         prefs = activity.getSharedPreferences("friend", Context.MODE_PRIVATE);
        // piss.onCreate writes "coolest"+activityName on each launch: a random number from 1 to
        // the local settings version.
        final Long wallsToday=prefs.getLong("coolest"+activityName, 0);
        // minHours is compared with the call count, not with time. With minHours 2, afterThis 3
        // and upto 5, calls 3, 6 and 9 give r of 0, 3 and 6 and are due while the "coolest" value
        // is below 5. Calls 1 and 2 fail countNow>minHours. Once countNow exceeds minHours, an
        // afterThis of 0 makes the long remainder throw ArithmeticException.
        final Long r=(countNow-minHours-1);
        final boolean willShow=countNow>minHours&&r%afterThis==0&&wallsToday<upto;
        return willShow;
    }

    /**
     * Loads an ad and shows it as soon as it is ready (the fromShowOnLoad path). whenAdShown is the
     * delay passed on to showLoaded. A failure only logs, and shows a toast when "harvested" is true.
     */
    public static void showOnLoad(final String adNetworkID,final Activity hostActivity, final Long whenAdShown,final String adKey) {
        prefs = hostActivity.getSharedPreferences("friend", Context.MODE_PRIVATE);
        try{
            currentActivity=hostActivity; appContext = hostActivity;
            // A non-zero loadCount is what lets isPreloaded report an ad at all.
            showOnLoadKey=adKey; lastAdKey=adKey;loadCount++;
            // Google is checked first, then Facebook, then Unity. If two type strings are equal,
            // the earlier branch wins.
            if(adNetwork.equals(gmsType)){
                // A new instance and listener replace gmsShowOnLoad on each call. The null check
                // in onAdLoaded reads the static field, not this particular object.
                gmsShowOnLoad = new com.google.android.gms.ads.InterstitialAd(hostActivity);
                gmsShowOnLoad.setAdUnitId(adNetworkID);adRequest = new AdRequest.Builder().build();
                gmsShowOnLoad.setAdListener(new AdListener() {@Override
                    public void onAdFailedToLoad(int errorCode) {
                    	// The numeric error code is joined with errorSuffix. A failure is only
                    	// reported, and nothing retries the load.
                    	final String msg=errorCode+errorSuffix;
                    	System.out.println(msg);
                    	if(prefs.getBoolean("harvested", false)){Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();}
                    }
                    @Override
					public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        final String date = new Date(System.currentTimeMillis()).toString();
                        // Leaving the app through the ad counts as a click. Today's per-key
                        // counter and the general counter, whose suffix is the "risky" preference,
                        // each rise by one in a single apply.
                        final String adClickKey=("allowance"+date).replace(dashSeparator,emptyString)+showOnLoadKey;
                        editor.putLong(adClickKey, prefs.getLong(adClickKey,0)+1);
                        final String generalClicks="allowance"+(date).replace(dashSeparator,emptyString)+prefs.getString("risky",emptyString);
                        editor.putLong(generalClicks, prefs.getLong(generalClicks,0)+1);editor.apply();prefs = currentActivity.getSharedPreferences("friend", Context.MODE_PRIVATE);
                    }
                    @Override
					public void onAdClosed() {}
                    @Override
					public void onAdLoaded() {
                        // The show goes through showLoaded, so it is counted and can wait behind the
                        // delay screen first.
                        if (gmsShowOnLoad != null) showLoaded(currentActivity,whenAdShown,adKey);
                    }@Override
					public void onAdOpened() {}
                });gmsShowOnLoad.loadAd(adRequest);
            }else if(adNetwork.equals(fbType)){
                // The Facebook id goes straight to the constructor. loadAd at the end starts the
                // request only after the listener is attached.
                fbShowOnLoad = new InterstitialAd(hostActivity, adNetworkID);fbShowOnLoad.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                    	System.out.println(adError.getErrorMessage());
                    	if(prefs.getBoolean("harvested", false))Toast.makeText(appContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                    	if (fbShowOnLoad != null) {
                    		showLoaded(currentActivity,whenAdShown,adKey);
                    	}
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                    	SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        // Same two-counter increment as the Google leave-application path, with
                        // literal empty strings in place of emptyString.
                        String adClickKey=("allowance"+date).replace(dashSeparator,"")+showOnLoadKey;
                        editor.putLong(adClickKey, prefs.getLong(adClickKey,0)+1);
                        String generalClicks="allowance"+(date).replace(dashSeparator,"")+prefs.getString("risky","");
                        editor.putLong(generalClicks, prefs.getLong(generalClicks,0)+1);
                        editor.apply();prefs = currentActivity.getSharedPreferences("friend", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {}

					@Override
					public void onInterstitialDisplayed(Ad ad) {}

					@Override
					public void onInterstitialDismissed(Ad ad) {}
                });fbShowOnLoad.loadAd();
            }else if(adNetwork.equals(unityType)){
                // Unity ids take the form gameId#placement. "a#b" gives game a and placement b,
                // while "a" or "a#b#c" splits into 1 or 3 parts and only leads to the "palash"
                // toast.
                final String[] allDetails=adNetworkID.split("#");showOnLoadGameId="";showOnLoadPlacement="";
                if(allDetails.length==2){
                	showOnLoadGameId=allDetails[0];showOnLoadPlacement=allDetails[1];
                	// initialize runs only while the placement is not ready. Readiness then comes
                	// back through onUnityAdsReady.
                	if(!UnityAds.isReady(showOnLoadPlacement)){
                		// The trailing boolean passed to initialize is Unity's test-mode flag,
                		// taken from "harvested".
                		UnityAds.initialize(hostActivity, showOnLoadGameId, new IUnityAdsListener() {
                			@Override
                			public void onUnityAdsReady(String p) {
                				// The callback fires for each placement of the game. Only the
                				// stored showOnLoadPlacement triggers a show, and it is compared
                				// through the static field, which isPreloaded clears.
                				if(p.equals(showOnLoadPlacement))showLoaded(currentActivity,whenAdShown,adKey);
                			}
                			@Override
                			public void onUnityAdsFinish(String p, UnityAds.FinishState f) {
                				// COMPLETED and ERROR finishes both raise today's allowance
                				// counters, and SKIPPED changes nothing.
                				if(f==UnityAds.FinishState.COMPLETED){
                					SharedPreferences.Editor editor = prefs.edit();
                					String date = new Date(System.currentTimeMillis()).toString();
                					String adClickKey=("allowance"+date).replace(dashSeparator,"")+showOnLoadKey;
                					editor.putLong(adClickKey, prefs.getLong(adClickKey,0)+1);
                					String generalClicks="allowance"+(date).replace(dashSeparator,"")+prefs.getString("risky","");
                					editor.putLong(generalClicks, prefs.getLong(generalClicks,0)+1);editor.apply();
                					prefs = currentActivity.getSharedPreferences("friend", Context.MODE_PRIVATE);
                				}else if(f==UnityAds.FinishState.SKIPPED){}else if(f==UnityAds.FinishState.ERROR){
                					SharedPreferences.Editor editor = prefs.edit();
                					String date = new Date(System.currentTimeMillis()).toString();
                					String adClickKey=("allowance"+date).replace(dashSeparator,"")+showOnLoadKey;
                					editor.putLong(adClickKey, prefs.getLong(adClickKey,0)+1);
                					String generalClicks="allowance"+(date).replace(dashSeparator,"")+prefs.getString("risky","");
                					editor.putLong(generalClicks, prefs.getLong(generalClicks,0)+1);editor.apply();
                					prefs = currentActivity.getSharedPreferences("friend", Context.MODE_PRIVATE);
                				}
                			}
                			@Override
                			public void onUnityAdsStart(String p) {}
                			@Override
                			public void onUnityAdsError(UnityAds.UnityAdsError uae, String er) {
                				System.out.println(er);
                				if(prefs.getBoolean("harvested", false)){Toast.makeText(appContext, er, Toast.LENGTH_LONG).show();}
                			}
                		},prefs.getBoolean("harvested", false));
                	}
                }else{
                	if(prefs.getBoolean("harvested", false)){Toast.makeText(appContext, prefs.getString("palash", emptyString), Toast.LENGTH_LONG).show();}
                }
            }
        }catch (Exception e){
            // Any exception ends here, including the NullPointerException raised when setNetwork
            // has not run, and it is only printed and optionally toasted.
            String msg=e.getMessage();
        	System.out.println(msg);if(prefs.getBoolean("harvested", false)){Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();}
        }
    }

    /**
     * Preloads an ad without showing it. showPreloaded shows it later, after isPreloaded reports it ready. The
     * Unity ID format here is the same as in showOnLoad.
     */
    public static void preload(final String adNetworkID,final Activity hostActivity, final String adKey) {
        prefs = hostActivity.getSharedPreferences("friend", Context.MODE_PRIVATE);
        try {currentActivity=hostActivity; appContext = hostActivity;
            lastAdKey=adKey;
            // preloadAdKey is read by this path's listeners when their events fire, not captured
            // at load time.
            preloadAdKey=adKey;loadCount++;
            if (adNetwork.equals(gmsType)) {
                // gmsInterstitial is replaced on each call. isPreloaded and showAd always see the
                // most recent instance.
                gmsInterstitial = new com.google.android.gms.ads.InterstitialAd(hostActivity);
                gmsInterstitial.setAdUnitId(adNetworkID);
                adRequest = new AdRequest.Builder().build();
                gmsInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {}
                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Failures are logged under the "misses" tag with errorSuffix, and no
                        // retry follows.
                        final String msg = i + errorSuffix;Log.e("misses", msg);
                        if (prefs.getBoolean("harvested", false))Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String adClickKey = ("allowance" + date).replace(dashSeparator,"") + preloadAdKey;
                        editor.putLong(adClickKey, prefs.getLong(adClickKey, 0) + 1);
                        String generalClicks = "allowance" + (date).replace(dashSeparator,"") + prefs.getString("risky","");
                        editor.putLong(generalClicks, prefs.getLong(generalClicks, 0) + 1);editor.apply();prefs = currentActivity.getSharedPreferences("friend", Context.MODE_PRIVATE);
                    }
                    // Nothing happens on load. isPreloaded polls isLoaded later instead.
                    @Override
                    public void onAdLoaded() {}
                    @Override
                    public void onAdOpened() {}
                });gmsInterstitial.loadAd(adRequest);
            } else if (adNetwork.equals(fbType)) {
                fbInterstitial = new InterstitialAd(hostActivity, adNetworkID);
                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                    	// The log line carries errorSuffix, while the toast shows the bare network
                    	// message.
                    	final String msg = adError.getErrorMessage() + errorSuffix;Log.e("misses", msg);
                    	if (prefs.getBoolean("harvested", false)) {Toast.makeText(appContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();}
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {}
                    @Override
                    public void onAdClicked(Ad ad) {
                    	SharedPreferences.Editor editor = prefs.edit();
                    	String date = new Date(System.currentTimeMillis()).toString();
                    	String adClickKey = ("allowance" + date).replace(dashSeparator,"") + preloadAdKey;
                    	editor.putLong(adClickKey, prefs.getLong(adClickKey,0) + 1);
                    	String generalClicks = "allowance" + (date).replace(dashSeparator,"") + prefs.getString("risky","");
                    	editor.putLong(generalClicks, prefs.getLong(generalClicks,0) + 1);editor.apply();prefs = currentActivity.getSharedPreferences("friend", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {}
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {}
                    @Override
                    public void onInterstitialDismissed(Ad ad) {}
                });fbInterstitial.loadAd();
            } else if(adNetwork.equals(unityType)) {
                // Same gameId#placement split as showOnLoad, but a malformed id on this path
                // produces no toast.
                final String[] allDetails = adNetworkID.split("#");preloadGameId="";preloadPlacement="";
                if (allDetails.length == 2) {preloadGameId = allDetails[0];preloadPlacement=allDetails[1];
                	if(!UnityAds.isReady(preloadPlacement)){
                		// The ready callback below is empty, so readiness on this path is polled
                		// through UnityAds.isReady in isPreloaded.
                		UnityAds.initialize(hostActivity, preloadGameId, new IUnityAdsListener() {
                			@Override
                			public void onUnityAdsReady(String p) {}
                			@Override
                			public void onUnityAdsStart(String p) {}
                			@Override
                			public void onUnityAdsFinish(String p, UnityAds.FinishState f) {
                				// As in showOnLoad, COMPLETED and ERROR raise the allowance
                				// counters, here under preloadAdKey.
                				if (f == UnityAds.FinishState.COMPLETED) {
                					SharedPreferences.Editor editor = prefs.edit();
                					String date = new Date(System.currentTimeMillis()).toString();
                					String adClickKey = ("allowance" + date).replace(dashSeparator,"") + preloadAdKey;
                					editor.putLong(adClickKey, prefs.getLong(adClickKey, 0) + 1);
                					String generalClicks = "allowance" + (date).replace(dashSeparator,"") + prefs.getString("risky","");
                					editor.putLong(generalClicks, prefs.getLong(generalClicks, 0) + 1);editor.apply();prefs = currentActivity.getSharedPreferences("friend", Context.MODE_PRIVATE);
                				} else if (f == UnityAds.FinishState.SKIPPED) {} else if (f == UnityAds.FinishState.ERROR) {
                					SharedPreferences.Editor editor = prefs.edit();
                					String date = new Date(System.currentTimeMillis()).toString();
                					String adClickKey = ("allowance" + date).replace(dashSeparator,"") + preloadAdKey;
                					editor.putLong(adClickKey, prefs.getLong(adClickKey, 0) + 1);
                					String generalClicks = "allowance" + (date).replace(dashSeparator,"") + prefs.getString("risky","");
                					editor.putLong(generalClicks, prefs.getLong(generalClicks, 0) + 1);editor.apply();prefs = currentActivity.getSharedPreferences("friend", Context.MODE_PRIVATE);
                				}
                			}
                			@Override
                			public void onUnityAdsError(UnityAds.UnityAdsError uae, String er) {
                				System.out.println(er);
                				if (prefs.getBoolean("harvested", false)) {Toast.makeText(appContext, er, Toast.LENGTH_LONG).show();}
                			}
                		},prefs.getBoolean("harvested", false));
                	}
                }
            } else {
                // Reached when adNetwork matches none of the three type strings.
                if (prefs.getBoolean("harvested", false)) {Toast.makeText(appContext, appContext.getSharedPreferences("friend", Context.MODE_PRIVATE).getString("palash", emptyString), Toast.LENGTH_LONG).show();}
            }
        }catch (Exception e){
            String msg=e.getMessage();System.out.println(msg);Log.e("misses", msg +errorSuffix);if(prefs.getBoolean("harvested", false)){Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();}
        }
    }
    
    /**
     * Reports whether the preloaded ad can be shown in activity. It returns false when either
     * activity is null or when the two activities' getLocalClassName values differ. Otherwise it
     * asks the instance or placement that preload set up.
     */
    public static boolean isPreloaded(Activity activity) {
    	if(currentActivity==null) return false;if(activity==null) return false;
    	prefs = activity.getSharedPreferences("friend", Context.MODE_PRIVATE);
    	boolean isAdAvailable;if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {return false;}
        try{
            // Before any showOnLoad or preload call in this process, no ad is available.
            if(loadCount==0){return false;}
            // Only the preload instances are checked, so a Google or Facebook ad loaded by
            // showOnLoad alone never makes this true.
            if(adNetwork.equals(gmsType)){if(gmsInterstitial==null){return false;}isAdAvailable=gmsInterstitial.isLoaded();}
            else if(adNetwork.equals(fbType)){if(fbInterstitial==null){return false;}isAdAvailable=fbInterstitial.isAdLoaded();}
            else if(adNetwork.equals(unityType)){
            	// Clearing these fields means a later onUnityAdsReady from showOnLoad no longer
            	// matches its placement and does not show.
            	showOnLoadGameId="";showOnLoadPlacement="";
            	// The Unity path checks the placement that preload stored.
            	isAdAvailable=UnityAds.isReady(preloadPlacement);
            } else {if(prefs.getBoolean("harvested", false)){Toast.makeText(activity, prefs.getString("palash", emptyString), Toast.LENGTH_LONG).show();}return false;}
        }catch (Exception e){String msg=e.getMessage();Log.e("misses", msg +errorSuffix);if(prefs.getBoolean("harvested", false)) {Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();}return false;}
        // Any exception inside the try is logged and reported as false.
        return isAdAvailable;
    }

    /**
     * Shows the ad that preload loaded. This only proceeds when hostActivity has the same class
     * as the activity that loaded it. Before any load, currentActivity is null, and the exception
     * ends in the catch.
     */
    public static void showPreloaded(Activity hostActivity,long delay, final String adKey){
        // fromShowOnLoad is cleared before the try, so showAd picks the preloaded instances even
        // after waiting on the delay screen.
        prefs = hostActivity.getSharedPreferences("friend", Context.MODE_PRIVATE);fromShowOnLoad=false;
        try{AdCoordinator.hostActivity=hostActivity;context=hostActivity.getApplicationContext();
            if(currentActivity.getLocalClassName().equals(AdCoordinator.hostActivity.getLocalClassName())){
                // Today's show counters rise as soon as the show is requested, before the delay
                // screen and before the network displays anything.
                shownAdKey=adKey;SharedPreferences.Editor editor = prefs.edit();String date = new Date(System.currentTimeMillis()).toString();
                String principalKey=("principal"+date).replace(dashSeparator,emptyString)+adKey;editor.putLong(principalKey, prefs.getLong(principalKey,0)+1);
                String generalPrinCount="principal"+(date).replace(dashSeparator,emptyString)+prefs.getString("risky",emptyString);
                editor.putLong(generalPrinCount, prefs.getLong(generalPrinCount,0)+1);editor.apply();prefs = hostActivity.getSharedPreferences("friend", Context.MODE_PRIVATE);
                // With a delay, the bhagwant screen runs first. The ad appears only when onDelayResult
                // gets requestCode with RESULT_OK.
                if(delay!=0){Intent intent=new Intent(context, bhagwant.class);intent.putExtra("schema", delay);intent.putExtra("echoes",prefs.getString("echoes", emptyString));AdCoordinator.hostActivity.startActivityForResult(intent, requestCode);
                }else{showAd();}
            }else{
            	// When the activity classes differ, nothing is shown or counted, and only the
            	// "magnum" toast may appear.
            	if(prefs.getBoolean("harvested", false)){Toast.makeText(context, prefs.getString("magnum", emptyString), Toast.LENGTH_LONG).show();}
            }
        }catch (Exception e){
            // Exceptions, including a null currentActivity, are logged with errorSuffix and
            // optionally toasted.
            String msg=e.getMessage();Log.e("misses", msg +errorSuffix);if(prefs.getBoolean("harvested", false)){Toast.makeText(context, msg , Toast.LENGTH_LONG).show();}
        }
    }

    /**
     * Show path for showOnLoad ads. fromShowOnLoad=true makes showAd pick the show-on-load
     * instances and placement.
     */
    public static void showLoaded(final Activity currentActivity,long delay,String adKey){
        // Runs from showOnLoad's ready callbacks. fromShowOnLoad is set first so that showAd uses
        // the show-on-load instance or placement.
        prefs = currentActivity.getSharedPreferences("friend", Context.MODE_PRIVATE);fromShowOnLoad=true;
        // The show is counted before display, as in showPreloaded. The delay screen starts from
        // the static currentActivity, which is the activity the listeners also pass in.
        try{String date=new Date(System.currentTimeMillis()).toString();shownAdKey=adKey;SharedPreferences.Editor editor = prefs.edit();
            String principalKey=("principal"+new Date(System.currentTimeMillis()).toString()).replace(dashSeparator,emptyString)+adKey;
            editor.putLong(principalKey, prefs.getLong(principalKey,0)+1);
            String generalPrinCount="principal"+(date).replace(dashSeparator,emptyString)+prefs.getString("risky",emptyString);
            editor.putLong(generalPrinCount, prefs.getLong(generalPrinCount,0)+1);editor.apply();prefs = currentActivity.getSharedPreferences("friend", Context.MODE_PRIVATE);
            // "harvest" holds the "ironic" value while the delay screen runs. showAd replaces
            // it with "inserts" right before the show.
            if(delay!=0){prefs.edit().putString("harvest", prefs.getString("ironic", emptyString)).apply();Intent intent=new Intent(appContext, bhagwant.class);intent.putExtra("schema", delay );intent.putExtra("echoes", prefs.getString("echoes", emptyString));AdCoordinator.currentActivity.startActivityForResult(intent,requestCode);
            }else showAd();
        }catch (Exception e){if(prefs.getBoolean("harvested", false)){Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();}}
    }

    /**
     * Drops the current network's instances. Google ones are set to null, and Facebook ones are
     * destroyed but stay referenced by their fields. A null adNetwork skips everything.
     */
    public static void release(Activity context){
        try{if(adNetwork!=null){if(adNetwork.equals(gmsType)){
                // With these fields null, isPreloaded returns false for Google until the next
                // preload.
                if(gmsInterstitial!=null){gmsInterstitial=null;}
                if(gmsShowOnLoad!=null){gmsShowOnLoad=null;}
            }else if(adNetwork.equals(fbType)){
                if(fbInterstitial!=null){fbInterstitial.destroy();}
                if(fbShowOnLoad!=null){fbShowOnLoad.destroy();}
            }else if(adNetwork.equals(unityType)){
            }else{if(prefs.getBoolean("harvested", false)){Toast.makeText(context, prefs.getString("palash", emptyString), Toast.LENGTH_LONG).show();}}}
        }catch (Exception e){Log.e("misses", e.getMessage());if(prefs.getBoolean("harvested", false)){Toast.makeText(context,e.getMessage(), Toast.LENGTH_LONG).show();}}
    }

    @SuppressWarnings("ConstantConditions")
    static void onDelayResult(int reqCode, int resultCode, Intent data) {
        // Only a result carrying this class's requestCode and RESULT_OK shows the ad. Any other
        // code or result leaves it unshown.
        if(reqCode==requestCode){if (resultCode == Activity.RESULT_OK){showAd();}}
    }

    /**
     * Shows whichever ad the last showPreloaded or showLoaded call selected, using the prefs that call stored.
     * Missing Google or Facebook instances are skipped without a toast.
     */
    static void showAd(){
        // toInsert is copied into "harvest" only right before an actual show call. A missing
        // Google or Facebook instance leaves "harvest" holding whatever showLoaded set.
        try{String toInsert=prefs.getString("inserts",emptyString);
            if(adNetwork.equals(gmsType)){
                if(fromShowOnLoad){if(gmsShowOnLoad!=null){prefs.edit().putString("harvest", toInsert).apply();gmsShowOnLoad.show();}
                }else{
                	if(gmsInterstitial!=null){prefs.edit().putString("harvest", toInsert).apply();gmsInterstitial.show();}
                }
            }else if(adNetwork.equals(fbType)){
                if(fromShowOnLoad){
                	if(fbShowOnLoad!=null){prefs.edit().putString("harvest", toInsert).apply();fbShowOnLoad.show();}}
                else{if(fbInterstitial!=null){prefs.edit().putString("harvest", toInsert).apply();fbInterstitial.show();}}
            }else if(adNetwork.equals(unityType)){
                // Unity has no instance to null-check. It shows the stored placement in
                // currentActivity, the activity of the last load call.
                if(fromShowOnLoad){prefs.edit().putString("harvest", toInsert).apply();UnityAds.show(currentActivity, showOnLoadPlacement);}
                else{prefs.edit().putString("harvest", toInsert).apply();UnityAds.show(currentActivity, preloadPlacement);}
            }else{if(prefs.getBoolean("harvested", false)){Toast.makeText(context, prefs.getString("palash", emptyString), Toast.LENGTH_LONG).show();}}}
        catch (Exception e){Log.e("misses", e.getMessage());if(prefs.getBoolean("harvested", false))Toast.makeText(context, e.getMessage(),Toast.LENGTH_LONG).show();}
    }
}
