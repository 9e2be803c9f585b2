/*
 * Models one 48-by-48 smoke puff that drifts left with jitter and rises faster as it ages. Its
 * sideways nudge direction is fixed when the puff is created, and each update call advances it by
 * the frame's delta time.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

public class Smoke {
	Texture texture;

	Rectangle boundingBox;

	float lifetime;
	float opacity;

	boolean onLeft;

	public Smoke(float x, float y) {
		texture = GameObjects.assetManager.get("data/smoke1.png", Texture.class);
		boundingBox = new Rectangle();
		boundingBox.x = x;
		boundingBox.y = y;
		boundingBox.width = 48;
		boundingBox.height = 48;
		lifetime = 0;

		// MathUtils.random(1, 10) includes both ends, so 1 to 5 gives an even chance of drifting
		// left.
		if (MathUtils.random(1, 10) <= 5) {
			onLeft = true;
		} else
			onLeft = false;

	}

	public void update() {
		lifetime += Gdx.graphics.getDeltaTime();
		boundingBox.x -= 100 * Gdx.graphics.getDeltaTime() + MathUtils.random(-0.5f, 0.5f);
		// The rise per call grows with age. At a lifetime of 2 seconds it is 0.3 plus up to 1.0.
		boundingBox.y += (0.3 + MathUtils.random(0.0f, 0.5f) * lifetime);
		if (onLeft) {
			boundingBox.x -= 2;
		} else {
			boundingBox.x += 2;
		}
	}
}
