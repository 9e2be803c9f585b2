package com.telterex.smokegame;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Subclasses must set textureWidth, textureHeight and animation before Box2D_Setup and draw use
 * them.
 */
public abstract class Enemy
{
    float bodyWidth;
    float bodyHeight;
    float stateTime = 0f;
    float textureWidth;
    float textureHeight;
    float currentSpeedScale = 0;

    TextureAtlas ta;
    Texture texture;
    Animation animation;

    Body body;
    boolean isHidden;

    public void update(float deltaTime)
    {
        CheckPowerup();
        ProcessCollisions();
        SetSpritePosition();
        stateTime += deltaTime;
    }

    public void draw(SpriteBatch batch)
    {
        batch.draw(animation.getKeyFrame(stateTime, true), body.getPosition().x * Balloon.PIXELS_PER_METER - textureWidth / 2,
                body.getPosition().y * Balloon.PIXELS_PER_METER - textureHeight / 2);
    }

    public void Reset()
    {
        // The y position is random in [0, screen height) and is then clamped one texture height
        // from each edge. A 60 px texture keeps it between 1 m and height minus 1 m.
        float yCoord = (float) (Math.random() * GameObjects.screenHeightInMeters);

        // Keep the enemy within the screen height
        yCoord = MathUtils.clamp(yCoord, textureHeight / Balloon.PIXELS_PER_METER, GameObjects.screenHeightInMeters - textureHeight / Balloon.PIXELS_PER_METER);

        // The enemy waits at the right edge with zero velocity until Spawn.
        body.setTransform(GameObjects.ScreenWidthInMeters, yCoord, 0);
        body.setLinearVelocity(0, 0);

        isHidden = true;
    }

    public void Spawn(float speedScale, float yCoordinate)
    {
        currentSpeedScale = speedScale;

        // Spawn only sets velocity, so the position stays where Reset left it.
        body.setLinearVelocity(-0.5f * speedScale, 0);

        isHidden = false;
    }

    private boolean CheckPowerup()
    {
        // While flying fish index 2 is activated, enemies move at half the spawn speed. This needs
        // at least three fish.
        if (GameObjects.flyingFish.get(2).isActivated && currentSpeedScale != (GameObjects.spawnController.speedScale / 2))
        {
            body.setLinearVelocity(-0.5f * GameObjects.spawnController.speedScale / 2, 0);
        }

        return  false;
    }

    private void ProcessCollisions()
    {
        // The enemy resets after passing 1 m beyond the left edge.
        if (body.getPosition().x < -1)
        {
            Reset();
        }
    }

    public void Box2D_Setup(World world)
    {
        // First, we create a body definition
        BodyDef bodyDef = new BodyDef();
        // We set our body to dynamic, for something like ground which doesn't move we would set it to StaticBody
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        // Set our body's starting position in the world
        bodyDef.position.set(0, 0);

        // Create our body in the world using our body definition
        body = world.createBody(bodyDef);
        body.setUserData(Filters.INDEX_ENEMY);

        // Create a box shape matching the texture size and a fixture definition for it
        PolygonShape targetShape = new PolygonShape();
        // setAsBox takes half-extents, so each size is halved while converting to meters.
        targetShape.setAsBox(textureWidth / (2 * Balloon.PIXELS_PER_METER), textureHeight / (2 * Balloon.PIXELS_PER_METER));
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = targetShape;
        fixtureDef.filter.categoryBits = Filters.CATEGORY_ENEMY;
        fixtureDef.filter.maskBits = Filters.MASK_ENEMY;

        body.setFixedRotation(true);
        body.createFixture(fixtureDef);

        // Not affected by gravity
        body.setGravityScale(0);

        // Remember to dispose of any shapes after you're done with them!
        // BodyDef and FixtureDef don't need disposing, but shapes do.
        targetShape.dispose();
    }

    private void SetSpritePosition()
    {
    }
}
