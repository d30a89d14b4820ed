/*
 * Runs one play session of a side-scrolling dodge game. init builds the player, the HUD and the
 * item buttons, and run is called each frame to move the player, tick score and distance, spawn
 * and age monsters, and test for collisions. The static Score, Distance, ScoreMax and item counts
 * are shared with other screens and survive from one session to the next. The flags isMidMenu and
 * isStopFuHuo gate the frame loop, so the pause menu, the revive panel and the results panel each
 * freeze play while open. Death leads through addFuHuo's countdown, either back to play by
 * spending a revive charge or on to addCale's results panel.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameSprites.GameMonster;
import com.belreno.GameSprites.GameRole;
import com.belreno.map.GameMap;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;
import com.kbz.Actors.ActorSprite;
import com.kbz.tools.GameRandom;

import java.util.Vector;

public class GameEngine extends GameScreen implements GameConstant {
    public GameRole role;
    public int type;
    public GameMap map = new GameMap();
    public Vector<GameMonster> gMonsters = new Vector<GameMonster>();

    ActorImage gameBG;

    /**
     * Set by the constructor to the most recently built instance, so static code can reach the
     * live session.
     */
    public static GameEngine engine;
    /**
     * True while any overlay (pause, revive or results) is open. run then skips the player, HUD,
     * spawning and collisions, though the revive countdown keeps running.
     */
    public static boolean isMidMenu = false;
    /**
     * True only between touchDown and touchUp on an in-game item button.
     */
    public static boolean isTouched = false;
    /**
     * Boost mode quarters the spawn interval, triples the score cadence and turns off collisions
     * until flyTime runs down.
     */
    public static boolean isAddSpeed = false;

    /**
     * Static, so the value survives a new GameEngine. Only the menu and results buttons here and
     * the start button in GameOpen zero it.
     */
    public static int Score = 0;
    public static int ScoreMax = 0;
    public static int Distance = 0;

    /**
     * Charges for the shield, boost and revive. The listeners below spend them and then call
     * MyRecord.writeDB(0).
     */
    public static int huDunNum = 1;
    public static int addSpeedNum = 1;
    public static int skillNum_FuHuo = 0;

    public static boolean isLeft = false;

    public GameEngine() {
        engine = this;
    }

    @Override
    public void init() {
        // These flags are static, so values left from an earlier session must be cleared here.
        isMidMenu = false;
        isAddSpeed = false;

        // Gives a fresh monster list on each init, while Score, Distance and the item counts are
        // static and carry over unless a menu button resets them.
        gMonsters = new Vector<GameMonster>();
        MyGameCanvas.sound.playMusic(0);
        initRole();
        initUI();
    }

    @Override
    public void run() {
        // isStopFuHuo freezes the whole screen, including the revive countdown, once revive was
        // asked for with no charges left, until the payment is answered.
        if (!isStopFuHuo) {
            runFuHuo();
            if (!isMidMenu) {
                if (role.hp <= 0) {
                    addFuHuo();
                } else {
                    runRole();
                    runUI();
                    runVector();
                    MonsterToZhuZi();
                }
            }
        }
    }

    @Override
    public void dispose() {

    }

    public void initRole() {
        role = new GameRole(0, 350, 240, 1000, GameLayer.sprite);
    }

    public void runRole() {
        role.move();
    }

    /**
     * Spawn position of the most recently added monster.
     */
    public int x = 0;
    public int y = 0;

    public void addVector() {
        // Monsters appear at an x from GameRandom.result(800, 900), to the right of the player's
        // starting x of 350, and at a random y from 0 to 400.
        x = GameRandom.result(800, 900);
        y = GameRandom.result(0, 400);
        GameMonster gmMonster = new GameMonster(0, x,
                y, 1000, GameLayer.sprite);
        gMonsters.add(gmMonster);
    }

    /**
     * The spawn interval in frames shrinks as Score rises: 40 up to 500, 35 up to 1000, 30 up to
     * 1500 and 25 beyond. With boost it is divided by 4 in integer math, so 25 / 4 = 6, and a
     * monster appears on each frame where gameTime is a multiple of that interval.
     */
    public void runVector() {
        int index = 0;
        if (Score <= 500) {
            index = 40;
        } else if (Score > 500 && Score <= 1000) {
            index = 35;
        } else if (Score > 1000 && Score <= 1500) {
            index = 30;
        } else if (Score > 1500) {
            index = 25;
        }

        if (isAddSpeed) {
            index /= 4;
        }
        if (MyGameCanvas.gameTime % index == 0) {
            addVector();
        }

        // Walks backwards, so removing element i does not shift the indexes still to be visited.
        int size = gMonsters.size();
        for (int i = size - 1; i >= 0; i--) {
            GameMonster gmMonster = gMonsters.elementAt(i);
            // Speed is reapplied every frame from the current Score (-180, -200, -250, -300), so
            // monsters already on screen speed up as soon as a threshold is crossed.
            if (Score <= 500) {
                gmMonster.speedX = -180;
            } else if (Score > 500 && Score <= 1000) {
                gmMonster.speedX = -200;
            } else if (Score > 1000 && Score <= 1500) {
                gmMonster.speedX = -250;
            } else if (Score > 1500) {
                gmMonster.speedX = -300;
            }
            gmMonster.move();
            // A dead monster is dropped both from the stage and from the vector. Keeping the two
            // in step stops later frames from moving or hit-testing a removed actor.
            if (gmMonster.curStatus == STATUS_DEAD) {
                GameStage.removeActor(gmMonster);
                gMonsters.remove(i);
            }
        }
    }

    /**
     * Skipped entirely during boost, so the player passes through monsters. On any overlap both
     * the monster and the player take 1000 damage. A player left at hp 0 or below is caught at the
     * start of the next run and sent to addFuHuo.
     */
    public void MonsterToZhuZi() {
        if (!isAddSpeed) {
            for (int i = 0; i < gMonsters.size(); i++) {
                if (gMonsters.elementAt(i).isHitRect(role.getX(),
                        role.getY(), role.getWidth(), role.getHeight())) {
                    gMonsters.elementAt(i).injured(1000);
                    role.injured(1000);
                }
            }
        }
    }

    /**
     * Each itemPos row is an image id, x and y. Rows 0, 1 and 2 are the menu, shield and boost
     * buttons and match the cases in initItemTouch.
     */
    ActorImage[] item = new ActorImage[4];
    ActorImage[] itemBG = new ActorImage[3];
    int[][] itemPos = { { 29, 745, 425 }, { 25, 734, 156 }, { 26, 734, 255 } };
    ActorImage[] itemX = new ActorImage[2];
    ActorNum[] itemNum = new ActorNum[2];
    ActorImage scoreZi;
    ActorNum scoreNum;

    ActorNum disNum;

    public void initUI() {
        gameBG = new ActorImage(70, 0, 0, 100, GameLayer.bottom);

        for (int i = 0; i < itemPos.length; i++) {
            item[i] = new ActorImage(itemPos[i][0], itemPos[i][1],
                    itemPos[i][2], 100, GameLayer.ui);
            item[i].setOrigin(item[i].getWidth() / 2, item[i].getHeight() / 2);
        }
        // The itemNum counters beside these images show the shield and boost charges, and runUI
        // refreshes them each frame.
        itemX[0] = new ActorImage(33, 743, 210, 100, GameLayer.ui);
        itemX[1] = new ActorImage(33, 743, 308, 100, GameLayer.ui);
        itemNum[0] = new ActorNum(0, huDunNum, 760, 207, 100, GameLayer.ui);
        itemNum[1] = new ActorNum(0, addSpeedNum, 760, 305, 100, GameLayer.ui);
        scoreZi = new ActorImage(9, 18, 18, 100, GameLayer.ui);
        scoreNum = new ActorNum(0, Score, 105, 19, 100, GameLayer.ui);

        disNum = new ActorNum(0, Distance, 728, 28, 100, GameLayer.ui);
        initItemTouch();
    }

    /**
     * Each listener captures its index in chooseID, because the changing loop variable i cannot be
     * used inside the anonymous class.
     */
    public void initItemTouch() {
        for (int i = 0; i < itemPos.length; i++) {
            final int chooseID = i;
            item[i].addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                        int pointer, int button) {
                    // A button grows to 1.1 while pressed and returns to 1 on release. initUI
                    // centred the origin, so the scale grows around the middle.
                    item[chooseID].setScale(1.1f);
                    isTouched = true;
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y,
                        int pointer, int button) {
                    item[chooseID].setScale(1f);
                    MyGameCanvas.sound.playSound(1);
                    isTouched = false;
                    switch (chooseID) {
                    case 0:
                        initMidMenu();
                        break;
                    case 1:
                        // The shield is spent only when a charge remains and the player is not
                        // already invulnerable, so tapping again while the shield is active keeps
                        // the charge.
                        if (huDunNum > 0 && role.isWuDi == false) {

                            huDunNum--;
                            role.setWuDi();
                        }
                        MyRecord.writeDB(0);
                        break;
                    case 2:
                        // Starting a boost sets flyTime back to 120 and gameTime to 0, so the
                        // spawn and score cadences count again from the tap.
                        if (addSpeedNum > 0) {
                            addSpeedNum--;
                            isAddSpeed = true;
                            flyTime = 120;
                            MyGameCanvas.gameTime = 0;
                        }
                        MyRecord.writeDB(0);
                        break;
                    }
                }
            });
        }
    }

    /**
     * Frames of boost left, counted down in runUI.
     */
    public int flyTime = 120;

    /**
     * Every 15 frames, or every 5 while boosting, Distance gains 1 and Score gains 10. Over 60
     * frames that is 40 points normally and 120 when boosted.
     */
    public void runUI() {
        if (MyGameCanvas.gameTime % (isAddSpeed ? 5 : 15) == 0) {
            Distance++;
            Score += 10;
        }
        // Boost ends when flyTime drops to 1, not 0, so starting from 120 it lasts 119 calls of
        // runUI.
        if (isAddSpeed) {
            if (flyTime > 0) {
                flyTime--;
                if (flyTime == 1) {
                    isAddSpeed = false;
                }
            }
        }
        itemNum[0].setNum(huDunNum);
        itemNum[1].setNum(addSpeedNum);
        scoreNum.setNum(Score);
        disNum.setNum(Distance);
    }

    /**
     * mask, mask2 and mask3 are the overlays of the pause, revive and results panels. Keeping them
     * apart lets each remove method drop only its own overlay.
     */
    ActorImage mask;
    ActorImage mask2;
    ActorImage mask3;
    ActorImage caleDB;
    ActorNum caleScoreNum;
    ActorNum caleScoreMaxNum;
    ActorImage[] CaleButton = new ActorImage[2];
    int[][] calePos = { { 21, 326, 262 }, { 27, 326, 344 } };

    /**
     * Shows the results panel and freezes play. ScoreMax ends up as the larger of itself and
     * Score: with ScoreMax 300 and Score 250 it stays 300, and with Score 420 it becomes 420.
     */
    public void addCale() {
        isMidMenu = true;
        if (ScoreMax == 0) {
            ScoreMax = Score;
        } else if (Score >= ScoreMax) {
            ScoreMax = Score;
        }
        MyGameCanvas.sound.playSound(0);
        mask3 = new ActorImage(67, 0, 0, 1000, GameLayer.ui);
        caleDB = new ActorImage(22, 255, 85, 1000, GameLayer.ui);
        caleScoreMaxNum = new ActorNum(0, ScoreMax, (byte) 1, 445, 180, 1000,
                GameLayer.ui);
        caleScoreNum = new ActorNum(0, Score, (byte) 1, 445, 132, 1000,
                GameLayer.ui);
        // Button 0 leaves to screen state 1. Button 1 goes to state 2, which GameOpen's start
        // button uses to enter play, so it starts a new run. Both zero Score and Distance.
        for (int i = 0; i < CaleButton.length; i++) {
            CaleButton[i] = new ActorImage(calePos[i][0], calePos[i][1],
                    calePos[i][2], 5000, GameLayer.ui);
            CaleButton[i].setOrigin(CaleButton[i].getWidth() / 2,
                    CaleButton[i].getHeight() / 2);
            final int chooseID = i;
            CaleButton[i].addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                        int pointer, int button) {
                    CaleButton[chooseID].setScale(1.1f);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y,
                        int pointer, int button) {
                    CaleButton[chooseID].setScale(1f);
                    MyGameCanvas.sound.playSound(1);
                    switch (chooseID) {
                    case 0:
                        removeAllCale();
                        GameStage.clearAllLayers();
                        MyGameCanvas.myGameCanvas.setST(1);
                        Score = 0;
                        Distance = 0;
                        break;
                    case 1:
                        removeAllCale();
                        GameStage.clearAllLayers();
                        MyGameCanvas.myGameCanvas.setST(2);
                        Score = 0;
                        Distance = 0;
                        break;
                    }
                }
            });
        }
    }

    /**
     * Also clears isMidMenu. caleDB is nulled, while the other results actors keep their
     * references until they are next replaced.
     */
    public void removeAllCale() {
        isMidMenu = false;
        GameStage.removeActor(mask3);
        GameStage.removeActor(caleDB);
        caleDB = null;
        GameStage.removeActor(caleScoreMaxNum);
        GameStage.removeActor(caleScoreNum);
        for (int i = 0; i < CaleButton.length; i++) {
            GameStage.removeActor(CaleButton[i]);
        }
    }

    ActorImage[] midButton = new ActorImage[3];
    static int[][] midPos = { { 6, 184, 38 }, { 27, 326, 170 },
            { 21, 326, 270 } };
    ActorImage queDing;

    /**
     * Opens the pause-style menu and freezes play. Entry 0 is a scaled picture with no listener.
     * Entry 1 closes the menu and resumes, and entry 2 leaves to screen state 1 and zeroes Score
     * and Distance.
     */
    public void initMidMenu() {
        isMidMenu = true;
        mask = new ActorImage(67, 0, 0, 1000, GameLayer.ui);
        for (int i = 0; i < midPos.length; i++) {
            midButton[i] = new ActorImage(midPos[i][0], midPos[i][1],
                    midPos[i][2], 5000, GameLayer.ui);
            midButton[i].setOrigin(midButton[i].getWidth() / 2,
                    midButton[i].getHeight() / 2);
            if (i == 0) {
                midButton[0].setScale(0.68f);
            } else {
                final int chooseID = i;
                midButton[i].addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x,
                            float y, int pointer, int button) {
                        midButton[chooseID].setScale(1.1f);
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y,
                            int pointer, int button) {
                        midButton[chooseID].setScale(1f);
                        MyGameCanvas.sound.playSound(1);
                        switch (chooseID) {
                        case 1:
                            // removeMidMenu does not clear isMidMenu itself, so each case clears
                            // it after the call.
                            removeMidMenu();
                            isMidMenu = false;
                            break;
                        case 2:
                            removeMidMenu();
                            GameStage.clearAllLayers();
                            MyGameCanvas.myGameCanvas.setST(1);
                            isMidMenu = false;
                            Score = 0;
                            Distance = 0;
                            break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Only valid after initMidMenu has filled midButton and mask. It is used to build the menu
     * hidden beneath the revive panel.
     */
    public void setMidMenu(boolean isVisible) {
        for (int i = 0; i < midPos.length; i++) {
            midButton[i].setVisible(isVisible);
        }
        mask.setVisible(isVisible);
    }

    public void removeMidMenu() {
        for (int i = 0; i < midPos.length; i++) {
            GameStage.removeActor(midButton[i]);
        }
        GameStage.removeActor(mask);
    }

    /**
     * fuHuoDB also marks the revive panel as open: runFuHuo acts only while it is non-null, and
     * removeFuHuo nulls it.
     */
    boolean isFuHuo = false;
    ActorImage fuHuoDB;
    ActorNum fuHuoNum;
    ActorSprite daoShu;
    int daoShuIndex = 0;

    /**
     * Called from run once hp falls to 0 or below. Setting isMidMenu keeps run from calling it
     * again while the panel is up, and resetting gameTime to 0 makes the 30-frame countdown steps
     * count from here.
     */
    public void addFuHuo() {
        isMidMenu = true;
        daoShuIndex = 0;
        MyGameCanvas.gameTime = 0;
        MyGameCanvas.sound.playSound(2);
        mask2 = new ActorImage(67, 0, 0, 1000, GameLayer.ui);
        fuHuoDB = new ActorImage(13, 178, 47, 1000, GameLayer.ui);
        // Five frames for the countdown, stepped through by daoShuIndex in runFuHuo.
        daoShu = new ActorSprite(352, 71, 1000, GameLayer.ui, new int[] { 5, 4,
                3, 2, 1 });
        daoShu.setTexture(0);
        fuHuoNum = new ActorNum(0, skillNum_FuHuo, (byte) 1, 367, 301, 1000,
                GameLayer.ui);
        queDing = new ActorImage(11, 322, 195, 1000, GameLayer.ui);
        queDing.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                    int pointer, int button) {
                // With a charge, one is spent, the panel closes and hp is restored to hp_max, so
                // the next run resumes play. Without a charge, the pause menu is built but hidden,
                // and isStopFuHuo halts run entirely, countdown included.
                if (skillNum_FuHuo >= 1) {
                    skillNum_FuHuo--;
                    removeFuHuo();
                    MyRecord.writeDB(0);
                    role.hp = role.hp_max;
                } else {
                    initMidMenu();
                    setMidMenu(false);
                    isStopFuHuo = true;
                    GameMain.myMessage.sendSMS(6);
                }
                MyGameCanvas.sound.playSound(1);
            }
        });
    }

    public void removeFuHuo() {
        isMidMenu = false;
        GameStage.removeActor(mask2);
        GameStage.removeActor(fuHuoDB);
        fuHuoDB = null;
        GameStage.removeActor(daoShu);
        GameStage.removeActor(fuHuoNum);
        GameStage.removeActor(queDing);
    }

    /**
     * Runs each frame before the isMidMenu check, so the countdown advances while play is frozen.
     * Each time gameTime reaches a multiple of 30 the index steps and shows textures 1 to 4. The
     * fifth step (index 5) closes the panel and opens the results.
     */
    public void runFuHuo() {
        if (fuHuoDB != null) {
            fuHuoNum.setNum(skillNum_FuHuo);
            if (MyGameCanvas.gameTime % 30 == 0) {
                daoShuIndex++;
                if (daoShuIndex > 4) {
                    removeFuHuo();
                    // 倒数结束，进入结算
                    addCale();
                } else {
                    daoShu.setTexture(daoShuIndex);
                }
            }
        }
    }

    // 暂停复活功能
    public boolean isStopFuHuo = false;
}
