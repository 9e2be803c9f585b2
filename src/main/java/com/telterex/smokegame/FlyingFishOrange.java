/*
 * Orange fish worth 4 points, built from the shared texture atlas.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.World;

public class FlyingFishOrange extends FlyingFish
{
	public FlyingFishOrange(float x, float y, World world)
	{
		
		super(x,y, world);
		
		TextureAtlas atlas = GameObjects.assetManager.get("data/textures.atlas",TextureAtlas.class);
		sprite = atlas.createSprite("flyingfish_orange");
		spriteWidth = sprite.getWidth()  / Balloon.PIXELS_PER_METER;
		spriteHeight = sprite.getHeight()  / Balloon.PIXELS_PER_METER;
		
		score = 4;
		type = FlyingFishType.ORANGE;
		
		// This must follow the sprite assignment, because Box2D_Setup sizes the body from the
		// sprite.
		Box2D_Setup(world);
	}
}
