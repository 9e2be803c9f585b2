package com.telterex.smokegame;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.when;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Starts the game once per test JVM the way Main does, under the real LWJGL window. After start,
 * frames only run when a step is posted: each step runs on the render thread between two frames
 * and is followed by exactly one frame, so a step sees what the frame after the step before it
 * did. Tests read and check the game's state inside steps. Input comes from a mock that replaces
 * Gdx.input. Test classes extend this one, which starts the game before their first test.
 */
public class GameHarness {
	static SmokeGame game;
	static Screen firstScreen;
	static final Input input = mock(Input.class);
	static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeClass
	public static synchronized void start() throws Exception {
		if (game != null)
			return;
		new File(System.getProperty("user.home"), ".prefs/Player").delete();
		System.setOut(new PrintStream(printed, true));
		Main.main(new String[0]);
		Gdx.input = input;
		game = (SmokeGame) ((LwjglApplication) Gdx.app).getApplicationListener();
		long end = System.currentTimeMillis() + 60000;
		while (run(() -> game.getScreen() == null || game.getScreen() instanceof SplashScreen)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the game did not finish loading");
			Thread.sleep(50);
		}
		firstScreen = game.getScreen();
		run(() -> { Gdx.graphics.setContinuousRendering(false); return null; });
	}

	static <T> T run(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<T>(c);
		Gdx.app.postRunnable(task);
		try {
			return task.get(30, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			if (e.getCause() instanceof Error)
				throw (Error) e.getCause();
			throw e;
		}
	}

	static Screen screen() throws Exception {
		return run(game::getScreen);
	}

	static void step(Runnable r) throws Exception {
		run(() -> { r.run(); return null; });
	}

	static void frames(int n) throws Exception {
		for (int i = 0; i < n; i++)
			step(() -> {});
	}

	/** One frame sees a touch at (x, y) in y-up screen pixels. */
	static void touch(float x, float y) throws Exception {
		step(() -> {
			when(input.justTouched()).thenReturn(true);
			when(input.getX()).thenReturn((int) x);
			when(input.getY()).thenReturn(Gdx.graphics.getHeight() - (int) y);
		});
		step(() -> reset(input));
	}

	static void touch(Rectangle r) throws Exception {
		touch(r.x + r.width / 2, r.y + r.height / 2);
	}

	static void hold(boolean held) throws Exception {
		step(() -> {
			reset(input);
			when(input.isTouched()).thenReturn(held);
		});
	}

	static String takePrinted() {
		String s = printed.toString();
		printed.reset();
		return s;
	}

	/** Goes to the main menu, through the pause box's exit button when a game is on. */
	static MainMenuScreen mainMenu() throws Exception {
		Screen screen = screen();
		if (screen instanceof GameScreen) {
			step(() -> GameScreen.state = GameScreen.GAME_PAUSED);
			touch(((GameScreen) screen).pauseExitBounds);
		} else {
			step(() -> game.setScreen(new MainMenuScreen(game)));
		}
		return (MainMenuScreen) screen();
	}

	/** Starts a game from the main menu's play button, with every pooled object back at its start. */
	static GameScreen play() throws Exception {
		touch(mainMenu().playBounds);
		GameScreen screen = (GameScreen) screen();
		step(() -> {
			try {
				Method reset = GameScreen.class.getDeclaredMethod("resetGame");
				reset.setAccessible(true);
				reset.invoke(screen);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			for (Balloon balloon : GameObjects.balloons)
				balloon.Reset();
			for (FlyingFish fish : GameObjects.flyingFish)
				fish.body.setTransform(0, -4, 0);
			GameObjects.timerBonus = new TimerBonus(3, false);
			holdBob(4);
		});
		return screen;
	}

	/** Keeps Bob still in mid-air and holds off the next spawn for the next frame. */
	static void holdBob(float y) {
		GameObjects.bob.body.setTransform(GameObjects.bob.STARTING_POSITION_X, y, 0);
		GameObjects.bob.body.setLinearVelocity(0, 0);
		GameObjects.spawnController.lastSpawnTime = TimeUtils.millis();
	}

	/** Puts a body on Bob, held at y = 4 m, and runs frames until the test says it was met. */
	static void meetBob(Body body, Callable<Boolean> met) throws Exception {
		step(() -> {
			holdBob(4);
			body.setTransform(GameObjects.bob.body.getPosition(), 0);
			body.setLinearVelocity(0, 0);
		});
		for (int i = 0; i < 10 && !run(met); i++)
			step(() -> holdBob(4));
		if (!run(met))
			throw new AssertionError("Bob never met the body");
	}

	static void setPrefs(String key, Object value) throws Exception {
		step(() -> {
			Preferences prefs = Gdx.app.getPreferences("Player");
			if (value instanceof Boolean)
				prefs.putBoolean(key, (Boolean) value);
			else
				prefs.putInteger(key, (Integer) value);
			prefs.flush();
		});
	}
}
