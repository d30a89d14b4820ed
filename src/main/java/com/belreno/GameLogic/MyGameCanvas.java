/*
 * Runs the game as a small state machine: -2 drives gameSP, 1 drives openST and 2 drives playST.
 * setST records the previous status, tears that state down in stateDispose, then sets up the new
 * one in stateInit. paint, called from run each frame, counts frames in gameTime and runs the
 * current state. Leaving state 1 plays a fade, spin and shrink on its group, while entering state
 * 2 plays the reverse on playST's group. init builds the states, loads record 0 and starts in
 * state -2.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorNum;
import com.kbz.Actors.GameAction;
import com.kbz.Sound.GameSound;
import com.kbz.tools.Tools;

public class MyGameCanvas extends GameScreen implements GameConstant {
	/**
	 * 999 means no state has been set yet; setST does not copy it into gameLastStatus, so the
	 * first transition disposes nothing.
	 */
	public static int gameStatus = 999;
	public static int gameLastStatus = -1;

	public static Preferences saveData;

	public GameOpen openST;
	private GameEngine playST;
	public static GameSound sound = new GameSound();
	protected Group curStateGroup;
	ActorNum fpsActorNum;
	GameSP gameSP;
	int index;

	public MyGameCanvas() {
		// Stores the most recently constructed canvas in the static myGameCanvas so other code can
		// reach it.
		myGameCanvas = this;
	}

	public static MyGameCanvas myGameCanvas;
	public static int gameTime = 0;

	public void setST(int index) {
		// For example, init calls setST(-2), which leaves gameLastStatus at -1. A later setST(1)
		// sets gameLastStatus to -2, and stateDispose has no case for -2.
		if (gameStatus != 999) {
			gameLastStatus = gameStatus;
		}
		gameStatus = index;
		stateChange();
	}

	public void stateChange() {
		// The old state, picked by gameLastStatus, is torn down before the new state named by
		// gameStatus is initialised.
		stateDispose();
		stateInit();
	}

	public void stateInit() {
		switch (gameStatus) {
		case -2:
			gameSP.init();

			break;
		case 1:
			openST.init();
			break;
		case 2:
			playST.init();
			openScreenEff(playST.curStateGroup);// 地图
			break;

		}
	}

	public void stateDispose() {
		switch (gameLastStatus) {

		case 1:

			// If either is null, the close effect is skipped and a message is printed instead.
			if (openST == null) {
				System.out.println("openST ==null");
				break;
			}
			if (openST.curStateGroup == null) {
				System.out.println("curStaGroup == null");
				break;
			}
			closeScreenEff(openST.curStateGroup);

			break;
		case 2:
			playST.dispose();
			break;
		}
	}

	public void addFpsNumber() {
		fpsActorNum = new ActorNum(0, 0, 0, 0, 100, GameLayer.top);
		fpsActorNum.setNum(GameStage.getFPS());
		GameStage.addActorByLayIndex(fpsActorNum, 100, GameLayer.top);
	}

	public void paint() {
		// Increases once per paint call, which is once per run.
		gameTime++;
		switch (gameStatus) {
		case -2:
			gameSP.run();

			break;
		case 1:
			openST.run();

			break;
		case 2:
			playST.run();
			
			break;
		}

	}

	public void closeScreenEff(final Group group) {// 关闭屏幕的效果
		// 400,240 is the middle of the 800x480 logical space that GameRole maps touches into, so
		// the spin and shrink pivot on the screen centre.
		group.setOrigin(400, 240);
		GameAction.clean();
		GameAction.alpha(0, 0.5f);
		GameAction.rotateBy(360, 0.5f);
		GameAction.scaleTo(0, 0, 0.5f);
		Action isEndAction = Actions.run(new Runnable() {

			@Override
			public void run() {
				group.clear();
			}
		});
		GameAction.addAction(isEndAction);

		// The indices follow the order the actions were added. The fade, spin and shrink (0 to 2)
		// form one group, and the clear step (3) comes after them.
		GameAction.setAction(new int[] { 0, 1, 2 }, false);
		GameAction.setAction(new int[] { 3 }, false);
		GameAction.startAction(group, true, 1);

	}

	public void openScreenEff(final Group group) {// 开启屏幕的效果
		group.setOrigin(400, 240);
		GameAction.clean();
		GameAction.alpha(0);// 设置透明度
		GameAction.scaleTo(0, 0, 0);
		GameAction.alpha(1f, 0.5f);
		GameAction.scaleTo(1, 1, 0.5f);
		GameAction.rotateBy(360, 0.5f);
		Action isEndAction = Actions.run(new Runnable() {

			@Override
			public void run() {
				System.out.println("111111111");
				// When the opening effect ends, the group is taken off the bottom layer.
				GameStage.removeActor(GameLayer.bottom, group);
			}
		});
		GameAction.addAction(isEndAction);

		// Indices 0 and 1 are the instant alpha 0 and scale 0. Indices 2 to 4 are the half-second
		// fade-in, grow and spin. Index 5 is the removal step.
		GameAction.setAction(new int[] { 0, 1 }, false);
		GameAction.setAction(new int[] { 2, 3, 4 }, false);
		GameAction.setAction(new int[] { 5 }, true);
		GameAction.startAction(group, true, 1);

	}

	/**
	 * Moves every actor from the bottom, map, sprite, ui and top layers into group in that order.
	 * Because a Group draws children in order, the bottom layer still draws first.
	 */
	public void addAllActor(Group group) {// 以下是讲分组里加入其他分组的方法
		SnapshotArray<Actor> snap = new SnapshotArray<Actor>(GameStage.getLayer(GameLayer.bottom)
				.getChildren());
		int i = 0;
		// Each layer's children are copied first, since addActor takes a child out of its old
		// layer.
		for (i = 0; i < snap.size; i++) {
			group.addActor(snap.get(i));

		}
		snap = new SnapshotArray<Actor>(GameStage.getLayer(GameLayer.map).getChildren());
		for (i = 0; i < snap.size; i++) {
			group.addActor(snap.get(i));
		}
		snap = new SnapshotArray<Actor>(GameStage.getLayer(GameLayer.sprite).getChildren());
		for (i = 0; i < snap.size; i++) {
			group.addActor(snap.get(i));
		}
		snap = new SnapshotArray<Actor>(GameStage.getLayer(GameLayer.ui).getChildren());
		for (i = 0; i < snap.size; i++) {
			group.addActor(snap.get(i));
		}
		snap = new SnapshotArray<Actor>(GameStage.getLayer(GameLayer.top).getChildren());
		for (i = 0; i < snap.size; i++) {
			group.addActor(snap.get(i));
		}
	}

	@Override
	public void init() {
		Tools.initTools(true);// 初始化Tool 指定游戏是否横屏
		sound.init(SOUND_NAME, MUSIC_NAME);// 初始化音音乐。音效，设置播放

		openST = new GameOpen();// 初始化开始画面
		playST = new GameEngine();// 初始化游戏引擎
		gameSP = new GameSP();
		// Loads saved counts before setST(-2) so they are in place when the first state
		// initialises.
		MyRecord.readDB(0);
		setST(-2);// 设置开机状态

	}

	@Override
	public void run() {
		paint();

	}

	@Override
	public void dispose() {

	}

}
