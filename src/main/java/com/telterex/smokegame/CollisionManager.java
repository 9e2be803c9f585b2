/*
 * Box2D contact listener that decides game events when Bob touches other bodies. Each body is
 * identified by the Filters index stored in its user data. Touching a balloon adds that balloon's
 * score to Bob and resets the balloon. Touching a flying fish turns on the powerup. Touching
 * landscape or an enemy sets the game-over state. Every contact is disabled in preSolve, so bodies
 * never push each other; they only raise these events.
 */
package com.telterex.smokegame;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.TimeUtils;

/*
 * Handles collision checks between different objects.  To do this it must first
 * identify the object via the fixture data, which is defined as its user data
 * value.
 */
public class CollisionManager implements ContactListener
{
    public CollisionManager()
    {

    }

    @Override
    public void beginContact(Contact contact)
    {
        // Each body's user data is a Filters index, read back here as a Short through its string
        // form.
        Short fixtureA = Short.parseShort(contact.getFixtureA().getBody().getUserData().toString());
        Short fixtureB = Short.parseShort(contact.getFixtureB().getBody().getUserData().toString());

        // Check if we contacted a balloon.
        if ((fixtureA == Filters.INDEX_BOB && fixtureB == Filters.INDEX_BALLOON) || (fixtureB == Filters.INDEX_BOB && fixtureA == Filters.INDEX_BALLOON))
        {
            // The balloon that was touched is found by comparing world centres. Any balloon whose
            // centre lies within 0.05 m of the touched body counts as that body.
            if (fixtureA == Filters.INDEX_BALLOON)
            {
                for (Balloon balloon : GameObjects.balloons)
                {
                    if (balloon.body.getWorldCenter().dst(contact.getFixtureA().getBody().getWorldCenter())< .05)
                    {
                        // A balloon worth 4 raises a score of 10 to 14. Balloon.Reset then sets
                        // the balloon's score back to 1 and hides it.
                        GameObjects.bob.score += balloon.score;
                        balloon.Reset();
                    }
                }
            }
            else if (fixtureB == Filters.INDEX_BALLOON)
            {
                for (Balloon balloon : GameObjects.balloons)
                {
                    // Unlike the branch above, this branch also skips hidden balloons.
                    if (balloon.body.getWorldCenter().dst(contact.getFixtureB().getBody().getWorldCenter())< .05 && !balloon.isHidden)
                    {
                        GameObjects.bob.score += balloon.score;
                        balloon.Reset();
                    }
                }
            }
        }

        // Check if we contacted the landscape
        if ((fixtureA == Filters.INDEX_BOB || (fixtureB == Filters.INDEX_BOB)) && (fixtureA == Filters.INDEX_LANDSCAPE || (fixtureB == Filters.INDEX_LANDSCAPE)))
        {
            // This only flags the state. GameScreen reacts to it on its next update.
            GameScreen.state = GameScreen.GAME_OVER;
        }

        // Check if we contacted a flying fish
        if ((fixtureA == Filters.INDEX_BOB || (fixtureB == Filters.INDEX_BOB)) && (fixtureA == Filters.INDEX_BONUS_FLYINGFISH || (fixtureB == Filters.INDEX_BONUS_FLYINGFISH)))
        {
            // These counters rise once per contact, even if no visible fish matches in the loop
            // below.
            GameObjects.powerupOn = true;
            GameObjects.whaleCount++;
            GameObjects.bob.flyingFishCount++;

            // Only the touched fish is activated and reset, and only while it is visible.
            for (FlyingFish flyingFish : GameObjects.flyingFish)
            {
                // The fish is matched by body identity rather than by distance. The break stops
                // the loop after the first visible match.
                if (!flyingFish.isHidden && (flyingFish.body == contact.getFixtureA().getBody() || flyingFish.body == contact.getFixtureB().getBody()))
                {
                    flyingFish.isActivated = true;
                    flyingFish.Reset();
                    GameObjects.timerBonus.isActive = true;
                    break;
                }
            }

            // Records when the powerup started, in milliseconds, for later timing checks.
            GameObjects.lastPowerupTime = TimeUtils.millis();
        }

        // Check if we contacted an enemy
        if ((fixtureA == Filters.INDEX_BOB || (fixtureB == Filters.INDEX_BOB)) && (fixtureA == Filters.INDEX_ENEMY || (fixtureB == Filters.INDEX_ENEMY)))
        {
            GameScreen.state = GameScreen.GAME_OVER;
        }
    }

    @Override
    public void endContact(Contact contact)
    {

    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold)
    {
        // This runs for every contact, so no collision response is ever solved and bodies pass
        // through each other, while beginContact still reports the touch.
        contact.setEnabled(false);
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse)
    {

    }
}
