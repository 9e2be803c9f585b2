/*
 * Shows the main menu and turns taps into actions. Each frame, render handles input in update and
 * then draws in draw. Both use one y-up camera sized to the screen, so the button rectangles built
 * in the constructor serve as both draw positions and hit areas. A tap on play, highscores or help
 * plays the pop sound when sound is on, leaves for the matching screen or leaderboard, and hides
 * ads. A tap on the speaker toggles the stored SoundOn preference.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.swarmconnect.Swarm;

public class MainMenuScreen implements Screen{
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batch;
	
	Sprite play,highscores,rules,mute,muted, titleBar;
	
	Rectangle playBounds, rulesBounds, highscoresBounds, soundBounds, muteBounds;
	
	Vector3 touchPoint;
	Sound menuPop;
	
	public MainMenuScreen(Game game)
	{
		this.game = game;
		TextureHoldingFacility.LoadContent();
		guiCam = new OrthographicCamera();
		guiCam.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch = new SpriteBatch();
		
		TextureAtlas ta = GameObjects.assetManager.get("data/textures.atlas", TextureAtlas.class);
		play = ta.createSprite("play_mainMenu");
		rules = ta.createSprite("help_mainMenu");
		highscores = ta.createSprite("highscores_mainMenu");
		mute = ta.createSprite("menuMute");
		muted = ta.createSprite("menuMuted");
		titleBar = ta.createSprite("title_bar_mainMenu");

		// Play is centred across the width, with its centre at a third of the height; on an
		// 800x480 screen with a 100x50 sprite, integer screen maths gives x = 400 - 50 = 350 and y
		// = 960 / 6 - 25 = 135.
		playBounds = new Rectangle( (Gdx.graphics.getWidth() / 2 ) - (play.getWidth() / 2), (Gdx.graphics.getHeight() * 2 )/ 6 - (play.getHeight() / 2), play.getWidth(), play.getHeight());
		// Help sits to the right of centre and highscores to the left, offset by play's width; all
		// three share play's vertical centre.
		rulesBounds = new Rectangle((Gdx.graphics.getWidth() / 2 ) + ((rules.getWidth() *3) / 2) , (Gdx.graphics.getHeight() * 2) / 6 - (rules.getHeight() / 2 ), rules.getWidth(), rules.getHeight());
		highscoresBounds = new Rectangle((Gdx.graphics.getWidth() / 2 ) - (play.getWidth() + (highscores.getWidth() / 2)), (Gdx.graphics.getHeight() * 2) / 6 - (highscores.getHeight() / 2 ), highscores.getWidth(), highscores.getHeight());
		// The speaker hit area is 10 pixels in from the bottom-right corner, the same spot draw
		// uses for the speaker image.
		muteBounds = new Rectangle(Gdx.graphics.getWidth() - mute.getWidth() - 10 , 10, mute.getWidth(), mute.getHeight());
		
		touchPoint = new Vector3();
		
		menuPop = GameObjects.assetManager.get("audio/menuPop.ogg", Sound.class);
		// Ads are shown while the menu is up. Each branch that leaves the menu turns them off, and
		// resume turns them back on.
		SmokeGame.ExternalHandler.showAds(true);
	}
	
	public void update(float deltaTime)
	{
		if(Gdx.input.justTouched())
		{		
			// Unproject turns the touch position, whose y grows downward, into the camera's y-up
			// space that the rectangles use.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
			if(OverlapTester.pointInRectangle(playBounds, touchPoint.x, touchPoint.y))
			{
				if(GameObjects.isSoundOn())
					menuPop.play();
				game.setScreen(new GameScreen(game));
				SmokeGame.ExternalHandler.showAds(false);
			}
			else if(OverlapTester.pointInRectangle(highscoresBounds, touchPoint.x, touchPoint.y))
			{	
				if(GameObjects.isSoundOn())
					menuPop.play();
				Swarm.showLeaderboards();
				SmokeGame.ExternalHandler.showAds(false);

			}
			else if(OverlapTester.pointInRectangle(rulesBounds, touchPoint.x, touchPoint.y))
			{	
				if(GameObjects.isSoundOn())
					menuPop.play();
				game.setScreen(new InfoScreen(game));
				SmokeGame.ExternalHandler.showAds(false);
			}
			else if(OverlapTester.pointInRectangle(muteBounds, touchPoint.x, touchPoint.y))
			{	
				// toggle the stored sound setting
				Preferences prefs = Gdx.app.getPreferences("Player");
				// A missing SoundOn entry counts as true, so the first tap turns sound off; flush
				// writes the new value right away.
				prefs.putBoolean("SoundOn", !prefs.getBoolean("SoundOn", true) );
				prefs.flush();
				if(GameObjects.isSoundOn())
					menuPop.play();
			}

		}
	}
	
	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}
	
	public void draw(float deltaTime)
	{
		guiCam.update();
		batch.setProjectionMatrix(guiCam.combined);

		batch.begin();
		batch.draw(GameObjects.assetManager.get("data/background_mainmenu.png", Texture.class), 0,
				   0, Gdx.graphics.getWidth(),
				   Gdx.graphics.getHeight());
		batch.draw(titleBar,Gdx.graphics.getWidth()/2 - (titleBar.getWidth()/2) , (Gdx.graphics.getHeight() * 4 )/ 6, titleBar.getWidth(), titleBar.getHeight());
		batch.draw(play, playBounds.x, playBounds.y,playBounds.getWidth(), playBounds.getHeight());
		batch.draw(highscores, highscoresBounds.x, highscoresBounds.y,highscoresBounds.getWidth(), highscoresBounds.getHeight());
		batch.draw(rules, rulesBounds.x, rulesBounds.y,rulesBounds.getWidth(), rulesBounds.getHeight());
		Preferences prefs = Gdx.app.getPreferences("Player");
		// The preference is read every frame, so the speaker image follows a toggle on the next
		// frame.
		batch.draw(prefs.getBoolean("SoundOn", true) ? mute : muted, Gdx.graphics.getWidth() - mute.getWidth() - 10, 10, mute.getWidth(), mute.getHeight());
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {

		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		SmokeGame.ExternalHandler.showAds(true);

		
	}

	@Override
	public void dispose() {
		
	}

}
