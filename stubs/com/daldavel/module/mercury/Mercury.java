package com.daldavel.module.mercury;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the maker's promotion library (Mercury) and its server, which are not fetched or
 * rebuilt here. Views and popups are logged, not drawn, and every answer reaches the callbacks on
 * the main looper: a view reports -7 when it closes, the more-games popup -17, a badge is new
 * (its own code) the first time it is asked and -23 after. With the network lost (a run's own
 * setNetworkConnected(false)) views report -19 and view info fails with -19.
 */
public class Mercury {
    
    public interface MercuryCB {
        public void mercuryCallBack(int status);
    }
    
    public interface MercuryCBWithData {
        public void mercuryCallBackWithData(int viewId, String data);
    }
    
    private static final String TAG = "Mercury";
    private static final int NETWORK_DISCONNECT = -19;
    
    private static String uid = null;
    
    private final Handler mainHandler;
    private final Set<Integer> askedBadges = new HashSet<Integer>();
    private MercuryCB callBack = null;
    private boolean logged = false;
    private boolean networkConnected = true;
    
    public Mercury(Activity activity) {
        mainHandler = new Handler(activity.getMainLooper());
    }
    
    public static void setUid(String argUid) {
        uid = argUid;
    }
    
    /**
     * No server stands behind this stand-in, so there is none to choose.
     */
    public void setIsUsingStaging(boolean useStaging) {
    }
    
    public void setLogged(boolean isLogged) {
        logged = isLogged;
    }
    
    public void setCallBack(MercuryCB cb) {
        callBack = cb;
    }
    
    public void setNetworkConnected(boolean connected) {
        networkConnected = connected;
    }
    
    public void mercuryShowEx(String argUid, int viewCode, String additionalInfo) {
        log("show view " + viewCode + " for " + uid + (additionalInfo == null ? "" : " with " + additionalInfo));
        report(networkConnected ? -7 : NETWORK_DISCONNECT);
    }
    
    public void showMoregamesPopup(String argUid, String vid, String token) {
        log("show more games for " + argUid + " device " + token);
        report(-17);
    }
    
    public void showReviewPopup(String argUid, String vid, String token) {
        log("show review for " + argUid + " device " + token);
    }
    
    public void mercuryGetBadge(int code) {
        report(askedBadges.add(code) ? code : -23);
    }
    
    public int mercuryGetBadgeType(int status) {
        return -20;
    }
    
    public void mercuryGetCustomViewInfo(final String argUid, final int viewId, final MercuryCBWithData cb) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(!networkConnected) {
                    cb.mercuryCallBackWithData(NETWORK_DISCONNECT, null);
                    return;
                }
                try {
                    JSONObject data = new JSONObject().put("uid", argUid).put("viewId", viewId);
                    cb.mercuryCallBackWithData(0, data.toString());
                } catch (JSONException e) {
                    cb.mercuryCallBackWithData(NETWORK_DISCONNECT, null);
                }
            }
        });
    }
    
    public void onActivityResumed() {
        log("onActivityResumed");
    }
    
    public void onActivityPaused() {
        log("onActivityPaused");
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }
    
    public void onActivityStarted() {
        log("onActivityStarted");
    }
    
    public void onActivityStopped() {
        log("onActivityStopped");
    }
    
    public void onActivityRestarted() {
        log("onActivityRestarted");
    }
    
    public void onWindowFocusChanged(boolean hasFocus) {
        log("onWindowFocusChanged " + hasFocus);
    }
    
    public void onNewIntent(Intent intent) {
        log("onNewIntent");
    }
    
    public void onActivityDestroyed() {
        log("onActivityDestroyed");
    }
    
    private void report(final int status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.mercuryCallBack(status);
            }
        });
    }
    
    private void log(String msg) {
        if(logged) {
            Log.i(TAG, msg);
        }
    }
}
