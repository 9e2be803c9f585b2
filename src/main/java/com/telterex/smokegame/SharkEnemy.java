/*
 * Builds a hidden, animated shark enemy whose physics box is sized from its first atlas frame. The
 * constructor fills in the animation and size fields first, then builds the Box2D body. That call
 * has to come last because Box2D_Setup reads textureWidth and textureHeight.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class SharkEnemy extends Enemy {

	final String[] ANIMATION_REGION = { "enemy_shark1", "enemy_shark2" };

	public SharkEnemy(World world) {
		isHidden = true;

		TextureAtlas ta = GameObjects.assetManager.get("data/textures.atlas",
				TextureAtlas.class);

		// Two frames alternate, each shown for 0.2 seconds.
		animation = new Animation(0.2f, ta.findRegion(ANIMATION_REGION[0]),
				ta.findRegion(ANIMATION_REGION[1]));

		textureWidth = ta.findRegion(ANIMATION_REGION[0]).getRegionWidth();
		textureHeight = ta.findRegion(ANIMATION_REGION[0]).getRegionHeight();

		// 60 pixels per Box2D unit
		bodyWidth = textureWidth / Balloon.PIXELS_PER_METER;
		bodyHeight = textureHeight / Balloon.PIXELS_PER_METER;

		Box2D_Setup(world);
	}

	@Override
	public void Box2D_Setup(World world) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(0, 0);
		body = world.createBody(bodyDef);
		body.setUserData(Filters.INDEX_ENEMY);
		// Dividing by 120 gives half the pixel size at 60 pixels per unit. For example, a
		// 120-pixel-wide frame gives a half width of 1 unit.
		PolygonShape targetShape = new PolygonShape();
		// half extents in Box2D units
		targetShape.setAsBox(textureWidth / 120.0f,
				textureHeight / 120.0f);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = targetShape;
		fixtureDef.filter.categoryBits = Filters.CATEGORY_ENEMY;
		fixtureDef.filter.maskBits = Filters.MASK_ENEMY;
		// Fixed rotation keeps the shark upright, and a zero gravity scale stops world gravity
		// from pulling it down.
		body.setFixedRotation(true);
		body.createFixture(fixtureDef);
		body.setGravityScale(0);
		// The fixture holds its own copy of the shape, so the shape can be disposed once
		// createFixture has run.
		targetShape.dispose();
	}

}
