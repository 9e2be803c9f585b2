package com.telterex.smokegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Used for loading and playing back music for the game.
 */
public class Audio
{
    // Holds the handle for our music files.
    static Music backgroundMusic;
    static Sound clickSound;

    // Fetches the loaded audio from the asset manager.
    public static void loadContent()
    {
        /*
         * Get our music file from the asset manager, which must already
         * have finished loading it.
         */
        backgroundMusic = GameObjects.assetManager.get("audio/music1.ogg", Music.class);
        // Looping is set once here, so every later play() repeats the track until it is stopped.
        backgroundMusic.setLooping(true);
    }

    /*
     * Plays back the background music file in a loop.
     */
    public static void playMusic1()
    {
        // Only play the music if the user has not explicitly turned it off.
        if (Gdx.app.getPreferences("Player").getBoolean("SoundOn", true))
        {
            // The preference defaults to true, so music plays when no choice has been saved.
            backgroundMusic.play();
        }
    }
}
