/*
 * Green fish worth 2 points, built from the shared texture atlas.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.World;

public class FlyingFishGreen extends FlyingFish
{
	public FlyingFishGreen(float x, float y, World world)
	{
		super(x,y, world);
		
		TextureAtlas atlas = GameObjects.assetManager.get("data/textures.atlas",TextureAtlas.class);
		sprite = atlas.createSprite("flyingfish_green");
		spriteWidth = sprite.getWidth()  / Balloon.PIXELS_PER_METER;
		spriteHeight = sprite.getHeight()  / Balloon.PIXELS_PER_METER;
		
		score = 2;
		type = FlyingFishType.GREEN;
		
		// This must run after the sprite is assigned, since the physics box is sized from the
		// sprite.
		Box2D_Setup(world);
	}
}
