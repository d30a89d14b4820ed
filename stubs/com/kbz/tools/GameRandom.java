package com.kbz.tools;

import com.badlogic.gdx.math.MathUtils;

/**
 * Stand-in for the kbz framework's random numbers.
 */
public class GameRandom {
	/**
	 * A random int from min to max, both included.
	 */
	public static int result(int min, int max) {
		return MathUtils.random(min, max);
	}
}
