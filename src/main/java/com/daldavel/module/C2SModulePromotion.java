/*
 * Bridges promotion requests from a caller to the Mercury and Offerwall libraries and routes their
 * asynchronous callbacks back as results. Info and Show each accept a JSON string or a parsed
 * argument and fill in a default completion handler that forwards to the shared delegate. They
 * check that a virtual id exists, push the handler onto completionHandlerList under the API key,
 * and then start the library request. The static fields callType, showType and badgeType describe
 * the request in flight, and the callback classes read them to choose which pending handler to pop
 * and what to report. initialize installs those callbacks after construction, and the lifecycle
 * overrides forward activity events to both libraries.
 */
package com.daldavel.module;

import android.content.Intent;
import android.text.TextUtils;

import com.daldavel.module.activeuser.ActiveUser;
import com.daldavel.module.mercury.Mercury;
import com.daldavel.module.offerwall.Offerwall;
import com.daldavel.module.offerwall.OfferwallData;

import org.json.JSONException;
import org.json.JSONObject;

public class C2SModulePromotion extends C2SModule {
    /**
     * Holds one of the CALL_TYPE constants, or null after rejected arguments; because it is
     * static, only the latest Info or Show call is remembered, and every callback compares against
     * that value.
     */
    private static String callType;
    /**
     * Name of the requested view; callbacks echo it back as "type" or as a named "viewId".
     */
    private static String showType;
    /**
     * For badge info, the id passed to mercuryGetBadge, which FnMercuryCB matches against the
     * incoming status; for custom webviews, the numeric viewId echoed back in results.
     */
    private static int    badgeType;
    
    /**
     * Returns -15 instead of querying the library when the promotion instance or its Offerwall has
     * not been created yet.
     */
    public static int GetOfferwallState() {
        if(promotion != null && promotion.libOfferwall != null ) {
            return promotion.libOfferwall.getOfferwallState();
        } else {
            return -15;
        }
    }
    
    //Info
    public static C2SModuleError Info(String arg) {
        // A null or empty string leaves c2sArg null, which the full overload replaces with an
        // empty argument; a parse failure returns InvalidJsonFormat with the exception message and
        // starts no request.
        C2SModuleArgument c2sArg = null;
        
        if( (arg != null) && (arg.isEmpty() == false) ) {
            try {
                c2sArg = gson.fromJson(arg, C2SModuleArgument.class);
                
            } catch (Exception e) {
                return new C2SModuleError(e.getMessage(), C2SModuleError.Code.InvalidJsonFormat);
                
            }
        }
        
        return Info(c2sArg, null);
    }
    
    /**
     * Same parsing as the one-argument form, but the caller's handler is passed through instead of
     * null.
     */
    public static C2SModuleError Info(String arg, C2SModuleCompletionHandler handler) { 
        C2SModuleArgument c2sArg = null;
        
        if( (arg != null) && (arg.isEmpty() == false) ) {
            try {
                c2sArg = gson.fromJson(arg, C2SModuleArgument.class);
            } catch (Exception e) {
                return new C2SModuleError(e.getMessage(), C2SModuleError.Code.InvalidJsonFormat);
            }
        }
        
        return Info(c2sArg, handler);
    }
    
    /**
     * Passing a null handler makes the full overload report through the delegate.
     */
    public static C2SModuleError Info(C2SModuleArgument arg) {
        return Info(arg, null);
        
    }
    
    /**
     * Only starts the request: the returned C2SModuleError, built with no arguments, does not
     * carry the result. The result arrives later when a Mercury callback pops the handler pushed
     * here under PromotionInfo.
     */
    public static C2SModuleError Info(C2SModuleArgument arg, C2SModuleCompletionHandler handler) {        
        if(arg == null) {
            arg = new C2SModuleArgument();
        }
        
        // The default handler forwards results to the delegate tagged PromotionInfo, so callers
        // that pass no handler still receive them.
        if(handler == null) {
            handler = new C2SModuleCompletionHandler() {   
                @Override
                public void onComplete(C2SModuleArgument arg, C2SModuleError error) {
                    delegate.C2SModuleResult(C2SModuleApi.PromotionInfo, arg, error);
                }
                
            };
        }
        
        // check login
        if(social.vid == null) {
            // This check runs before any push, so a missing vid returns at once and the handler is
            // never queued or called.
            return new C2SModuleError("virtual id is missing", C2SModuleError.Code.NeedLogin);
        }        
        
        // c2s arg.
        String type = null;
        int  viewId = 0;
        
        // get c2s arg.
        type = arg.getString("type");
        
        // check type
        if("badge".equals(type)) {            
            // callType is set before viewId is validated; each rejecting branch below resets it to
            // null.
            callType = CALL_TYPE_BADGE_INFO;
            
            // get viewId
            viewId = arg.getInteger("viewId");
            
            // add c2sCompletionhandler
           if(viewId != 0) {                
                // Numeric ids are accepted only from 100000 to 299999: 150000 passes, while 99999
                // and 300000 are rejected. The handler is pushed before mercuryGetBadge, so a
                // callback that fires at once finds it.
                if( (viewId < 300000) && (viewId >= 100000) ) {
                    C2SModule.completionHandlerList.Push(C2SModuleApi.PromotionInfo, handler);
                    showType = "customWebview";
                    badgeType = viewId;
                    // The badge result comes back through FnMercuryCB, which expects a status
                    // equal to badgeType, here the viewId itself.
                    promotion.libMercury.mercuryGetBadge(viewId); 
                } else {
                    callType = null;
                    badgeType = 0;
                    return new C2SModuleError("Badge info viewId is invalid.", C2SModuleError.Code.InvalidArg);
                }  
            } else {                
                // When viewId reads as 0, the same key is read again as a view name.
                String showTypeName = arg.getString("viewId");
                
                if("fullBanner".equals(showTypeName)) {
                    showType = "fullBanner";
                    badgeType = -20;

                } else if("main".equals(showTypeName)) {
                    showType = "main";
                    badgeType = -21;

                } else if("notice".equals(showTypeName)) {
                    showType = "main";
                    badgeType = -21;

                } else if("event".equals(showTypeName)) {
                    showType = "main";
                    badgeType = -21;
                    
                } else if("noticeOnly".equals(showTypeName)) {
                    showType = "noticeOnly";
                    badgeType = -22;
                    
                } else {
                    callType = null;
                    badgeType = 0;
                    return new C2SModuleError("type is missing", C2SModuleError.Code.InvalidArg);
                }
                
                // One push and one request serve every named badge, using the badgeType chosen
                // above.
                C2SModule.completionHandlerList.Push(C2SModuleApi.PromotionInfo, handler);                
                promotion.libMercury.mercuryGetBadge(badgeType);  
                
            }
        } else if("view".equals(type)) {     
            // The view-info path answers through FnMercuryCBWithData, not FnMercuryCB.
            callType = CALL_TYPE_VIEW_INFO;            
            String    uid = social.uid;
            viewId = arg.getInteger("viewId");
            
            if(viewId != 0) {
                // Same 100000–299999 range as the badge path; badgeType keeps the id so the data
                // callback can echo the number back.
                if( (viewId < 300000) && (viewId >= 100000) ) {
                    showType = "customWebview";
                    badgeType = viewId;
                    C2SModule.completionHandlerList.Push(C2SModuleApi.PromotionInfo, handler);
                    // Each request gets a fresh callback object, but the object reads the shared
                    // static fields, not values captured here.
                    promotion.libMercury.mercuryGetCustomViewInfo(uid, viewId, new FnMercuryCBWithData()); 
                } else {
                    callType = null;
                    return new C2SModuleError("Custom webview info viewId is invalid.", C2SModuleError.Code.InvalidArg);
                }
                
            } else {
                // Names map to the fixed ids -11, -12, -13 and -16. Unlike the badge path,
                // showType keeps the requested name, so "notice" is echoed as "notice", and
                // badgeType is left unchanged.
                String showTypeName = arg.getString("viewId");
                
                if("fullBanner".equals(showTypeName)) {
                    showType = "fullBanner";
                    C2SModule.completionHandlerList.Push(C2SModuleApi.PromotionInfo, handler);
                    promotion.libMercury.mercuryGetCustomViewInfo(uid, -11, new FnMercuryCBWithData()); 
                    
                } else if("notice".equals(showTypeName)) {
                    showType = "notice";
                    C2SModule.completionHandlerList.Push(C2SModuleApi.PromotionInfo, handler);
                    promotion.libMercury.mercuryGetCustomViewInfo(uid, -12, new FnMercuryCBWithData()); 
                    
                } else if("event".equals(showTypeName)) {
                    showType = "event";
                    C2SModule.completionHandlerList.Push(C2SModuleApi.PromotionInfo, handler);
                    promotion.libMercury.mercuryGetCustomViewInfo(uid, -13, new FnMercuryCBWithData()); 
                    
                } else if("noticeOnly".equals(showTypeName)) {
                    showType = "noticeOnly";
                    C2SModule.completionHandlerList.Push(C2SModuleApi.PromotionInfo, handler);
                    promotion.libMercury.mercuryGetCustomViewInfo(uid, -16, new FnMercuryCBWithData());
                    
                } else {
                    callType = null;
                    return new C2SModuleError("type is missing", C2SModuleError.Code.InvalidArg);
                }
            }            
        } else {
            // callType is assigned only inside the two recognised branches, so an unknown type
            // returns with callType as it was.
            return new C2SModuleError("type is missing", C2SModuleError.Code.InvalidArg);
        }
        
        return new C2SModuleError();
    }
    
    //Show
    public static C2SModuleError Show(String arg) {
        // Same parsing pattern as Info: an empty input becomes a default argument, and invalid
        // JSON returns InvalidJsonFormat.
        C2SModuleArgument c2sArg = null;
        
        if( (arg != null) && (arg.isEmpty() == false) ) {
            try {
                c2sArg = gson.fromJson(arg, C2SModuleArgument.class);
                
            } catch (Exception e) {
                return new C2SModuleError(e.getMessage(), C2SModuleError.Code.InvalidJsonFormat);
                
            }
        }
        
        return Show(c2sArg, null);
    }
    
    public static C2SModuleError Show(String arg, C2SModuleCompletionHandler handler) { 
        C2SModuleArgument c2sArg = null;
        
        if( (arg != null) && (arg.isEmpty() == false) ) {
            try {
                c2sArg = gson.fromJson(arg, C2SModuleArgument.class);
            } catch (Exception e) {
                return new C2SModuleError(e.getMessage(), C2SModuleError.Code.InvalidJsonFormat);
            }
        }
        
        return Show(c2sArg, handler);
    }
    
    public static C2SModuleError Show(C2SModuleArgument arg) {
        return Show(arg, null);
        
    }
    
    /**
     * Returns as soon as the view is requested; the outcome reaches the handler later through
     * FnMercuryCB, FnOfferwallCB or the UI thread.
     */
    public static C2SModuleError Show(C2SModuleArgument arg, C2SModuleCompletionHandler handler) {        
        if(arg == null) {
            arg = new C2SModuleArgument();
        }
        
        // The default handler reports through the delegate under PromotionShow.
        if(handler == null) {
            handler = new C2SModuleCompletionHandler() {   
                @Override
                public void onComplete(C2SModuleArgument arg, C2SModuleError error) {
                    delegate.C2SModuleResult(C2SModuleApi.PromotionShow, arg, error);
                }
                
            };
        }
        
        // check login
        if(social.vid == null) {
            return new C2SModuleError("virtual id is missing", C2SModuleError.Code.NeedLogin);
        }        
        
        // c2s arg.
        String type = null;
        String addInfo = null;
        boolean forced = false;
        
        // get c2s arg.
        type = arg.getString("type");
        // forced picks the alternate id for notice, event and noticeOnly. additionalInfo is passed
        // to mercuryShowEx, and for the offerwall it chooses between show and showEx.
        forced = arg.getBoolean("forced");
        addInfo = arg.getString("additionalInfo");
        
        // fullbanner
        arg.getString("fullBanner");                
        
        // Set for every type before branching, so FnMercuryCB handles the show statuses; an
        // unknown type resets it to null.
        callType = CALL_TYPE_SHOW;
        
        // check type
        if("notice".equals(type)) {
            // The handler is pushed before setUid and the show call, so the popping callback finds
            // it.
            C2SModule.completionHandlerList.Push(C2SModuleApi.PromotionShow, handler);            
            Mercury.setUid(social.uid);
            showType = "notice";
            
            // Worked ids: notice uses -14 when forced and -12 otherwise; event uses -15 or -13;
            // noticeOnly uses -17 or -16. fullBanner ignores forced and always uses -11.
            if(forced) {
                promotion.libMercury.mercuryShowEx(social.uid, -14, addInfo);
            } else {
                promotion.libMercury.mercuryShowEx(social.uid, -12, addInfo);
            }
            
        } else if("event".equals(type)) {
            C2SModule.completionHandlerList.Push(C2SModuleApi.PromotionShow, handler);
            Mercury.setUid(social.uid);
            showType = "event";
            
            if(forced) {
                promotion.libMercury.mercuryShowEx(social.uid, -15, addInfo);
            } else {
                promotion.libMercury.mercuryShowEx(social.uid, -13, addInfo);
            }

        } else if("fullBanner".equals(type)) {
            C2SModule.completionHandlerList.Push(C2SModuleApi.PromotionShow, handler);
            Mercury.setUid(social.uid);
            showType = "fullBanner";
            promotion.libMercury.mercuryShowEx(social.uid, -11, addInfo);
                        
        } else if("noticeOnly".equals(type)) {
            C2SModule.completionHandlerList.Push(C2SModuleApi.PromotionShow, handler);
            Mercury.setUid(social.uid);
            showType = "noticeOnly";
            
            if(forced) {
                promotion.libMercury.mercuryShowEx(social.uid, -17, addInfo);
            } else {
                promotion.libMercury.mercuryShowEx(social.uid, -16, addInfo);
            }
            
        } else if("customWebview".equals(type)) {
            
            int viewId = arg.getInteger("viewId");
            
            // Requires 100000–299999; an absent viewId read as 0 fails here, before any handler is
            // pushed.
            if((viewId >= 300000) || (viewId < 100000)) {
                return new C2SModuleError("Custom viewId is invalid.", C2SModuleError.Code.InvalidArg);
            }
            
            C2SModule.completionHandlerList.Push(C2SModuleApi.PromotionShow, handler);
            Mercury.setUid(social.uid);            
            showType = "customWebview";
            // For custom webviews the viewId itself is the show id.
            promotion.libMercury.mercuryShowEx(social.uid, viewId, addInfo);
        } else if("review".equals(type)) {
            // This branch pushes no handler. uid, vid and the device id are captured on the
            // calling thread, then the popup is opened on the UI thread of the activity held by
            // weakActivity.
            final String uid   = social.uid;
            final String vid   = social.vid;
            final String token = ActiveUser.getDID();
            showType = "review";
            
            weakActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // show review
                    promotion.libMercury.showReviewPopup(uid, vid, token);
                    
                }  
                
            });
        } else if("moreGames".equals(type)) {  
            // Unlike review, moreGames queues the handler before posting its popup to the UI
            // thread.
            C2SModule.completionHandlerList.Push(C2SModuleApi.PromotionShow, handler);
            final String uid   = social.uid;
            final String vid   = social.vid;
            final String token = ActiveUser.getDID();
            showType = "moreGames";
            
            weakActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // show moregames
                    promotion.libMercury.showMoregamesPopup(uid, vid, token);
                    
                }
                
            });
        } else if("offerwall".equals(type)) {
            // The offerwall reports through FnOfferwallCB, which ignores callType; callType still
            // reads "show" from above.
            C2SModule.completionHandlerList.Push(C2SModuleApi.PromotionShow, handler);
            OfferwallData.setUID(social.uid);
            
            // TextUtils.isEmpty treats null and "" alike, so a missing additionalInfo calls the
            // plain show().
            if(TextUtils.isEmpty(addInfo)) {
                promotion.libOfferwall.show();
            } else {
                promotion.libOfferwall.showEx(addInfo);
            }
            
        } else {
            callType = null;
            return new C2SModuleError("type is missing", C2SModuleError.Code.InvalidArg);
        }
        
        return new C2SModuleError();
    }
    
    
    /**
     * Static nested class that answers view-info requests. It acts only while callType is view
     * info, so data arriving after another request changed callType pops nothing.
     */
    private static class FnMercuryCBWithData implements Mercury.MercuryCBWithData {
        @Override
        public void mercuryCallBackWithData(int viewId, final String data) {    
            
            if(CALL_TYPE_VIEW_INFO.equals(callType)) {                
                // A viewId of 0 is answered with data; any other value pops the pending
                // PromotionInfo handler with a FailOperation error.
                if(viewId == 0) {
                    C2SModuleArgument delegateArg = new C2SModuleArgument();
                    delegateArg.put("type", "view");
                    
                    //viewId
                    if(showType.equals("customWebview")) {
                        // Custom webviews echo the numeric id kept in badgeType; named views echo
                        // showType.
                        delegateArg.put("viewId", badgeType);
                    } else {
                        delegateArg.put("viewId", showType);
                    }        
                    
                    try {
                        // data is parsed into a JSONObject and serialized again. If it is not
                        // valid JSON, the trace is printed and "data" is omitted, but the handler
                        // is still popped without an error.
                        delegateArg.put("data", new JSONObject(data).toString());
                        
                    } catch (JSONException e) {
                        e.printStackTrace();  
                        
                    }
                    
                    C2SModule.completionHandlerList.Pop(C2SModuleApi.PromotionInfo, delegateArg, null);            
                    
                } else {
                    C2SModule.completionHandlerList.Pop(C2SModuleApi.PromotionInfo, null, new C2SModuleError("Mercury data error.", C2SModuleError.Code.FailOperation));
                }
            }
        }
    }
    
    
    /**
     * Inner class registered by initialize. For show requests it maps status codes to results; for
     * badge info it compares the status with badgeType.
     */
    private class FnMercuryCB implements Mercury.MercuryCB {
        @Override
        public void mercuryCallBack(int status) {
            
            if(CALL_TYPE_SHOW.equals(callType)) {                
                // Statuses not listed reach default and pop nothing, so the pending PromotionShow
                // handler stays queued.
                switch (status) {
                case -19:
                    // network error
                    C2SModule.completionHandlerList.Pop(C2SModuleApi.PromotionShow, null, new C2SModuleError("MERCURY_NETWORK_DISCONNECT", C2SModuleError.Code.FailOperation));
                    
                    break;
                    
                // -18 and -17 both pop a result typed with showType and differ only in finishApp,
                // -1 versus 0; finishApp is added only when the promotion instance and its Mercury
                // exist.
                case -18:
                {
                    C2SModuleArgument delegateArg = new C2SModuleArgument();
                    delegateArg.put("type", showType);
                    
                    if(promotion != null && promotion.libMercury != null) {
                        delegateArg.put("finishApp", -1);
                    }
                    
                    C2SModule.completionHandlerList.Pop(C2SModuleApi.PromotionShow, delegateArg, null);
                    
                    break;            
                }
                    
                case -17:
                {
                    C2SModuleArgument delegateArg = new C2SModuleArgument();
                    delegateArg.put("type", showType);
                    
                    if(promotion != null && promotion.libMercury != null) {
                        delegateArg.put("finishApp", 0);
                    }
                    
                    C2SModule.completionHandlerList.Pop(C2SModuleApi.PromotionShow, delegateArg, null);
                    
                    break;            
                }
                    
                // These four statuses share one result, which adds the current offerwall state
                // when an Offerwall exists.
                case -13:
                case -11:
                case -9:
                case -7:
                {
                    C2SModuleArgument delegateArg = new C2SModuleArgument();
                    delegateArg.put("type", showType);
                    
                    if(promotion != null && promotion.libOfferwall != null) {
                        delegateArg.put("offerwallState", promotion.libOfferwall.getOfferwallState());
                    }
                    C2SModule.completionHandlerList.Pop(C2SModuleApi.PromotionShow, delegateArg, null);
                    
                    break;
                }
                    
                default:
                    break;
                }
            } else if(CALL_TYPE_BADGE_INFO.equals(callType)) {
                // Matches the id that was requested: a badge request for viewId 150000 waits for
                // status 150000, and one for "fullBanner" waits for -20.
                if(badgeType == status) {                    
                    C2SModuleArgument delegateArg = new C2SModuleArgument();
                    delegateArg.put("type", "badge");
                    
                    //viewId
                    if(showType.equals("customWebview")) {
                        delegateArg.put("viewId", badgeType);
                    } else {
                        delegateArg.put("viewId", showType);
                    }
                    
                    if(promotion != null && promotion.libMercury != null) {
                        // badgeType is "new" only when mercuryGetBadgeType returns -20 for this
                        // status; any other return gives "none".
                        delegateArg.put("badgeType", promotion.libMercury.mercuryGetBadgeType(status) == -20 ? "new" : "none");
                    }
                    
                    
                    C2SModule.completionHandlerList.Pop(C2SModuleApi.PromotionInfo, delegateArg, null);
                } else if(status == -23) {                    
                    C2SModuleArgument delegateArg = new C2SModuleArgument();
                    delegateArg.put("type", "badge");
                    
                    //viewId
                    if(showType.equals("customWebview")) {
                        delegateArg.put("viewId", badgeType);
                    } else {
                        delegateArg.put("viewId", showType);
                    }
                    
                    if(promotion != null && promotion.libMercury != null) {
                        delegateArg.put("badgeType", "none");
                    }
                    
                    C2SModule.completionHandlerList.Pop(C2SModuleApi.PromotionInfo, delegateArg, null);
                }
            }
        }
    }
    
    
    /**
     * Registered with the Offerwall in initialize; it does not check callType.
     */
    private class FnOfferwallCB implements Offerwall.OfferwallCB {
        @Override
        public void offerwallCallBack(int status) {
            switch (status) {
            // These statuses go straight to the delegate on the UI thread and bypass
            // completionHandlerList, so no queued handler is popped. status can be captured
            // because it is never reassigned.
            case -15:
            case -14:
            {                
                weakActivity.get().runOnUiThread(new Runnable(){
                    @Override
                    public void run() {
                        C2SModuleArgument delegateArg = new C2SModuleArgument();
                        delegateArg.put("offerwallState", status);
                        delegate.C2SModuleResult(C2SModuleApi.PromotionShow, delegateArg, null);
                        
                    }
                });
                
                break;
            }
                
            // -13 pops the pending PromotionShow handler with a FailOperation error.
            case -13:
                C2SModule.completionHandlerList.Pop(C2SModuleApi.PromotionShow, null, new C2SModuleError("MERCURY_NETWORK_DISCONNECT", C2SModuleError.Code.FailOperation));
                
                break;
                
            // -12 pops a result typed "offerwall" together with the library's current state.
            case -12:
            {
                C2SModuleArgument delegateArg = new C2SModuleArgument();
                delegateArg.put("type", "offerwall");
                
                if(promotion != null && promotion.libOfferwall != null) {
                    delegateArg.put("offerwallState", promotion.libOfferwall.getOfferwallState());
                }
                C2SModule.completionHandlerList.Pop(C2SModuleApi.PromotionShow, delegateArg, null);
                
                break;
            }
                
            default:
                break;
            }
            
        }       
        
    }
    
    /**
     * Both libraries are built from the activity held by weakActivity; no callbacks are attached
     * until initialize runs.
     */
    public C2SModulePromotion()
    {
        super();
        
        libMercury = new Mercury(weakActivity.get());
        libOfferwall = new Offerwall(weakActivity.get());
    }
    
    /**
     * Reads useStaging and showLog, then attaches FnMercuryCB and FnOfferwallCB. Until this runs,
     * neither library holds a callback from this class, and the Offerwall receives the social.uid
     * current at this moment.
     */
    public C2SModuleError initialize(C2SModuleArgument arg) {
        boolean useStage = arg.getBoolean("useStaging");
        boolean showLog  = arg.getBoolean("showLog");
        
        libMercury.setIsUsingStaging(useStage);
        libMercury.setLogged(showLog);
        libMercury.setCallBack(new FnMercuryCB());
        
        libOfferwall.setLogged(showLog);
        libOfferwall.initialize(social.uid, useStage, new FnOfferwallCB());
        
        return new C2SModuleError();
    }
    
    /**
     * Each lifecycle override forwards the same event to Mercury and then Offerwall, skipping a
     * library whose field is still null.
     */
    @Override
    public void onResumeInternal() {
        if(libMercury != null) {
            libMercury.onActivityResumed();
        }
        
        if(libOfferwall != null) {
            libOfferwall.onActivityResumed();
        }
    }
    
    @Override
    public void onPauseInternal() {
        if(libMercury != null) {
            libMercury.onActivityPaused();
        }
        
        if(libOfferwall != null) {
            libOfferwall.onActivityPaused();
        }
    }
    
    /**
     * Both libraries receive every activity result unchanged; neither call is filtered by
     * requestCode here.
     */
    @Override
    public void onActivityResultInternal(int requestCode, int resultCode, Intent data) {
        if(libMercury != null) {
            libMercury.onActivityResult(requestCode, resultCode, data);  
        }
        
        if(libOfferwall != null) {
            libOfferwall.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public void onStartInternal() {
        if(libMercury != null) {
            libMercury.onActivityStarted();
        }
        
        if(libOfferwall != null) {
            libOfferwall.onActivityStarted();
        }
    }
    
    @Override
    public void onStopInternal() {
        if(libMercury != null) {
            libMercury.onActivityStopped();
        }
        
        if(libOfferwall != null) {
            libOfferwall.onActivityStopped();
        }
    }
    
    @Override
    public void onRestartInternal() {
        if(libMercury != null) {
            libMercury.onActivityRestarted();
        }
        
        if(libOfferwall != null) {
            libOfferwall.onActivityRestarted();
        }
    }
    
    @Override
    public void onWindowFocusChangedInternal(boolean hasFocus) {
        if(libMercury != null) {
            libMercury.onWindowFocusChanged(hasFocus);
        }
        
        if(libOfferwall != null) {
            libOfferwall.onWindowFocusChanged(hasFocus);
        }
    }
    
    @Override
    public void onNewIntentInternal(Intent intent) {
        if(libMercury != null) {
            libMercury.onNewIntent(intent);
        }
        
        if(libOfferwall != null) {
            libOfferwall.onNewIntent(intent);
        }
    }  
    
    /**
     * Destruction is forwarded to both libraries, but the fields keep their objects afterwards.
     */
    @Override
    public void onDestroyInternal() {
        if(libMercury != null) {
            libMercury.onActivityDestroyed();
        }
        
        if(libOfferwall != null) {
            libOfferwall.onActivityDestroyed();
        }
    }
    
    /**
     * Public instance fields that the static methods and callbacks reach through the promotion
     * instance rather than through this.
     */
    public Mercury libMercury = null;
    public Offerwall libOfferwall = null;
    
    /**
     * Values compared with equals against callType to tell show, view-info and badge-info
     * callbacks apart.
     */
    private static final String CALL_TYPE_SHOW = "show";
    private static final String CALL_TYPE_VIEW_INFO = "viewInfo";
    private static final String CALL_TYPE_BADGE_INFO = "badgeInfo";
}
