/*
 * Robolectric tests that start the tracking manager from a JSON config with three backends,
 * Partytrack, Adjust and MAT, and check what reaches each one. Partytrack and MAT are read back
 * through fields of Track and MobileAppTracker. Adjust runs for real and is seen only through its
 * log lines, which arrive asynchronously and are polled. Each Matching object maps a game event
 * name to the name or token that backend sends; Logout, mapped nowhere, goes nowhere.
 */
package com.daldavel.module.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.Logger;
import com.mobileapptracker.MATEvent;
import com.mobileapptracker.MobileAppTracker;
import com.rentevo.valkyrie.android.google.global.normal.TestApp;
import com.rentevo.valkyrie.android.google.global.normal.UnityPlayerActivity;

import it.partytrack.sdk.Track;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class C2STrackingManagerTest {
	/**
	 * Partytrack and MAT map only Login, while Adjust maps Login and Purchase to tokens, which the
	 * revenue test relies on.
	 */
	static final String CONFIG = "{\"debugMode\":true,"
			+ "\"Partytrack\":{\"appID\":1234,\"appKey\":\"k\",\"optimizeFacebookAd\":true,\"Matching\":{\"Login\":\"login\"}},"
			+ "\"Adjust\":{\"appToken\":\"abcdefghijkl\",\"Matching\":{\"Login\":\"abc123\",\"Purchase\":\"def456\"}},"
			+ "\"MAT\":{\"advertiserID\":\"a1\",\"conversionKey\":\"c1\",\"Matching\":{\"Login\":\"login\"}}}";
	
	static {
		// Adjust keeps its log at INFO and then locks it; this logger shows the DEBUG lines
		// where Adjust queues each package. It must be set before Adjust first starts here.
		AdjustFactory.setLogger(new Logger() {
			@Override
			public void setLogLevel(LogLevel logLevel, boolean isProductionEnvironment) {
				// The requested level is ignored in favour of VERBOSE outside production.
				super.setLogLevel(LogLevel.VERBOSE, false);
			}
		});
	}
	
	private ActivityController<UnityPlayerActivity> controller;
	private C2STrackingManager manager;
	private MobileAppTracker mat;
	
	@Before
	public void startTracking() throws Exception {
		controller = TestApp.launch();
		// Track's event and payment lists are static, so they are emptied before each Start.
		Track.events.clear();
		Track.payments.clear();
		manager = C2STrackingManager.Start(controller.get(), new JSONObject(CONFIG));
		// Fetched after Start, which sets up the instance the assertions inspect.
		mat = MobileAppTracker.getInstance();
	}
	
	
	/** Waits for the real Adjust SDK to queue count packages that carry token. */
	private static boolean adjustQueued(String token, int count) throws InterruptedException {
		// Up to 100 polls 50 ms apart, about five seconds. The count must match exactly, so an
		// extra package fails as surely as a missing one.
		for(int tries = 0; tries < 100; tries++) {
			int queued = 0;
			for(String msg : TestApp.logs("Adjust")) {
				// Only queued-package lines count; other lines that mention the token are ignored.
				if(msg.startsWith("Added package") && msg.contains(token)) {
					queued++;
				}
			}
			if(queued == count) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}
	
	private static C2SRevenueInfo gems() {
		C2SRevenueInfo info = new C2SRevenueInfo();
		info.pid = "gem100";
		info.currency = "USD";
		info.description = "100 gems";
		// 1990000 micros is 1.99, the price the payment and MAT revenue assertions expect.
		info.amountMicros = 1990000;
		return info;
	}
	
	@Test
	public void startInitialisesAndResumesEveryBackendAndShowsTheDebugToast() {
		shadowOf(Looper.getMainLooper()).idle();
		
		assertEquals(1234, Track.appId);
		assertTrue(Track.debugMode);
		assertFalse(Track.advertisementOptimize);
		// Start opens one MAT session and allows duplicate events.
		assertEquals(1, mat.sessions);
		assertTrue(mat.allowDuplicates);
		assertTrue(TestApp.logs("Adjust").contains("[Adjust] onResume"));
		assertEquals("Daldavel Tracking Module Debug Mode", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void startSkipsSectionsThatDoNotParseAndBackendsWithoutKeys() throws Exception {
		controller = TestApp.launch();
		// MAT gets an empty advertiserID and refuses to initialise. Partytrack has no Matching,
		// and SetEnable logs that the manager cannot find it, so that backend was not registered
		// from this config.
		manager = C2STrackingManager.Start(controller.get(), new JSONObject("{\"debugMode\":true,"
				+ "\"Partytrack\":{\"appID\":1,\"appKey\":\"k\"},\"MAT\":{\"advertiserID\":\"\",\"conversionKey\":\"c\",\"Matching\":{}}}"));
		manager.SetEnable("Partytrack", false);
		
		assertTrue(TestApp.logs("MAT").contains("[MAT] : Cannot initialize. (reason:invaild key.)"));
		assertTrue(TestApp.logs("C2STrackingManager").contains("Cannot found moduleName."));
	}
	
	@Test
	public void sendEventSendsEachBackendItsMappedName() throws Exception {
		manager.SendEvent("Login");
		// Logout has no mapping in any backend and sends nothing; Partytrack logs the miss.
		manager.SendEvent("Logout");
		
		assertEquals(Arrays.asList("login"), Track.events);
		assertEquals(1, mat.events.size());
		assertEquals("login", mat.events.get(0).name);
		assertTrue(adjustQueued("abc123", 1));
		assertTrue(TestApp.logs("Partytrack").contains("[Partytrack] SendEvent no match event name."));
	}
	
	@Test
	public void revenueReachesEveryBackendWithThePriceFromMicros() throws Exception {
		ArrayList<C2SRevenueInfo> items = new ArrayList<C2SRevenueInfo>();
		items.add(gems());
		manager.SetItemList(items);
		// An unknown pid sends no payment; the other three calls record one each.
		manager.SendRevenueEventFromPid("unknown");
		manager.SendRevenueEventFromPid("gem100");
		manager.SendRevenueEvent(gems());
		manager.SendRevenueEvent("Purchase", gems());
		
		// Each entry is description, price from micros (1990000 / 1000000 = 1.99), currency and
		// itemCount, which defaults to 1.
		assertEquals(Arrays.asList("100 gems 1.99 USD x1", "100 gems 1.99 USD x1", "100 gems 1.99 USD x1"), Track.payments);
		// Two of the three revenue sends reach MAT; the first is named purchase, with 1.99 USD and
		// quantity 1.
		assertEquals(2, mat.events.size());
		MATEvent purchase = mat.events.get(0);
		assertEquals("purchase", purchase.name);
		assertEquals(1.99, purchase.revenue, 1e-9);
		assertEquals("USD", purchase.currencyCode);
		assertEquals(1, purchase.eventItems.get(0).quantity);
		// All three revenue sends queue Adjust's Purchase token def456.
		assertTrue(adjustQueued("def456", 3));
	}
	
	@Test
	public void disabledBackendSendsNothing() {
		// Disabling one backend leaves the other two sending.
		manager.SetEnable("Adjust", false);
		manager.SendEvent("Login");
		
		assertEquals(Arrays.asList("login"), Track.events);
		assertEquals(1, mat.events.size());
		assertFalse(TestApp.logs("Adjust").contains("[Adjust] SendEvent"));
	}
	
	@Test
	public void vidIsMatsUserIdUntilReset() {
		// SetVid is static; the vid becomes MAT's user id on the next send, and reset clears it.
		C2STrackingManager.SetVid("v1");
		manager.SendEvent("Login");
		assertEquals("v1", mat.getUserId());
		
		manager.reset();
		assertNull(C2STrackingManager.GetVid());
	}
	
	@Test
	public void keyMatchTableReachesEveryBackend() throws Exception {
		// The new table replaces every backend's Matching, so Login goes out as xyz789 everywhere.
		manager.SetKeyMatchTable(new JSONObject("{\"Login\":\"xyz789\"}"));
		manager.SendEvent("Login");
		
		assertEquals(Arrays.asList("xyz789"), Track.events);
		assertEquals("xyz789", mat.events.get(0).name);
		assertTrue(adjustQueued("xyz789", 1));
	}
	
	@Test
	public void activityPauseAndResumeReachTheBackends() {
		ShadowLog.clear();
		// The resume opens a second MAT session, and Adjust logs its pause before its resume.
		controller.pause().resume();
		
		assertEquals(2, mat.sessions);
		List<String> adjust = TestApp.logs("Adjust");
		assertTrue(adjust.indexOf("[Adjust] onPause") < adjust.indexOf("[Adjust] onResume"));
		assertTrue(adjust.indexOf("[Adjust] onPause") >= 0);
	}
}
