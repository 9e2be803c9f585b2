/*
 * Checks rules that need little play. These are edge handling in OverlapTester, how
 * BodyEditorLoader scales outlines and refuses unknown names, and that objects moved past the
 * screen's edges go back to their pools within one frame.
 */
package com.telterex.smokegame;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class RulesTest extends GameHarness {
	@Test
	public void buttonBoundsIncludeTheirEdgesOnly() {
		Rectangle r = new Rectangle(10, 20, 100, 50);
		assertTrue(OverlapTester.pointInRectangle(r, 10, 20));
		// (110, 70) is the far corner at x + width and y + height, so both edges count as inside.
		assertTrue(OverlapTester.pointInRectangle(r, 110, 70));
		assertFalse(OverlapTester.pointInRectangle(r, 9.9f, 40));
		assertFalse(OverlapTester.pointInRectangle(r, 50, 70.1f));
	}

	@Test
	public void landscapeOutlinesAreScaledBySpriteWidthAndAnUnknownNameIsRefused() throws Exception {
		step(() -> {
			// A world of its own keeps these test fixtures out of the game's world, and it is
			// disposed at the end.
			World world = new World(new Vector2(0, 0), true);
			Body body = world.createBody(new BodyDef());
			BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("data/meow.json"));
			loader.attachFixture(body, "house", new FixtureDef(), 2f);
			assertEquals(1, body.getFixtureList().size);
			PolygonShape shape = (PolygonShape) body.getFixtureList().get(0).getShape();
			Vector2 corner = new Vector2();
			float top = 0, right = 0;
			for (int i = 0; i < shape.getVertexCount(); i++) {
				shape.getVertex(i, corner);
				top = Math.max(top, corner.y);
				right = Math.max(right, corner.x);
			}
			// A rightmost x of 1 at scale 2 means the outline reaches half a sprite width to the
			// right of centre.
			assertEquals(1f, right, 1e-4);
			assertEquals(2f * 100 / 120, top, 0.01f);
			try {
				loader.attachFixture(body, "castle", new FixtureDef(), 1f);
				fail();
			} catch (RuntimeException e) {
				assertTrue(e.getMessage().contains("castle"));
			}
			world.dispose();
		});
	}

	@Test
	public void objectsThatLeaveTheScreenGoBackToTheirPools() throws Exception {
		play();
		Balloon balloon = GameObjects.balloons.get(0);
		Enemy enemy = GameObjects.enemies.get(0);
		LandscapeObject piece = GameObjects.landscapeObjects.get(0);
		FlyingFish fish = GameObjects.flyingFish.get(0);
		step(() -> {
			holdBob(4);
			balloon.Spawn(4, 6);
			// Each object is spawned, then moved just past an edge: the balloon, enemy and piece
			// to the left, and the fish below the bottom.
			balloon.body.setTransform(-2.5f, 6, 0);
			enemy.Spawn(4, 0);
			enemy.body.setTransform(-1.5f, 6, 0);
			piece.Spawn(4);
			piece.body.setTransform(-4.5f, 0, 0);
			fish.Spawn();
			fish.body.setTransform(5, -2.5f, 0);
		});
		step(() -> {
			assertTrue(balloon.isHidden);
			assertTrue(enemy.isHidden);
			// An enemy handed back is parked at the right edge, where its next spawn starts it
			// off.
			assertEquals(GameObjects.ScreenWidthInMeters, enemy.body.getPosition().x, 1e-4);
			assertTrue(piece.isHidden);
			assertTrue(piece.body.getPosition().x > GameObjects.ScreenWidthInMeters);
			assertTrue(fish.isHidden);
		});
	}
}
