package com.swarmconnect;

/**
 * Stand-in for the Swarm achievement service, which can't be had here. It only prints the call.
 */
public class SwarmAchievement {
	public static void unlock(int achievementId) {
		System.out.println("SwarmAchievement.unlock(" + achievementId + ")");
	}
}
