/*
 * Checks the main menu's buttons by touching their bounds. Help opens the info screen, mute flips
 * and saves the sound setting, and high scores prints the leaderboard call. Ads are shown or
 * hidden as screens change, and every outcome is read from captured standard output or the saved
 * preferences.
 */
package com.telterex.smokegame;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.badlogic.gdx.audio.Sound;

public class MenuTest extends GameHarness {
	@Test
	public void helpButtonOpensInfoScreenAndATouchGoesBackToTheMenu() throws Exception {
		touch(mainMenu().rulesBounds);
		assertTrue(screen() instanceof InfoScreen);
		touch(400, 240);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void muteButtonFlipsAndFlushesSoundOnAndOnlyASoundOnGamePlaysSounds() throws Exception {
		setPrefs("SoundOn", true);
		MainMenuScreen menu = mainMenu();
		// The menu's pop sound is swapped for a mock so the test can check whether the mute touch
		// played it.
		menu.menuPop = mock(Sound.class);
		touch(menu.muteBounds);
		assertFalse(run(GameObjects::isSoundOn));
		// The preferences file is read from disk, which shows the mute touch flushed the change
		// and did not just keep it in memory.
		String saved = new String(Files.readAllBytes(new File(System.getProperty("user.home"), ".prefs/Player").toPath()));
		assertTrue(saved.contains("<entry key=\"SoundOn\">false</entry>"));
		verify(menu.menuPop, never()).play();
		touch(menu.playBounds);
		assertFalse(run(() -> ((GameScreen) game.getScreen()).backgroundMusic.isPlaying()));

		MainMenuScreen again = mainMenu();
		again.menuPop = mock(Sound.class);
		touch(again.muteBounds);
		assertTrue(run(GameObjects::isSoundOn));
		verify(again.menuPop).play();
		touch(again.playBounds);
		assertTrue(run(() -> ((GameScreen) game.getScreen()).backgroundMusic.isPlaying()));
	}

	@Test
	public void highScoresButtonShowsTheLeaderboardsAndHidesAds() throws Exception {
		MainMenuScreen menu = mainMenu();
		takePrinted();
		touch(menu.highscoresBounds);
		String out = takePrinted();
		assertTrue(out, out.contains("Swarm.showLeaderboards()"));
		assertTrue(out, out.contains("Ads: hidden"));
	}

	@Test
	public void adsShowWithTheMenuHideForPlayAndShowAtGameOver() throws Exception {
		takePrinted();
		MainMenuScreen menu = mainMenu();
		assertTrue(takePrinted().contains("Ads: shown"));
		// Calling resume must show ads again, just as entering the menu does.
		step(menu::resume);
		assertTrue(takePrinted().contains("Ads: shown"));
		touch(menu.playBounds);
		assertTrue(takePrinted().contains("Ads: hidden"));
		step(() -> GameScreen.state = GameScreen.GAME_OVER);
		frames(1);
		assertTrue(takePrinted().contains("Ads: shown"));
	}
}
