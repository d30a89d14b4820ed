/*
 * Builds the title screen: a background, six buttons from openPos and a sound toggle, each driven
 * by its own click listener. Start clears the stage, zeroes GameEngine.Score and switches to
 * screen state 2. The other buttons open help, about, a panel whose button calls sendSMS(7), or
 * the shop, or exit the app. Help, about and that panel each add their own overlay actors and
 * remove them from their close button. run only hides button 3 once the static isJiHuo flag is
 * set.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belreno.GameEntry.GameMain;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorSprite;

public class GameOpen extends GameScreen implements GameConstant {

    ActorImage openBGImage;
    ActorImage[] openStartImage;
    /**
     * Each row is an image id, x and y. The row index is the chooseID handled in buttonForOpen, so
     * reordering rows changes what each button does.
     */
    int[][] openPos = { { 28, 74, 297 }, { 8, 723, 223 }, { 17, 723, 294 },
            { 14, 581, 357 }, { 16, 723, 11 }, { 35, 74, 383 } };

    @Override
    public void init() {
        GameStage.setOnePress(true);
        MyGameCanvas.sound.playMusic(0);
        openBGImage = new ActorImage(68, 0, 0, 0, GameLayer.bottom);
        addOpen();
        addSetMusic();
    }

    public void addOpen() {
        // The array is sized from openPos, so adding a row adds a button, but it does nothing
        // without a matching case in the switch.
        openStartImage = new ActorImage[openPos.length];
        for (int i = 0; i < openPos.length; i++) {
            openStartImage[i] = new ActorImage(openPos[i][0], openPos[i][1],
                    openPos[i][2], 0, GameLayer.bottom);
            // Centring the origin makes the 1.1 press scale grow around the middle of each button.
            openStartImage[i].setOrigin(openStartImage[i].getWidth() / 2,
                    openStartImage[i].getHeight() / 2);
        }

        buttonForOpen();
    }

    public void buttonForOpen() {
        for (int i = 0; i < openPos.length; i++) {
            final int chooseID = i;
            openStartImage[i].addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                        int pointer, int button) {
                    openStartImage[chooseID].setScale(1.1f);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y,
                        int pointer, int button) {
                    openStartImage[chooseID].setScale(1f);
                    MyGameCanvas.sound.playSound(1);
                    switch (chooseID) {
                    case 0:
                        GameStage.clearAllLayers();
                        // Score is reset before entering the game screen. Distance is not reset
                        // here; the in-game menu buttons reset both.
                        GameEngine.Score = 0;
                        MyGameCanvas.myGameCanvas.setST(2);
                        break;
                    case 1:
                        addHelp();
                        break;
                    case 2:
                        addAbout();
                        break;
                    case 3:
                        addXinShou();
                        break;
                    case 4:
                        GameMain.myMessage.exit();
                        break;
                    case 5:
                        GameShop.addShop();
                        break;
                    }
                }
            });
        }
    }

    @Override
    public void run() {
        // Checked every frame, so once isJiHuo is set, button 3 is hidden on the next frame.
        // Nothing here shows it again.
        if (isJiHuo) {
            openStartImage[3].setVisible(false);
        }
    }

    @Override
    public void dispose() {
    }

    /**
     * Static and shared: addXinShou and addAbout both assign it, and each of their close buttons
     * removes whatever mask refers to when pressed.
     */
    public static ActorImage mask;
    public ActorImage db;
    public ActorImage exit;
    public ActorImage dbButton;

    /**
     * Opens a panel over the title screen. Its inner button calls sendSMS(7) and leaves the panel
     * open, while exit, drawn at twice its size, removes all four actors.
     */
    public void addXinShou() {
        mask = new ActorImage(67, 0, 0, 1000, GameLayer.ui);
        db = new ActorImage(34, 245, 110, 1000, GameLayer.ui);
        dbButton = new ActorImage(15, 344, 320, 1000, GameLayer.ui);
        exit = new ActorImage(33, 535, 120, 1000, GameLayer.ui);
        exit.setScale(2f);
        dbButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                    int pointer, int button) {
                GameMain.myMessage.sendSMS(7);
            }
        });
        exit.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                    int pointer, int button) {
                removeXinShou();
            }
        });
    }

    public void removeXinShou() {
        GameStage.removeActor(mask);
        GameStage.removeActor(db);
        GameStage.removeActor(dbButton);
        GameStage.removeActor(exit);
    }

    public static boolean isJiHuo = false;

    public static ActorImage helpMask;
    public static ActorImage helpBG;
    public static ActorImage helpZi;
    public static ActorImage back;

    /**
     * Static, so it can be called without a GameOpen instance. back removes itself and the three
     * help actors.
     */
    public static void addHelp() {
        // The help panel uses its own overlay rather than the shared mask.
        helpMask = new ActorImage(67, 0, 0, 1000, GameLayer.ui);
        helpBG = new ActorImage(6, 197, 59, 1000, GameLayer.ui);
        helpBG.setScale(0.89f);
        helpZi = new ActorImage(7, 237, 99, 1000, GameLayer.ui);
        back = new ActorImage(16, 5, 5, 1000, GameLayer.ui);
        back.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                    int pointer, int button) {
                GameStage.removeActor(back);
                GameStage.removeActor(helpMask);
                GameStage.removeActor(helpBG);
                GameStage.removeActor(helpZi);
            }
        });
    }

    public static ActorImage aboutBG;
    public static ActorImage aboutZi;
    public static ActorImage backAbout;

    /**
     * Same layout as help with a different text image, but it uses the shared static mask as its
     * overlay.
     */
    public static void addAbout() {
        mask = new ActorImage(67, 0, 0, 1000, GameLayer.ui);
        aboutBG = new ActorImage(6, 197, 59, 1000, GameLayer.ui);
        aboutBG.setScale(0.89f);
        aboutZi = new ActorImage(18, 267, 99, 1000, GameLayer.ui);
        backAbout = new ActorImage(16, 5, 5, 1000, GameLayer.ui);
        backAbout.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                    int pointer, int button) {
                GameStage.removeActor(mask);
                GameStage.removeActor(aboutBG);
                GameStage.removeActor(aboutZi);
                GameStage.removeActor(backAbout);
            }
        });
    }

    public static ActorSprite musicTB;

    /**
     * Music and sound effects are switched together from the single isMusicOpen flag: texture 0
     * with a white tint when on, texture 1 grey when off. The flag is read at build time, so the
     * icon and audio match the current setting.
     */
    public static void addSetMusic() {
        musicTB = new ActorSprite(723, 150, 1000, GameLayer.ui, new int[] { 30,
                30 });
        // 读取设置
        if (MyGameCanvas.sound.isMusicOpen) {
            musicTB.setTexture(0);
            MyGameCanvas.sound.setMusicOpen(true);
            MyGameCanvas.sound.setSoundOpen(true);
            musicTB.setColor(Color.WHITE);
        } else {
            musicTB.setTexture(1);
            MyGameCanvas.sound.setMusicOpen(false);
            MyGameCanvas.sound.setSoundOpen(false);
            musicTB.setColor(Color.GRAY);
        }
        musicTB.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                    int pointer, int button) {
                // 换状态
                MyGameCanvas.sound.isMusicOpen = !MyGameCanvas.sound.isMusicOpen;
                if (MyGameCanvas.sound.isMusicOpen) {
                    musicTB.setTexture(0);
                    MyGameCanvas.sound.setMusicOpen(true);
                    MyGameCanvas.sound.setSoundOpen(true);
                    musicTB.setColor(Color.WHITE);
                } else {
                    musicTB.setTexture(1);
                    MyGameCanvas.sound.setMusicOpen(false);
                    MyGameCanvas.sound.setSoundOpen(false);
                    musicTB.setColor(Color.GRAY);
                }
                MyGameCanvas.sound.playSound(1);
            }
        });
    }
}
