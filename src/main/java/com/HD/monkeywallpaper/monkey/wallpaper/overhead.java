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
 * Static ad coordinator. One state is shared across the app: one preloaded ad from changing and
 * one show-on-load ad from role. Each new call replaces the previous instance and listener.
 */
public class overhead {
   public static String republican,suppressed,empires,congo, abuse="",negro="",spying="",socialism="";

    private static Context appContext;
    private static String errorPrefix,date,gmsType,fbType,unityType,emptyString,econPapers,dashSeparator,adNetwork;
    private static Activity currentActivity,hostActivity;
    private static SharedPreferences prefs;
    private static InterstitialAd fbInterstitial;
    private static InterstitialAd fbRoleInterstitial;
    private static Context context;
    public static com.google.android.gms.ads.InterstitialAd brushes;
    private static com.google.android.gms.ads.InterstitialAd gmsRoleInterstitial;
    private static AdRequest adRequest;
    private static int loadCount,requestCode;
    private static boolean fromRole;

   /**
    * Network names are lowercased, so the stored type strings must be lowercase to match. This
    * must run before role, changing, oregon or neelmadhav, because they call equals on adNetwork.
    */
   public static void london(String nw) {
        adNetwork = nw.toLowerCase();
    }

    // Reads the ad network configuration from preferences on the first call only
    public static void ceremonies(final Activity activity){
        if(fbType==null){
            prefs = activity.getSharedPreferences("friend", 0);
            loadCount = 0; emptyString = "";
            errorPrefix=prefs.getString("afro", emptyString);
            econPapers=prefs.getString("econpapers", emptyString);
            fbType=prefs.getString("sanatan", emptyString);gmsType=prefs.getString("sapiens", emptyString);unityType=prefs.getString("engines", emptyString);
            // If neither "jedi" nor "econpapers" holds an integer, parseInt throws
            // NumberFormatException, and nothing here catches it.
            requestCode=Integer.parseInt(prefs.getString("jedi",econPapers));
            // Key building in the other methods replaces this separator. Until this line runs it
            // is null, and String.replace with a null target throws.
            dashSeparator="-"; }
    }

    /**
     * Returns today's "principal" count for adKey, or 0 if none is stored. java.sql.Date prints
     * yyyy-mm-dd, so the key is "principal" + yyyymmdd + adKey.
     */
    public static long qadir(Activity activity,String adKey) {
        String principalKey=("principal"+new Date(System.currentTimeMillis()).toString()).replace(dashSeparator,emptyString)+adKey;
        prefs = activity.getSharedPreferences("friend", 0);return Long.valueOf(prefs.getLong(principalKey, 0));}

    /**
     * Returns today's "allowance" count for adKey, or 0 if none is stored. These counts come from
     * clicks, leaving the app, and finished or errored Unity ads.
     */
    public static long maharath(Activity activity,String adKey) {
        String principalKey=("allowance"+new Date(System.currentTimeMillis()).toString()).replace(dashSeparator,emptyString)+adKey;
        prefs = activity.getSharedPreferences("friend", 0);return Long.valueOf(prefs.getLong(principalKey, 0));}

    // Counts this call and tells whether an ad is due
    public static Boolean dhanesh(Activity activity,String activityName,Long minHours,Long afterThis,Long upto){
        prefs = activity.getSharedPreferences("friend", 0);SharedPreferences.Editor editor = prefs.edit();
        String keyS="vikas"+activityName;
        // The counter is stored before the decision, so every call counts, whether or not an ad
        // follows.
        final Long countNow=prefs.getLong(keyS, 0)+1;
        editor.putLong(keyS,countNow);
        editor.apply();

         prefs = activity.getSharedPreferences("friend", 0);
        // This is only read here. The limit holds only if other code writes
        // "coolest"+activityName.
        final Long wallsToday=prefs.getLong("coolest"+activityName, 0);
        // With minHours=2 and afterThis=3, ads are due at counts 3, 6, 9 (r = 0, 3, 6).
        final Long r=(countNow-minHours-1);
        // An afterThis of 0 throws ArithmeticException once countNow passes minHours. A null
        // argument throws on unboxing.
        final boolean willShow=countNow>minHours&&r%afterThis==0&&wallsToday<upto;
        if(willShow) return true;else return false;
    }

    /**
     * Loads an ad and shows it as soon as it is ready (the fromRole path). whenAdShown is the
     * delay passed on to crest. A failure only logs, and shows a toast when "harvested" is true.
     */
    public static void role(final String adNetworkID,final Activity hostActivity, final Long whenAdShown,final String principalKey) {
        prefs = hostActivity.getSharedPreferences("friend", 0);
        try{
            currentActivity=hostActivity; appContext = hostActivity;
            // A non-zero loadCount is what lets oregon report an ad at all.
            empires=principalKey; republican=principalKey;date=date;loadCount++;
            if(adNetwork.equals(gmsType)){
                gmsRoleInterstitial = new com.google.android.gms.ads.InterstitialAd(hostActivity);
                gmsRoleInterstitial.setAdUnitId(adNetworkID);adRequest = new AdRequest.Builder().build();
                gmsRoleInterstitial.setAdListener(new AdListener() {@Override
                    public void onAdFailedToLoad(int errorCode) {
                    	final String msg=errorCode+errorPrefix;
                    	System.out.println(msg);
                    	if(prefs.getBoolean("harvested", false)){Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();}
                    }
                    @Override
					public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        final String date = new Date(System.currentTimeMillis()).toString();
                        final String adClickKey=("allowance"+date).replace(dashSeparator,emptyString)+empires;
                        editor.putLong(adClickKey, prefs.getLong(adClickKey,0)+1);
                        final String generalClicks="allowance"+(date).replace(dashSeparator,emptyString)+prefs.getString("risky",emptyString);
                        // Each click adds to two day counters: one for this ad key, and one for
                        // the key stored under "risky".
                        editor.putLong(generalClicks, prefs.getLong(generalClicks,0)+1);editor.apply();prefs = currentActivity.getSharedPreferences("friend", 0);
                    }
                    @Override
					public void onAdClosed() {}
                    @Override
					public void onAdLoaded() {
                        // The show goes through crest, so it is counted and can wait behind the
                        // delay screen first.
                        if (gmsRoleInterstitial != null) crest(currentActivity,whenAdShown,principalKey);
                    }@Override
					public void onAdOpened() {}
                });gmsRoleInterstitial.loadAd(adRequest);
            }else if(adNetwork.equals(fbType)){
                fbRoleInterstitial = new InterstitialAd(hostActivity, adNetworkID);fbRoleInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                    	System.out.println(adError.getErrorMessage());
                    	if(prefs.getBoolean("harvested", false))Toast.makeText(appContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                    	if (fbRoleInterstitial != null) {
                    		crest(currentActivity,whenAdShown,principalKey);
                    	}
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                    	SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String adClickKey=("allowance"+date).replace(dashSeparator,"")+empires;
                        editor.putLong(adClickKey, prefs.getLong(adClickKey,0)+1);
                        String generalClicks="allowance"+(date).replace(dashSeparator,"")+prefs.getString("risky","");
                        editor.putLong(generalClicks, prefs.getLong(generalClicks,0)+1);
                        editor.apply();prefs = currentActivity.getSharedPreferences("friend", 0);
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {}

					@Override
					public void onInterstitialDisplayed(Ad ad) {}

					@Override
					public void onInterstitialDismissed(Ad ad) {}
                });fbRoleInterstitial.loadAd();
            }else if(adNetwork.equals(unityType)){
                // The Unity ID must be "gameId#placementId", exactly two parts. Any other shape
                // only gives an optional toast.
                final String[] allDetails=adNetworkID.split("#");spying="";socialism="";
                if(allDetails.length==2){
                	spying=allDetails[0];socialism=allDetails[1];
                	// If the placement is already ready, initialize is skipped and this path shows
                	// nothing.
                	if(!UnityAds.isReady(socialism)){
                		UnityAds.initialize(hostActivity, spying, new IUnityAdsListener() {
                			@Override
                			public void onUnityAdsReady(String p) {
                				// Only the configured placement is shown. Ready events for other
                				// placements are ignored.
                				if(p.equals(socialism))crest(currentActivity,whenAdShown,principalKey);
                			}
                			@Override
                			public void onUnityAdsFinish(String p, UnityAds.FinishState f) {
                				// Completed and errored ads both add to the allowance counts.
                				// Skipped ads add nothing.
                				if(f==UnityAds.FinishState.COMPLETED){
                					SharedPreferences.Editor editor = prefs.edit();
                					String date = new Date(System.currentTimeMillis()).toString();
                					String adClickKey=("allowance"+date).replace(dashSeparator,"")+empires;
                					editor.putLong(adClickKey, prefs.getLong(adClickKey,0)+1);
                					String generalClicks="allowance"+(date).replace(dashSeparator,"")+prefs.getString("risky","");
                					editor.putLong(generalClicks, prefs.getLong(generalClicks,0)+1);editor.apply();
                					prefs = currentActivity.getSharedPreferences("friend", 0);
                				}else if(f==UnityAds.FinishState.SKIPPED){}else if(f==UnityAds.FinishState.ERROR){
                					SharedPreferences.Editor editor = prefs.edit();
                					String date = new Date(System.currentTimeMillis()).toString();
                					String adClickKey=("allowance"+date).replace(dashSeparator,"")+empires;
                					editor.putLong(adClickKey, prefs.getLong(adClickKey,0)+1);
                					String generalClicks="allowance"+(date).replace(dashSeparator,"")+prefs.getString("risky","");
                					editor.putLong(generalClicks, prefs.getLong(generalClicks,0)+1);editor.apply();
                					prefs = currentActivity.getSharedPreferences("friend", 0);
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
            String msg=e.getMessage();
        	System.out.println(msg);if(prefs.getBoolean("harvested", false)){Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();}
        }
    }

    /**
     * Preloads an ad without showing it. prima shows it later, after oregon reports it ready. The
     * Unity ID format here is the same as in role.
     */
    public static void changing(final String adNetworkID,final Activity hostActivity, final String principalKey) {
        prefs = hostActivity.getSharedPreferences("friend", 0);
        try {currentActivity=hostActivity; appContext = hostActivity;
            date=date; republican=principalKey;
            congo=principalKey;loadCount++;
            if (adNetwork.equals(gmsType)) {
                brushes = new com.google.android.gms.ads.InterstitialAd(hostActivity);
                brushes.setAdUnitId(adNetworkID);
                adRequest = new AdRequest.Builder().build();
                brushes.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {}
                    @Override
                    public void onAdFailedToLoad(int i) {
                        final String msg = i + errorPrefix;Log.e("misses", msg);
                        if (prefs.getBoolean("harvested", false))Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String adClickKey = ("allowance" + date).replace(dashSeparator,"") + congo;
                        editor.putLong(adClickKey, prefs.getLong(adClickKey, 0) + 1);
                        String generalClicks = "allowance" + (date).replace(dashSeparator,"") + prefs.getString("risky","");
                        editor.putLong(generalClicks, prefs.getLong(generalClicks, 0) + 1);editor.apply();prefs = currentActivity.getSharedPreferences("friend", 0);
                    }
                    @Override
                    public void onAdLoaded() {}
                    @Override
                    public void onAdOpened() {}
                });brushes.loadAd(adRequest);
            } else if (adNetwork.equals(fbType)) {
                fbInterstitial = new InterstitialAd(hostActivity, adNetworkID);
                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                    	final String msg = adError.getErrorMessage() + errorPrefix;Log.e("misses", msg);
                    	if (prefs.getBoolean("harvested", false)) {Toast.makeText(appContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();}
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {}
                    @Override
                    public void onAdClicked(Ad ad) {
                    	SharedPreferences.Editor editor = prefs.edit();
                    	String date = new Date(System.currentTimeMillis()).toString();
                    	String adClickKey = ("allowance" + date).replace(dashSeparator,"") + congo;
                    	editor.putLong(adClickKey, prefs.getLong(adClickKey,0) + 1);
                    	String generalClicks = "allowance" + (date).replace(dashSeparator,"") + prefs.getString("risky","");
                    	editor.putLong(generalClicks, prefs.getLong(generalClicks,0) + 1);editor.apply();prefs = currentActivity.getSharedPreferences("friend", 0);
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {}
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {}
                    @Override
                    public void onInterstitialDismissed(Ad ad) {}
                });fbInterstitial.loadAd();
            } else if(adNetwork.equals(unityType)) {
                final String[] allDetails = adNetworkID.split("#");abuse="";negro="";
                if (allDetails.length == 2) {abuse = allDetails[0];negro=allDetails[1];
                	if(!UnityAds.isReady(negro)){
                		UnityAds.initialize(hostActivity, abuse, new IUnityAdsListener() {
                			@Override
                			public void onUnityAdsReady(String p) {}
                			@Override
                			public void onUnityAdsStart(String p) {}
                			@Override
                			public void onUnityAdsFinish(String p, UnityAds.FinishState f) {
                				if (f == UnityAds.FinishState.COMPLETED) {
                					SharedPreferences.Editor editor = prefs.edit();
                					String date = new Date(System.currentTimeMillis()).toString();
                					String adClickKey = ("allowance" + date).replace(dashSeparator,"") + congo;
                					editor.putLong(adClickKey, prefs.getLong(adClickKey, 0) + 1);
                					String generalClicks = "allowance" + (date).replace(dashSeparator,"") + prefs.getString("risky","");
                					editor.putLong(generalClicks, prefs.getLong(generalClicks, 0) + 1);editor.apply();prefs = currentActivity.getSharedPreferences("friend", 0);
                				} else if (f == UnityAds.FinishState.SKIPPED) {} else if (f == UnityAds.FinishState.ERROR) {
                					SharedPreferences.Editor editor = prefs.edit();
                					String date = new Date(System.currentTimeMillis()).toString();
                					String adClickKey = ("allowance" + date).replace(dashSeparator,"") + congo;
                					editor.putLong(adClickKey, prefs.getLong(adClickKey, 0) + 1);
                					String generalClicks = "allowance" + (date).replace(dashSeparator,"") + prefs.getString("risky","");
                					editor.putLong(generalClicks, prefs.getLong(generalClicks, 0) + 1);editor.apply();prefs = currentActivity.getSharedPreferences("friend", 0);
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
                if (prefs.getBoolean("harvested", false)) {Toast.makeText(appContext, appContext.getSharedPreferences("friend", 0).getString("palash", emptyString), Toast.LENGTH_LONG).show();}
            }
        }catch (Exception e){
            String msg=e.getMessage();System.out.println(msg);Log.e("misses", msg +errorPrefix);if(prefs.getBoolean("harvested", false)){Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();}
        }
    }
    
    public static boolean oregon(Activity activity) {
    	if(currentActivity==null) return false;if(activity==null) return false;
    	prefs = activity.getSharedPreferences("friend", 0);
    	// An ad loaded for one activity is reported only to an activity with the same local class
    	// name.
    	boolean isAdAvailable;if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {return false;}
        try{
            // Before any role or changing call in this process, no ad is available.
            if(loadCount==0){return false;}
            if(adNetwork.equals(gmsType)){if(brushes==null){return false;}isAdAvailable=brushes.isLoaded();}
            else if(adNetwork.equals(fbType)){if(fbInterstitial==null){return false;}isAdAvailable=fbInterstitial.isAdLoaded();}
            else if(adNetwork.equals(unityType)){
            	spying="";socialism="";
            	// The Unity path checks the placement that changing stored.
            	isAdAvailable=UnityAds.isReady(negro);
            } else {if(prefs.getBoolean("harvested", false)){Toast.makeText(activity, prefs.getString("palash", emptyString), Toast.LENGTH_LONG).show();}return false;}
        }catch (Exception e){String msg=e.getMessage();Log.e("misses", msg +errorPrefix);if(prefs.getBoolean("harvested", false)) {Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();}return false;}
        return isAdAvailable;
    }

    /**
     * Shows the ad preloaded by changing. This only proceeds when hostActivity has the same class
     * as the activity that loaded it. Before any load, currentActivity is null, and the exception
     * ends in the catch.
     */
    public static void prima(Activity hostActivity,long delay, final String adKey){
        prefs = hostActivity.getSharedPreferences("friend", 0);fromRole=false;
        try{overhead.hostActivity=hostActivity;context=hostActivity.getApplicationContext();
            if(currentActivity.getLocalClassName().equals(overhead.hostActivity.getLocalClassName())){
                suppressed=adKey;SharedPreferences.Editor editor = prefs.edit();String date = new Date(System.currentTimeMillis()).toString();
                // The show is counted before it happens, both for adKey and for the "risky" key,
                // under the same yyyymmdd day key.
                String principalKey=("principal"+date).replace(dashSeparator,emptyString)+adKey;editor.putLong(principalKey, prefs.getLong(principalKey,0)+1);
                String generalPrinCount="principal"+(date).replace(dashSeparator,emptyString)+prefs.getString("risky",emptyString);
                editor.putLong(generalPrinCount, prefs.getLong(generalPrinCount,0)+1);editor.apply();prefs = hostActivity.getSharedPreferences("friend", 0);
                // With a delay, the bhagwant screen runs first. The ad appears only when asaoasav
                // gets requestCode with RESULT_OK.
                if(delay!=0){Intent performancesLab=new Intent(context, bhagwant.class);performancesLab.putExtra("schema", delay);performancesLab.putExtra("echoes",prefs.getString("echoes", emptyString));overhead.hostActivity.startActivityForResult(performancesLab, requestCode);
                }else{neelmadhav();}
            }else{
            	if(prefs.getBoolean("harvested", false)){Toast.makeText(context, prefs.getString("magnum", emptyString), Toast.LENGTH_LONG).show();}
            }
        }catch (Exception e){
            String msg=e.getMessage();Log.e("misses", msg +errorPrefix);if(prefs.getBoolean("harvested", false)){Toast.makeText(context, msg , Toast.LENGTH_LONG).show();}
        }
    }

    /**
     * Show path for role ads. fromRole=true makes neelmadhav pick the role instances and the role
     * placement.
     */
    public static void crest(final Activity currentActivity,long delay,String adKey){
        prefs = currentActivity.getSharedPreferences("friend", 0);fromRole=true;
        try{String date=new Date(System.currentTimeMillis()).toString();suppressed=adKey;SharedPreferences.Editor editor = prefs.edit();
            String principalKey=("principal"+new Date(System.currentTimeMillis()).toString()).replace(dashSeparator,emptyString)+adKey;
            editor.putLong(principalKey, prefs.getLong(principalKey,0)+1);
            String generalPrinCount="principal"+(date).replace(dashSeparator,emptyString)+prefs.getString("risky",emptyString);
            editor.putLong(generalPrinCount, prefs.getLong(generalPrinCount,0)+1);editor.apply();prefs = currentActivity.getSharedPreferences("friend", 0);
            // "harvest" holds the "ironic" value while the delay screen runs. neelmadhav replaces
            // it with "inserts" right before the show.
            if(delay!=0){prefs.edit().putString("harvest", prefs.getString("ironic", emptyString)).apply();Intent intent=new Intent(appContext, bhagwant.class);intent.putExtra("schema", delay );intent.putExtra("echoes", prefs.getString("echoes", emptyString));overhead.currentActivity.startActivityForResult(intent,requestCode);
            }else neelmadhav();
        }catch (Exception e){if(prefs.getBoolean("harvested", false)){Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();}}
    }

    public static void eliminated(Activity context){
        try{if(adNetwork!=null){if(adNetwork.equals(gmsType)){
                // Google ads are only dereferenced, so later show and availability checks see null
                // and do nothing.
                if(brushes!=null){brushes=null;}
                if(gmsRoleInterstitial!=null){gmsRoleInterstitial=null;}
            }else if(adNetwork.equals(fbType)){
                // Facebook ads are destroyed but their references are kept.
                if(fbInterstitial!=null){fbInterstitial.destroy();}
                if(fbRoleInterstitial!=null){fbRoleInterstitial.destroy();}
            }else if(adNetwork.equals(unityType)){
            }else{if(prefs.getBoolean("harvested", false)){Toast.makeText(context, prefs.getString("palash", emptyString), Toast.LENGTH_LONG).show();}}}
        }catch (Exception e){Log.e("misses", e.getMessage());if(prefs.getBoolean("harvested", false)){Toast.makeText(context,e.getMessage(), Toast.LENGTH_LONG).show();}}
    }

    /**
     * The host activity must forward its onActivityResult here. Any other code or result leaves
     * the delayed ad unshown.
     */
    @SuppressWarnings("ConstantConditions")
    static void asaoasav(int reqCode, int resultCode, Intent data) {
        if(reqCode==requestCode){if (resultCode == Activity.RESULT_OK){neelmadhav();}}
    }

    /**
     * Shows whichever ad the last prima or crest call selected, using the prefs that call stored.
     * Missing Google or Facebook instances are skipped without a toast.
     */
    static void neelmadhav(){
        try{String toInsert=prefs.getString("inserts",emptyString);
            if(adNetwork.equals(gmsType)){
                if(fromRole){if(gmsRoleInterstitial!=null){prefs.edit().putString("harvest", toInsert).apply();gmsRoleInterstitial.show();}
                }else{
                	if(brushes!=null){prefs.edit().putString("harvest", toInsert).apply();brushes.show();}
                }
            }else if(adNetwork.equals(fbType)){
                if(fromRole){
                	if(fbRoleInterstitial!=null){prefs.edit().putString("harvest", toInsert).apply();fbRoleInterstitial.show();}}
                else{if(fbInterstitial!=null){prefs.edit().putString("harvest", toInsert).apply();fbInterstitial.show();}}
            }else if(adNetwork.equals(unityType)){
                if(fromRole){prefs.edit().putString("harvest", toInsert).apply();UnityAds.show(currentActivity, socialism);}
                else{prefs.edit().putString("harvest", toInsert).apply();UnityAds.show(currentActivity, negro);}
            }else{if(prefs.getBoolean("harvested", false)){Toast.makeText(context, prefs.getString("palash", emptyString), Toast.LENGTH_LONG).show();}}}
        catch (Exception e){Log.e("misses", e.getMessage());if(prefs.getBoolean("harvested", false))Toast.makeText(context, e.getMessage(),Toast.LENGTH_LONG).show();}
    }
}
