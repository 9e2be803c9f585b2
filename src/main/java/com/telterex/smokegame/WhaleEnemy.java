/*
 * An enemy whale drawn from two atlas frames alternating every 0.2 s, a 0.4 s cycle. The
 * constructor takes the first frame's pixel size and converts it to meters for bodyWidth and
 * bodyHeight. It then builds a dynamic Box2D box of that size at the origin, with no rotation and
 * no gravity. The whale starts hidden. Its fixture's category and mask bits from Filters decide
 * what it collides with.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class WhaleEnemy extends Enemy {
	final String ANIMATION_REGION[] = { "enemy_whale1", "enemy_whale2"};
	
	public WhaleEnemy(World world) {
		isHidden = true;
		
		TextureAtlas ta = GameObjects.assetManager.get("data/textures.atlas", TextureAtlas.class);
		animation = new Animation(0.2f, ta.findRegion(ANIMATION_REGION[0]), ta.findRegion(ANIMATION_REGION[1]));
		
		// The size comes from the first frame only.
		textureWidth = ta.findRegion(ANIMATION_REGION[0]).getRegionWidth();
		textureHeight = ta.findRegion(ANIMATION_REGION[0]).getRegionHeight();
		
		bodyWidth = textureWidth / Balloon.PIXELS_PER_METER;
		bodyHeight = textureHeight / Balloon.PIXELS_PER_METER;
		
		Box2D_Setup(world);
	}
	
	@Override
	public void Box2D_Setup(World world) {
		// create a definition of a body
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(0, 0);

		body = world.createBody(bodyDef);
		body.setUserData(Filters.INDEX_ENEMY);

		// box shape covering the texture
		PolygonShape targetShape = new PolygonShape();
		// setAsBox takes half-extents, so halving the pixel size gives a box as large as the full
		// texture, matching bodyWidth by bodyHeight.
		targetShape.setAsBox((textureWidth/2.0f) / Balloon.PIXELS_PER_METER, (textureHeight/2.0f) / Balloon.PIXELS_PER_METER);		

		// setup collision filter & create a fixture from the above definition.
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = targetShape;
		fixtureDef.filter.categoryBits = Filters.CATEGORY_ENEMY;
		fixtureDef.filter.maskBits = Filters.MASK_ENEMY;
		
		body.setFixedRotation(true);
		
		body.createFixture(fixtureDef);
	
		// With gravity scale 0, the body moves only by the velocities or transforms applied to it.
		body.setGravityScale(0.0f);
		
		// createFixture copies the shape, so it can be disposed once the fixture exists.
		targetShape.dispose();	
	}
}
