/*
 * Builds four wave sprites from two wave textures and sways them with sine functions of a time
 * counter x that update advances by each frame's delta. Each sprite uses its own sine rate,
 * offsets and amplitudes, so the layers drift out of step. Call update before drawing so the
 * positions match the current x. drawBackground paints the back pair and drawForeground the front
 * pair, each farther sprite first, so callers draw the back waves, then any other content, then
 * the front waves.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Waves {

	/**
	 * The initializer runs before the constructor, so the asset manager must already hold this
	 * texture when a Waves is created.
	 */
	private Texture texture1 = GameObjects.assetManager.get("data/wave1.png", Texture.class);
	private Texture texture2;
	private Texture texture3;
	private Texture texture4;
	private float x = 0;
	float y = 0;
	
	private Sprite sprite1;
	private Sprite sprite2;
	private Sprite sprite3;
	private Sprite sprite4;
	
	public Waves() {
		texture1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		texture2 = GameObjects.assetManager.get("data/wave2.png", Texture.class);
		texture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		sprite2 = new Sprite(texture2, 0, 0, texture2.getWidth(), texture2.getHeight());
		sprite1 = new Sprite(texture1, 0, 0, texture1.getWidth(), texture1.getHeight());
		
		// sprite3 and sprite4 reuse the two textures, so four layers need only two images.
		sprite3 = new Sprite(texture1, 0, 0, texture1.getWidth(), texture1.getHeight());
		sprite4 = new Sprite(texture2, 0, 0, texture2.getWidth(), texture2.getHeight());
	}
	
	public void update(float deltaTime) {
		// The horizontal term swings 15 pixels either side of -20. At x = 0, sin is 0, so sprite1
		// sits at (-20, -height/3).
		sprite1.setPosition(((float)Math.sin(x/2)*15)-20, 4*(float)Math.sin(x/2) - sprite1.getHeight()/3);
		sprite2.setPosition(((float)Math.sin(x/3)*15)-20, (float) ((float) Math.sin((x/2))*3.8));

		sprite3.setPosition(((float)Math.sin(x/4)*15)-20, (float) ((float) Math.sin(x)*3.8 +sprite1.getHeight()/3));

		sprite4.setPosition(((float)Math.sin(x/3)*15)-20, (float) ((float) Math.sin(x/2)*3.8 +sprite4.getHeight()/2));

		// x advances by the frame delta, so x/2 repeats every 4π delta units (about 12.6).
		x += deltaTime;
	}
	
	public void drawBackground(SpriteBatch batch) {
		sprite4.draw(batch);
		sprite3.draw(batch);
	}
	
	public void drawForeground(SpriteBatch batch) {
		sprite2.draw(batch);
		sprite1.draw(batch);
		
	}
}
