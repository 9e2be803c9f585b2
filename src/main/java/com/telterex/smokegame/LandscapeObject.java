/*
 * Base for scrolling scenery whose Box2D body drives its sprite. Spawn sets a leftward velocity,
 * update resets the object once its body passes x = -4 m, and Reset parks it, stopped and hidden,
 * just beyond the right edge. Subclasses must assign sprite and body before update, render or
 * Reset is called.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;

public abstract class LandscapeObject {

    Sprite sprite;
    Texture texture;
    Body body;

    boolean isHidden;

    public void update() {
        ProcessCollisions();
        SetSpritePosition();
    }

    public void render( SpriteBatch batch ) {
        sprite.draw( batch );
    }

    public void Reset() {
        // Parks the body one sprite width, in metres, past ScreenWidthInMeters at y = 0.
        body.setTransform( GameObjects.ScreenWidthInMeters + sprite.getWidth() / Balloon.PIXELS_PER_METER, 0, 0 );
        body.setLinearVelocity( 0, 0 );
        isHidden = true;
    }

    public void Spawn( float speedScale ) {
        // Speed is 0.5 m/s times the scale; a scale of 2 moves the body left at 1 m/s.
        body.setLinearVelocity( -0.5f * speedScale, 0 );
        isHidden = false;
    }

    private void ProcessCollisions() {
        if ( body.getPosition().x < -4 )
            Reset();
    }

    private void SetSpritePosition() {
        // The sprite is centred horizontally on the body, and its bottom edge sits at the body's
        // y.
        sprite.setPosition( body.getPosition().x * Balloon.PIXELS_PER_METER - sprite.getWidth() / 2,
                body.getPosition().y * Balloon.PIXELS_PER_METER );
    }
}
