package com.swarmconnect;

/**
 * Stand-in for the Swarm leaderboard service, which can't be had here. It only prints the call.
 */
public class SwarmLeaderboard {
	public static void submitScore(int leaderboardId, float score) {
		System.out.println("SwarmLeaderboard.submitScore(" + leaderboardId + ", " + score + ")");
	}
}
