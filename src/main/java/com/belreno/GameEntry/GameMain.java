/*
 * Runs the game as a libGDX application. create sets up the stage and its layers before the
 * canvas, whose actors go onto those layers. Each render clears the screen, advances the canvas
 * one frame, then acts and draws the stage. resize records the window size and refits the
 * viewport.
 */
package com.belreno.GameEntry;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.utils.ScreenUtils;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.util.GameStage;

public class GameMain extends ApplicationAdapter {
	/**
	 * The window size in pixels; GameRole maps the pointer to the 800x480 stage with it.
	 */
	public static int screenWidth = 800;
	public static int screenHeight = 480;
	public static MyMessage myMessage;

	MyGameCanvas myGameCanvas;

	public GameMain(MyMessage message) {
		myMessage = message;
	}

	@Override
	public void create() {
		GameStage.init();
		myGameCanvas = new MyGameCanvas();
		myGameCanvas.init();
	}

	@Override
	public void resize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
		GameStage.resize(width, height);
	}

	@Override
	public void render() {
		ScreenUtils.clear(0, 0, 0, 1);
		myGameCanvas.run();
		GameStage.render();
	}
}
