/*
 * Base class for the game tests. Before each test it fakes enough of libGDX to run GameMain
 * without a window: headless files, a mocked GL, fixed 1/60 s frames at 800x480, mocked input and
 * audio, and preferences kept in a per-test temporary folder. It then resets the engine's static
 * counters and starts the game. Tests drive the game by rendering frames and clicking the stage.
 */
package com.belreno.GameLogic;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.belreno.GameEntry.DesktopLauncher;
import com.belreno.GameEntry.GameMain;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Sound.GameSound;

import java.nio.IntBuffer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts GameMain as the desktop backend does, on libGDX's headless files with a mocked GL, and
 * clicks through its stage.
 */
public abstract class GameTest {
	@Rule
	public TemporaryFolder records = new TemporaryFolder();

	DesktopLauncher.DesktopMessage message;
	Music music = mock(Music.class);
	GameMain game;

	@Before
	public void startGame() {
		GdxNativesLoader.load();
		Gdx.files = new HeadlessFiles();
		GL20 gl = mock(GL20.class);
		// SpriteBatch's default shader needs nonzero ids, and a compile and link status of 1
		// written back through the IntBuffer. Without them, creating the stage's batch fails.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl)
				.glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl)
				.glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 60f);
		when(Gdx.graphics.getWidth()).thenReturn(800);
		when(Gdx.graphics.getHeight()).thenReturn(480);
		Gdx.input = mock(Input.class);
		Gdx.audio = mock(Audio.class);
		when(Gdx.audio.newMusic(any())).thenReturn(music);
		when(Gdx.audio.newSound(any())).thenReturn(mock(Sound.class));
		Gdx.app = mock(Application.class);
		// Each getPreferences call builds new HeadlessPreferences on the same file, so records
		// flushed before restart are read back after it.
		when(Gdx.app.getPreferences(anyString())).thenAnswer(call -> new HeadlessPreferences(
				Gdx.files.absolute(records.getRoot() + "/" + call.getArgument(0))));

		// These counters are static and outlive a test, so each test starts from one shield, one
		// speed item, no revive charge and no score.
		GameEngine.Score = GameEngine.ScoreMax = GameEngine.Distance = GameEngine.skillNum_FuHuo = 0;
		GameEngine.huDunNum = GameEngine.addSpeedNum = 1;
		GameEngine.isMidMenu = GameEngine.isAddSpeed = GameEngine.isTouched = GameOpen.isJiHuo = false;
		restart();
	}

	/** Starts the program again on the same records. */
	void restart() {
		// These canvas statics survive between runs. Resetting them, with saveData nulled so
		// GRecord reopens the preferences from file, lets the new GameMain start as on launch.
		MyGameCanvas.gameStatus = 999;
		MyGameCanvas.gameLastStatus = -1;
		MyGameCanvas.saveData = null;
		MyGameCanvas.sound = new GameSound();
		// A spy keeps the real sendSMS, so the unpaid-revive path still runs while tests verify
		// the ids sent.
		message = spy(new DesktopLauncher.DesktopMessage());
		game = new GameMain(message);
		game.create();
		game.resize(800, 480);
		// Two frames take the game past the splash to the open screen, which OpenScreenTest checks
		// as gameStatus 1.
		frames(2);
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	/** A press and release at x, y on the 800x480 window. */
	void click(int x, int y) {
		// Calling the stage directly bypasses the input processor. With a window of 800x480 and a
		// y-down camera, window and stage coordinates coincide.
		GameStage.stage.touchDown(x, y, 0, 0);
		GameStage.stage.touchUp(x, y, 0, 0);
	}

	int count(GameLayer layer) {
		return GameStage.getLayer(layer).getChildren().size;
	}
}
