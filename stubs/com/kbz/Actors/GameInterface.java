package com.kbz.Actors;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Stand-in for the kbz framework's sprite base: an actor with the fields that the game's role and
 * monsters use.
 */
public class GameInterface extends Actor {
	public int type, hp, hp_max, attack, defend, exp;
	public int speedX, speedY, dir, curStatus, curIndex, index, w, h;
	public Polygon polygon;

	public void setStatus(int status) {
		curStatus = status;
	}
}
