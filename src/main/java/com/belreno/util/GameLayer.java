package com.belreno.util;

/**
 * The stage's layers, in drawing order.
 */
public enum GameLayer {
	/**
	 * A layer's ordinal indexes GameStage's groups, and later layers draw over earlier ones, so
	 * reordering changes both.
	 */
	bottom, map, sprite, ui, top
}
