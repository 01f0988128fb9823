package com.google.android.gms.games.quest;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for Play Games quests. completeQuest plays the service reporting a completed quest to
 * the registered listener; claiming it answers a successful result carrying that quest.
 */
public class Quests {
	
	public interface ClaimMilestoneResult extends Result {
		public Quest getQuest();
	}
	
	private QuestUpdateListener listener = null;
	private final Map<String, Quest> completed = new HashMap<String, Quest>();
	
	public void registerQuestUpdateListener(GoogleApiClient client, QuestUpdateListener listener) {
		this.listener = listener;
	}
	
	public Intent getQuestsIntent(GoogleApiClient client, int[] questSelectors) {
		return new Intent("games.SHOW_QUESTS").putExtra("questSelectors", questSelectors);
	}
	
	/**
	 * Ignores client and milestoneId and always reports success; unlike Play Games, the quest
	 * comes from completeQuest and is null before that.
	 */
	public PendingResult<ClaimMilestoneResult> claim(GoogleApiClient client, final String questId, String milestoneId) {
		return new PendingResult<ClaimMilestoneResult>(client, new Supplier<ClaimMilestoneResult>() {
			@Override
			public ClaimMilestoneResult get() {
				return new ClaimMilestoneResult() {
					@Override
					public Status getStatus() {
						return new Status(0);
					}
					
					@Override
					public Quest getQuest() {
						return completed.get(questId);
					}
				};
			}
		});
	}
	
	public void completeQuest(Quest quest) {
		completed.put(quest.getQuestId(), quest);
		listener.onQuestCompleted(quest);
	}
}
