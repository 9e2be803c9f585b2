/*
 * Sets up a hidden squid landscape piece. Its sprite is loaded first, then a dynamic body with
 * gravity off gets the "squid" outline from a JSON body file, sized by the sprite width. Reset can
 * later move the body back to its start.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class LandscapeObject_Squid extends LandscapeObject {
	
	
	public LandscapeObject_Squid(World world)
	{	
		sprite = GameObjects.assetManager.get("data/textures.atlas", TextureAtlas.class).createSprite("landscape_squid");
		isHidden = true;
		createBody(world);
	}
	
	@Override
	public void Reset()
	{
		// This is the same start point as createBody: one sprite width past ScreenWidthInMeters
		// and a fifth of the sprite height below zero. Clearing the velocity removes any motion
		// the body was given before it is hidden.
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
		body.setTransform(GameObjects.ScreenWidthInMeters + sprite.getWidth() / Balloon.PIXELS_PER_METER, -(sprite.getHeight() / 5f) / Balloon.PIXELS_PER_METER, 0);
		body.setGravityScale(0);
				
		loader.attachFixture(body, "squid", fd, sprite.getWidth() / Balloon.PIXELS_PER_METER);
	}

}
