package com.telterex.smokegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

public class GameObjects
{
	//Asset Manager to load game assets
	public static AssetManager assetManager;
	
	//Bob
	static Bob bob;
	
	//Whale
	static Whale whale;
	static ParticleEmitter whaleEffectEmitter;
	static ParticleEffect whaleEffect;
	
	//Booster, what shoots the smoke particles
	static ParticleEmitter bobBoosterEmitter;
	static ParticleEffect bobBoosterEffect;

	//Balloons array
	static Array<Balloon> balloons;
	
	//Players flying fishes
	static Array<FlyingFish> flyingFish;
	
	//Timer bonus
	public static TimerBonus timerBonus;
	
	//Landscape Array
	static Array<LandscapeObject> landscapeObjects;
	
	//Enemy Array
	static Array<Enemy>  enemies; 
	
	//Waves
	static Waves waves;
	
	//Spawn Controller
	static SpawnController spawnController;
	
	//The world for the Box2DWorld
	static World world;
	
	static long lastEnemySpawnTime;
	
	static boolean firstRunGame = true;
	
	/**
	 * Sprite sizes divide pixels by this same 60 px-per-meter scale.
	 */
	static final float PIXELS_PER_METER = 60f;
	
	/**
	 * This is read once, when the class loads, so Gdx.graphics must already exist. For example,
	 * 1280 px / 60 gives about 21.3 m.
	 */
	static float ScreenWidthInMeters = Gdx.graphics.getWidth()/PIXELS_PER_METER;
	static float screenHeightInMeters = Gdx.graphics.getHeight()/PIXELS_PER_METER;
	
	static boolean powerupOn = false;
	static double lastPowerupTime = 0;
	
	static IReqHandler myRequestHandler;
	
	static float whaleCount = 0f;
	static float whaleLimit = 5f;
	
	/**
	 * This returns the "SoundOn" flag from the "Player" preferences, which is true if it was never
	 * saved.
	 */
	public static boolean isSoundOn()
	{
		return Gdx.app.getPreferences("Player").getBoolean("SoundOn", true);
	}
}
