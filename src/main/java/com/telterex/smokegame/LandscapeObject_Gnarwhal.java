/*
 * Landscape object whose sprite comes from the atlas region "landscape_gnarwhal" and whose
 * fixtures are loaded from a JSON body file. It is created hidden and placed where Reset parks it,
 * just past the right edge.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class LandscapeObject_Gnarwhal extends LandscapeObject {

    public LandscapeObject_Gnarwhal( World world ) {
        sprite = GameObjects.assetManager.get( "data/textures.atlas", TextureAtlas.class )
                .createSprite( "landscape_gnarwhal" );
        isHidden = true;
        createBody( world );
    }

    public void createBody( World world ) {
        // The body file is read anew on each call.
        BodyEditorLoader loader = new BodyEditorLoader( Gdx.files.internal( "data/meow.json" ) );

        BodyDef bd = new BodyDef();
        bd.type = BodyDef.BodyType.DynamicBody;

        FixtureDef fd = new FixtureDef();
        fd.filter.categoryBits = Filters.CATEGORY_LANDSCAPE;
        fd.filter.maskBits = Filters.MASK_LANDSCAPE;

        body = world.createBody( bd );
        body.setUserData( Filters.INDEX_LANDSCAPE );
        // Uses the same position as Reset, so the first Spawn starts off-screen to the right.
        body.setTransform( GameObjects.ScreenWidthInMeters + sprite.getWidth() / Balloon.PIXELS_PER_METER, 0, 0 );
        body.setGravityScale( 0 );

        // Attaches the "gnarwhal" fixtures with the landscape filter, scaled by the sprite width
        // in metres.
        loader.attachFixture( body, "gnarwhal", fd, sprite.getWidth() / Balloon.PIXELS_PER_METER );
    }
}
