package com.telterex.smokegame;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {
	/**
	 * True when the point lies inside r or on its edges, as libGDX's Rectangle.contains counts them.
	 */
	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.contains(x, y);
	}
}
