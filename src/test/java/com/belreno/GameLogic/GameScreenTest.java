/*
 * Plays the game screen through the real canvas. Each test first clicks the start button on the
 * open screen, then renders frames and clicks to check movement, scoring, spawning and collisions,
 * the shield, speed and revive items with their saved counts, pausing, and the revive and result
 * panels. Frames last 1/60 s, so 30 frames is half a second.
 */
package com.belreno.GameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.belreno.GameSprites.GameMonster;
import com.belreno.GameSprites.GameRole;
import com.belreno.util.GameLayer;

import org.junit.Before;
import org.junit.Test;

public class GameScreenTest extends GameTest {
	GameEngine engine;
	GameRole role;

	@Before
	public void play() {
		click(174, 332);
		engine = GameEngine.engine;
		role = engine.role;
	}

	/**
	 * Spawns a monster through the engine's own spawn method and places it on the role, so the
	 * next frame finds them touching.
	 */
	GameMonster monsterOnRole() {
		engine.addVector();
		GameMonster monster = engine.gMonsters.lastElement();
		monster.setPosition(role.getX(), role.getY());
		return monster;
	}

	@Test
	public void roleFollowsThePointerMonstersFlyLeftAndScoreCounts() {
		// With the pointer held at 100,100, the role moves up and left toward it.
		when(Gdx.input.isTouched()).thenReturn(true);
		when(Gdx.input.getX()).thenReturn(100);
		when(Gdx.input.getY()).thenReturn(100);
		float startX = role.getX();
		frames(120);
		assertTrue(role.getX() < startX && role.getY() < 240);
		// Score rises 20 every 30 frames, so 120 frames give 80. At score 0 a monster spawns every
		// 40 frames, so 120 frames give 3.
		assertEquals(80, GameEngine.Score);
		assertEquals(8, GameEngine.Distance);
		assertEquals(3, engine.gMonsters.size());
		GameMonster first = engine.gMonsters.firstElement();
		float x = first.getX();
		frames(10);
		// At score 0 a monster's speedX is -180, so 10 frames of 1/60 s move it 30 pixels left.
		assertEquals(x - 30, first.getX(), 0.01f);

		// With its right edge at -1, the monster leaves both the list and the stage on the next
		// frame.
		first.setPosition(-first.getWidth() - 1, first.getY());
		frames(1);
		assertFalse(engine.gMonsters.contains(first));
		assertNull(first.getStage());
	}

	@Test
	public void monsterTouchingTheRoleKillsItAndOpensTheRevivePanel() {
		GameMonster monster = monsterOnRole();
		// Within two frames the hit kills the role, marks the monster dead and opens the revive
		// panel. After that, score and role position stay frozen.
		frames(2);
		assertTrue(role.hp <= 0);
		assertEquals(GameMonster.STATUS_DEAD, monster.curStatus);
		assertNotNull(engine.fuHuoDB);
		int score = GameEngine.Score;
		float x = role.getX();
		frames(20);
		assertEquals(score, GameEngine.Score);
		assertEquals(x, role.getX(), 0);
	}

	@Test
	public void shieldTakesTheNextHitAndIsSaved() {
		// 762,184 is the shield button. It spends the one charge from setup and turns on
		// invulnerability with the shield shown.
		click(762, 184);
		assertEquals(0, GameEngine.huDunNum);
		assertTrue(role.isWuDi && role.hudun.isVisible());
		monsterOnRole();
		frames(2);
		// The shield takes the whole hit: hp stays 100, the shield ends and no revive panel opens.
		assertEquals(100, role.hp);
		assertFalse(role.isWuDi || role.hudun.isVisible());
		assertNull(engine.fuHuoDB);
		// Setting the count to 9 and reading record 0 back shows that the spent count was already
		// saved.
		GameEngine.huDunNum = 9;
		assertTrue(MyRecord.readDB(0));
		assertEquals(0, GameEngine.huDunNum);
	}

	@Test
	public void shieldIsSpentOnlyWithAChargeAndNoShieldOn() {
		// A second click while the first shield is still on spends nothing, leaving 1 of 2
		// charges.
		GameEngine.huDunNum = 2;
		click(762, 184);
		click(762, 184);
		assertEquals(1, GameEngine.huDunNum);
		role.resetWuDi();
		GameEngine.huDunNum = 0;
		click(762, 184);
		assertFalse(role.isWuDi);
	}

	@Test
	public void speedItemSpeedsUpForAboutTwoSecondsWithHitsOff() {
		// 762,283 is the speed item. It spends its charge at once.
		click(762, 283);
		assertEquals(0, GameEngine.addSpeedNum);
		assertTrue(GameEngine.isAddSpeed);
		GameMonster monster = monsterOnRole();
		float x = monster.getX();
		frames(30);
		// While it lasts, monsters move 12 pixels a frame instead of 3 (30 x 12 = 360), hits do no
		// harm, and scoring triples to 60 points per 30 frames.
		assertEquals(x - 30 * 12, monster.getX(), 0.01f);
		assertEquals(100, role.hp);
		assertEquals(60, GameEngine.Score);
		// The boost is still on after 30 + 88 = 118 frames from the click and off after the 119th.
		frames(88);
		assertTrue(GameEngine.isAddSpeed);
		frames(1);
		assertFalse(GameEngine.isAddSpeed);
		GameEngine.addSpeedNum = 9;
		assertTrue(MyRecord.readDB(0));
		assertEquals(0, GameEngine.addSpeedNum);
	}

	@Test
	public void pauseFreezesTheGameAndHomeResetsIt() {
		// 769,449 pauses the game. While paused, neither score nor role moves. 400,200 resumes
		// play.
		click(769, 449);
		assertTrue(GameEngine.isMidMenu);
		float x = role.getX();
		frames(30);
		assertEquals(0, GameEngine.Score);
		assertEquals(x, role.getX(), 0);
		click(400, 200);
		frames(30);
		assertEquals(20, GameEngine.Score);

		click(769, 449);
		// From the pause menu, 400,300 goes home: status 1, score and distance reset, and the open
		// screen's 7 bottom actors are back.
		click(400, 300);
		assertEquals(1, MyGameCanvas.gameStatus);
		assertEquals(0, GameEngine.Score + GameEngine.Distance);
		assertEquals(7, count(GameLayer.bottom));
	}

	@Test
	public void reviveCountsDownToTheResultPanel() {
		// Dropping hp to 0 starts the revive countdown. daoShuIndex steps once every 30 frames,
		// and the fifth step swaps the revive panel for the result panel, at 1 + 5 x 30 = 151
		// frames.
		role.hp = 0;
		frames(1);
		for (int step = 1; step <= 4; step++) {
			frames(30);
			assertEquals(step, engine.daoShuIndex);
		}
		assertNull(engine.caleDB);
		frames(30);
		assertNull(engine.fuHuoDB);
		assertNotNull(engine.caleDB);
	}

	@Test
	public void reviveWithAChargeSpendsItAndPlayGoesOn() {
		GameEngine.skillNum_FuHuo = 1;
		role.hp = 0;
		frames(1);
		// 400,225 is the revive button. With a charge it restores full hp, closes the panel, and
		// play goes on at 20 points per 30 frames.
		click(400, 225);
		assertEquals(0, GameEngine.skillNum_FuHuo);
		assertNull(engine.fuHuoDB);
		assertEquals(role.hp_max, role.hp);
		frames(30);
		assertEquals(20, GameEngine.Score);
		GameEngine.skillNum_FuHuo = 9;
		assertTrue(MyRecord.readDB(0));
		assertEquals(0, GameEngine.skillNum_FuHuo);
	}

	@Test
	public void reviveWithNoChargeIsAskedForAndGoesOnUnpaid() {
		role.hp = 0;
		frames(1);
		// Without a charge, the click asks for payment id 6. The unpaid answer clears isStopFuHuo,
		// so the countdown still reaches the result panel and no charge is added.
		click(400, 225);
		verify(message).sendSMS(6);
		assertFalse(engine.isStopFuHuo);
		frames(150);
		assertNotNull(engine.caleDB);
		assertEquals(0, GameEngine.skillNum_FuHuo);
	}

	@Test
	public void resultPanelLeadsAgainOrHome() {
		GameEngine.Score = 120;
		role.hp = 0;
		// 151 frames runs the full countdown. 120 becomes the best score because the best was 0.
		frames(151);
		assertEquals(120, GameEngine.ScoreMax);
		assertNotNull(engine.caleScoreMaxNum.getStage());
		// 400,374 plays again with a new role at full hp. Further down, 400,292 goes home.
		click(400, 374);
		assertEquals(2, MyGameCanvas.gameStatus);
		assertEquals(0, GameEngine.Score);
		assertNotSame(role, engine.role);
		assertEquals(100, engine.role.hp);

		engine.role.hp = 0;
		frames(151);
		click(400, 292);
		assertEquals(1, MyGameCanvas.gameStatus);
	}

	@Test
	public void bestScoreIsTakenFirstAndThenOnlyWhenMatchedOrBeaten() {
		// Each row is a score and the best score expected after it: 30 is taken first, 20 leaves
		// 30, and 40 replaces it.
		int[][] results = { { 30, 30 }, { 20, 30 }, { 40, 40 } };
		for (int[] result : results) {
			GameEngine.Score = result[0];
			engine.addCale();
			assertEquals(result[1], GameEngine.ScoreMax);
		}
	}

	@Test
	public void spawnsComeMoreOftenAndMonstersFlyFasterAsScoreRises() {
		// Each band is a score, the spawn interval in frames and the new monster's speedX. Running
		// band[1] x 4 frames spawns exactly 4; for example, at 600 a monster comes every 35 frames
		// at -200.
		int[][] bands = { { 0, 40, -180 }, { 600, 35, -200 }, { 1100, 30, -250 }, { 1600, 25, -300 } };
		for (int[] band : bands) {
			engine.gMonsters.clear();
			GameEngine.Score = band[0];
			for (MyGameCanvas.gameTime = 1; MyGameCanvas.gameTime <= band[1] * 4; MyGameCanvas.gameTime++) {
				engine.runVector();
			}
			assertEquals(4, engine.gMonsters.size());
			assertEquals(band[2], engine.gMonsters.lastElement().speedX);
		}
		engine.gMonsters.clear();
		GameEngine.Score = 0;
		// With the speed item on at score 0, 40 frames already give 4 monsters, so spawning runs
		// four times as often.
		GameEngine.isAddSpeed = true;
		for (MyGameCanvas.gameTime = 1; MyGameCanvas.gameTime <= 40; MyGameCanvas.gameTime++) {
			engine.runVector();
		}
		assertEquals(4, engine.gMonsters.size());
	}

	@Test
	public void monsterHitBoxLeavesOutTenPixelsOnItsNearEdges() {
		GameMonster monster = new GameMonster(0, 100, 100, 0, GameLayer.sprite);
		// A rectangle from 95 reaching 110 misses and one reaching 111 hits, so this monster's hit
		// box begins at 110.
		assertFalse(monster.isHitRect(95, 95, 15, 15));
		assertTrue(monster.isHitRect(95, 95, 16, 16));
		assertTrue(monster.isHitRect(159, 159, 10, 10));
		assertFalse(monster.isHitRect(160, 100, 10, 10));
	}
}
