/*
 * Purple fish worth 1 point, built from the shared texture atlas.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.World;

public class FlyingFishPurple extends FlyingFish
{
	public FlyingFishPurple(float x, float y, World world)
	{
		super(x,y, world);
		
		TextureAtlas atlas = GameObjects.assetManager.get("data/textures.atlas",TextureAtlas.class);
		sprite = atlas.createSprite("flyingfish_purple");
		spriteWidth = sprite.getWidth()  / Balloon.PIXELS_PER_METER;
		spriteHeight = sprite.getHeight()  / Balloon.PIXELS_PER_METER;
		
		score = 1;
		type = FlyingFishType.PURPLE;
		
		// This is called last so that Box2D_Setup can size the body from the sprite assigned
		// above.
		Box2D_Setup(world);
	}
}
