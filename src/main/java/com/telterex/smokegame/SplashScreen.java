package com.telterex.smokegame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

//the idea here is that this slides in a rocket or something quick while the content loads
//it should avoid animated loading circles
public class SplashScreen implements Screen{
	//this is our final "updateable"
	Game game;
	Sprite loadingRocket;
	/**
	 * Starts at half the screen height. show() moves x off the left edge once the rocket sprite is
	 * known.
	 */
	Vector2 bobLocation = new Vector2(0,Gdx.graphics.getHeight()/2);
	float stateTime = 0f;
	
	//cameras and spriteBatches
	OrthographicCamera guiCam;
	SpriteBatch spriteBatch;
	
	public SplashScreen(Game game) {
		this.game = game;
		// setToOrtho replaces the 320x480 viewport with the screen size, so camera units are
		// screen pixels with y pointing up.
		guiCam = new OrthographicCamera(320,480);
		guiCam.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		spriteBatch = new SpriteBatch();

	}
	

	@Override
	public void show() {
		// Allows non-power-of-two images before any texture is loaded.
		Texture.setEnforcePotImages(false);
		
		//set the resolutions for the ResolutionFileResolver
		ResolutionFileResolver.Resolution[] resolutions = new ResolutionFileResolver.Resolution[7];
		//order from LOW to HIGH
		resolutions[0] = new ResolutionFileResolver.Resolution(320, 240, "drawable-ldpi");
		// Each entry maps a screen size to an asset folder. Two sizes share hdpi and two share
		// xhdpi.
		resolutions[1] = new ResolutionFileResolver.Resolution(320, 480, "drawable-mdpi");
		resolutions[2] = new ResolutionFileResolver.Resolution(480, 800, "drawable-hdpi");
		resolutions[3] = new ResolutionFileResolver.Resolution(480, 856, "drawable-hdpi");
		resolutions[4] = new ResolutionFileResolver.Resolution(700, 1024, "drawable-xhdpi");
		resolutions[5] = new ResolutionFileResolver.Resolution(800, 1280, "drawable-xhdpi");
		resolutions[6] = new ResolutionFileResolver.Resolution(1600, 2048, "drawable-xxhdpi");
		
		// Asset paths loaded with this resolver are looked up under the folder chosen from the
		// list above.
		ResolutionFileResolver fileResolver = new ResolutionFileResolver(new InternalFileHandleResolver(), resolutions);

		GameObjects.assetManager = new AssetManager();
		
		//load mainmenu background first since it's the only one visible at first.
		GameObjects.assetManager.setLoader(Texture.class, new TextureLoader(fileResolver));
		GameObjects.assetManager.load("data/background_mainmenu.png", Texture.class);
		
		//load the texture atlas, which holds the loading rocket
		GameObjects.assetManager.setLoader(TextureAtlas.class, new TextureAtlasLoader(fileResolver));
		//textures needed for loading screen here
		GameObjects.assetManager.load("data/textures.atlas", TextureAtlas.class);
		
		//wait for it to finish...
		GameObjects.assetManager.finishLoading();
		
		// finishLoading blocks, so the background and atlas exist before the first draw. draw()
		// repeats this check before using loadingRocket.
		if(GameObjects.assetManager.isLoaded("data/textures.atlas", TextureAtlas.class)) {
			TextureAtlas splashAtlas = GameObjects.assetManager.get("data/textures.atlas", TextureAtlas.class);
			loadingRocket = splashAtlas.createSprite("loadingRocket");
			
			// Puts the rocket fully off the left edge.
			bobLocation.x = 0 - loadingRocket.getWidth();
			
		}
		
		// Downward gravity of 2.6 m/s². The world must exist before the objects built in render,
		// which all take it.
		GameObjects.world = new World(new Vector2(0, -2.6f), true);
		GameObjects.balloons = new Array<Balloon>();
		GameObjects.enemies = new Array<Enemy>();
		// The constructor reads the screen height to build its spawn grids.
		GameObjects.spawnController = new SpawnController();
		GameObjects.landscapeObjects = new Array<LandscapeObject>();
		//some garbage for the particle readers
		GameObjects.whaleEffect = new ParticleEffect();

		//load particle effects into an effect, which comes with an array of ParticleEmitters
		GameObjects.whaleEffect.load(Gdx.files.internal("data/smoke_test"), Gdx.files.internal("data"));
		//create the particle emitter
		GameObjects.whaleEffectEmitter = GameObjects.whaleEffect.getEmitters().get(0);
		//clear the emitter array
		GameObjects.whaleEffect.getEmitters().clear();
		//set only the particle emitter properties
		GameObjects.whaleEffect.getEmitters().add(GameObjects.whaleEffectEmitter);
		
		
		//load all of the remaining assets to be used on the next screen.
		//Don't load the MainMenu background since we just did that.
		GameObjects.assetManager.load("data/background.jpg", Texture.class);
		// These loads are only queued; assetManager.update() in render advances them over several
		// frames while the rocket animates.
		GameObjects.assetManager.load("data/background_infomenu.png", Texture.class);
		GameObjects.assetManager.load("data/whale.png", Texture.class);
		GameObjects.assetManager.load("data/wave1.png", Texture.class);
		GameObjects.assetManager.load("data/wave2.png", Texture.class);
		//load text
		GameObjects.assetManager.load("fonts/font_small.fnt", BitmapFont.class);
		GameObjects.assetManager.load("fonts/font_large.fnt", BitmapFont.class);
		GameObjects.assetManager.load("fonts/bonus_font.fnt", BitmapFont.class);
		
		//load sounds to be used on the next screen
		GameObjects.assetManager.load("audio/music1.ogg", Music.class);
		GameObjects.assetManager.load("audio/menuPop.ogg", Sound.class);
		
	
	}

	@Override
	public void render(float delta) {
		//once everything is loaded, build the game objects and move on
		if(GameObjects.assetManager.update()) {
			// Game objects are built only after every asset is loaded, because their constructors
			// fetch textures from assetManager.
			GameObjects.bob = new Bob(GameObjects.world);
			GameObjects.waves = new Waves();
			GameObjects.whale = new Whale(200, -64f, GameObjects.world);
			
			

			// Pool of 25 balloons that SpawnBalloon reuses.
			for(int i=0; i < 25; i++) {
				GameObjects.balloons.add(new Balloon(GameObjects.world));
				GameObjects.balloons.get(i).Reset();
			}
			
			//set up arraylist with flyingfish
			GameObjects.flyingFish = new Array<FlyingFish>();
			//order needs to go green(0), orange(1), purple(2)
			GameObjects.flyingFish.add(new FlyingFishGreen(100, 20, GameObjects.world));
			// SpawnController depends on this index order: 1 is orange for the whale, 2 is purple
			// for the speed brake.
			GameObjects.flyingFish.add(new FlyingFishOrange(100, 20, GameObjects.world));
			GameObjects.flyingFish.add(new FlyingFishPurple(100, 20, GameObjects.world));
			
			for(int i=0; i < 2; i++) {
				// The enemy pool holds two of each of five types, ten in all.
				GameObjects.enemies.add(new SwordEnemy(GameObjects.world));
				GameObjects.enemies.get(i).Reset();
			}
			
			for(int i=0; i < 2; i++) {
				GameObjects.enemies.add(new SharkEnemy(GameObjects.world));
				GameObjects.enemies.peek().Reset();
			}
			
			for(int i=0; i < 2; i++) {
				GameObjects.enemies.add(new KillerEnemy(GameObjects.world));
				GameObjects.enemies.peek().Reset();
			}
			
			// just for getting the whaleEnemy out there
			for(int i=0; i < 2; i++) {
				GameObjects.enemies.add(new WhaleEnemy(GameObjects.world));
				GameObjects.enemies.peek().Reset();
			}
			
			//just for getting the pufferfish out there
			for(int i=0; i < 2; i++){
				GameObjects.enemies.add(new PufferEnemy(GameObjects.world));
				GameObjects.enemies.peek().Reset();
			}
			
			// One of each landscape object, five in all.
			for(int i=0; i < 1; i++) {
				GameObjects.landscapeObjects.add(new LandscapeObject_Squid(GameObjects.world));
				GameObjects.landscapeObjects.add(new LandscapeObject_House(GameObjects.world));
				GameObjects.landscapeObjects.add(new LandscapeObject_Gnarwhal(GameObjects.world));
				GameObjects.landscapeObjects.add(new LandscapeObject_Tsunami(GameObjects.world));
				GameObjects.landscapeObjects.add(new LandscapeObject_Lighthouse(GameObjects.world));
			}
			//create each of the timers
			GameObjects.timerBonus = new TimerBonus(3, false);

			
			// Runs after the loading above, so the font files are already available.
			Fonts.LoadContent();
			
			//creating player preferences, for use with the FirstTimePlaying tutorial
			Preferences playerPrefs = Gdx.app.getPreferences("Player");
			// The default of true means a missing preference counts as a first run. The flush
			// stores the false value so the tutorial is not shown again.
			if(playerPrefs.getBoolean("FirstTimePlaying", true)) {
				//set the preference to be false and then go to tutorial screen so it doesn't come up again.
				game.setScreen(new InfoScreen(game));
				playerPrefs.putBoolean("FirstTimePlaying", false);
				playerPrefs.flush();
			}
			else {
				game.setScreen(new MainMenuScreen(game));
			}
			
			
			//then make sure this screen gets killed.
			this.hide();
		}
		
		//stateTime required for any animated transitions
		stateTime += delta;		
		// Still draws this frame after the screen switch above.
		draw();
	}
	
	private void draw() {
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        
        //move the rocket
        if(bobLocation.x > Gdx.graphics.getWidth()) {
        	// Wraps the rocket back to the left once it passes the right edge. It moves 2 px per
        	// frame regardless of delta.
        	bobLocation.x = 0 - loadingRocket.getWidth();
        }
        
        bobLocation.x += 2;
        
        //make Draw use GUI camera
        guiCam.update();
        spriteBatch.setProjectionMatrix(guiCam.combined);
        
        //start drawing!
        spriteBatch.begin();
        
	    //draw main menu background
        spriteBatch.draw(GameObjects.assetManager.get("data/background_mainmenu.png", Texture.class),0,0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        
        if(GameObjects.assetManager.isLoaded("data/textures.atlas", TextureAtlas.class)) {
	        // The rocket's vertical centre sits at one third of the screen height.
	        spriteBatch.draw(loadingRocket, bobLocation.x, (Gdx.graphics.getHeight()/3) - (loadingRocket.getHeight()/2),loadingRocket.getWidth(), loadingRocket.getHeight());
        }
        
        spriteBatch.end();

	}

	
	@Override
	public void dispose() {
		spriteBatch.dispose();
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}
}
