/*
 * Robolectric tests for the promotion module, driven through the static Info and Show calls. A
 * delegate records each result as text made of the api, the sorted arguments and the error code.
 * Each test starts a fresh app, initialises promotion on staging and idles the main looper so
 * queued replies arrive, then clears what setup produced. Most tests sign in through
 * C2SModuleSocial.Login first, since calls without it return NeedLogin. The log tags Mercury and
 * Offerwall, read through TestApp.logs, show what each call reached.
 */
package com.daldavel.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.daldavel.module.activeuser.ActiveUser;
import com.rentevo.valkyrie.android.google.global.normal.TestApp;
import com.rentevo.valkyrie.android.google.global.normal.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class C2SModulePromotionTest {
    
    private ActivityController<UnityPlayerActivity> controller;
    /**
     * Filled by the delegate in arrival order; info and show take the oldest entry.
     */
    private final List<String> results = new ArrayList<String>();
    private final C2SModuleDelegate delegate = new C2SModuleDelegate() {
        @Override
        public void C2SModuleResult(C2SModuleApi api, C2SModuleArgument arg, C2SModuleError error) {
            results.add(describe(api, arg, error));
        }
    };
    
    @Before
    public void startApp() throws Exception {
        controller = TestApp.launch();
        // The field is static and would otherwise keep the previous test's module; with no module,
        // GetOfferwallState reports -15.
        C2SModule.promotion = null;
        assertEquals(-15, C2SModulePromotion.GetOfferwallState());
        
        C2SModuleError error = C2SModule.Initialize(controller.get(), delegate, "{\"Promotion\":{\"useStaging\":true,\"showLog\":true}}");
        assertEquals(C2SModuleError.Code.Success, error.getCode());
        // Idling delivers the initialize report before results and logs are cleared, so each test
        // sees only its own output.
        idle();
        results.clear();
        ShadowLog.clear();
    }
    
    private static String describe(C2SModuleApi api, C2SModuleArgument arg, C2SModuleError error) {
        // TreeMap sorts the keys, so the text does not depend on map order: {viewId=main,
        // type=badge, badgeType=new} prints as {badgeType=new, type=badge, viewId=main}.
        return api + " " + (arg == null ? null : new TreeMap<String, Object>(arg)) + " " + (error == null ? null : error.getCode());
    }
    
    private static void idle() {
        // Runs every task queued on the main looper, which is where replies reach the delegate.
        shadowOf(Looper.getMainLooper()).idle();
    }
    
    
    private String info(String arg) {
        C2SModuleError error = C2SModulePromotion.Info(arg);
        idle();
        // On success the oldest recorded reply is the text; otherwise it is the returned code,
        // such as "InvalidArg". A successful call that queues no reply makes remove(0) throw
        // IndexOutOfBoundsException.
        return error.getCode() == C2SModuleError.Code.Success ? results.remove(0) : error.getCode().toString();
    }
    
    private String show(String arg) {
        C2SModuleError error = C2SModulePromotion.Show(arg);
        idle();
        return error.getCode() == C2SModuleError.Code.Success ? results.remove(0) : error.getCode().toString();
    }
    
    @Test
    public void initializeSetsUpBothLibrariesAndReportsTheOfferwallState() throws Exception {
        // Launches a second app so the initialize report is seen here rather than cleared by the
        // setup.
        controller = TestApp.launch();
        C2SModule.Initialize(controller.get(), delegate, "{\"Promotion\":{\"useStaging\":true,\"showLog\":true}}");
        idle();
        
        assertEquals(Arrays.asList("initialize uid null on staging"), TestApp.logs("Offerwall"));
        // Initialize reports through the delegate as PromotionShow, and the offerwall state moves
        // from -15 to -14.
        assertEquals(Arrays.asList("PromotionShow {offerwallState=-14} null"), results);
        assertEquals(-14, C2SModulePromotion.GetOfferwallState());
        assertEquals(C2SModuleError.Code.InvalidJsonFormat, C2SModule.Initialize(controller.get(), delegate, "not json").getCode());
    }
    
    @Test
    public void callsBeforeASignInNeedLoginAndPushNoHandler() {
        final List<String> handled = new ArrayList<String>();
        C2SModuleCompletionHandler handler = new C2SModuleCompletionHandler() {
            @Override
            public void onComplete(C2SModuleArgument arg, C2SModuleError error) {
                handled.add("called");
            }
        };
        // Without Login both calls fail at once with NeedLogin; the pops below would run the
        // handler if either call had pushed it.
        assertEquals(C2SModuleError.Code.NeedLogin, C2SModulePromotion.Info("{\"type\":\"badge\",\"viewId\":\"main\"}", handler).getCode());
        assertEquals(C2SModuleError.Code.NeedLogin, C2SModulePromotion.Show("{\"type\":\"notice\"}", handler).getCode());
        
        C2SModule.completionHandlerList.Pop(C2SModuleApi.PromotionInfo, null, null);
        C2SModule.completionHandlerList.Pop(C2SModuleApi.PromotionShow, null, null);
        assertTrue(handled.isEmpty());
    }
    
    @Test
    public void badgeInfoIsNewOnceThenNone() {
        C2SModuleSocial.Login("u1", "v1");
        
        // The same viewId answers new on the first query and none on the next.
        assertEquals("PromotionInfo {badgeType=new, type=badge, viewId=150000} null", info("{\"type\":\"badge\",\"viewId\":150000}"));
        assertEquals("PromotionInfo {badgeType=none, type=badge, viewId=150000} null", info("{\"type\":\"badge\",\"viewId\":150000}"));
        assertEquals("PromotionInfo {badgeType=new, type=badge, viewId=fullBanner} null", info("{\"type\":\"badge\",\"viewId\":\"fullBanner\"}"));
        // event and notice both answer as viewId main and share one badge: after event reports
        // new, notice reports none.
        assertEquals("PromotionInfo {badgeType=new, type=badge, viewId=main} null", info("{\"type\":\"badge\",\"viewId\":\"event\"}"));
        assertEquals("PromotionInfo {badgeType=none, type=badge, viewId=main} null", info("{\"type\":\"badge\",\"viewId\":\"notice\"}"));
        assertEquals("PromotionInfo {badgeType=new, type=badge, viewId=noticeOnly} null", info("{\"type\":\"badge\",\"viewId\":\"noticeOnly\"}"));
        // The ids 300000 and 99999 and the name banner are rejected, as is the unknown type banner
        // below.
        assertEquals("InvalidArg", info("{\"type\":\"badge\",\"viewId\":300000}"));
        assertEquals("InvalidArg", info("{\"type\":\"badge\",\"viewId\":99999}"));
        assertEquals("InvalidArg", info("{\"type\":\"badge\",\"viewId\":\"banner\"}"));
        assertEquals("InvalidArg", info("{\"type\":\"banner\"}"));
        // Truncated JSON is refused at once with InvalidJsonFormat, and no delegate call follows.
        assertEquals("InvalidJsonFormat", info("{\"type\":"));
    }
    
    @Test
    public void viewInfoCarriesTheViewsData() {
        C2SModuleSocial.Login("u1", "v1");
        
        // data is a JSON string with the uid and the numeric viewId; the name noticeOnly turns
        // into -16.
        assertEquals("PromotionInfo {data={\"uid\":\"u1\",\"viewId\":150000}, type=view, viewId=150000} null",
                info("{\"type\":\"view\",\"viewId\":150000}"));
        assertEquals("PromotionInfo {data={\"uid\":\"u1\",\"viewId\":-16}, type=view, viewId=noticeOnly} null",
                info("{\"type\":\"view\",\"viewId\":\"noticeOnly\"}"));
        assertEquals("InvalidArg", info("{\"type\":\"view\",\"viewId\":1}"));
        
        // With the network marked down the call is still accepted, but its reply carries
        // FailOperation and no arguments.
        C2SModule.promotion.libMercury.setNetworkConnected(false);
        assertEquals("PromotionInfo null FailOperation", info("{\"type\":\"view\",\"viewId\":\"event\"}"));
    }
    
    @Test
    public void mercuryViewsShowWithTheirCodes() {
        C2SModuleSocial.Login("u1", "v1");
        
        // Show answers with the type and the current offerwall state, and forced leaves that reply
        // unchanged.
        assertEquals("PromotionShow {offerwallState=-14, type=notice} null", show("{\"type\":\"notice\"}"));
        assertEquals("PromotionShow {offerwallState=-14, type=notice} null", show("{\"type\":\"notice\",\"forced\":true}"));
        show("{\"type\":\"event\"}");
        show("{\"type\":\"event\",\"forced\":true}");
        show("{\"type\":\"fullBanner\",\"additionalInfo\":\"x\"}");
        show("{\"type\":\"noticeOnly\"}");
        show("{\"type\":\"noticeOnly\",\"forced\":true}");
        assertEquals("PromotionShow {offerwallState=-14, type=customWebview} null", show("{\"type\":\"customWebview\",\"viewId\":200000}"));
        // forced picks a different view id (notice -12 or -14, event -13 or -15, noticeOnly -16 or
        // -17), fullBanner passes its additionalInfo along, and customWebview opens the given
        // viewId.
        assertEquals(Arrays.asList("show view -12 for u1", "show view -14 for u1", "show view -13 for u1", "show view -15 for u1",
                "show view -11 for u1 with x", "show view -16 for u1", "show view -17 for u1", "show view 200000 for u1"), TestApp.logs("Mercury"));
        
        assertEquals("InvalidArg", show("{\"type\":\"customWebview\",\"viewId\":300000}"));
        assertEquals("InvalidArg", show("{\"type\":\"banner\"}"));
        C2SModule.promotion.libMercury.setNetworkConnected(false);
        assertEquals("PromotionShow null FailOperation", show("{\"type\":\"notice\"}"));
    }
    
    @Test
    public void reviewAndMoreGamesPopups() {
        C2SModuleSocial.Login("u1", "v1");
        
        // review sends no delegate reply, so it is called directly; show would fail on the empty
        // results list.
        C2SModulePromotion.Show("{\"type\":\"review\"}");
        idle();
        assertTrue(results.isEmpty());
        assertEquals(Arrays.asList("show review for u1 device " + ActiveUser.getDID()), TestApp.logs("Mercury"));
        // moreGames answers with finishApp 0 instead of an offerwall state.
        assertEquals("PromotionShow {finishApp=0, type=moreGames} null", show("{\"type\":\"moreGames\"}"));
    }
    
    @Test
    public void offerwallShowsAndReportsItsState() {
        C2SModuleSocial.Login("u1", "v1");
        
        assertEquals("PromotionShow {offerwallState=-14, type=offerwall} null", show("{\"type\":\"offerwall\"}"));
        assertEquals("PromotionShow {offerwallState=-14, type=offerwall} null", show("{\"type\":\"offerwall\",\"additionalInfo\":\"tab=2\"}"));
        // additionalInfo reaches the offerwall as the trailing text of its log line.
        assertEquals(Arrays.asList("show wall for u1", "show wall for u1 with tab=2"), TestApp.logs("Offerwall"));
    }
    
    @Test
    public void resultGoesToTheGivenHandlerInsteadOfTheDelegate() {
        C2SModuleSocial.Login("u1", "v1");
        final List<String> handled = new ArrayList<String>();
        // A handler passed to Show takes the reply, and the delegate gets nothing for this call.
        C2SModulePromotion.Show("{\"type\":\"fullBanner\"}", new C2SModuleCompletionHandler() {
            @Override
            public void onComplete(C2SModuleArgument arg, C2SModuleError error) {
                handled.add(describe(C2SModuleApi.PromotionShow, arg, error));
            }
        });
        idle();
        
        assertEquals(Arrays.asList("PromotionShow {offerwallState=-14, type=fullBanner} null"), handled);
        assertTrue(results.isEmpty());
    }
    
    @Test
    public void replyForAnEarlierCallTypeIsDropped() {
        C2SModuleSocial.Login("u1", "v1");
        C2SModulePromotion.Info("{\"type\":\"view\",\"viewId\":\"notice\"}");
        // Both calls are issued before the looper runs; only the Show reply is recorded, and the
        // earlier Info reply never reaches the delegate.
        C2SModulePromotion.Show("{\"type\":\"event\"}");
        idle();
        
        assertEquals(Arrays.asList("PromotionShow {offerwallState=-14, type=event} null"), results);
    }
    
    @Test
    public void activityLifeReachesBothLibraries() {
        UnityPlayerActivity activity = controller.get();
        // Leaves request code 7 pending, so receiveResult below delivers onActivityResult with 7
        // and result 1.
        activity.startActivityForResult(new Intent("pick"), 7);
        
        controller.pause().stop().restart().resume().windowFocusChanged(true).newIntent(new Intent());
        shadowOf(activity).receiveResult(new Intent("pick"), 1, null);
        controller.pause().stop().destroy();
        
        List<String> expected = Arrays.asList("onActivityPaused", "onActivityStopped", "onActivityRestarted", "onActivityStarted",
                "onActivityResumed", "onWindowFocusChanged true", "onNewIntent", "onActivityResult 7 1", "onActivityPaused",
                "onActivityStopped", "onActivityDestroyed");
        // Both libraries must see every callback, in the activity's order, from the first pause to
        // destroy.
        assertEquals(expected, TestApp.logs("Mercury"));
        assertEquals(expected, TestApp.logs("Offerwall"));
    }
}
