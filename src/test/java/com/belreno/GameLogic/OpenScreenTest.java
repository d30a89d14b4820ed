/*
 * Checks the open screen the game lands on after the splash. Its buttons start play, open and
 * close the help, about, novice-pack and shop panels, send payment ids through the message bridge,
 * switch music and exit. Saved records survive a restart. Since payments come back unpaid, the
 * checks also show that a request alone grants nothing and writes no record.
 */
package com.belreno.GameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeast;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;

import org.junit.Test;
import org.mockito.InOrder;

public class OpenScreenTest extends GameTest {
	@Test
	public void splashHandsOverToTheOpenScreen() {
		assertEquals(1, MyGameCanvas.gameStatus);
		// The open screen puts 7 actors on the bottom layer and 1 on the ui layer. Panels add to
		// the ui layer.
		assertEquals(7, count(GameLayer.bottom));
		assertEquals(1, count(GameLayer.ui));
		verify(music, atLeastOnce()).play();
	}

	@Test
	public void startGameClearsTheStageAndOpensTheGameScreen() {
		GameEngine.Score = 50;
		// 174,332 is the start button. It resets the score, removes the open screen's images and
		// puts the role on the sprite layer, with an effect running on the screen's group.
		click(174, 332);
		assertEquals(2, MyGameCanvas.gameStatus);
		assertEquals(0, GameEngine.Score);
		assertNull(MyGameCanvas.myGameCanvas.openST.openStartImage[0].getStage());
		assertEquals(GameEngine.engine.role.getParent(), GameStage.getLayer(GameLayer.sprite));
		assertTrue(GameEngine.engine.curStateGroup.hasActions());
	}

	@Test
	public void addAllActorMovesEveryChildOfEveryLayer() {
		Group group = new Group();
		MyGameCanvas.myGameCanvas.addAllActor(group);
		// The 7 bottom actors and the 1 ui actor all move into the group, leaving the bottom layer
		// empty.
		assertEquals(8, group.getChildren().size);
		assertEquals(0, count(GameLayer.bottom));
	}

	/**
	 * Clicks a button and expects it to add `added` actors to the ui layer, then clicks back and
	 * expects only the one base ui actor.
	 */
	void panelOpensAndCloses(int x, int y, int added, int backX, int backY) {
		click(x, y);
		assertEquals(1 + added, count(GameLayer.ui));
		click(backX, backY);
		assertEquals(1, count(GameLayer.ui));
	}

	@Test
	public void helpPanelOpensAndCloses() {
		panelOpensAndCloses(755, 255, 4, 37, 37);
	}

	@Test
	public void aboutPanelOpensAndCloses() {
		panelOpensAndCloses(755, 326, 4, 37, 37);
	}

	@Test
	public void novicePackIsAskedForButStaysUnpaid() {
		// 651,407 opens the novice pack and 399,345 buys it as id 7. Unpaid, the pack stays off
		// and record key "0" is never written.
		click(651, 407);
		click(399, 345);
		verify(message).sendSMS(7);
		assertFalse(GameOpen.isJiHuo);
		assertFalse(MyGameCanvas.saveData.contains("0"));
		panelOpensAndCloses(651, 407, 4, 551, 136);

		// Once the pack is active, the next frame hides its button.
		GameOpen.isJiHuo = true;
		frames(1);
		assertFalse(MyGameCanvas.myGameCanvas.openST.openStartImage[3].isVisible());
	}

	@Test
	public void shopButtonsSendTheirIds() {
		click(174, 418);
		// The shop buttons, in this order, send ids 0, 1, 2, 4, 3, 5, and InOrder checks that
		// sequence.
		int[][] buttons = { { 726, 370 }, { 592, 370 }, { 451, 370 }, { 270, 393 }, { 270, 164 }, { 654, 161 } };
		for (int[] button : buttons) {
			click(button[0], button[1]);
		}
		InOrder order = inOrder(message);
		for (int id : new int[] { 0, 1, 2, 4, 3, 5 }) {
			order.verify(message).sendSMS(id);
		}
		assertFalse(MyGameCanvas.saveData.contains("0"));
		panelOpensAndCloses(174, 418, 9, 762, 27);
	}

	@Test
	public void exitEndsTheProgram() {
		verify(Gdx.app, never()).exit();
		// 755,43 is exit, which reaches Gdx.app.exit through DesktopMessage.
		click(755, 43);
		verify(Gdx.app).exit();
	}

	@Test
	public void musicSwitchTurnsMusicAndSoundOffAndOn() {
		// 755,182 toggles music. Off greys the button and stops the track. On whitens it and plays
		// again, so play has run at least twice counting the start.
		click(755, 182);
		assertFalse(MyGameCanvas.sound.isMusicOpen);
		assertEquals(Color.GRAY, GameOpen.musicTB.getColor());
		verify(music).stop();
		click(755, 182);
		assertTrue(MyGameCanvas.sound.isMusicOpen);
		assertEquals(Color.WHITE, GameOpen.musicTB.getColor());
		verify(music, atLeast(2)).play();
	}

	@Test
	public void recordsAreReadBackAfterARestart() {
		// No record exists yet, so readDB reports false and the setup values stay.
		assertFalse(MyRecord.readDB(0));
		assertEquals(1, GameEngine.huDunNum);
		GameEngine.huDunNum = 3;
		GameEngine.addSpeedNum = 4;
		GameEngine.skillNum_FuHuo = 5;
		GameEngine.ScoreMax = 600;
		GameOpen.isJiHuo = true;
		MyRecord.writeDB(0);
		// The written values are cleared in memory, then a restart on the same folder loads all
		// five back.
		GameEngine.huDunNum = GameEngine.addSpeedNum = GameEngine.skillNum_FuHuo = GameEngine.ScoreMax = 0;
		GameOpen.isJiHuo = false;
		restart();
		assertEquals(3, GameEngine.huDunNum);
		assertEquals(4, GameEngine.addSpeedNum);
		assertEquals(5, GameEngine.skillNum_FuHuo);
		assertEquals(600, GameEngine.ScoreMax);
		assertTrue(GameOpen.isJiHuo);
	}
}
