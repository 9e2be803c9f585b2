/*
 * Builds a two-frame enemy from the shared texture atlas, sizes its physics body from the first
 * frame, and creates a dynamic Box2D body that does not rotate and ignores gravity, tagged with
 * the enemy collision filters. The constructor reads the atlas from GameObjects.assetManager, so
 * it can only run after "data/textures.atlas" has finished loading.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class SwordEnemy extends Enemy {
	//load animation frames into an array
	final String[] ANIMATION_REGION = {
										"enemy_sword1",
										"enemy_sword2"
	};
	
	public SwordEnemy(World world) {
		// Starting hidden lets SpawnController.SpawnEnemy treat this enemy as free to spawn.
		isHidden = true;
		
		TextureAtlas enemySwordAtlas = GameObjects.assetManager.get("data/textures.atlas", TextureAtlas.class);
		
		// The two frames alternate every 0.2 seconds.
		animation = new Animation(.2f, enemySwordAtlas.findRegion(ANIMATION_REGION[0]), enemySwordAtlas.findRegion(ANIMATION_REGION[1]));
		
		textureWidth = enemySwordAtlas.findRegion(ANIMATION_REGION[0]).getRegionWidth();
		textureHeight = enemySwordAtlas.findRegion(ANIMATION_REGION[0]).getRegionHeight();
		
		//convert pixels to meters (60 pixels a meter)
		bodyWidth = textureWidth/Balloon.PIXELS_PER_METER;
		bodyHeight = textureHeight/Balloon.PIXELS_PER_METER;
		
		// Box2D_Setup needs textureWidth and textureHeight, so it must run after they are set
		// above.
		Box2D_Setup(world);
	}
	
	@Override
	public void Box2D_Setup(World world) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(0, 0);
		body = world.createBody(bodyDef);
		
		body.setUserData(Filters.INDEX_ENEMY);
		
		// The box half-sizes divide pixels by 120, which is twice the 60 pixels per meter, so a
		// 120-pixel-wide frame gives a half-width of 1 and a box 2 meters wide.
		PolygonShape polygon = new PolygonShape();
		//box takes half the width/height in meters
		polygon.setAsBox(textureWidth/120f, textureHeight/120f);
		
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = polygon;
		fixtureDef.filter.categoryBits = Filters.CATEGORY_ENEMY;
		fixtureDef.filter.maskBits = Filters.MASK_ENEMY;
		
		body.setFixedRotation(true);
		body.createFixture(fixtureDef);
		// With zero gravity scale, the downward gravity of the world created in SplashScreen does
		// not pull the enemy down.
		body.setGravityScale(0);
		// The fixture keeps its own copy of the shape, so the polygon can be disposed once
		// createFixture has run.
		polygon.dispose();
	}

}
