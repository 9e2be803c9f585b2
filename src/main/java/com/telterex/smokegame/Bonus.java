/*
 * Abstract base for bonus objects that pair a Box2D body with a sprite; subclasses supply setup,
 * movement, spawning, reset and update, while the shared methods handle leaving the screen and
 * placing the sprite.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Holds common functionality for all bonus objects to reduce the need for duplicate code later on.
 *
 */
public abstract class Bonus
{
    Texture texture;
    Sprite sprite;
    boolean isHidden;

    float spriteWidth;
    float spriteHeight;
    Body body;

    public abstract void update();

    public abstract void Box2D_Setup(World world);

    public abstract void ProcessMovement();

    public void ProcessCollisions()
    {
        // When the body is more than 2 meters past the left or bottom edge, the subclass's Reset
        // takes it back.
        if (body.getPosition().x < -2 || body.getPosition().y < -2)
        {
            Reset();
        }
    }

    public abstract void Spawn();

    public abstract void Reset();

    public void SetSpritePosition()
    {
        // Converts the body centre from meters to pixels and subtracts half the sprite size, since
        // sprite positions are bottom-left corners; a 2 m x and a 40-pixel width give 2*60-20 =
        // 100.
        sprite.setPosition(body.getPosition().x * Balloon.PIXELS_PER_METER - sprite.getWidth() / 2, body.getPosition().y * Balloon.PIXELS_PER_METER - sprite.getHeight() / 2);
    }
}
