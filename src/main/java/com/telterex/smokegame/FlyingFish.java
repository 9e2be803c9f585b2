/*
 * Abstract bonus fish that is spawned near the right of the screen and flung up and to the left.
 * Subclasses assign the sprite, score and type, then call Box2D_Setup. Each update runs movement,
 * then collisions, then syncs the sprite. The constructor ignores its arguments and only starts
 * the fish hidden.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public abstract class FlyingFish extends Bonus
{
	public enum FlyingFishType
	{
		GREEN, ORANGE, PURPLE
	}
	
	public int score = 0;
	FlyingFishType type;
	public boolean isActivated = false;

	public FlyingFish(float x, float y, World world)
	{
		 isHidden = true;
	}

	@Override
	public void update()
	{
		ProcessMovement();
		ProcessCollisions();
		
		SetSpritePosition();
	}
	
	@Override
	public void ProcessMovement()
	{
	}

	@Override
	public void Box2D_Setup(World world)
	{
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(0f, -4f);
		body = world.createBody(bodyDef);

		// The index lets collision handling tell this body apart from others.
		body.setUserData(Filters.INDEX_BONUS_FLYINGFISH);

		PolygonShape targetShape = new PolygonShape();
		// setAsBox takes half-extents, so dividing by 120 yields half the sprite size at 60 pixels
		// per meter.
		targetShape.setAsBox(sprite.getWidth() / 120, sprite.getHeight() / 120);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = targetShape;
		fixtureDef.filter.categoryBits = Filters.CATEGORY_BONUS_FLYINGFISH;
		fixtureDef.filter.maskBits = Filters.MASK_BONUS_FLYINGFISH;

		body.setFixedRotation(true);
		body.createFixture(fixtureDef);
		
		body.setGravityScale(2);
		
		// The fixture keeps its own copy of the shape, so the shape can be freed here.
		targetShape.dispose();
	}

	@Override
	public void Reset()
	{
		isHidden = true;
		body.setLinearVelocity(0f, 0f);
	}
	public void Deactivate()
	{
		isActivated = false;
	}

	@Override
	public void Spawn()
	{
		body.setTransform(GameObjects.ScreenWidthInMeters * 2 / 3, 0f, 0f);
		// Random factor in [1, 2) that scales the upward speed.
		float randomYspeed = (float) (Math.random() * 1f + 1f);
		// At 1200 pixels wide this is 8, giving a velocity of (-8, 8 to 16).
		float xSpeed = Gdx.graphics.getWidth()/150f;
		
		// The cap applies only once the width exceeds 13000 pixels.
		if((Gdx.graphics.getWidth()/100f) > 130)
			xSpeed = 130;
		
		body.setLinearVelocity(-1f * xSpeed, (Gdx.graphics.getWidth()/150f) * randomYspeed);

		isHidden = false;
	}
}
