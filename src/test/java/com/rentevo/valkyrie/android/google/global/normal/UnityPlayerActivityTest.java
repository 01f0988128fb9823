/*
 * Launches the app from its launcher intent and checks that UnityPlayerActivity is the launcher
 * and that a UnityPlayer is the first child of its content view. It then starts the modules and
 * Play Games and drives the activity through pause, resume, pause, stop and destroy. The test
 * expects each lifecycle step to reach Unity and Mercury in order, one new tracker session, and a
 * Play Games disconnect message sent to Unity.
 */
package com.rentevo.valkyrie.android.google.global.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.daldavel.module.C2SModule;
import com.daldavel.module.tracking.C2STrackingManager;
import com.mobileapptracker.MobileAppTracker;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
	
	@Test
	public void launcherStartsThePlayerAndHandsTheActivityLifeOn() throws Exception {
		ActivityController<UnityPlayerActivity> controller = TestApp.launch();
		UnityPlayerActivity activity = controller.get();
		assertEquals(UnityPlayerActivity.class.getName(), activity.getPackageManager()
				.getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		
		C2SModule.Initialize(activity, null, "{\"Promotion\":{\"showLog\":true}}");
		C2STrackingManager.Start(activity, new JSONObject(
				"{\"MAT\":{\"advertiserID\":\"a1\",\"conversionKey\":\"c1\",\"Matching\":{}}}"));
		GooglePlayServicePlugin.getInstance().InitGooglePlayServiceActivity(activity, null);
		// The count is taken before the lifecycle calls, so exactly one more session is expected
		// from the single resume.
		int sessions = MobileAppTracker.getInstance().sessions;
		// Clearing the logs leaves only the lines written by the lifecycle calls below.
		ShadowLog.clear();
		
		controller.pause().resume().pause().stop().destroy();
		
		assertEquals(sessions + 1, MobileAppTracker.getInstance().sessions);
		// Unity logs no stop, so after the second pause it expects "quit", and only the first four
		// lines are compared.
		assertEquals("[pause, resume, pause, quit]", TestApp.logs("Unity").subList(0, 4).toString());
		assertEquals("[onActivityPaused, onActivityResumed, onActivityPaused, onActivityStopped, onActivityDestroyed]",
				TestApp.logs("Mercury").toString());
		assertTrue(UnityPlayer.messages.contains("GameLauncher.OnPGSResult(onDisconnect)"));
	}
}
