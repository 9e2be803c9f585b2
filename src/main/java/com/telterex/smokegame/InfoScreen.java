/*
 * Draws the info background stretched over the whole window on every frame. The first frame that
 * sees a touch plays the menuPop sound when sound is on, then switches to a new main menu screen.
 * The camera spans the window in pixels with y up, so drawing at 0, 0 at window size fills it.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Help and first-run tutorial screen. Any touch goes back to the main menu.
 */
public class InfoScreen extends ScreenAdapter {
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batch;

	public InfoScreen(Game game) {
		this.game = game;
		guiCam = new OrthographicCamera();
		guiCam.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch = new SpriteBatch();
	}

	@Override
	public void render(float delta) {
		if (Gdx.input.justTouched()) {
			if (GameObjects.isSoundOn())
				GameObjects.assetManager.get("audio/menuPop.ogg", Sound.class).play();
			game.setScreen(new MainMenuScreen(game));
			// Returning here means nothing is drawn on the frame that leaves this screen.
			return;
		}

		guiCam.update();
		batch.setProjectionMatrix(guiCam.combined);
		batch.begin();
		batch.draw(GameObjects.assetManager.get("data/background_infomenu.png", Texture.class), 0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
	}

	@Override
	public void dispose() {
		batch.dispose();
	}
}
