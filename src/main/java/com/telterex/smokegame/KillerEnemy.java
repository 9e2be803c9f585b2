/*
 * Enemy variant that starts hidden and builds a two-frame animation from the shared texture atlas.
 * It takes its size from the first frame and converts that to metres. It then creates a dynamic,
 * non-rotating, gravity-free box body in the given world, filtered as an enemy.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class KillerEnemy extends Enemy {

    /**
     * Atlas region names, in the order the animation plays them.
     */
    final String[] ANIMATION_REGION = {"enemy_killer1", "enemy_killer2"};

    public KillerEnemy( World world ) {
        isHidden = true;

        TextureAtlas ta = GameObjects.assetManager.get( "data/textures.atlas", TextureAtlas.class );
        // Each frame shows for 0.2 s, so one full cycle lasts 0.4 s.
        this.animation = new Animation( 0.2f, ta.findRegion( ANIMATION_REGION[0] ),
                ta.findRegion( ANIMATION_REGION[1] ) );

        textureWidth = ta.findRegion( ANIMATION_REGION[0] ).getRegionWidth();
        textureHeight = ta.findRegion( ANIMATION_REGION[0] ).getRegionHeight();

        // 60 pixels per Box2D meter
        bodyWidth = textureWidth / Balloon.PIXELS_PER_METER;
        bodyHeight = textureHeight / Balloon.PIXELS_PER_METER;

        Box2D_Setup( world );
    }

    @Override
    public void Box2D_Setup( World world ) {
        // Create Box2D objects
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        // The body starts at the world origin.
        bodyDef.position.set( 0f, 0f );
        body = world.createBody( bodyDef );
        body.setUserData( Filters.INDEX_ENEMY );

        PolygonShape targetShape = new PolygonShape();
        // setAsBox takes half-extents, so dividing by 120 gives half the size at 60 pixels per
        // metre; for example, a 90-pixel-wide texture gives 0.75, a box 1.5 m wide.
        targetShape.setAsBox( textureWidth / 120.0f, textureHeight / 120.0f );

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = targetShape;
        fixtureDef.filter.categoryBits = Filters.CATEGORY_ENEMY;
        fixtureDef.filter.maskBits = Filters.MASK_ENEMY;

        body.setFixedRotation( true );
        body.createFixture( fixtureDef );
        // A gravity scale of 0 keeps world gravity from pulling this body.
        body.setGravityScale( 0 );

        // The fixture keeps its own copy of the shape, so the shape's native memory can be freed
        // once createFixture has run.
        targetShape.dispose();
    }
}
