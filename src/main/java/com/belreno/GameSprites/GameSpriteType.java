/*
 * Direction, type and status codes for sprites. Several pairs share a value, such as DIR_LEFT and
 * DIR_LEFT_UP, so one switch can use only one of each pair.
 */
package com.belreno.GameSprites;

public interface GameSpriteType {
	byte DIR_DOWN = 3;
	byte DIR_LEFT = 0;
	byte DIR_LEFT_DOWN = 2;
	byte DIR_LEFT_UP = 0;
	byte DIR_RIGHT = 1;
	byte DIR_RIGHT_DOWN = 3;
	byte DIR_RIGHT_UP = 1;
	byte DIR_UP = 2;

	byte DIR_ATTACK = 5;
	
	byte DIR_STOP = 4;

	byte TYPE_ENEMY = 0;// 怪物 
	byte TYPE_ROLE = 0;// 主角

	byte STATUS_DEAD = 0;
	byte STATUS_NULL = 1;
	byte STATUS_MOVE = 2;
	byte STATUS_INJURE = 3;
	byte STATUS_INJURE2 = 4;

}
