/*
 * Runs whole games through the harness to check how a run ends and how it pauses. Each test begins
 * with play(), then puts a body on Bob or sets GameScreen.state directly. It reads the outcome a
 * frame or more later from captured output, saved preferences or the state, and presses buttons by
 * touching the centres of the screen's bounds.
 */
package com.telterex.smokegame;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;

public class GameOverTest extends GameHarness {
	@Test
	public void touchingTheBottomEndsTheGameSubmitsOnceAndSavesTheTotalsWithTheHighestTierReached() throws Exception {
		play();
		setPrefs("Deaths", 99);
		setPrefs("Balloons", 4);
		setPrefs("FlyingFish", 9);
		takePrinted();
		step(() -> {
			// The test expects the frame after this step to end the run, with Bob held at 0.3 m.
			holdBob(0.3f);
			GameObjects.bob.score = 3;
			GameObjects.bob.flyingFishCount = 1;
		});
		step(() -> assertEquals(GameScreen.GAME_OVER, GameScreen.state));
		frames(3);
		String out = takePrinted();
		// split with limit -1 keeps trailing empty pieces, so pieces minus one counts the matches
		// even when the text ends with one; exactly one submit must show up across the three extra
		// frames.
		assertEquals(out, 1, out.split("SwarmLeaderboard.submitScore\\(7273, 3.0\\)", -1).length - 1);
		assertTrue(out, out.contains("SwarmAchievement.unlock(12227)"));
		assertFalse(out, out.contains("SwarmAchievement.unlock(12225)"));
		assertTrue(out, out.contains("SwarmAchievement.unlock(12245)"));
		assertTrue(out, out.contains("SwarmAchievement.unlock(12237)"));
		assertFalse(out, out.contains("SwarmAchievement.unlock(12235)"));
		assertTrue(out, out.contains("Ads: shown"));
		step(() -> {
			Preferences prefs = Gdx.app.getPreferences("Player");
			// Each total grows by this run's values: 99 + 1 deaths, 4 + 3 balloons from the score
			// of 3, and 9 + 1 fish.
			assertEquals(100, prefs.getInteger("Deaths"));
			assertEquals(7, prefs.getInteger("Balloons"));
			assertEquals(10, prefs.getInteger("FlyingFish"));
		});
	}

	@Test
	public void anEnemyOrALandscapePieceEndsTheGame() throws Exception {
		play();
		Enemy enemy = GameObjects.enemies.get(3);
		meetBob(enemy.body, () -> GameScreen.state == GameScreen.GAME_OVER);
		play();
		LandscapeObject piece = GameObjects.landscapeObjects.get(1);
		meetBob(piece.body, () -> GameScreen.state == GameScreen.GAME_OVER);
	}

	@Test
	public void gameOverButtonsShowHighScoresRestartAndExit() throws Exception {
		GameScreen screen = play();
		step(() -> { GameObjects.bob.score = 5; GameScreen.state = GameScreen.GAME_OVER; });
		// One frame runs in the game-over state before the output is cleared and the button is
		// touched.
		frames(1);
		takePrinted();
		touch(screen.gameOverHighScoreBounds);
		String out = takePrinted();
		assertTrue(out, out.contains("Swarm.showLeaderboards()"));
		assertTrue(out, out.contains("Ads: hidden"));
		step(() -> {
			assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
			// The high-score button also restarts the run, so the score and state are set back to
			// game over for the next button.
			assertEquals(0, GameObjects.bob.score);
			GameObjects.bob.score = 5;
			GameScreen.state = GameScreen.GAME_OVER;
		});
		frames(1);
		takePrinted();
		touch(screen.gameOverRestartBounds);
		assertTrue(takePrinted().contains("Ads: hidden"));
		step(() -> {
			// Restart keeps the same GameScreen rather than making a new one.
			assertSame(screen, game.getScreen());
			assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
			assertEquals(0, GameObjects.bob.score);
			GameScreen.state = GameScreen.GAME_OVER;
		});
		touch(screen.gameOverExitBounds);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void escapeAndMenuKeysOrTheAppPausingPauseTheGameAndStopTheWorld() throws Exception {
		GameScreen screen = play();
		// The y read as Escape is handled must stay the same over three frames, which shows the
		// world is not stepped while paused.
		float y = run(() -> {
			screen.keyDown(Keys.ESCAPE);
			return GameObjects.bob.body.getPosition().y;
		});
		frames(3);
		step(() -> {
			assertEquals(GameScreen.GAME_PAUSED, GameScreen.state);
			assertEquals(y, GameObjects.bob.body.getPosition().y, 0);
			// Menu toggles between paused and running; the third press leaves the game running, so
			// game.pause() is seen pausing a running game.
			screen.keyDown(Keys.MENU);
			assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
			screen.keyDown(Keys.MENU);
			assertEquals(GameScreen.GAME_PAUSED, GameScreen.state);
			screen.keyDown(Keys.MENU);
			holdBob(4);
			game.pause();
			assertEquals(GameScreen.GAME_PAUSED, GameScreen.state);
			// escape leaves the Game Over box up
			GameScreen.state = GameScreen.GAME_OVER;
			screen.keyDown(Keys.ESCAPE);
			assertEquals(GameScreen.GAME_OVER, GameScreen.state);
		});
	}

	@Test
	public void pauseBoxButtonsResumeRestartAndExit() throws Exception {
		GameScreen screen = play();
		step(() -> { GameObjects.bob.score = 5; screen.keyDown(Keys.ESCAPE); });
		touch(screen.pauseResumeBounds);
		step(() -> {
			assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
			assertEquals(5, GameObjects.bob.score);
			holdBob(4);
			screen.keyDown(Keys.ESCAPE);
		});
		touch(screen.pauseRestartBounds);
		step(() -> {
			assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
			assertEquals(0, GameObjects.bob.score);
			screen.keyDown(Keys.ESCAPE);
		});
		touch(screen.pauseExitBounds);
		assertTrue(screen() instanceof MainMenuScreen);
	}
}
