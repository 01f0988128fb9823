/*
 * Robolectric tests that drive the Play Games plugin inside a launched UnityPlayerActivity and
 * check what it does at each step of sign-in and use. Each test starts from TestApp.launch, which
 * resets the plugin singleton, the signed-in account flag, availability and UnityPlayer.messages.
 * The plugin is then set up with a listener that records its callbacks. GoogleApiClient answers
 * connect on the main looper, so a test must call idle before it asserts on callbacks. What
 * reaches Unity is read from UnityPlayer.messages, what the plugin logs from ShadowLog under
 * "GooglePlayService", and what it sends from the fields of the Games services.
 */
package com.rentevo.valkyrie.android.google.global.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayServicePluginTest {
	
	private UnityPlayerActivity activity;
	private ShadowActivity shadow;
	private GooglePlayServicePlugin plugin;
	/**
	 * Holds callback names in the order they arrive; tests compare whole lists, so a repeated or
	 * extra callback also fails them.
	 */
	private final List<String> heard = new ArrayList<String>();
	private final GooglePlayServicePlugin.ConnectListener listener = new GooglePlayServicePlugin.ConnectListener() {
		@Override
		public void onSuccess() {
			heard.add("onSuccess");
		}
		
		@Override
		public void onFailed() {
			heard.add("onFailed");
		}
	};
	
	@Before
	public void startApp() throws Exception {
		// A fresh activity per test, with static state reset by launch, keeps one test's sign-in
		// from leaking into the next.
		activity = TestApp.launch().get();
		shadow = shadowOf(activity);
		plugin = GooglePlayServicePlugin.getInstance();
		plugin.InitGooglePlayServiceActivity(activity, listener);
		// Runs the connect answer posted by init; with no signed-in account it is a failure with
		// SIGN_IN_REQUIRED, so every test starts after that quiet failure.
		idle();
	}
	
	private static void idle() {
		// Runs every task queued on the main looper, including connect answers and the pending
		// results waiting for a connection.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/** Runs the sign-in resolution and answers it as the user would. */
	private void signIn(int resultCode) {
		plugin.setGooglePlayServiceConnect();
		// The connect fails because no account is signed in, and the plugin is expected to start
		// the resolution with request 5001. That resolution already sets accountSignedIn to true,
		// so only the result code passed below decides the outcome.
		ShadowActivity.IntentForResult resolution = shadow.getNextStartedActivityForResult();
		assertEquals(5001, resolution.requestCode);
		// Delivers the answer to the activity's onActivityResult; idle then lets any reconnect it
		// triggers finish.
		shadow.receiveResult(resolution.intent, resultCode, null);
		idle();
	}
	
	@Test
	public void initStoresTheQuietFailureWithoutResolvingIt() {
		assertNull(shadow.getNextStartedActivityForResult());
		assertTrue(heard.isEmpty());
		assertFalse(plugin.getGooglePlayServiceSigned());
		assertEquals(0, plugin.getGooglePlayServiceStatus());
	}
	
	@Test
	public void initWithASignedInAccountConnectsAndPrintsTheEvents() throws Exception {
		Games.Events.increment(null, "boss-killed", 3);
		// With the account already signed in, connect succeeds at once and no resolution is
		// started.
		com.google.android.gms.common.api.GoogleApiClient.accountSignedIn = true;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Printed output is captured here; the finally block restores System.out so a failure does
		// not leave later tests writing into this buffer.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			plugin.InitGooglePlayServiceActivity(activity, null);
			idle();
		} finally {
			System.setOut(out);
		}
		assertTrue(plugin.getGooglePlayServiceSigned());
		assertTrue(printed.toString("UTF-8").contains("event: boss-killed boss-killed 3"));
	}
	
	@Test
	public void connectWithoutPlayServicesFails() {
		// No idle follows, so onFailed must be reported during the calls themselves rather than
		// from the looper.
		GooglePlayServicesUtil.availability = ConnectionResult.SERVICE_MISSING;
		plugin.InitGooglePlayServiceActivity(activity, listener);
		plugin.setGooglePlayServiceConnect();
		
		assertEquals(Arrays.asList("onFailed"), heard);
	}
	
	@Test
	public void signInThroughTheResolutionConnects() {
		signIn(Activity.RESULT_OK);
		
		assertEquals(Arrays.asList("onSuccess"), heard);
		assertEquals(Arrays.asList("GameLauncher.OnPGSResult(onConnected)", "InitManager.OnPGSResult(onConnected)"),
				UnityPlayer.messages);
		assertTrue(plugin.getGooglePlayServiceSigned());
		// Status reads 0 before a connection and after a disconnect, and 2 once connected.
		assertEquals(2, plugin.getGooglePlayServiceStatus());
		assertEquals(5001, plugin.getGooglePlayServiceConnectResultCode());
	}
	
	@Test
	public void cancelledResolutionFails() {
		// The account flag is already true at this point, so the failure can only come from the
		// cancelled result code.
		signIn(Activity.RESULT_CANCELED);
		
		assertEquals(Arrays.asList("onFailed"), heard);
		assertFalse(plugin.getGooglePlayServiceSigned());
	}
	
	@Test
	public void secondConnectWhileResolvingStartsNoSecondResolution() {
		plugin.setGooglePlayServiceConnect();
		// Takes the first resolution off the queue, so the null check below would catch a second
		// one.
		shadow.getNextStartedActivityForResult();
		plugin.setGooglePlayServiceConnect();
		
		assertNull(shadow.getNextStartedActivityForResult());
		// The expected message is second to last because one more line is logged after it.
		assertEquals("Already try for resolve!", ShadowLog.getLogsForTag("GooglePlayService")
				.get(ShadowLog.getLogsForTag("GooglePlayService").size() - 2).msg);
	}
	
	@Test
	public void reconnectRequiredResultDisconnects() {
		// A result code that is neither OK nor cancelled, here 10001, is expected to report a
		// disconnect to Unity and leave the listener silent.
		signIn(10001);
		
		assertTrue(heard.isEmpty());
		assertEquals(0, plugin.getGooglePlayServiceStatus());
		assertEquals(Arrays.asList("GameLauncher.OnPGSResult(onDisconnect)", "InitManager.OnPGSResult(onDisconnect)"),
				UnityPlayer.messages);
	}
	
	@Test
	public void resolutionResultAfterADisconnectIsDropped() {
		plugin.setGooglePlayServiceConnect();
		ShadowActivity.IntentForResult resolution = shadow.getNextStartedActivityForResult();
		// Disconnecting between the start of the resolution and its answer is expected to make the
		// plugin ignore the answer.
		plugin.setGooglePlayServiceDisconnect();
		shadow.receiveResult(resolution.intent, Activity.RESULT_OK, null);
		idle();
		
		assertTrue(heard.isEmpty());
		assertFalse(plugin.getGooglePlayServiceSigned());
	}
	
	@Test
	public void disconnectAndSignOutTellUnity() {
		signIn(Activity.RESULT_OK);
		// Drops the connect messages from signIn, so the list checked at the end holds only this
		// test's messages.
		UnityPlayer.messages.clear();
		plugin.setGooglePlayServiceDisconnect();
		assertFalse(plugin.getGooglePlayServiceSigned());
		
		// No resolution is needed here: disconnect clears only the client's connected flag, and
		// accountSignedIn stays true.
		plugin.setGooglePlayServiceConnect();
		idle();
		assertTrue(plugin.getGooglePlayServiceSigned());
		plugin.setGooglePlayServiceSignOut();
		
		assertFalse(plugin.getGooglePlayServiceSigned());
		assertFalse(com.google.android.gms.common.api.GoogleApiClient.accountSignedIn);
		assertEquals(Arrays.asList("GameLauncher.OnPGSResult(onDisconnect)", "InitManager.OnPGSResult(onDisconnect)",
				"GameLauncher.OnPGSResult(onConnected)", "InitManager.OnPGSResult(onConnected)",
				"GameLauncher.OnPGSResult(onDisconnect)", "InitManager.OnPGSResult(onDisconnect)"), UnityPlayer.messages);
	}
	
	@Test
	public void boardsOpenOnlyWhenSignedIn() {
		// Before sign-in, nothing is started.
		plugin.showGooglePlayServiceBoard(1, "board-a");
		assertNull(shadow.getNextStartedActivityForResult());
		
		signIn(Activity.RESULT_OK);
		plugin.showGooglePlayServiceBoard(1, "board-a");
		ShadowActivity.IntentForResult one = shadow.getNextStartedActivityForResult();
		assertEquals(5002, one.requestCode);
		assertEquals("board-a", one.intent.getStringExtra("leaderboardId"));
		// Type 1 with an id opens that board (5002); with a null id it opens all boards. Type 2
		// opens achievements (5003).
		plugin.showGooglePlayServiceBoard(1, null);
		assertEquals("games.SHOW_ALL_LEADERBOARDS", shadow.getNextStartedActivityForResult().intent.getAction());
		plugin.showGooglePlayServiceBoard(2, null);
		ShadowActivity.IntentForResult achievements = shadow.getNextStartedActivityForResult();
		assertEquals(5003, achievements.requestCode);
		assertEquals("games.SHOW_ACHIEVEMENTS", achievements.intent.getAction());
	}
	
	@Test
	public void submitsReachTheServiceOnlyWhenSignedIn() {
		// Before sign-in, the score is expected to reach nothing.
		plugin.setGooglePlayServiceSubmit(1, "board-submit", 10);
		assertNull(Games.Leaderboards.scores.get("board-submit"));
		
		signIn(Activity.RESULT_OK);
		plugin.setGooglePlayServiceSubmit(1, "board-submit", 1200);
		// An achievement sent with 0 is expected to be unlocked; a nonzero value adds steps
		// instead.
		plugin.setGooglePlayServiceSubmit(2, "first-win", 0);
		// 4294967301 is 2^32 + 5, and the expected 5 steps show the value narrowed to an int,
		// which keeps only the low 32 bits.
		plugin.setGooglePlayServiceSubmit(2, "hundred-wins", 4294967301L);
		plugin.setGooglePlayServiceSubmit(3, "gold-spent", 7);
		
		assertEquals(Long.valueOf(1200), Games.Leaderboards.scores.get("board-submit"));
		assertTrue(Games.Achievements.unlocked.contains("first-win"));
		assertEquals(Integer.valueOf(5), Games.Achievements.steps.get("hundred-wins"));
		assertEquals(Long.valueOf(7), Games.Events.counts.get("gold-spent"));
	}
	
	@Test
	public void completedQuestIsClaimedAndItsRewardRead() {
		signIn(Activity.RESULT_OK);
		plugin.showQuests(activity);
		assertEquals("games.SHOW_QUESTS", shadow.getNextStartedActivityForResult().intent.getAction());
		
		// The milestone's reward data is the bytes of "gem"; idle delivers the claim, and the
		// plugin is expected to log the reward it reads from them.
		Games.Quests.completeQuest(new Quest("q1", "Slay", new Milestone("m1", "gem".getBytes(StandardCharsets.UTF_8))));
		idle();
		
		assertEquals("Congratulations, you got a gem", lastLog());
	}
	
	@Test
	public void savedGamesPickerOpensWhenSignedInAndKeepsTheNewSave() throws Exception {
		// Neither picker nor quest screen may open before sign-in.
		plugin.showSavedGamesUI(activity);
		plugin.showQuests(activity);
		assertNull(shadow.getNextStartedActivityForResult());
		
		signIn(Activity.RESULT_OK);
		plugin.showSavedGamesUI(activity);
		
		ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
		assertEquals(9009, picker.requestCode);
		assertEquals(5, picker.intent.getIntExtra("maxSnapshots", 0));
		// No idle follows, so the new-save name must be set while the result is being handled.
		shadow.receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().putExtra("com.google.android.gms.games.SNAPSHOT_NEW", true));
		// The field is private, so it is read by reflection.
		assertTrue(((String) TestApp.field(GooglePlayServicePlugin.class, "mCurrentSaveName").get(plugin)).startsWith("snapshotTemp-"));
	}
	
	@Test
	public void loggingSwitchSilencesThePlugin() {
		// Logging is switched off before the log is cleared, so any line from the sign-in below
		// would show up.
		plugin.setGoolPlayServiceLogged(false);
		ShadowLog.clear();
		signIn(Activity.RESULT_OK);
		
		assertTrue(plugin.getGooglePlayServiceSigned());
		assertTrue(ShadowLog.getLogsForTag("GooglePlayService").isEmpty());
	}
	
	private static String lastLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GooglePlayService");
		// Throws IndexOutOfBoundsException when nothing was logged under the tag, because get(-1)
		// is called on an empty list.
		return logs.get(logs.size() - 1).msg;
	}
}
