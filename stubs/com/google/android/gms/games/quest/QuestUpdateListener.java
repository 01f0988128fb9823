package com.google.android.gms.games.quest;

/**
 * Stand-in for the listener that hears of completed quests.
 */
public interface QuestUpdateListener {
	public void onQuestCompleted(Quest quest);
}
