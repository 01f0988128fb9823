package com.google.android.gms.games.quest;

/**
 * Stand-in for a quest's milestone and the reward its completion gives.
 */
public class Milestone {
	private final String milestoneId;
	private final byte[] completionRewardData;
	
	public Milestone(String milestoneId, byte[] completionRewardData) {
		this.milestoneId = milestoneId;
		this.completionRewardData = completionRewardData;
	}
	
	public String getMilestoneId() {
		return milestoneId;
	}
	
	public byte[] getCompletionRewardData() {
		return completionRewardData;
	}
}
