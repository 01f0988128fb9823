package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play Games leaderboards: keeps the last score submitted to each board.
 */
public class Leaderboards {
	public final Map<String, Long> scores = new HashMap<String, Long>();
	
	public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
		return new Intent("games.SHOW_ALL_LEADERBOARDS");
	}
	
	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		return new Intent("games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
	}
	
	/**
	 * Keeps the last score even if lower; Play Games keeps the best.
	 */
	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		scores.put(leaderboardId, score);
	}
}
