/*
 * Checks the three flying fish and the whale. catchFish puts a fish on Bob held in mid-air and
 * runs frames until the fish is active and hidden. It then moves the fish below the screen so the
 * same fish can be caught again. Tests then age lastPowerupTime or the whale's own timer by hand,
 * so one frame shows what seconds of play would.
 */
package com.telterex.smokegame;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.TimeUtils;

public class PowerupTest extends GameHarness {
	static void catchFish(FlyingFish fish) throws Exception {
		step(() -> {
			holdBob(4);
			fish.body.setTransform(GameObjects.bob.body.getPosition(), 0);
			fish.isHidden = false;
		});
		meetBob(fish.body, () -> fish.isActivated && fish.isHidden);
		// out of Bob's way, so that the same fish can be caught again
		step(() -> fish.body.setTransform(0, -4, 0));
	}

	/** Catches the fish with the bonus font swapped for a mock, and says what label it drew. */
	static void catchFishAndCheckLabel(FlyingFish fish, String label) throws Exception {
		BitmapFont font = Fonts.bonusFont;
		// The font is a static field, so the game draws with the mock; the finally block restores
		// the real font on the render thread even if the check fails.
		Fonts.bonusFont = mock(BitmapFont.class);
		try {
			catchFish(fish);
			step(() -> verify(Fonts.bonusFont, atLeastOnce()).draw(any(), eq(label), anyFloat(), anyFloat()));
		} finally {
			step(() -> Fonts.bonusFont = font);
		}
	}

	@Test
	public void aGreenFishRecoloursBalloonsForSevenSecondsAndLabelsBobForThree() throws Exception {
		play();
		FlyingFish green = GameObjects.flyingFish.get(0);
		Balloon balloon = GameObjects.balloons.get(0);
		catchFishAndCheckLabel(green, "Bonus Balloons");
		step(() -> {
			assertTrue(GameObjects.powerupOn);
			assertTrue(GameObjects.timerBonus.isActive);
			assertEquals(1, GameObjects.bob.flyingFishCount);
			assertEquals(1f, GameObjects.whaleCount, 0);
			holdBob(4);
			balloon.Spawn(4, 6);
		});
		step(() -> {
			assertEquals(2f, balloon.score, 0);
			assertSame(balloon.spriteGreen, balloon.sprite);
			assertFalse(GameObjects.spawnController.isPowerupEnding);
			holdBob(4);
			// 3.6 s after the catch the spawner must report the powerup ending; at 7.1 s the
			// powerup turns off and balloons go back to red.
			GameObjects.lastPowerupTime = TimeUtils.millis() - 3600;
		});
		step(() -> {
			assertTrue(GameObjects.spawnController.isPowerupEnding);
			// Feeding the label timer its 3 s at once ends it without waiting.
			GameObjects.timerBonus.update(3f);
			assertFalse(GameObjects.timerBonus.isActive);
			holdBob(4);
			GameObjects.lastPowerupTime = TimeUtils.millis() - 7100;
		});
		step(() -> holdBob(4));
		step(() -> {
			assertFalse(GameObjects.powerupOn);
			assertFalse(green.isActivated);
			assertFalse(GameObjects.spawnController.isPowerupEnding);
			assertSame(balloon.spriteRed, balloon.sprite);
		});
	}

	@Test
	public void aPurpleFishIsASpeedBrakeForEnemiesOnly() throws Exception {
		play();
		// a green fish still in the air away from Bob is not the one he caught
		FlyingFish green = GameObjects.flyingFish.get(0);
		// This green fish is placed 10 m along and made visible; it must not be activated when Bob
		// catches fish 2.
		step(() -> { green.body.setTransform(10, 6, 0); green.isHidden = false; });
		catchFishAndCheckLabel(GameObjects.flyingFish.get(2), "Speed Brake");
		step(() -> {
			assertFalse(green.isActivated);
			assertFalse(green.isHidden);
			green.Reset();
			GameObjects.spawnController.speedScale = 10f;
		});
		Enemy[] sent = new Enemy[1];
		for (int tick = 0; tick < 200 && sent[0] == null; tick++) {
			step(() -> {
				holdBob(6);
				// A fresh powerup time keeps the brake on through every forced spawn.
				GameObjects.lastPowerupTime = TimeUtils.millis();
				GameObjects.spawnController.lastSpawnTime = 0;
			});
			step(() -> {
				for (Enemy enemy : GameObjects.enemies)
					if (!enemy.isHidden)
						sent[0] = enemy;
				for (Balloon balloon : GameObjects.balloons)
					balloon.Reset();
			});
		}
		step(() -> {
			assertNotNull(sent[0]);
			assertTrue(GameObjects.spawnController.speedScale >= 10f);
			// Braked enemies move left at a quarter of the speed scale, which is -2.5 m/s at a
			// scale of 10.
			assertEquals(-0.25f * GameObjects.spawnController.speedScale, sent[0].body.getLinearVelocity().x, 0.01f);
		});
	}

	@Test
	public void fiveFishBringTheWhaleWhichStopsBesideBobTriplesSpawnsAndLeavesAfterThreeSeconds() throws Exception {
		play();
		for (int i = 0; i < 5; i++)
			catchFish(GameObjects.flyingFish.get(i % 3));
		Whale whale = GameObjects.whale;
		step(() -> {
			assertEquals(5f, GameObjects.whaleCount, 0);
			holdBob(4);
			GameObjects.spawnController.lastSpawnTime = 0;
		});
		step(() -> {
			assertFalse(whale.isHidden);
			assertTrue(whale.body.getPosition().x < 1);
			// The whale enters at the left, with x < 1, moving right at 3 m/s.
			assertEquals(3f, whale.body.getLinearVelocity().x, 0);
		});
		for (int i = 0; i < 300 && !run(() -> whale.isChillingWithBob); i++)
			step(() -> holdBob(4));

		// a spawn comes after a third of the usual 600 ms, and it is a balloon
		int visible = run(() -> {
			assertTrue(whale.isChillingWithBob);
			assertEquals(GameObjects.bob.body.getPosition().x, whale.body.getPosition().x, 0.05f);
			assertEquals(0f, whale.body.getLinearVelocity().x, 0);
			holdBob(4);
			GameObjects.lastPowerupTime = 0;
			// 250 ms is under the usual 600 ms gap, so a balloon in the next frame can only come
			// from the shortened gap.
			GameObjects.spawnController.lastSpawnTime = TimeUtils.millis() - 250;
			return visibleBalloons();
		});
		step(() -> {
			assertEquals(visible + 1, visibleBalloons());
			assertTrue(GameObjects.powerupOn);
			holdBob(4);
			// 3.1 s beside Bob ends the stay: the whale moves on to the right and the count drops
			// to 0.
			whale.timeChillingWithBob = TimeUtils.millis() - 3100;
		});
		step(() -> {
			assertFalse(whale.isChillingWithBob);
			assertTrue(whale.body.getLinearVelocity().x > 0);
			assertEquals(0f, GameObjects.whaleCount, 0);
		});
		// and it goes on to the right for the next second without stopping beside Bob again
		// (the world steps every 1/45 s, so a quicker frame may leave x where it was)
		float start = run(() -> whale.body.getPosition().x);
		float[] x = { start };
		for (long end = TimeUtils.millis() + 1000; TimeUtils.millis() < end;)
			step(() -> {
				assertFalse(whale.isChillingWithBob);
				assertTrue(whale.body.getLinearVelocity().x > 0);
				assertTrue(whale.body.getPosition().x >= x[0]);
				x[0] = whale.body.getPosition().x;
				holdBob(4);
			});
		assertTrue(x[0] > start + 0.5f);
	}

	/**
	 * Counts the balloons on screen; it is called inside a step so the flags belong to a finished
	 * frame.
	 */
	static int visibleBalloons() {
		int visible = 0;
		for (Balloon balloon : GameObjects.balloons)
			visible += balloon.isHidden ? 0 : 1;
		return visible;
	}
}
