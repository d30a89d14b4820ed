package com.kbz.Actors;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;

/**
 * Stand-in for the kbz framework's action builder: collects actions, groups them by their index
 * in the order they were added, and runs the groups on an actor one after another. The flags that
 * the screens pass to setAction and startAction are not needed here.
 */
public class GameAction {
	static Array<Action> actions = new Array<Action>();
	static Array<Action> groups = new Array<Action>();

	public static void clean() {
		actions.clear();
		groups.clear();
	}

	public static void alpha(float a) {
		addAction(Actions.alpha(a));
	}

	public static void alpha(float a, float duration) {
		addAction(Actions.alpha(a, duration));
	}

	public static void rotateBy(float degrees, float duration) {
		addAction(Actions.rotateBy(degrees, duration));
	}

	public static void scaleTo(float x, float y, float duration) {
		addAction(Actions.scaleTo(x, y, duration));
	}

	public static void addAction(Action action) {
		actions.add(action);
	}

	/** The actions at these indices run together. */
	public static void setAction(int[] indices, boolean flag) {
		ParallelAction group = Actions.parallel();
		for (int i : indices) {
			group.addAction(actions.get(i));
		}
		groups.add(group);
	}

	public static void startAction(Actor actor, boolean flag, int repeat) {
		SequenceAction sequence = Actions.sequence();
		for (Action group : groups) {
			sequence.addAction(group);
		}
		actor.addAction(Actions.repeat(repeat, sequence));
	}
}
