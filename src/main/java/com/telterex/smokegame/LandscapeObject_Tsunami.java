/*
 * Makes a hidden tsunami landscape piece whose dynamic, gravity-free body uses the "tsunami"
 * outline from a JSON body file, scaled to the sprite width and given the landscape collision
 * filters.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class LandscapeObject_Tsunami extends LandscapeObject {
	
	
	public LandscapeObject_Tsunami(World world)
	{	
		sprite = GameObjects.assetManager.get("data/textures.atlas", TextureAtlas.class).createSprite("landscape_tsunami");
		isHidden = true;
		createBody(world);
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
		// The body starts one sprite width beyond ScreenWidthInMeters, sunk by a fifth of the
		// sprite height; for a 300-pixel-tall sprite that is 60 pixels, given in meters.
		body.setTransform(GameObjects.ScreenWidthInMeters + sprite.getWidth() / Balloon.PIXELS_PER_METER, -(sprite.getHeight() / 5f) / Balloon.PIXELS_PER_METER, 0);
		body.setGravityScale(0);
				
		loader.attachFixture(body, "tsunami", fd, sprite.getWidth() / Balloon.PIXELS_PER_METER);
	}

}
