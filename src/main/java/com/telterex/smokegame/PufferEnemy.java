/*
 * Creates a hidden puffer enemy that cycles two atlas frames and has a dynamic, non-rotating box
 * body without gravity. The constructor measures the first frame and derives meter sizes from it.
 * It calls Box2D_Setup last, because that method reads the texture sizes.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class PufferEnemy extends Enemy {
	final String[] ANIMATION_REGION = { "enemy_puffer1", "enemy_puffer2" };
	public PufferEnemy(World world)
	{
		isHidden = true;
		TextureAtlas ta = GameObjects.assetManager.get("data/textures.atlas", TextureAtlas.class);
		// Each frame lasts 0.2 seconds, so one pass over both frames takes 0.4 seconds.
		animation = new Animation(.2f, ta.findRegion(ANIMATION_REGION[0]),ta.findRegion(ANIMATION_REGION[1]));

		textureWidth = ta.findRegion(ANIMATION_REGION[0]).getRegionWidth();
		textureHeight = ta.findRegion(ANIMATION_REGION[0]).getRegionHeight();
		bodyWidth = textureWidth / Balloon.PIXELS_PER_METER;
		bodyHeight = textureHeight / Balloon.PIXELS_PER_METER;
		Box2D_Setup(world);	
		
		
	}
	
	
	@Override
	public void Box2D_Setup(World world)
	{
		
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
	
		bodyDef.position.set(0,0);
		
		body = world.createBody(bodyDef);
		body.setUserData(Filters.INDEX_ENEMY);
	
		// half extents in meters
		PolygonShape targetShape = new PolygonShape();
		// setAsBox takes half sizes, so a 60-pixel-wide frame gives a half width of 0.5 and a box
		// 1 meter wide.
		targetShape.setAsBox(textureWidth / 120f,textureHeight/ 120f);
		
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = targetShape;
		
		
		fixtureDef.filter.categoryBits= Filters.CATEGORY_ENEMY;
		fixtureDef.filter.maskBits = Filters.MASK_ENEMY;
		
		body.setFixedRotation(true);
		body.createFixture(fixtureDef);
		body.setGravityScale(0);
		
	
		
		// The fixture keeps its own copy of the shape, so the shape can be freed once
		// createFixture has run.
		targetShape.dispose();
	}
	
	
}
