/*
 * Runs the app once from start to finish and prints what each part produced instead of asserting.
 * It launches the activity from the package's launch intent, then initialises promotion, signs in
 * and shows the notice. Next it starts the three tracking backends and sends a mapped Login event.
 * Last it connects Play Games by answering the sign-in request the plug-in starts, then submits a
 * leaderboard score.
 */
package com.rentevo.valkyrie.android.google.global.normal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.daldavel.module.C2SModule;
import com.daldavel.module.C2SModuleApi;
import com.daldavel.module.C2SModuleArgument;
import com.daldavel.module.C2SModuleDelegate;
import com.daldavel.module.C2SModuleError;
import com.daldavel.module.C2SModulePromotion;
import com.daldavel.module.C2SModuleSocial;
import com.daldavel.module.tracking.C2STrackingManager;
import com.google.android.gms.games.Games;
import com.mobileapptracker.MobileAppTracker;
import com.unity3d.player.UnityPlayer;

import it.partytrack.sdk.Track;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * README's command 2: Android starts the app, and this plays the game's scripts (and Android's
 * install-time grant of INTERNET). Not part of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
	
	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Granted before the activity is built, so the permission is present from onCreate on.
		shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
		// setup() carries the activity through create, start and resume, so the lifecycle fan-out
		// has already run once here.
		Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
		System.out.println("started: " + activity.getClass().getSimpleName());
		
		// Promotion: initialise, sign in, show the notice.
		C2SModuleError error = C2SModule.Initialize(activity, new C2SModuleDelegate() {
			@Override
			public void C2SModuleResult(C2SModuleApi api, C2SModuleArgument arg, C2SModuleError error) {
				// Prints the arguments and, when present, the error code of every delegate result.
				System.out.println("delegate: " + api + " " + arg + (error == null ? "" : " " + error.getCode()));
			}
		}, "{\"Promotion\":{\"useStaging\":true,\"showLog\":true}}");
		System.out.println("Initialize: " + error.getCode());
		C2SModuleSocial.Login("user-1", "vid-1");
		System.out.println("Show notice: " + C2SModulePromotion.Show("{\"type\":\"notice\"}").getCode());
		// Idling delivers the initialize and notice replies to the delegate.
		idle();
		
		// Tracking: start the three backends and send a mapped event.
		C2STrackingManager tracking = C2STrackingManager.Start(activity, new JSONObject("{\"debugMode\":true,"
				+ "\"Partytrack\":{\"appID\":1234,\"appKey\":\"k\",\"optimizeFacebookAd\":false,\"Matching\":{\"Login\":\"login\"}},"
				+ "\"Adjust\":{\"appToken\":\"abcdefghijkl\",\"Matching\":{\"Login\":\"abc123\"}},"
				+ "\"MAT\":{\"advertiserID\":\"a1\",\"conversionKey\":\"c1\",\"Matching\":{\"Login\":\"mat_login\"}}}"));
		// Set before SendEvent, so the Login event carries vid-1 as MAT's user id.
		C2STrackingManager.SetVid("vid-1");
		tracking.SendEvent("Login");
		System.out.println("PartyTrack events: " + Track.events);
		System.out.println("MAT event: " + MobileAppTracker.getInstance().events.get(0).name
				+ " for user " + MobileAppTracker.getInstance().getUserId()
				+ ", sessions " + MobileAppTracker.getInstance().sessions);
		// Adjust is seen only through its log, and only lines that mention an event are printed.
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) {
			if(item.msg.contains("event")) {
				System.out.println("Adjust: " + item.msg);
			}
		}
		
		// Play Games: init, sign in through the resolution, submit a score.
		GooglePlayServicePlugin plugin = GooglePlayServicePlugin.getInstance();
		plugin.InitGooglePlayServiceActivity(activity, new GooglePlayServicePlugin.ConnectListener() {
			@Override
			public void onSuccess() {
				System.out.println("listener: onSuccess");
			}
			
			@Override
			public void onFailed() {
				System.out.println("listener: onFailed");
			}
		});
		idle();
		// Connecting starts the sign-in screen for a result; the shadow hands back that request so
		// it can be answered.
		plugin.setGooglePlayServiceConnect();
		ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
		System.out.println("sign-in screen: " + signIn.intent.getAction() + " for request " + signIn.requestCode);
		// Delivers RESULT_OK to the activity as if the sign-in screen had finished.
		shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null);
		idle();
		// Submitted only after the sign-in result has been handled, so the score is sent while
		// signed in.
		plugin.setGooglePlayServiceSubmit(1, "leaderboard-main", 1200);
		System.out.println("signed: " + plugin.getGooglePlayServiceSigned() + ", status " + plugin.getGooglePlayServiceStatus());
		// Prints what reached Unity and the leaderboard during the run.
		System.out.println("Unity received: " + UnityPlayer.messages);
		System.out.println("scores: " + Games.Leaderboards.scores);
	}
	
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
