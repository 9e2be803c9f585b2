package com.telterex.smokegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Holds the logic for drawing the background image and moving it to emulate continuous scrolling.
 *
 */
public class BackgroundScroller
{
    Sprite sprite;
    Texture background;
    TextureRegion backgroundTextureRegion;
    float scrollTimer = 0;

    public BackgroundScroller()
    {
        // Don't enforce that our texture is power-of-two, since our texture is not.
        Texture.setEnforcePotImages(false);

        // Load the background texture from the loaded game assets.
        background = GameObjects.assetManager.get("data/background.jpg", Texture.class);

        // Enable a linear filter which will make it look proper.
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Enable texture repeat so it scrolls continuously.
        background.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);

        // Finally, create the sprite that will be drawn onscreen and set its size.
        sprite = new Sprite(background);
        sprite.setSize(background.getWidth(), background.getHeight());
    }

    // Renders the background onscreen at a scalable speed.
    public void render(SpriteBatch batch)
    {
        // The offset advances by 0.07 of the image width per second, so a full cycle takes about
        // 14.3 seconds.
        scrollTimer = scrollTimer + Gdx.graphics.getDeltaTime() * 0.07f;

        // With Repeat wrap, U values of 0 and 1 sample the same column, so resetting here causes
        // no visible jump.
        if (scrollTimer > 1)
            scrollTimer = 0;

        sprite.setU(scrollTimer);
        // U2 stays exactly one unit past U, so one full image width is shown, shifted by the
        // offset.
        sprite.setU2(scrollTimer + 1);

        sprite.draw(batch);
    }
}
