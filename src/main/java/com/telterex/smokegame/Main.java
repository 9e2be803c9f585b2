package com.telterex.smokegame;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Desktop launcher. The ad service is not available on the desktop: the request handler here is a
 * plain stand-in that only prints whether ads would be shown or hidden.
 */
public class Main {
	static final IReqHandler handler = new IReqHandler() {
		@Override
		public void showAds(boolean show) {
			System.out.println(show ? "Ads: shown" : "Ads: hidden");
		}
	};

	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Smoke Game";
		config.width = 800;
		config.height = 480;
		new LwjglApplication(new SmokeGame(handler), config);
	}
}
