package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Play Games achievements: keeps the unlocked ones and the steps added to each.
 */
public class Achievements {
	public final Set<String> unlocked = new HashSet<String>();
	public final Map<String, Integer> steps = new HashMap<String, Integer>();
	
	public Intent getAchievementsIntent(GoogleApiClient client) {
		return new Intent("games.SHOW_ACHIEVEMENTS");
	}
	
	/**
	 * Ignores the client, unlike Play Games, which sends the unlock through it.
	 */
	public void unlock(GoogleApiClient client, String id) {
		unlocked.add(id);
	}
	
	public void increment(GoogleApiClient client, String id, int numSteps) {
		Integer before = steps.get(id);
		steps.put(id, (before == null ? 0 : before) + numSteps);
	}
}
