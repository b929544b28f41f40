/*
 * Stand-in for Unity Ads: no ad service is reached. After initialize with a game id, each placement
 * the app has asked isReady about is reported ready on the main thread and is ready until shown; an
 * empty game id reports an error. show logs the placement and reports start, then finish COMPLETED.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INVALID_ARGUMENT, SHOW_ERROR }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static synchronized boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, final String gameId, final IUnityAdsListener unityAdsListener,
                                  boolean testMode) {
        listener = unityAdsListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (gameId == null || gameId.isEmpty()) {
                    unityAdsListener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Invalid game id");
                    return;
                }
                Set<String> placements;
                synchronized (UnityAds.class) {
                    ready.addAll(asked);
                    placements = new LinkedHashSet<>(asked);
                }
                for (String placementId : placements) {
                    unityAdsListener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        synchronized (UnityAds.class) {
            if (!ready.remove(placementId)) {
                if (listener != null) {
                    listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement not ready: " + placementId);
                }
                return;
            }
        }
        Log.i("UnityAds", "show " + placementId);
        if (listener != null) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
