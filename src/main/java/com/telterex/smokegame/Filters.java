/*
 * Collision filter bits and body indexes for the Box2D world. Two fixtures touch only when each
 * one's category bit is set in the other's mask, so every listed category collides with Bob and
 * with nothing else.
 */
package com.telterex.smokegame;

public class Filters
{
	static short CATEGORY_BOB = 0x0001;
	static short CATEGORY_SMOKE = 0x0002;
	static short CATEGORY_SMOKE_EMITTER = 0x0004;
	static short CATEGORY_BALLOON = 0x0008;
	static short CATEGORY_BONUS_FLYINGFISH = 0x0010;
	static short CATEGORY_LANDSCAPE = 0x0020;
	static short CATEGORY_ENEMY = 0x0040;
	
	/**
	 * Bob's mask takes every category but his own and the smoke emitter's.
	 */
	static short MASK_BOB = (short) (CATEGORY_SMOKE | CATEGORY_BALLOON | CATEGORY_BONUS_FLYINGFISH | CATEGORY_LANDSCAPE | CATEGORY_ENEMY);
	static short MASK_SMOKE = CATEGORY_BOB;
	/**
	 * All bits are set here, but no other mask includes the emitter bit, so emitter fixtures
	 * collide with none of these categories.
	 */
	static short MASK_SMOKE_EMITTER = -1;
	static short MASK_BALLOON = CATEGORY_BOB;
	static short MASK_BONUS_FLYINGFISH = CATEGORY_BOB;
	static short MASK_LANDSCAPE = CATEGORY_BOB;
	static short MASK_ENEMY = CATEGORY_BOB;

	//Userdata
	static short INDEX_BOB = 1;
	static short INDEX_SMOKE = 2;
	static short INDEX_SMOKE_EMITTER = 3;
	static short INDEX_BALLOON = 4;
	static short INDEX_BONUS_FLYINGFISH = 5;
	static short INDEX_LANDSCAPE = 6;
	static short INDEX_ENEMY = 7;
}
