/*
 * Holds the static state the C2S modules share: one Gson parser, a weak reference to the host
 * activity, the caller's delegate, the completion handler list, the social module and the
 * promotion module. Each constructor call adds the new instance to a static list. Every static
 * lifecycle method walks that list in creation order and calls the matching instance hook, which
 * does nothing unless a subclass overrides it. Initialize replaces the activity and delegate on
 * each successful parse, and builds a new promotion module only when the argument holds a
 * Promotion object.
 */
package com.daldavel.module;

import android.app.Activity;
import android.content.Intent;

import com.daldavel.module.constant.C2SModuleArgKey;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the C2S modules. Holds what every module shares and hands the host activity's life on
 * to each created module.
 */
public class C2SModule {
    /**
     * One parser, used by Initialize and available to every module.
     */
    protected static Gson gson = new Gson();
    /**
     * Weak, so this static field does not keep a finished activity alive; get() returns null once
     * the activity has been collected.
     */
    protected static WeakReference<Activity> weakActivity = null;
    protected static C2SModuleDelegate delegate = null;
    protected static C2SModuleCompletionHandlerList completionHandlerList = new C2SModuleCompletionHandlerList();
    protected static C2SModuleSocial social = new C2SModuleSocial();
    /**
     * Stays null until Initialize sees a Promotion object, and each such call replaces it.
     */
    protected static C2SModulePromotion promotion = null;
    
    /**
     * Only grows: shown code adds each constructed module and removes none, so every instance
     * keeps getting lifecycle calls, oldest first.
     */
    private static final List<C2SModule> modules = new ArrayList<C2SModule>();
    
    public C2SModule() {
        // Registration in the base constructor means every subclass instance receives the fan-out
        // without any setup of its own.
        modules.add(this);
    }
    
    /**
     * Parses arg like Info(String) does. A "Promotion" object creates the promotion module, whose
     * initialize result is returned.
     */
    public static C2SModuleError Initialize(Activity activity, C2SModuleDelegate argDelegate, String arg) {
        // Stays null for a null or empty arg, which is then handled like an argument without a
        // Promotion object and returns Success.
        C2SModuleArgument c2sArg = null;
        
        if( (arg != null) && (arg.isEmpty() == false) ) {
            try {
                c2sArg = gson.fromJson(arg, C2SModuleArgument.class);
            } catch (Exception e) {
                // Returns before the activity and delegate are stored, so a malformed string such
                // as "not json" leaves the earlier state in place.
                return new C2SModuleError(e.getMessage(), C2SModuleError.Code.InvalidJsonFormat);
            }
        }
        
        weakActivity = new WeakReference<Activity>(activity);
        delegate = argDelegate;
        
        // For {"Promotion":{"useStaging":true}} this yields an argument holding useStaging=true; a
        // missing key or a non-object value gives null.
        C2SModuleArgument promotionArg = (c2sArg != null) ? c2sArg.getArgument(C2SModuleArgKey.PROMOTION) : null;
        if(promotionArg != null) {
            promotion = new C2SModulePromotion();
            // The promotion module's own result is passed back unchanged, so success here rests on
            // its initialize.
            return promotion.initialize(promotionArg);
        }
        
        // Success with no message when no promotion module is requested.
        return new C2SModuleError();
    }
    
    public static void onStart() {
        // Same fan-out as every static hook below: each registered module in the order it was
        // created.
        for(C2SModule module : modules) {
            module.onStartInternal();
        }
    }
    
    public static void onRestart() {
        for(C2SModule module : modules) {
            module.onRestartInternal();
        }
    }
    
    public static void onResume() {
        for(C2SModule module : modules) {
            module.onResumeInternal();
        }
    }
    
    public static void onPause() {
        for(C2SModule module : modules) {
            module.onPauseInternal();
        }
    }
    
    public static void onStop() {
        for(C2SModule module : modules) {
            module.onStopInternal();
        }
    }
    
    public static void onDestroy() {
        for(C2SModule module : modules) {
            module.onDestroyInternal();
        }
    }
    
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for(C2SModule module : modules) {
            module.onActivityResultInternal(requestCode, resultCode, data);
        }
    }
    
    public static void onNewIntent(Intent intent) {
        for(C2SModule module : modules) {
            module.onNewIntentInternal(intent);
        }
    }
    
    public static void onWindowFocusChanged(boolean hasFocus) {
        for(C2SModule module : modules) {
            module.onWindowFocusChangedInternal(hasFocus);
        }
    }
    
    /**
     * Empty defaults, so a subclass overrides only the hooks it needs.
     */
    public void onStartInternal() {
    }
    
    public void onRestartInternal() {
    }
    
    public void onResumeInternal() {
    }
    
    public void onPauseInternal() {
    }
    
    public void onStopInternal() {
    }
    
    public void onDestroyInternal() {
    }
    
    public void onActivityResultInternal(int requestCode, int resultCode, Intent data) {
    }
    
    public void onNewIntentInternal(Intent intent) {
    }
    
    public void onWindowFocusChangedInternal(boolean hasFocus) {
    }
}
