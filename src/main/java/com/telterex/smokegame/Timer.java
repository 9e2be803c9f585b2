package com.telterex.smokegame;

/**
 * Counts seconds only while active, then switches itself off at endTime.
 */
public abstract class Timer {
	//actually keeps track of the time
	private float currentTime = 0;
	//when the timer is done based off currentTime
	private float endTime;
	//whether the timer is active or not
	public boolean isActive;
	
	//endTime in seconds, isActive true or false
	public Timer(float endTime, boolean isActive) {
		this.endTime = endTime;
		this.isActive = isActive;
	}
	
	//the render method needs to be passed in order to track time
	void update(float deltaTime) {
		// deltaTime is in seconds, so an endTime of 3 at 60 fps lasts about 180 update calls.
		if(isActive) {
			currentTime += deltaTime;
			
			//if the current time in seconds is greater than the end time in seconds then the Timer should
			//be set to Inactive
			if(currentTime >= endTime) {
				isActive = false;
				// Resets to 0 so the next activation counts the full endTime again.
				currentTime = 0;
			}
		}
	}
}
