package com.telterex.smokegame;

//This is a class to aid in making sure certain numbers are globally known
public class SwarmConsts {
	/** General Swarm constants for connecting your application */
	public static class App{
		/** The app auth key provided by Swarm */
		public static final String APP_AUTH = "YOUR_APP_AUTH";
		/** Your assigned app ID on swarm */
		public static final int APP_ID = 0;
	}
	
	/** Constants to identify your available achievements */
	public static class Achievement{
		/**
		 * IDs identify achievements on the Swarm side, so each value has to match the one
		 * registered there.
		 */
		public static final int GLASS_OF_BLOOD_ID = 12223;
		public static final int BUCKET_OF_BLOOD_ID = 12225;
		public static final int BATHTUB_OF_BLOOD_ID = 12227;
		public static final int SWIMMING_POOL_OF_BLOOD_ID = 12229;
		public static final int OCEAN_OF_BLOOD_ID = 12231;
		public static final int BLOOD_CITY_ID = 12233;
		public static final int JUNIOR_FISHERMAN_ID = 12235;
		public static final int BLIND_FISHERMAN_ID = 12237;
		public static final int INEBRIATED_FISHERMAN_ID = 12239;
		public static final int SOBER_FISHERMAN_ID = 12241;
		public static final int EPIC_FISHERMAN_ID = 12243;
		public static final int INFANT_BALLOON_DESTRUCTION_FACTORY_ID = 12245;
		public static final int TINY_BALLOON_DESTRUCTION_FACTORY_ID = 12247;
		public static final int BABY_BALLOON_DESTRUCTION_FACTORY_ID = 12249;
		public static final int JUVENILE_BALLOON_DESTRUCTION_FACTORY_ID = 12251;
		public static final int JUMBO_BALLOON_DESTRUCTION_FACTORY_ID = 12253;
		public static final int MEGA_BALLOON_DESTRUCTION_FACTORY_ID = 12255;
	}

/** List of available leaderboards */
	public static class Leaderboard{
		/** Leaderboard for number of balloons popped */
		public static final int BALLOONS_ID = 7273;
	}
	
	/** List of all available store categories.
	 * Specifying a category filters which store items are available */
	public static class StoreCategory{
	}
	
	public static class StoreItem{
	}
	
	public static class StoreItemListing{
	}
}
