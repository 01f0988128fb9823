package com.daldavel.module.offerwall;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

/**
 * Stand-in for the maker's offerwall library and its server, which are not fetched or rebuilt
 * here. Its state is -15 until initialize and -14 after; the wall is logged, not drawn, and
 * reports -12 when it closes. Every report reaches the callback on the main looper.
 */
public class Offerwall {
    
    public interface OfferwallCB {
        public void offerwallCallBack(int status);
    }
    
    private static final String TAG = "Offerwall";
    
    private final Handler mainHandler;
    private OfferwallCB callBack = null;
    private boolean logged = false;
    private int state = -15;
    
    public Offerwall(Activity activity) {
        mainHandler = new Handler(activity.getMainLooper());
    }
    
    public void setLogged(boolean isLogged) {
        logged = isLogged;
    }
    
    public void initialize(String uid, boolean useStaging, OfferwallCB cb) {
        callBack = cb;
        state = -14;
        log("initialize uid " + uid + (useStaging ? " on staging" : ""));
        report(state);
    }
    
    public int getOfferwallState() {
        return state;
    }
    
    public void show() {
        log("show wall for " + OfferwallData.uid);
        report(-12);
    }
    
    public void showEx(String additionalInfo) {
        log("show wall for " + OfferwallData.uid + " with " + additionalInfo);
        report(-12);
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
                callBack.offerwallCallBack(status);
            }
        });
    }
    
    private void log(String msg) {
        if(logged) {
            Log.i(TAG, msg);
        }
    }
}
