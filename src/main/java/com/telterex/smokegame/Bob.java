package com.telterex.smokegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Handles the logic and rendering for the Bob object.
 *
 * Feel free expand upon this class to make your own character!
 */
public class Bob
{
    Body body;

    float bodyWidth;
    float bodyHeight;
    float screenWidthInMeters;
    float screenHeightInMeters;

    Texture texture;
    boolean moveLeft;
    boolean moveRight = false;
    boolean moveUp = false;
    float angleRadians = 0;
    boolean moveDown = false;
    boolean doJump = false;
    float stateTime = 0f;
    Boolean inSmoke = false;
    Boolean facingRight = false;
    int score;
    int flyingFishCount;

    final String[] ANIMATION_REGION = {"bob1", "bob2"};
    Animation animation;

    public static final float MAXSPEED_X = 5.0f;
    public static final float MAXSPEED_Y = 3.0f;
    /**
     * Evaluated at construction, so GameObjects.ScreenWidthInMeters must already be set.
     */
    final float STARTING_POSITION_X = GameObjects.ScreenWidthInMeters / 5;

    TextureAtlas ta;
    float textureWidth;
    float textureHeight;

    /**
     * Constructor.  The texture atlas must already be loaded by the asset manager.
     * Loads the animation, calculates sizes, and invokes the Box2D_Setup method.
     */
    public Bob(World world)
    {
        ta = GameObjects.assetManager.get("data/textures.atlas", TextureAtlas.class);
        animation = new Animation(0.2f, ta.findRegion(ANIMATION_REGION[0]), ta.findRegion(ANIMATION_REGION[1]));

        // Calculate the sprites and bodies respective widths and heights
        textureWidth = ta.findRegion(ANIMATION_REGION[0]).getRegionWidth();
        textureHeight = ta.findRegion(ANIMATION_REGION[0]).getRegionHeight();
        // Converts pixels to meters at 60 px per meter, so a 60-pixel frame is 1 m wide.
        bodyWidth = textureWidth / Balloon.PIXELS_PER_METER;
        bodyHeight = textureHeight / Balloon.PIXELS_PER_METER;

        // Calculate the width and height of the screen in terms of pixels and meters
        // This is so our object knows how large the screen is and "when to stop" when
        // moving around the screen
        screenWidthInMeters = Gdx.graphics.getWidth() / Balloon.PIXELS_PER_METER;
        screenHeightInMeters = Gdx.graphics.getHeight() / Balloon.PIXELS_PER_METER;
        Box2D_Setup(world);
    }

    private void Box2D_Setup(World world)
    {
        // First, we create a body definition
        BodyDef bodyDef = new BodyDef();
        // We set our body to dynamic, for something like ground which doesn't move we would set it to StaticBody
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        // Bullet gives us better collision detection.
        bodyDef.bullet = true;
        // Set our body's starting position in the world
        bodyDef.position.set(STARTING_POSITION_X, 2);

        // Create our body in the world using our body definition
        body = world.createBody(bodyDef);
        // CollisionManager parses this user data as a short to identify Bob.
        body.setUserData(Filters.INDEX_BOB);

        // Create a circle shape and set its radius to (sprite height/2) in meters.
        CircleShape bobShape = new CircleShape();
        bobShape.setRadius((textureHeight / 2) / Balloon.PIXELS_PER_METER);
        // Create a fixture definition to apply our shape to
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = bobShape;

        // Density depends on the screen width in pixels, so the same impulse lifts Bob differently
        // on each resolution.
        fixtureDef.density = CalculateDensityForResolution();

        fixtureDef.filter.categoryBits = Filters.CATEGORY_BOB;
        fixtureDef.filter.maskBits = Filters.MASK_BOB;

        body.setFixedRotation(true);
        body.setLinearDamping(0.1f);

        // Create our fixture and attach it to the body
        body.createFixture(fixtureDef);

        // Remember to dispose of any shapes after you're done with them!
        // BodyDef and FixtureDef don't need disposing, but shapes do.
        bobShape.dispose();
    }

    /**
     * Widths under 320 give 2.5, under 500 give 2.0, under 900 give 0.6, and anything wider gives
     * 0.3. For example, 480 px gives 2.0.
     */
    private float CalculateDensityForResolution()
    {
        float density;
        float x = Gdx.graphics.getWidth();

        if (x < 320)
        {
            density = 2.5f;
        }
        else if (x < 500)
        {
            density = 2.0f;
        }
        else if (x < 900)
        {
            density = 0.6f;
        }
        else
        {
            density = .3f;
        }

        return density;
    }

    public void update(float deltaTime)
    {
        // Input must be read before movement so the flags reflect this frame. Collisions run last
        // so the final position stays on screen.
        ProcessInput();
        ProcessMovement();
        ProcessCollisions();

        stateTime += deltaTime;
    }

    private void ProcessMovement()
    {
        if (moveUp)
        {
            // This impulse is applied once per update while input is held, so total lift grows
            // with frame rate.
            body.applyLinearImpulse(new Vector2(0, 0.03f), body.getWorldCenter(), true);
        }

        CheckSpeedLimit();
    }

    private void ProcessInput()
    {
        // The flags are cleared every frame, so Bob only moves while a key or touch is held.
        moveDown = false;
        moveUp = false;
        moveRight = false;
        moveLeft = false;

        if (Gdx.input.isKeyPressed(Input.Keys.UP) || Gdx.input.isTouched())
        {
            moveUp = true;
            // This value is in radians, because setTransform takes radians and draw converts it to
            // degrees.
            angleRadians = .1f;
            body.setTransform(body.getPosition(), angleRadians);
        }
        else
        {
            angleRadians = -.1f;
            body.setTransform(body.getPosition(), angleRadians);
        }

        CheckAngle();
    }

    // Limits the tilt to 50 degrees in either direction.
    private void CheckAngle()
    {
        // The stored value is in radians, so it is converted before comparing with 50. For
        // example, 0.1 rad is about 5.7 degrees.
        if (Math.toDegrees(angleRadians) > 50)
        {
            angleRadians = (float) Math.toRadians(50);
        }
        else if (Math.toDegrees(angleRadians) < -50)
        {
            angleRadians = (float) -Math.toRadians(50);
        }
    }

    private void ProcessCollisions()
    {
        // Bob is pushed back inside and the x velocity is reversed at a quarter of its size, so -2
        // m/s becomes 0.5 m/s.
        if (body.getPosition().x - bodyWidth / 2 < 0) // Left edge
        {
            body.setTransform(new Vector2(bodyWidth / 2, body.getPosition().y), 0);
            body.setLinearVelocity(body.getLinearVelocity().x / 4 * -1, body.getLinearVelocity().y);
        }
        else if (body.getPosition().x + bodyWidth / 2 > screenWidthInMeters) // Right edge
        {
            // The extra 0.001 m keeps Bob strictly inside, so this branch does not fire again next
            // frame.
            body.setTransform(new Vector2(screenWidthInMeters - bodyWidth / 2 - .001f, body.getPosition().y), 0);
            body.setLinearVelocity(body.getLinearVelocity().x / 4 * -1, body.getLinearVelocity().y);
        }

        /*
         * Bottom
         * Dies when hitting the base of the screen, so we set the GameScreen to
         * the death state.
         */
        if (body.getPosition().y - bodyHeight / 2 < .1f)
        {
            // Bob is lifted to 0.1 m above the floor before the state changes.
            body.setTransform(new Vector2(body.getPosition().x, bodyHeight / 2 + .1f), 0);
            body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y / 4 * -1);
            angleRadians = 0;

            GameScreen.state = GameScreen.GAME_OVER;
        }
        else if (body.getPosition().y + bodyHeight / 2 > screenHeightInMeters)
        {
            // At the top edge Bob is clamped and bounced at quarter speed without ending the game.
            body.setTransform(new Vector2(body.getPosition().x, screenHeightInMeters - bodyHeight / 2), 0);
            body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y / 4 * -1);
            angleRadians = 0;
        }
    }

    private void CheckSpeedLimit()
    {
        // Each axis is clamped on its own, so a velocity of (7, -4) becomes (5, -3).
        if (Math.abs(body.getLinearVelocity().x) > MAXSPEED_X)
        {
            float xSpeed;

            if (body.getLinearVelocity().x < 0)
            {
                xSpeed = -MAXSPEED_X;
            }
            else
            {
                xSpeed = MAXSPEED_X;
            }

            body.setLinearVelocity(xSpeed, body.getLinearVelocity().y);
        }

        if (Math.abs(body.getLinearVelocity().y) > MAXSPEED_Y)
        {
            float ySpeed;

            if (body.getLinearVelocity().y < 0)
            {
                ySpeed = -MAXSPEED_Y;
            }
            else
            {
                ySpeed = MAXSPEED_Y;
            }

            body.setLinearVelocity(body.getLinearVelocity().x, ySpeed);
        }
    }

    /**
     * When invoked, resets the position and vertical velocity of Bob as well as
     * his score for the current level.
     */
    public void Reset()
    {
        score = 0;
        flyingFishCount = 0;
        inSmoke = false;

        // Put Bob back to the default location
        body.setTransform(STARTING_POSITION_X, 2, 0);
        // Only the vertical velocity is zeroed; horizontal velocity carries over.
        body.setLinearVelocity(body.getLinearVelocity().x, 0);
        angleRadians = 0;
    }

    public void draw(SpriteBatch batch)
    {

        // The origin is the frame center, so rotation pivots about the middle. The radians are
        // converted to degrees for SpriteBatch.
        batch.draw(animation.getKeyFrame(stateTime, true), body.getPosition().x * Balloon.PIXELS_PER_METER - textureWidth / 2,
            body.getPosition().y * Balloon.PIXELS_PER_METER - textureHeight / 2, textureWidth / 2, textureHeight / 2,
            animation.getKeyFrame(stateTime, true).getRegionWidth(), animation.getKeyFrame(stateTime, true).getRegionHeight(),
            1, 1, angleRadians * 180 / MathUtils.PI);
    }
}
