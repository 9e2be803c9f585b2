/*
 * Runs one round of the game as a libGDX screen. Each frame, render first advances the state
 * machine in update and then draws the shared world objects held in GameObjects, with an overlay
 * for the current state on top. While running, the Box2D world is stepped at a fixed interval and
 * every game object is updated. While paused or over, touches are unprojected into world
 * coordinates and matched against the button rectangles built in the constructor. Resume, restart
 * and exit lead through resetGame back to the running state or to a new MainMenuScreen. The state
 * field is static, so every instance of this screen shares it.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmLeaderboard;

/**
 * Acts as its own input processor for key events only; touches are polled through Gdx.input
 * instead, so the touch callbacks all return false.
 */
public class GameScreen implements Screen, InputProcessor {

    // Game states
    static final int GAME_RUNNING = 1;
    static final int GAME_PAUSED = 2;
    static final int GAME_OVER = 3;
    /**
     * Holds one of the three constants above; update and render switch on it, and keyDown, pause
     * and resetGame change it.
     */
    static int state;

    // Sound management
    Music backgroundMusic;
    Sound menuPop;

    // Cameras
    OrthographicCamera camera;

    // Rendering
    SpriteBatch batch;
    /**
     * Set when the screen is at most 380 pixels wide; presentGameOver then draws the title in the
     * smaller font with a tighter gap.
     */
    boolean isLDPI = false;

    // Pause menu items
    Rectangle pauseResumeBounds;
    Rectangle pauseRestartBounds;
    Rectangle pauseExitBounds;

    // Game over menu items
    Rectangle gameOverHighScoreBounds;
    Rectangle gameOverRestartBounds;
    Rectangle gameOverExitBounds;

    // Input mapping
    Vector3 touchPoint;

    // Box2D stuff
    CollisionManager collisionManager;
    /**
     * Fixed physics step of 2/90 s, about 0.0222 s, which gives 45 steps per second of game time.
     */
    static float UPDATE_INTERVAL = (float) 2 / 90;
    /**
     * With the step above, accumulated time over 5 × 0.0222 ≈ 0.111 s is cut back to a single
     * step.
     */
    static float MAX_CYCLES_PER_FRAME = 5;
    /**
     * Leftover time below one step carries into the next frame; because it is static, it also
     * persists across screen instances.
     */
    static float timeAccumulator = 0;

    // Screen manipulation stuff
    Game game;
    BackgroundScroller backgroundScroller;

    /**
     * Guards the one-time score submission, achievement check and ad display on game over;
     * resetGame clears it.
     */
    boolean ScoreAdded;

    long lastDropTime;


    public GameScreen(Game game) {
        this.game = game;
        state = GAME_RUNNING;

        // Start background music
        backgroundMusic = GameObjects.assetManager.get("audio/music1.ogg", Music.class);
        backgroundMusic.setLooping(true);

        if (GameObjects.isSoundOn())
            backgroundMusic.play();

        // Set up the camera and viewport
        camera = new OrthographicCamera();
        // The camera matches the screen in pixels with y pointing up, so unprojecting a touch
        // flips it into the same space as the button rectangles.
        camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        batch = new SpriteBatch();

        if (Gdx.graphics.getWidth() <= 380)
            isLDPI = true;

        // Register listener for input processor
        Gdx.input.setInputProcessor(this);
        // Catching the menu key lets MENU reach keyDown, where it toggles pause.
        Gdx.input.setCatchMenuKey(true);

        // Create bounding rectangles
        pauseResumeBounds = new Rectangle(Gdx.graphics.getWidth() / 2 - (TextureHoldingFacility.pauseResume.getWidth() * (float) 5 / 3),
                Gdx.graphics.getHeight() / 2 - (TextureHoldingFacility.pauseResume.getHeight() * ((float) 6 / 5)),
                TextureHoldingFacility.pauseResume.getWidth(),
                TextureHoldingFacility.pauseResume.getHeight());

        // The three pause buttons share one row, 6/5 of a button height below the middle: Resume
        // starts 5/3 widths left of centre, Restart is centred, and Exit starts 2/3 of a width
        // right of centre. On an 800×480 screen with 96×96 buttons, that gives x values of 240,
        // 352 and 464 and a y of 124.8. Width/2 is integer division, so an odd width drops half a
        // pixel.
        pauseRestartBounds = new Rectangle(Gdx.graphics.getWidth() / 2 - TextureHoldingFacility.pauseRestart.getWidth() / 2.0f,
                Gdx.graphics.getHeight() / 2 - (TextureHoldingFacility.pauseRestart.getHeight() * ((float) 6 / 5)),
                TextureHoldingFacility.pauseRestart.getWidth(),
                TextureHoldingFacility.pauseRestart.getHeight());

        pauseExitBounds = new Rectangle(Gdx.graphics.getWidth() / 2 + (TextureHoldingFacility.pauseExit.getWidth() * (float) 2 / 3),
                Gdx.graphics.getHeight() / 2 - (TextureHoldingFacility.pauseExit.getHeight() * ((float) 6 / 5)),
                TextureHoldingFacility.pauseExit.getWidth(),
                TextureHoldingFacility.pauseExit.getHeight());

        // Create game over bounding rectangles
        gameOverHighScoreBounds = new Rectangle(Gdx.graphics.getWidth() / 2 - TextureHoldingFacility.gameOverHighScores.getWidth() * (float) 5 / 3,
                Gdx.graphics.getHeight() / 2 - TextureHoldingFacility.gameOverHighScores.getHeight() * ((float) 6 / 5),
                TextureHoldingFacility.gameOverHighScores.getWidth(),
                TextureHoldingFacility.gameOverHighScores.getHeight());

        // The game-over Restart and Exit buttons reuse the pause textures and positions; only the
        // first slot holds the high-score button.
        gameOverRestartBounds = new Rectangle(Gdx.graphics.getWidth() / 2 - TextureHoldingFacility.pauseRestart.getWidth() / 2.0f,
                Gdx.graphics.getHeight() / 2 - (TextureHoldingFacility.pauseRestart.getHeight() * ((float) 6 / 5)),
                TextureHoldingFacility.pauseRestart.getWidth(),
                TextureHoldingFacility.pauseRestart.getHeight());

        gameOverExitBounds = new Rectangle(Gdx.graphics.getWidth() / 2 + (TextureHoldingFacility.pauseExit.getWidth() * (float) 2 / 3),
                Gdx.graphics.getHeight() / 2 - (TextureHoldingFacility.pauseExit.getHeight() * ((float) 6 / 5)),
                TextureHoldingFacility.pauseExit.getWidth(),
                TextureHoldingFacility.pauseExit.getHeight());


        touchPoint = new Vector3();
        // The collision manager is set below as the world's contact listener, so contacts found
        // during world.step are reported to it.
        collisionManager = new CollisionManager();
        backgroundScroller = new BackgroundScroller();

        // Set the collision handler to the world
        GameObjects.world.setContactListener(collisionManager);

        ScoreAdded = false;

        // Click sound played on each menu touch and on pause key toggles.
        menuPop = GameObjects.assetManager.get("audio/menuPop.ogg", Sound.class);
    }

    public void update(float deltaTime) {
        // Caps a frame at 0.1 s, so one slow frame cannot advance the objects by a large jump.
        if (deltaTime > 0.1f)
            deltaTime = 0.1f;

        // Only one branch runs per frame, so physics and objects stand still while the game is
        // paused or over.
        switch (state) {
            case GAME_RUNNING:
                updateRunning(deltaTime);
                break;
            case GAME_PAUSED:
                updatePaused();
                break;
            case GAME_OVER:
                updateGameOver();
        }
    }

    private void updateRunning(float deltaTime) {
        // Go ahead and update the camera
        camera.update();

        if (state == GAME_RUNNING) {
            timeAccumulator += deltaTime;

            // Example: a leftover of 0.02 s plus a capped delta of 0.1 s gives 0.12 s, which is
            // above the 0.111 s limit, so the accumulator is set to one interval and only one step
            // runs instead of five.
            if (timeAccumulator > MAX_CYCLES_PER_FRAME * UPDATE_INTERVAL) {
                timeAccumulator = UPDATE_INTERVAL;
            }

            // Step the world using fixed time steps
            while (timeAccumulator >= UPDATE_INTERVAL) {
                timeAccumulator -= UPDATE_INTERVAL;
                GameObjects.world.step(UPDATE_INTERVAL, 6, 3);
            }
        }

        // Update player and managers
        GameObjects.bob.update(deltaTime);
        GameObjects.spawnController.update(deltaTime);

        // Update world objects
        if (!GameObjects.whale.isHidden)
            GameObjects.whale.update();

        // Flying fish are updated whether hidden or not, unlike the balloons and enemies below.
        for (FlyingFish flyingFish : GameObjects.flyingFish)
            flyingFish.update();

        for (Balloon balloon : GameObjects.balloons) {
            if (!balloon.isHidden)
                balloon.update(deltaTime);
        }

        for (Enemy enemy : GameObjects.enemies) {
            if (!enemy.isHidden)
                enemy.update(deltaTime);
        }

        // Landscape objects are updated regardless of isHidden.
        for (LandscapeObject landscapeObject : GameObjects.landscapeObjects) {
            landscapeObject.update();
        }

        GameObjects.waves.update(deltaTime);

        GameObjects.timerBonus.update(deltaTime);
    }

    private void updatePaused() {
        // justTouched is true only on the frame a touch starts, so holding a finger down does not
        // repeat a button action.
        if (Gdx.input.justTouched()) {
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // The pop plays on any touch, including one outside all three buttons.
            if (GameObjects.isSoundOn())
                menuPop.play();

            // Check for resume button touch
            if (OverlapTester.pointInRectangle(pauseResumeBounds, touchPoint.x, touchPoint.y)) {
                // Music resumes from where pause left it; with sound off it stays paused.
                state = GAME_RUNNING;

                if (GameObjects.isSoundOn())
                    backgroundMusic.play();
            } else if (OverlapTester.pointInRectangle(pauseRestartBounds, touchPoint.x, touchPoint.y)) {
                // Reset all of the things
                resetGame();

                // Stopping before playing makes the track restart from the beginning instead of
                // resuming.
                backgroundMusic.stop();

                if (GameObjects.isSoundOn())
                    backgroundMusic.play();
            } else if (OverlapTester.pointInRectangle(pauseExitBounds, touchPoint.x, touchPoint.y)) {
                // Reset all of the things
                resetGame();

                backgroundMusic.stop();
                // resetGame above has already returned the shared objects to their start, so the
                // menu screen takes over a clean round.
                game.setScreen(new MainMenuScreen(game));
            }
        }
    }

    private void updateGameOver() {
        // Add score to leaderboard/check 4 achievements
        if (!ScoreAdded) {
            // Bob's score is submitted once per game over; the flag set next keeps later frames
            // from submitting it again.
            SwarmLeaderboard.submitScore(SwarmConsts.Leaderboard.BALLOONS_ID, GameObjects.bob.score);
            ScoreAdded = true;
            CheckAchievements();
            SmokeGame.ExternalHandler.showAds( true );
        }

        // This check runs every frame while the game is over; with sound off, the music is left
        // untouched here.
        if (backgroundMusic.isPlaying() && GameObjects.isSoundOn())
            backgroundMusic.stop();

        if (Gdx.input.justTouched()) {
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (GameObjects.isSoundOn())
                menuPop.play();

            // resetGame puts the state back to running before the leaderboards open and the ads
            // are hidden.
            if (OverlapTester.pointInRectangle(gameOverHighScoreBounds, touchPoint.x, touchPoint.y)) {
                resetGame();
                Swarm.showLeaderboards();
                backgroundMusic.stop();
                SmokeGame.ExternalHandler.showAds( false );
            } else if (OverlapTester.pointInRectangle(gameOverRestartBounds, touchPoint.x, touchPoint.y)) {
                resetGame();
                backgroundMusic.stop();

                if (GameObjects.isSoundOn())
                    backgroundMusic.play();

                SmokeGame.ExternalHandler.showAds( false );
            } else if (OverlapTester.pointInRectangle(gameOverExitBounds, touchPoint.x, touchPoint.y)) {
                resetGame();
                backgroundMusic.stop();
                game.setScreen(new MainMenuScreen(game));
            }
        }

    }

    /**
     * Keeps lifetime totals of deaths, balloons and flying fish in the "Player" preferences, adds
     * this round's numbers to them, and unlocks only the highest tier each total has reached.
     */
    private void CheckAchievements() {
        // Add Death achievements from 10
        Preferences prefs = Gdx.app.getPreferences("Player");

        int deathCount = prefs.getInteger("Deaths", 0);
        int balloonCount = prefs.getInteger("Balloons", 0);
        int flyingFishCount = prefs.getInteger("FlyingFish", 0);

        // This round counts as one death, and bob's score is added to the balloon total.
        deathCount++;
        balloonCount += GameObjects.bob.score;
        flyingFishCount += GameObjects.bob.flyingFishCount;

        // The else-if chain unlocks at most one death tier per call; for example, a stored 9
        // becomes 10 and unlocks only GLASS_OF_BLOOD_ID.
        if (deathCount >= 10000)
            SwarmAchievement.unlock(SwarmConsts.Achievement.BLOOD_CITY_ID);
        else if (deathCount >= 1000)
            SwarmAchievement.unlock(SwarmConsts.Achievement.OCEAN_OF_BLOOD_ID);
        else if (deathCount >= 500)
            SwarmAchievement.unlock(SwarmConsts.Achievement.SWIMMING_POOL_OF_BLOOD_ID);
        else if (deathCount >= 100)
            SwarmAchievement.unlock(SwarmConsts.Achievement.BATHTUB_OF_BLOOD_ID);
        else if (deathCount >= 50)
            SwarmAchievement.unlock(SwarmConsts.Achievement.BUCKET_OF_BLOOD_ID);
        else if (deathCount >= 10)
            SwarmAchievement.unlock(SwarmConsts.Achievement.GLASS_OF_BLOOD_ID);

        // Example: a stored 480 plus a score of 25 gives 505, which unlocks only
        // BABY_BALLOON_DESTRUCTION_FACTORY_ID.
        if (balloonCount >= 50000)
            SwarmAchievement.unlock(SwarmConsts.Achievement.MEGA_BALLOON_DESTRUCTION_FACTORY_ID);
        else if (balloonCount >= 5000)
            SwarmAchievement.unlock(SwarmConsts.Achievement.JUMBO_BALLOON_DESTRUCTION_FACTORY_ID);
        else if (balloonCount >= 1000)
            SwarmAchievement.unlock(SwarmConsts.Achievement.JUVENILE_BALLOON_DESTRUCTION_FACTORY_ID);
        else if (balloonCount >= 500)
            SwarmAchievement.unlock(SwarmConsts.Achievement.BABY_BALLOON_DESTRUCTION_FACTORY_ID);
        else if (balloonCount >= 100)
            SwarmAchievement.unlock(SwarmConsts.Achievement.TINY_BALLOON_DESTRUCTION_FACTORY_ID);
        else if (balloonCount >= 5)
            SwarmAchievement.unlock(SwarmConsts.Achievement.INFANT_BALLOON_DESTRUCTION_FACTORY_ID);

        // Fish tiers start at 5, so a total below 5 unlocks nothing.
        if (flyingFishCount >= 1000)
            SwarmAchievement.unlock(SwarmConsts.Achievement.EPIC_FISHERMAN_ID);
        else if (flyingFishCount >= 100)
            SwarmAchievement.unlock(SwarmConsts.Achievement.SOBER_FISHERMAN_ID);
        else if (flyingFishCount >= 50)
            SwarmAchievement.unlock(SwarmConsts.Achievement.INEBRIATED_FISHERMAN_ID);
        else if (flyingFishCount >= 10)
            SwarmAchievement.unlock(SwarmConsts.Achievement.BLIND_FISHERMAN_ID);
        else if (flyingFishCount >= 5)
            SwarmAchievement.unlock(SwarmConsts.Achievement.JUNIOR_FISHERMAN_ID);

        prefs.putInteger("Deaths", deathCount);
        prefs.putInteger("Balloons", balloonCount);
        prefs.putInteger("FlyingFish", flyingFishCount);
        // flush writes the updated totals to storage; without it, the new counts may not survive
        // the app closing.
        prefs.flush();

    }
    /**
     * Updates before drawing, so each frame shows the state just computed. Drawing goes back to
     * front, so later calls paint over earlier ones, and the state overlay comes last.
     */
    @Override
    public void render(float delta) {
        // Update the game
        update(delta);

        // Clear the screen
        Gdx.gl.glClearColor(0.1f, 0.6f, 0.9f, 1);
        // Clears to the sky colour set above before any sprite is drawn.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Set spritebatch to look through the camera
        batch.setProjectionMatrix(camera.combined);

        // Start drawing stuff
        batch.begin();

        backgroundScroller.render(batch);
        GameObjects.waves.drawBackground(batch);

        // Landscape objects are drawn whether hidden or not.
        for (LandscapeObject landscapeObject : GameObjects.landscapeObjects)
            landscapeObject.render(batch);

        if (!GameObjects.whale.isHidden) {
            GameObjects.whale.sprite.draw(batch);
            // The whale effect is pinned at 70% of the whale's width along its top edge, and it
            // advances by the raw frame time rather than the capped delta used in update.
            GameObjects.whaleEffect.setPosition(GameObjects.whale.sprite.getX() + GameObjects.whale.sprite.getWidth() * 0.7f, GameObjects.whale.sprite.getY() + GameObjects.whale.sprite.getHeight());
            GameObjects.whaleEffect.draw(batch, Gdx.graphics.getDeltaTime());
        }

        for (FlyingFish flyingFish : GameObjects.flyingFish) {
            if (!flyingFish.isHidden)
                flyingFish.sprite.draw(batch);
        }

        for (Balloon balloon : GameObjects.balloons) {
            if (!balloon.isHidden)
                balloon.render(batch);
        }

        for (Enemy enemy : GameObjects.enemies) {
            if (!enemy.isHidden)
                enemy.draw(batch);
        }

        GameObjects.timerBonus.draw(batch);
        GameObjects.bob.draw(batch);

        // Draw wave foreground here
        GameObjects.waves.drawForeground(batch);

        // Present the state of the UI
        switch (state) {
            case GAME_RUNNING:
                presentRunning();
                break;
            case GAME_PAUSED:
                presentPaused();
                break;
            case GAME_OVER:
                presentGameOver();
        }

        // end flushes every batched sprite; begin and end must pair once per frame.
        batch.end();
    }

    /**
     * Right-aligns the score 15 px from the right and top edges by measuring the width of the same
     * string.
     */
    private void presentRunning() {
        // Draw the score
        Fonts.font27.draw(batch, "Score: " + GameObjects.bob.score, (Gdx.graphics.getWidth() - Fonts.font27.getBounds("Score: " + GameObjects.bob.score).width - 15), Gdx.graphics.getHeight() - 15);
    }

    /**
     * Draws a centred panel, the title just above the middle, and the buttons at their precomputed
     * rectangles, so drawing and hit-testing use the same bounds.
     */
    private void presentPaused() {
        // Create box for text and buttons to reside on
        batch.draw(TextureHoldingFacility.gameOverBackground,
                Gdx.graphics.getWidth() / 2 - TextureHoldingFacility.gameOverBackground.getWidth() / 2.0f,
                Gdx.graphics.getHeight() / 2 - TextureHoldingFacility.gameOverBackground.getHeight() / 2.0f,
                TextureHoldingFacility.gameOverBackground.getWidth(),
                TextureHoldingFacility.gameOverBackground.getHeight());

        // Display text
        Fonts.font57.draw(batch, "Paused", Gdx.graphics.getWidth() / 2 - Fonts.font57.getBounds("Paused").width / 2, Gdx.graphics.getHeight() / 2 + Fonts.font57.getBounds("Paused").height);

        // Display buttons
        batch.draw(TextureHoldingFacility.pauseResume, pauseResumeBounds.x, pauseResumeBounds.y, pauseResumeBounds.width, pauseResumeBounds.height);
        batch.draw(TextureHoldingFacility.pauseRestart, pauseRestartBounds.x, pauseRestartBounds.y, pauseRestartBounds.width, pauseRestartBounds.height);
        batch.draw(TextureHoldingFacility.pauseExit, pauseExitBounds.x, pauseExitBounds.y, pauseExitBounds.width, pauseExitBounds.height);
    }

    /**
     * Stacks title, score and buttons around the middle. The title sits above the score by two
     * score-line heights (one on LDPI) plus a twentieth of the screen height; on a 480-pixel-high
     * screen that extra gap is 24 px.
     */
    private void presentGameOver() {
        // Create box for text and buttons to reside on
        batch.draw(TextureHoldingFacility.gameOverBackground,
                Gdx.graphics.getWidth() / 2 - TextureHoldingFacility.gameOverBackground.getWidth() / 2.0f,
                Gdx.graphics.getHeight() / 2 - TextureHoldingFacility.gameOverBackground.getHeight() / 2.0f,
                TextureHoldingFacility.gameOverBackground.getWidth(),
                TextureHoldingFacility.gameOverBackground.getHeight());

        // Display Game Over text
        if (!isLDPI)
            Fonts.font57.draw(batch, "Game Over",
                    Gdx.graphics.getWidth() / 2 - Fonts.font57.getBounds("Game Over").width / 2,
                    Gdx.graphics.getHeight() / 2 + (Fonts.font27.getBounds("Score: " + GameObjects.bob.score).height * 2) + Fonts.font57.getBounds("Game Over").height + Gdx.graphics.getHeight() / 20);
        else
            Fonts.font27.draw(batch, "Game Over",
                    Gdx.graphics.getWidth() / 2 - Fonts.font27.getBounds("Game Over").width / 2,
                    Gdx.graphics.getHeight() / 2 + (Fonts.font27.getBounds("Score: " + GameObjects.bob.score).height) + Fonts.font27.getBounds("Game Over").height + Gdx.graphics.getHeight() / 20);

        // Display score text
        Fonts.font27.draw(batch, "Score: " + GameObjects.bob.score, Gdx.graphics.getWidth() / 2 - Fonts.font27.getBounds("Score: " + GameObjects.bob.score).width / 2, Gdx.graphics.getHeight() / 2 + Fonts.font27.getBounds("Score: " + GameObjects.bob.score).height);

        // Display buttons
        batch.draw(TextureHoldingFacility.gameOverHighScores, gameOverHighScoreBounds.x, gameOverHighScoreBounds.y, gameOverHighScoreBounds.width, gameOverHighScoreBounds.height);
        batch.draw(TextureHoldingFacility.pauseRestart, gameOverRestartBounds.x, gameOverRestartBounds.y, gameOverRestartBounds.width, gameOverRestartBounds.height);
        batch.draw(TextureHoldingFacility.pauseExit, gameOverExitBounds.x, gameOverExitBounds.y, gameOverExitBounds.width, gameOverExitBounds.height);
    }

    /**
     * Nothing is recomputed on resize; the camera and button rectangles keep the sizes set in the
     * constructor.
     */
    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {

    }

    /**
     * On app pause, a running game switches to paused and its music pauses; a game already paused
     * or over is left as is.
     */
    @Override
    public void pause() {
        if (state == GAME_RUNNING) {
            backgroundMusic.pause();
            state = GAME_PAUSED;
        }
    }

    /**
     * Empty, so a game paused by pause() stays paused until Resume is touched.
     */
    @Override
    public void resume() {

    }

    /**
     * Disposes the two fonts and the batch; the music and sound come from the asset manager and
     * are not disposed here.
     */
    @Override
    public void dispose() {
        Fonts.font27.dispose();
        Fonts.font57.dispose();
        batch.dispose();
    }

    /**
     * MENU toggles between running and paused. ESCAPE switches to paused unless the game is over.
     */
    @Override
    public boolean keyDown(int keycode) {
        // ESCAPE while paused also matches this branch, so it keeps the game paused and plays the
        // pop again; only MENU reaches the resume branch.
        if ((keycode == Keys.MENU && state == GAME_RUNNING)
                || (keycode == Keys.ESCAPE && state != GAME_OVER)) {
            backgroundMusic.pause();

            if (GameObjects.isSoundOn())
                menuPop.play();

            state = GAME_PAUSED;
        } else if (keycode == Keys.MENU && state == GAME_PAUSED) {
            if (GameObjects.isSoundOn())
                backgroundMusic.play();

            if (GameObjects.isSoundOn())
                menuPop.play();

            state = GAME_RUNNING;
        }

        // Returning false leaves the key event marked as unhandled.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {

        return false;
    }

    @Override
    public boolean keyTyped(char character) {

        return false;
    }

    /**
     * Menu touches are polled in updatePaused and updateGameOver, so this callback does nothing.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {

        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {

        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {

        return false;
    }

    @Override
    public boolean scrolled(int amount) {

        return false;
    }

    /**
     * Returns every shared object to its starting condition for a new round and sets the state
     * back to running.
     */
    private void resetGame() {
        GameObjects.bob.Reset();

        // Only balloons that are not hidden are reset here.
        for (Balloon balloon : GameObjects.balloons) {
            if (!balloon.isHidden)
                balloon.Reset();
        }

        for (Enemy enemy : GameObjects.enemies) {
            if (!enemy.isHidden)
                enemy.Reset();
        }

        GameObjects.whale.Reset();

        GameObjects.spawnController.Reset();

        // Each fish is both reset and deactivated.
        for (FlyingFish flyingFish : GameObjects.flyingFish) {
            flyingFish.Reset();
            flyingFish.Deactivate();
        }

        // This second pass resets every enemy, hidden ones included.
        for (Enemy enemy : GameObjects.enemies)
            enemy.Reset();

        for (LandscapeObject landScapeObject : GameObjects.landscapeObjects)
            landScapeObject.Reset();

        state = GAME_RUNNING;
        // Clearing the flag lets the next game over submit the score and check achievements again.
        ScoreAdded = false;

    }
}
