/*
 * Fetches the small, large and bonus fonts from the shared asset manager and sets their colors.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Fonts
{
	public static BitmapFont font27;
	public static BitmapFont font57;
	public static BitmapFont bonusFont;
	
	/**
	 * The three font files must have finished loading in GameObjects.assetManager before this
	 * runs.
	 */
	public static void LoadContent()
	{
		font27 = GameObjects.assetManager.get("fonts/font_small.fnt", BitmapFont.class);
		font57 = GameObjects.assetManager.get("fonts/font_large.fnt", BitmapFont.class);
		
		font27.setColor(Color.BLACK);
		font57.setColor(Color.BLACK);
		
		bonusFont = GameObjects.assetManager.get( "fonts/bonus_font.fnt" , BitmapFont.class );
		bonusFont.setColor(Color.MAGENTA);
	}
}
