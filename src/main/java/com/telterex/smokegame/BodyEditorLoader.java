package com.telterex.smokegame;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Reads collision outlines from a JSON file that maps each shape name to a list of convex
 * polygons, each a flat list of x, y pairs. Points are in units of the sprite's width, with x = 0 at
 * the sprite's horizontal centre and y = 0 at its bottom edge.
 */
public class BodyEditorLoader {
	JsonValue shapes;

	public BodyEditorLoader(FileHandle file) {
		shapes = new JsonReader().parse(file);
	}

	/**
	 * Creates one fixture from fd on body for each polygon of the named shape, its points
	 * multiplied by scale.
	 */
	public void attachFixture(Body body, String name, FixtureDef fd, float scale) {
		JsonValue polygons = shapes.get(name);
		if (polygons == null)
			throw new RuntimeException("No shape named " + name);

		for (JsonValue polygon = polygons.child(); polygon != null; polygon = polygon.next()) {
			float[] vertices = new float[polygon.size()];
			for (int i = 0; i < vertices.length; i++)
				vertices[i] = polygon.getFloat(i) * scale;

			PolygonShape shape = new PolygonShape();
			shape.set(vertices);
			fd.shape = shape;
			body.createFixture(fd);
			shape.dispose();
		}
	}
}
