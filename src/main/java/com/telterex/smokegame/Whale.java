/*
 * A whale bonus whose Box2D body Spawn places at (0, 1) and sends right at 3 units per second.
 * update runs ProcessMovement and then ProcessCollisions. When the body comes within 0.05 of bob's
 * x, it stops for timeToChillWithBob milliseconds. It then moves on at 1 and sets
 * GameObjects.whaleCount to 0. hasChilledWithBob blocks a second stop until the next Spawn. Once
 * the body passes ScreenWidthInMeters, Reset hides the whale.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.TimeUtils;

public class Whale extends Bonus {
	float direction = 1.0f;

	/**
	 * Holds the TimeUtils.millis value from when the current stop began.
	 */
	long timeChillingWithBob = 0;
	final double timeToChillWithBob = 3000;
	
	boolean isChillingWithBob = false;
	/**
	 * Set once the whale has had its wait beside bob, so it moves on without stopping again.
	 */
	boolean hasChilledWithBob = false;
	
	public Whale(float x, float y, World world) {
		
		texture = GameObjects.assetManager.get("data/whale.png", Texture.class);
		
		sprite = new Sprite(texture, 0, 0, texture.getWidth(), texture.getHeight());
		spriteWidth = sprite.getWidth() / Balloon.PIXELS_PER_METER;
		spriteHeight = sprite.getHeight() / Balloon.PIXELS_PER_METER;
		
		sprite.setPosition(x, y);
		
		isHidden = true;
		
		Box2D_Setup(world);
	}

	@Override
	public void update() {
		ProcessMovement();
		ProcessCollisions();
	}
	
	@Override
	public void ProcessMovement() {

		// The timeout check comes first, so the stop ends after 3000 ms even though the body is
		// still within 0.05 of bob.
		if (TimeUtils.millis() - timeChillingWithBob > timeToChillWithBob && isChillingWithBob) {
			body.setLinearVelocity(1.0f, 0.0f);
			isChillingWithBob = false;
			hasChilledWithBob = true;
			GameObjects.whaleCount = 0;
		} 
		else if (!hasChilledWithBob && Math.abs(body.getPosition().x - GameObjects.bob.body.getPosition().x) < 0.05)
		{
			// The start time is stored only on the first frame of the stop. Without the guard it
			// would be refreshed every frame and the wait would never end.
			if (!isChillingWithBob) timeChillingWithBob = TimeUtils.millis();
			isChillingWithBob = true;
			
			if (isChillingWithBob)
				body.setLinearVelocity(0.0f, 0.0f);
		}
		
		// Only x follows the body, offset 80 pixels left and centred. y stays where the
		// constructor or SetSpritePosition last put it.
		sprite.setPosition((body.getPosition().x * Balloon.PIXELS_PER_METER) - 80.0f - sprite.getWidth() / 2, sprite.getY());
	}
	
	@Override
	public void ProcessCollisions() {
		if (body.getPosition().x > GameObjects.ScreenWidthInMeters) {
			Reset();
		}
	}

	@Override
	public void Box2D_Setup(World world) {
		CircleShape smokeShape = new CircleShape();
		// The radius is half the sprite height in meters, so the circle spans the sprite's full
		// height.
		smokeShape.setRadius((sprite.getHeight() / Balloon.PIXELS_PER_METER / 2.0f)); 

		// create a definition of a body
		BodyDef smokeShapeBodyDef = new BodyDef();
		smokeShapeBodyDef.type = BodyDef.BodyType.DynamicBody;

		FixtureDef smokeFixtureDef = new FixtureDef();
		smokeFixtureDef.shape = smokeShape;
		smokeFixtureDef.filter.categoryBits = Filters.CATEGORY_SMOKE;
		smokeFixtureDef.filter.maskBits = Filters.MASK_SMOKE;

		body = world.createBody(smokeShapeBodyDef);
		body.setUserData(Filters.INDEX_SMOKE);
		body.setFixedRotation(true);
		body.createFixture(smokeFixtureDef);	
		// With gravity scale 0, the body keeps only the horizontal velocity set on it.
		body.setGravityScale(0);
		smokeShape.dispose();
	}

	@Override
	public void Reset() {
		isHidden = true;
		timeChillingWithBob = 0;
		isChillingWithBob = false;

	}

	@Override
	public void Spawn() {
		isHidden = false;
		hasChilledWithBob = false;
		timeChillingWithBob = TimeUtils.millis();
		
		body.setTransform(0,1,0);
		body.setLinearVelocity(3.0f, 0.0f);
	}

	@Override
	public void SetSpritePosition() {
		// Unlike ProcessMovement, this also sets y from the body, lifted by four thirds of the
		// sprite height.
		sprite.setPosition((body.getPosition().x * Balloon.PIXELS_PER_METER) - (sprite.getWidth() / 2.0f), (body.getPosition().y * Balloon.PIXELS_PER_METER) + ((4.0f/3.0f) * sprite.getHeight()));
	}

}
