package com.belreno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The one stage: 800x480 logical with y pointing down, stretched to the window, with a group per
 * GameLayer. It receives the input.
 */
public class GameStage {
	public static Stage stage;
	static Group[] layers;
	static boolean isOnePress = false;

	public static void init() {
		OrthographicCamera camera = new OrthographicCamera();
		// y grows downward, so stage coordinates match window coordinates; Tools flips each image
		// to match.
		camera.setToOrtho(true, 800, 480);
		// The stage stays 800x480 at any window size: in a 1600x960 window, a press at 800,480
		// lands at stage 400,240.
		stage = new Stage(new StretchViewport(800, 480, camera)) {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				// While one press is on, a second finger reaches no actor.
				return !(isOnePress && pointer > 0) && super.touchDown(screenX, screenY, pointer, button);
			}
		};
		layers = new Group[GameLayer.values().length];
		// Groups are added in enum order; that order is what puts ui above sprite.
		for (int i = 0; i < layers.length; i++) {
			layers[i] = new Group();
			stage.addActor(layers[i]);
		}
		// Without this the stage gets no presses, and no button works.
		Gdx.input.setInputProcessor(stage);
	}

	public static void setOnePress(boolean onePress) {
		isOnePress = onePress;
	}

	public static void resize(int width, int height) {
		// true re-centres the camera, so the 800x480 world fills the new window.
		stage.getViewport().update(width, height, true);
	}

	public static void render() {
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	public static Group getLayer(GameLayer layer) {
		return layers[layer.ordinal()];
	}

	/**
	 * Keeps a layer's actors ordered by smallLayer: higher ones on top, equal ones in the order
	 * they were added.
	 */
	public static void addActorByLayIndex(Actor actor, int smallLayer, GameLayer layer) {
		SnapshotArray<Actor> children = getLayer(layer).getChildren();
		int index = children.size;
		// Every child of a layer must have an Integer user object set by this method; any other
		// child breaks the cast or the unboxing. With keys 0,2,2,5, adding 2 steps back past 5 and
		// lands after both 2s.
		while (index > 0 && (Integer) children.get(index - 1).getUserObject() > smallLayer) {
			index--;
		}
		// The key is stored on the actor so later inserts can compare with it.
		actor.setUserObject(smallLayer);
		getLayer(layer).addActorAt(index, actor);
	}

	public static void removeActor(Actor actor) {
		actor.remove();
	}

	public static void removeActor(GameLayer layer, Actor actor) {
		getLayer(layer).removeActor(actor);
	}

	public static void clearAllLayers() {
		for (Group layer : layers) {
			// Only the children go; the layer groups stay on the stage in their order.
			layer.clearChildren();
		}
	}

	public static int getFPS() {
		return Gdx.graphics.getFramesPerSecond();
	}
}
