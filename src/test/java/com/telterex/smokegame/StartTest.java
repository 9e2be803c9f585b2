/*
 * Checks what the harness's first start leaves behind. A fresh preferences file sends the game to
 * the info screen and clears the first-run flag, and a second splash goes to the main menu.
 * Loading fills the asset manager, the object pools and the fonts.
 */
package com.telterex.smokegame;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class StartTest extends GameHarness {
	@Test
	public void firstRunLoadsEverythingAndOpensInfoScreenLaterRunsOpenMainMenu() throws Exception {
		assertTrue(firstScreen instanceof InfoScreen);
		// The default is true, so false can only come from the game saving the flag.
		assertFalse(run(() -> Gdx.app.getPreferences("Player").getBoolean("FirstTimePlaying", true)));

		// A new splash, now with the first-run flag false, must end on the main menu.
		step(() -> game.setScreen(new SplashScreen(game)));
		long end = System.currentTimeMillis() + 30000;
		// The splash needs frames to load and continuous rendering is off, so frames are driven
		// here for up to 30 s.
		while (screen() instanceof SplashScreen && System.currentTimeMillis() < end)
			frames(1);
		assertTrue(screen() instanceof MainMenuScreen);

		step(() -> {
			for (String path : new String[] { "data/background_mainmenu.png", "data/background.jpg",
					"data/background_infomenu.png", "data/whale.png", "data/wave1.png", "data/wave2.png" })
				assertTrue(path, GameObjects.assetManager.isLoaded(path, Texture.class));
			// Each asset is checked under its own type, since isLoaded matches the type as well as
			// the path.
			assertTrue(GameObjects.assetManager.isLoaded("data/textures.atlas", TextureAtlas.class));
			for (String path : new String[] { "fonts/font_small.fnt", "fonts/font_large.fnt", "fonts/bonus_font.fnt" })
				assertTrue(path, GameObjects.assetManager.isLoaded(path, BitmapFont.class));
			assertTrue(GameObjects.assetManager.isLoaded("audio/music1.ogg", Music.class));
			assertTrue(GameObjects.assetManager.isLoaded("audio/menuPop.ogg", Sound.class));
		});
		assertNotNull(GameObjects.bob);
		assertNotNull(GameObjects.waves);
		assertNotNull(GameObjects.whale);
		assertEquals(25, GameObjects.balloons.size);
		assertEquals(3, GameObjects.flyingFish.size);
		assertEquals(10, GameObjects.enemies.size);
		assertEquals(5, GameObjects.landscapeObjects.size);
		assertNotNull(GameObjects.timerBonus);
		assertNotNull(Fonts.font27);
		assertNotNull(Fonts.bonusFont);
		// Spawn only sets velocity, so the first spawn of every pooled enemy enters at the right edge
		// and every landscape piece within a sprite's height of the bottom edge
		for (Enemy enemy : GameObjects.enemies) {
			assertEquals(GameObjects.ScreenWidthInMeters, enemy.body.getPosition().x, 1e-4);
			assertTrue(enemy.body.getPosition().y > 0 && enemy.body.getPosition().y < GameObjects.screenHeightInMeters);
		}
		for (LandscapeObject piece : GameObjects.landscapeObjects) {
			assertTrue(piece.body.getPosition().x > GameObjects.ScreenWidthInMeters);
			assertEquals(0, piece.body.getPosition().y, piece.sprite.getHeight() / 60f);
		}
	}
}
