package com.telterex.smokegame;

import com.badlogic.gdx.Game;

/**
 * The game itself. The platform's launcher hands in its request handler, which the screens reach
 * through ExternalHandler.
 */
public class SmokeGame extends Game {
	public static IReqHandler ExternalHandler;

	public SmokeGame(IReqHandler handler) {
		ExternalHandler = handler;
	}

	@Override
	public void create() {
		setScreen(new SplashScreen(this));
	}
}
