/*
 * Builds a hidden landscape piece with the house sprite and a dynamic Box2D body whose outline is
 * read by name from a JSON body file. The constructor sets the sprite, marks the object hidden and
 * then builds the body. The body sits one sprite width in meters beyond ScreenWidthInMeters, at
 * height zero, with gravity turned off.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class LandscapeObject_House extends LandscapeObject {
	
	
	public LandscapeObject_House(World world)
	{	
		// The sprite must be set before createBody, which reads its width for placement and
		// fixture scale.
		sprite = GameObjects.assetManager.get("data/textures.atlas", TextureAtlas.class).createSprite("landscape_house");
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
		// 60 pixels per meter
		body.setTransform(GameObjects.ScreenWidthInMeters + sprite.getWidth() / Balloon.PIXELS_PER_METER, 0, 0);
		body.setGravityScale(0);
				
		// Scaling by the sprite width in meters sizes the loaded outline to match the drawn image.
		loader.attachFixture(body, "house", fd, sprite.getWidth() / Balloon.PIXELS_PER_METER);
	}

}
