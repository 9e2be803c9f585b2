/*
 * Loads the pause-screen and game-over sprites from the shared texture atlas into static fields
 * that other screens read. LoadContent must run after the atlas has finished loading in the asset
 * manager. Until it runs, these fields stay null.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class TextureHoldingFacility {
	//Pause Screen
	static Sprite pauseResume, pauseRestart, pauseExit, pauseBackground;
	
	//Game Over Sprites
	static Sprite gameOverHighScores, gameOverBackground;
	
	//Main Menu Sprites
	static Sprite mainMenuMute, mainMenuMuted;
	
	
	public static void LoadContent() {
		Texture.setEnforcePotImages(false);
		// AssetManager.get throws if the atlas is not loaded yet.
		TextureAtlas textureAtlas = GameObjects.assetManager.get("data/textures.atlas", TextureAtlas.class);

		//Pause Screen
		pauseResume = textureAtlas.createSprite("pauseResume");
		pauseRestart = textureAtlas.createSprite("pauseRestart");
		pauseExit = textureAtlas.createSprite("pauseExit");
		pauseBackground = textureAtlas.createSprite("pauseBackground");
		
		//Game Over Sprites
		gameOverHighScores = textureAtlas.createSprite("gameOverHighScores");
		gameOverBackground = textureAtlas.createSprite("gameOverBackground");
	}

	
}
