package com.telterex.smokegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

/**
 * A balloon that can be collected for points; its color depends on its score.
 */
public class Balloon
{
    /**
     * Always points at one of the three color sprites below. The current one is both positioned
     * and drawn.
     */
    Sprite sprite;

    // This sprite is reset back to when the powerup ends
    Sprite spriteRed;
    Sprite spriteGreen;
    Sprite spriteOrange;
    Texture texture;

    Animation greenAnimation;
    Animation orangeAnimation;
    final String[] ANIMATION_REGION_ORANGE = {"balloon_orange", "balloon_red"};
    final String[] ANIMATION_REGION_GREEN = {"balloon_green", "balloon_red"};
    float stateTime = 0f;

    float spriteWidth;
    float spriteHeight;
    float screenWidthInMeters;
    float screenHeightInMeters;
    /**
     * Points awarded on collection. It starts at 1 and only updateColor raises it.
     */
    float score;
    boolean leftEntrance;
    boolean alreadyChangedTexture = false;
    boolean isHidden;

    Body body;

    /**
     * Shared scale between Box2D meters and screen pixels, also used by other classes. A 120-pixel
     * sprite is 2 meters.
     */
    public static final float PIXELS_PER_METER = 60;
    public static final float MAXSPEED_X = 6.0f;
    public static final float MAXSPEED_Y = 6.0f;

    /**
     * Constructor.  The texture atlas must already be loaded by the asset manager.
     *
     * @param world The Box2DWorld object that this object exists on
     */
    public Balloon(World world)
    {
        // Create the sprites and animations from the texture atlas
        TextureAtlas ta = GameObjects.assetManager.get("data/textures.atlas", TextureAtlas.class);

        spriteRed = ta.createSprite("balloon_red");
        spriteGreen = ta.createSprite("balloon_green");
        spriteOrange = ta.createSprite("balloon_orange");
        greenAnimation = new Animation(0.4f, ta.findRegion(ANIMATION_REGION_GREEN[0]), ta.findRegion(ANIMATION_REGION_GREEN[1]));
        orangeAnimation = new Animation(0.4f, ta.findRegion(ANIMATION_REGION_ORANGE[0]), ta.findRegion(ANIMATION_REGION_ORANGE[1]));


        // This must run before the sizes below and before Box2D_Setup, because both read sprite.
        ResetSprite();

        spriteWidth = sprite.getWidth() / PIXELS_PER_METER;
        spriteHeight = sprite.getHeight() / PIXELS_PER_METER;

        // Calculate the width and height of the screen in terms of pixels and meters
        // This is so our object knows how large the screen is and "when to stop" when
        // moving around the screen
        screenWidthInMeters = Gdx.graphics.getWidth() / PIXELS_PER_METER;
        screenHeightInMeters = Gdx.graphics.getHeight() / PIXELS_PER_METER;

        score = 1;

        Box2D_Setup(world);
        // A new balloon starts hidden until Spawn is called.
        Reset();
    }

    public void Reset()
    {
        leftEntrance = false;
        score = 1;
        isHidden = true;
        body.setLinearVelocity(0, -4);

        ResetSprite();
    }

    public void Spawn(float speedScale, float yCoordinate)
    {
        // The balloon is placed 0.5 m past the right edge so that it enters from offscreen.
        body.setTransform(screenWidthInMeters + 0.5f, yCoordinate, 0);
        // It moves left at half the speed scale; a speedScale of 4 gives -2 m/s.
        body.setLinearVelocity(-0.5f * speedScale, 0);

        isHidden = false;
    }

    /**
     * Entering the powerup only sets the flag. Leaving it restores the red sprite once.
     */
    private void CheckPowerup(float deltaTime)
    {
        // Check if powerup is on and change color if the powerup is/was on
        if (GameObjects.powerupOn && !alreadyChangedTexture)
        {
            alreadyChangedTexture = true;
        }
        else if (!GameObjects.powerupOn && alreadyChangedTexture)
        {
            ResetSprite();
            alreadyChangedTexture = false;
        }
    }

    public void ResetSprite()
    {
        // Colors chosen by updateColor are discarded here, but score is left unchanged.
        sprite = spriteRed;
    }

    private void Box2D_Setup(World world)
    {
        // First, we create a body definition
        BodyDef bodyDef = new BodyDef();
        // We set our body to dynamic, for something like ground which doesn't move we would set it to StaticBody
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        // Set our body's starting position in the world
        bodyDef.position.set(0, 0);

        // Create our body in the world using our body definition
        body = world.createBody(bodyDef);
        // CollisionManager parses this user data as a short to tell bodies apart.
        body.setUserData(Filters.INDEX_BALLOON);

        // Create a circle shape and set its radius to half the sprite height in meters.
        CircleShape targetShape = new CircleShape();
        targetShape.setRadius((sprite.getHeight()/2)/PIXELS_PER_METER);
        // Create a fixture definition to apply our shape to
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = targetShape;
        fixtureDef.filter.categoryBits = Filters.CATEGORY_BALLOON;
        fixtureDef.filter.maskBits = Filters.MASK_BALLOON;

        body.setFixedRotation(true);

        // Create our fixture and attach it to the body
        body.createFixture(fixtureDef);
        // Not affected by gravity
        body.setGravityScale(0);

        // Remember to dispose of any shapes after you're done with them!
        // BodyDef and FixtureDef don't need disposing, but shapes do.
        targetShape.dispose();
    }

    /**
     * Update the state of this object.  Called every game loop.
     *
     * @param deltaTime The elapsed time between the last run and the current run
     */
    public void update(float deltaTime)
    {
        CheckPowerup(deltaTime);

        // Do collision processing
        ProcessCollisions();
        SetSpritePosition();

        stateTime += deltaTime;
    }

    /**
     * Updates the object's color based on the score
     *
     * @param score The current score for the object
     */
    public void updateColor(int score)
    {
        // The sprite is only reassigned when the score actually changes. A score that matches
        // neither fish keeps the current sprite.
        if (this.score != score)
        {
            this.score = score;
            // This requires GameObjects.flyingFish to hold at least two entries.
            if (score == GameObjects.flyingFish.get(0).score)
            {
                sprite = spriteGreen;
            }
            else if (score == GameObjects.flyingFish.get(1).score)
            {
                sprite = spriteOrange;
            }

        }
    }

    private void ProcessCollisions()
    {
        // The balloon resets once it is more than 2 m beyond either side edge.
        if (body.getPosition().x > screenWidthInMeters + 2 || body.getPosition().x < -2)
        {
            Reset();
        }
    }

    private void SetSpritePosition()
    {
        // Converts meters to pixels and centers the sprite on the body.
        sprite.setPosition(body.getPosition().x * PIXELS_PER_METER - sprite.getWidth() / 2, body.getPosition().y * PIXELS_PER_METER - sprite.getHeight() / 2);
    }

    public void render(SpriteBatch batch)
    {
        // While the powerup is ending, scores of 2 and 4 alternate between their color and red
        // every 0.4 s.
        if (GameObjects.spawnController.isPowerupEnding)
        {
            if (score == 2)
            {
                batch.draw(greenAnimation.getKeyFrame(stateTime, true), sprite.getX(), sprite.getY());
            }
            else if (score == 4)
            {
                batch.draw(orangeAnimation.getKeyFrame(stateTime, true), sprite.getX(), sprite.getY());
            }
            else
            {
                sprite.draw(batch);
            }
        }
        else
        {
            sprite.draw(batch);
        }
    }
}
