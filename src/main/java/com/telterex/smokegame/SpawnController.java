package com.telterex.smokegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Drives all spawning from one update call per frame. Objects are never created here; a spawn
 * reuses a pooled object from GameObjects whose isHidden is true.
 */
public class SpawnController {
	
	//how often to spawn. number is in milliseconds
	float spawnInterval = 0;
	//how long the powerup state is for
	float powerupTime = 0;

	//balloon grid interval
	float[] balloonGridInterval;
	float[] enemyGridInterval;
	
	double lastSpawnTime = 0;
	
	float speedScale = 4f;
	float timeSinceLastFlyingFish = 0f;
	
	//used for rendering
	boolean isPowerupEnding = false;
	
	public SpawnController(){
		// 10 * 60 = 600 ms between spawns. While the whale is out, CheckSpawn divides this by 3,
		// giving 200 ms.
		spawnInterval = 10f * 60f;
		powerupTime = 7000f;
		lastSpawnTime = TimeUtils.millis();
		InitializeBalloonGrid();
		InitializeEnemyGrid();
	}
	
	/**
	 * The powerup state is settled before spawning, so a powerup that just ended allows a flying
	 * fish in the same frame.
	 */
	public void update(float deltaTime) {
		CheckPowerups(deltaTime);
		CheckSpawn();
		UpdateSpeed();
	}

	private void CheckPowerups(float deltaTime) {
		//check to see if the powerup time has expired
		double powerupDuration = TimeUtils.millis() - GameObjects.lastPowerupTime;
		// With powerupTime 7000, the ending flag turns on 3500 ms into the powerup, for the second
		// half of it.
		if(GameObjects.powerupOn && powerupDuration > (powerupTime - 3500f)) {
			isPowerupEnding = true;
		}
		
		// A powerup never ends while the whale is out. Ending it also deactivates every fish,
		// which stops UpdateBalloonTypes from recolouring balloons.
		if(GameObjects.powerupOn && powerupDuration > powerupTime && !GameObjects.whale.isChillingWithBob) {
			GameObjects.powerupOn = false;
			isPowerupEnding = false;
			
			// switch all of the possible flying fish to false
			for(FlyingFish flyingFish : GameObjects.flyingFish){
				flyingFish.isActivated = false;
			}
		}
		
		//scroll through balloons to see if any of their colors need to be changed.
		if(GameObjects.powerupOn) {
			UpdateBalloonTypes();
		}
	}
	
	
	private void CheckSpawn() {
		//Check to see if something should be spawned yet and if so spawn one.
		float actualSpawnInterval = spawnInterval;
		//if whale is out, spawn three times as often
		if(GameObjects.whale.isChillingWithBob) {
			actualSpawnInterval = actualSpawnInterval / 3f;
		}
		// Both sides are milliseconds from TimeUtils.millis(). The timer restarts only when
		// something is attempted.
		if(TimeUtils.millis() - lastSpawnTime > actualSpawnInterval) {
			//update speedscale to increase difficulty
			UpdateSpeed();
			
			double randomNumber = Math.random();
			
			//spawn the whale once the whale count reaches its limit
			if(GameObjects.whaleCount == GameObjects.whaleLimit){
				// This does not replace the random pick below, so a whale and another object can
				// spawn on the same tick.
				SpawnWhale();
			}
						
			//random number generators to determine what gets spawned
			if(randomNumber <= .05 && GameObjects.powerupOn == false && GameObjects.whaleCount != GameObjects.whaleLimit && !GameObjects.whale.isChillingWithBob) {
				SpawnFlyingFish();
			}
			else if(randomNumber <= .15  && !GameObjects.whale.isChillingWithBob) {
				SpawnLandscapeObject();
			}
			else if(randomNumber <= .45  && !GameObjects.whale.isChillingWithBob) {
				SpawnEnemy();
			}
			//default
			else {
				SpawnBalloon();
			}
			
			lastSpawnTime = TimeUtils.millis();
		}
	}
	
	private void UpdateSpeed() {
		//difficulty logic level one
		//Cap speed scale at 15f;
		if(speedScale < 15f) {
			// Called every frame and again on each spawn tick. Going from 4 to 15 takes 11 /
			// 0.0008 = 13750 calls, about 229 s at 60 calls a second. The last step can pass 15 by
			// up to 0.0008.
			speedScale += .0008;
		}
	}
	
	private void SpawnWhale() {
		// The isHidden check stops repeated respawns while whaleCount stays at the limit. Index 1
		// is the orange fish, following the order set up in SplashScreen.
		if(GameObjects.whale.isHidden){
			GameObjects.whale.Spawn();
			//Activate the orange fish while the whale is out
			GameObjects.flyingFish.get(1).isActivated = true;
			//Reset the orange fish right away
			GameObjects.flyingFish.get(1).Reset();
		}
	}
	
	private void SpawnFlyingFish() {
		
		//check to see if one of the flying fish is active, and don't spawn one if there is
		for(FlyingFish flyingFish : GameObjects.flyingFish){
			// Any visible fish blocks a new one, so at most one fish is on screen at a time.
			if(flyingFish.isHidden == false) return;
		}
		
		//at this point you know none of the flying fish are active, so turn on the powerUp and spawn a fish
		GameObjects.powerupOn = true;
		
		//determine which flying fish to spawn
		//the array list should have them in order so that you can use the indices.
		double randomNumber = Math.random();
		// Indices follow the green, orange, purple order built in SplashScreen: 30% green, 30%
		// orange, 40% purple.
		if(randomNumber <= 0.3) GameObjects.flyingFish.get(0).Spawn();
		else if(randomNumber <= 0.6) GameObjects.flyingFish.get(1).Spawn();
		else GameObjects.flyingFish.get(2).Spawn();
		
	}
	
	private void UpdateBalloonTypes() {
		//figure out which fish is active then set the color appropriately
		for(FlyingFish flyingFish : GameObjects.flyingFish){
			// Only the first activated fish's score is applied.
			if(flyingFish.isActivated == true){
				//set the correct color on all of the balloons
				for(Balloon balloon : GameObjects.balloons){
					//make sure it's not hidden
					if(balloon.isHidden == false){
						balloon.updateColor(flyingFish.score);
					}
				}
				//once you've affected the balloons once, there's no point even thinking about checking the other fish, so break out of the loop.
				break;
			}
		}
	}
	
	private void SpawnBalloon() {
		//scroll through array of balloons and the first one that's not on gets sent on.
		for(Balloon balloon : GameObjects.balloons) {
			// If every balloon is visible, nothing spawns this tick.
			if(balloon.isHidden == true){
				//pick a random row of the balloon grid
				int balloonY = (int) (Math.random() * balloonGridInterval.length);
				balloon.Spawn(speedScale, balloonGridInterval[balloonY]);
				break;
			}
		}
	}
	
	private void SpawnEnemy() {
		//scroll through array to find an enemy that's asleep, wake it up at the next position based on a
		//line grid
		float enemySpeed = speedScale;
		//if the speedbrake powerup is activated, and it doesn't make the enemy go too slow, then cut
		//it's speed in half
		if(GameObjects.flyingFish.get(2).isActivated && (speedScale/2f) > 4f){
			enemySpeed = speedScale/2f;
		}
		//generate a random enemy to put on screen (it can't be one that's currently on the screen).
		int enemyX = (int) (Math.random()*GameObjects.enemies.size);
		
		// Makes at most enemies.size random picks, and the same enemy can be picked again. If none
		// of the picks is hidden, no enemy spawns this tick.
		for(int i=0; i < GameObjects.enemies.size; i++) {
			//if the randomly selected enemy is off the screen spawn them.
			if(GameObjects.enemies.get(enemyX).isHidden == true) {
				
				//pick a random row of the enemy grid
				int enemyY = (int) (Math.random() * enemyGridInterval.length);
				GameObjects.enemies.get(enemyX).Spawn(enemySpeed, enemyGridInterval[enemyY]);
				
				//exit out of the function
				return;
			}
			//if the randomly selected enemy is on the screen generate another one
			else {
				enemyX = (int) (Math.random() * GameObjects.enemies.size);
			}
		}
	}
	
	private void SpawnLandscapeObject() {
		//pick a random landscape object that's currently not on and spawn it
		int objectNumber = (int) (Math.random()*GameObjects.landscapeObjects.size);
		
		// Same bounded retry as SpawnEnemy: after landscapeObjects.size misses, nothing spawns.
		for(int i=0; i < GameObjects.landscapeObjects.size; i++) {
			//if the randomly selected object is off the screen spawn it.
			if(GameObjects.landscapeObjects.get(objectNumber).isHidden == true) {
				GameObjects.landscapeObjects.get(objectNumber).Spawn(speedScale);
			
				//exit out of the function
				return;
			}
			//if the randomly selected object is on the screen generate another one
			else {
				objectNumber = (int) (Math.random() * GameObjects.landscapeObjects.size);
			}
		}
	}
	
	private void InitializeBalloonGrid() {
		//Creating a grid of heights for the balloons to be spawned into, in meters
		float interval = (Gdx.graphics.getHeight() / 5);
		balloonGridInterval = new float[4];
		
		for(int i=0; i < balloonGridInterval.length; i++) {
			// Rows sit at 1 to 4 intervals, in meters at 60 px per meter. For a height of 800:
			// 2.67, 5.33, 8 and 10.67.
			balloonGridInterval[i] = ( (i + 1) * interval) / Balloon.PIXELS_PER_METER;
		}
	}
	
	private void InitializeEnemyGrid() {
		//Creating a grid of heights for the enemy to be spawned into.
		//The game screen is divided into five equal sections for the enemy to be displayed in.
		float interval = (Gdx.graphics.getHeight() / 5);
		enemyGridInterval = new float[5];
		
		for(int i=0; i < enemyGridInterval.length; i++) {
			// Rows start at 0 and stay in pixels, unlike the balloon grid. For a height of 800: 0,
			// 160, 320, 480, 640.
			enemyGridInterval[i] = (i * interval);
		}
	}
	
	/**
	 * Restores the starting speed and restarts the spawn clock, so the first spawn after a reset
	 * comes one interval later.
	 */
	public void Reset() {
		speedScale = 4f;
		lastSpawnTime = TimeUtils.millis();
		GameObjects.powerupOn = false;
		GameObjects.whaleCount = 0;
	}

}
