package com.belreno.util;

import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class GameScreen {
	/**
	 * The group that MyGameCanvas's open and close effects run on.
	 */
	public Group curStateGroup = new Group();

	public abstract void init();

	public abstract void run();

	public abstract void dispose();
}
