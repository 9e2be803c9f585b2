/*
 * Draws a label beside Bob while the timer is active. The text comes from the first flying fish in
 * GameObjects.flyingFish that is activated. The inherited update turns isActive off after endTime
 * seconds, and SplashScreen creates this timer with 3, so the label shows for about three seconds.
 * Each label is placed one body width to the right of Bob's position and half a body height above
 * it, converted to pixels. For example, Bob at (2, 3) meters with a 1-meter body at 60 pixels per
 * meter gives the point (180, 210).
 */
package com.telterex.smokegame;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TimerBonus extends Timer {

	public TimerBonus(float endTime, boolean isActive) {
		super(endTime, isActive);
	}

	public void draw(SpriteBatch spriteBatch) {
		if(isActive) {
			for(FlyingFish flyingFish : GameObjects.flyingFish) { 
				if(flyingFish.isActivated) {
					// Green and orange fish both show "Bonus Balloons". Purple shows "Speed
					// Brake", which matches the halved enemy speed in SpawnEnemy.
					if(flyingFish.type == FlyingFish.FlyingFishType.GREEN) {
						Fonts.bonusFont.draw(spriteBatch, "Bonus Balloons", 
							(GameObjects.bob.body.getPosition().x * Balloon.PIXELS_PER_METER) + (GameObjects.bob.bodyWidth * Balloon.PIXELS_PER_METER),
							(GameObjects.bob.body.getPosition().y * Balloon.PIXELS_PER_METER) + (GameObjects.bob.bodyHeight * Balloon.PIXELS_PER_METER)/2);	
						
						return;
					}
					else if(flyingFish.type == FlyingFish.FlyingFishType.ORANGE) {
						Fonts.bonusFont.draw(spriteBatch, "Bonus Balloons", 
								(GameObjects.bob.body.getPosition().x * Balloon.PIXELS_PER_METER) + (GameObjects.bob.bodyWidth * Balloon.PIXELS_PER_METER),
								(GameObjects.bob.body.getPosition().y * Balloon.PIXELS_PER_METER) + (GameObjects.bob.bodyHeight * Balloon.PIXELS_PER_METER)/2);
						
						return;
					}
					else if(flyingFish.type == FlyingFish.FlyingFishType.PURPLE) {
						Fonts.bonusFont.draw(spriteBatch, "Speed Brake", 
								(GameObjects.bob.body.getPosition().x * Balloon.PIXELS_PER_METER) + (GameObjects.bob.bodyWidth * Balloon.PIXELS_PER_METER),
								(GameObjects.bob.body.getPosition().y * Balloon.PIXELS_PER_METER) + (GameObjects.bob.bodyHeight * Balloon.PIXELS_PER_METER)/2);
						
						return;
					}
					//only the first activated fish is considered
					return;
				}
			}
		}
	}

}
