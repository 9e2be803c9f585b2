/*
 * Checks play itself: starting a run, flight under a held touch, speed clamps and edge bounces,
 * balloon scores under fish bonuses, and the spawner. Tests keep unwanted spawns away by pushing
 * lastSpawnTime ahead, or force a spawn by setting it to 0. The spawn test takes every pool's
 * hidden flags before a frame, so an object that is visible after that frame was sent out during
 * it.
 */
package com.telterex.smokegame;

import static org.junit.Assert.*;

import org.junit.Test;

public class PlayTest extends GameHarness {
	@Test
	public void playButtonStartsARunningGameWithScrollingBackgroundAndMusic() throws Exception {
		setPrefs("SoundOn", true);
		GameScreen screen = play();
		frames(3);
		step(() -> {
			assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
			assertTrue(screen.backgroundScroller.scrollTimer > 0);
			assertTrue(screen.backgroundMusic.isPlaying());
		});
	}

	@Test
	public void holdingATouchLiftsBobAndTiltsHimUp() throws Exception {
		play();
		float[] free = fly(false);
		float[] held = fly(true);
		assertTrue(held[0] > free[0] + 0.1f);
		// The tilt must be exactly -0.1 rad without a touch and 0.1 rad with one.
		assertEquals(-0.1f, free[1], 1e-6);
		assertEquals(0.1f, held[1], 1e-6);
	}

	/** Vertical speed and tilt after ten frames from rest, with the touch held or not. */
	private float[] fly(boolean touched) throws Exception {
		step(() -> holdBob(4));
		hold(touched);
		// The frame run by hold plus these nine make ten frames under the touch, with the next
		// spawn pushed far ahead on each one.
		for (int i = 0; i < 9; i++)
			step(() -> GameObjects.spawnController.lastSpawnTime = Long.MAX_VALUE / 2);
		float[] flight = run(() -> new float[] { GameObjects.bob.body.getLinearVelocity().y, GameObjects.bob.angleRadians });
		hold(false);
		return flight;
	}

	@Test
	public void bobsSpeedIsClampedAndHeBouncesOffTheTopAndTheLeftEdge() throws Exception {
		play();
		Bob bob = GameObjects.bob;
		step(() -> { holdBob(4); bob.body.setLinearVelocity(7, -4); });
		step(() -> {
			// The velocity is set to (7, -4) and read one frame later as (5, -3), so x is capped
			// at 5 m/s and the fall at 3 m/s.
			assertEquals(5f, bob.body.getLinearVelocity().x, 0);
			assertEquals(-3f, bob.body.getLinearVelocity().y, 0);
			// Half a metre above the top and climbing; the next frame must put Bob's top edge at
			// the screen height and turn him downward.
			holdBob(bob.screenHeightInMeters + 0.5f);
			bob.body.setLinearVelocity(0, 2);
		});
		step(() -> {
			assertEquals(bob.screenHeightInMeters - bob.bodyHeight / 2, bob.body.getPosition().y, 1e-4);
			assertTrue(bob.body.getLinearVelocity().y < 0);
			holdBob(4);
			// The same check at the left edge: x is held at half the body width, the speed turns
			// right, and the run keeps going.
			bob.body.setTransform(-1, 4, 0);
			bob.body.setLinearVelocity(-4, 0);
		});
		step(() -> {
			assertEquals(bob.bodyWidth / 2, bob.body.getPosition().x, 1e-4);
			assertTrue(bob.body.getLinearVelocity().x > 0);
			assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
		});
	}

	@Test
	public void aBalloonScoresOneOrTwoOrFourWhileAGreenOrOrangeFishIsOnAndGoesBackToThePool() throws Exception {
		play();
		int[] expected = { 1, 2, 4 };
		for (int i = 0; i < 3; i++) {
			// fish runs -1, 0, 1, which means no fish, then green, then orange, for 1, 2 and 4
			// points.
			int fish = i - 1;
			Balloon balloon = GameObjects.balloons.get(i);
			int before = run(() -> {
				holdBob(4);
				if (fish >= 0) {
					GameObjects.flyingFish.get(fish).isActivated = true;
					GameObjects.powerupOn = true;
					GameObjects.lastPowerupTime = System.currentTimeMillis();
				}
				balloon.Spawn(4, 6);
				return GameObjects.bob.score;
			});
			meetBob(balloon.body, () -> balloon.isHidden);
			assertEquals(expected[i], (int) run(() -> GameObjects.bob.score) - before);
			// Math.max maps the no-fish round to fish 0, which is not switched on in that round.
			step(() -> GameObjects.flyingFish.get(Math.max(fish, 0)).isActivated = false);
		}
	}

	@Test
	public void spawnsComeFromTheRightAndSpeedScaleGrowsFromFourToFifteen() throws Exception {
		play();
		step(() -> assertEquals(4f, GameObjects.spawnController.speedScale, 0.01f));
		boolean[] sent = new boolean[4];
		// At most 300 forced spawns, stopping once each of the four pools has sent one out.
		for (int tick = 0; tick < 300 && !(sent[0] && sent[1] && sent[2] && sent[3]); tick++) {
			boolean[] wasHidden = run(PlayTest::hiddenStates);
			step(() -> { holdBob(6); GameObjects.spawnController.lastSpawnTime = 0; });
			// each object sent is checked, then handed back to its pool
			step(() -> {
				float width = GameObjects.ScreenWidthInMeters;
				int i = 0;
				for (Balloon b : GameObjects.balloons)
					if (wasHidden[i++] && !b.isHidden) {
						sent[0] = true;
						assertTrue(b.body.getPosition().x > width);
						b.Reset();
					}
				for (Enemy e : GameObjects.enemies)
					if (wasHidden[i++] && !e.isHidden) {
						sent[1] = true;
						assertTrue(e.body.getPosition().x > width - 0.5f);
						assertTrue(e.body.getPosition().y > 0 && e.body.getPosition().y < GameObjects.screenHeightInMeters);
						e.Reset();
					}
				for (LandscapeObject l : GameObjects.landscapeObjects)
					if (wasHidden[i++] && !l.isHidden) {
						sent[2] = true;
						assertTrue(l.body.getPosition().x > width);
						assertEquals(0, l.body.getPosition().y, l.sprite.getHeight() / 60f);
						l.Reset();
					}
				for (FlyingFish f : GameObjects.flyingFish)
					if (wasHidden[i++] && !f.isHidden) {
						sent[3] = true;
						f.Reset();
					}
				assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
			});
		}
		assertArrayEquals(new boolean[] { true, true, true, true }, sent);

		step(() -> {
			assertTrue(GameObjects.spawnController.speedScale > 4f);
			holdBob(4);
			// Just under 15, so three frames reach the cap; the scale must land in [15, 15.001)
			// and then stay put.
			GameObjects.spawnController.speedScale = 14.9995f;
		});
		frames(3);
		float capped = run(() -> GameObjects.spawnController.speedScale);
		assertTrue(capped >= 15f && capped < 15.001f);
		frames(3);
		assertEquals(capped, run(() -> GameObjects.spawnController.speedScale), 0);
	}

	/**
	 * Flags go in pool order (balloons, enemies, landscape, fish), the same order the spawn test
	 * walks with one running index.
	 */
	private static boolean[] hiddenStates() {
		boolean[] hidden = new boolean[GameObjects.balloons.size + GameObjects.enemies.size
				+ GameObjects.landscapeObjects.size + GameObjects.flyingFish.size];
		int i = 0;
		for (Balloon b : GameObjects.balloons)
			hidden[i++] = b.isHidden;
		for (Enemy e : GameObjects.enemies)
			hidden[i++] = e.isHidden;
		for (LandscapeObject l : GameObjects.landscapeObjects)
			hidden[i++] = l.isHidden;
		for (FlyingFish f : GameObjects.flyingFish)
			hidden[i++] = f.isHidden;
		return hidden;
	}
}
