package com.swarmconnect;

/**
 * Stand-in for the Swarm leaderboard and achievement service, which can't be had here. It only
 * prints the call.
 */
public class Swarm {
	public static void showLeaderboards() {
		System.out.println("Swarm.showLeaderboards()");
	}
}
