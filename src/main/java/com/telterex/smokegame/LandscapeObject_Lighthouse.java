/*
 * Creates a hidden lighthouse landscape piece whose dynamic, gravity-free body takes its collision
 * outline from the "lighthouse" entry of a JSON body file, scaled to the sprite width.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class LandscapeObject_Lighthouse extends LandscapeObject {
	
	
	public LandscapeObject_Lighthouse(World world)
	{	
		sprite = GameObjects.assetManager.get("data/textures.atlas", TextureAtlas.class).createSprite("lighthouse");
		isHidden = true;
		createBody(world);
	}
	
	/**
	 * Returns the body to the spawn point createBody uses, zeroes its velocity and hides it again,
	 * so one instance can be reused; keep both transforms identical.
	 */
	@Override
	public void Reset()
	{
		body.setTransform(GameObjects.ScreenWidthInMeters + sprite.getWidth() / Balloon.PIXELS_PER_METER, -(sprite.getHeight() / 5f) / Balloon.PIXELS_PER_METER, 0);	
		body.setLinearVelocity(0,0);
		isHidden = true;
	}
	
	public void createBody(World world)
	{
		BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("data/meow.json"));
		BodyDef bd = new BodyDef();
		bd.type = BodyDef.BodyType.DynamicBody;
		FixtureDef fd = new FixtureDef();
		
		fd.filter.categoryBits= Filters.CATEGORY_LANDSCAPE;
		fd.filter.maskBits = Filters.MASK_LANDSCAPE;
		
		body = world.createBody(bd);
		body.setUserData(Filters.INDEX_LANDSCAPE);
		// The y value lowers the body by a fifth of the sprite height, so a 200-pixel-tall sprite
		// starts 40 pixels, expressed in meters, below zero.
		body.setTransform(GameObjects.ScreenWidthInMeters + sprite.getWidth() / Balloon.PIXELS_PER_METER, -(sprite.getHeight() / 5f) / Balloon.PIXELS_PER_METER, 0);
		body.setGravityScale(0);
				
		loader.attachFixture(body, "lighthouse", fd, sprite.getWidth() / Balloon.PIXELS_PER_METER);
	}

}
