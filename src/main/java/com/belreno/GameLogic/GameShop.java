/*
 * Builds a shop overlay of a mask, a background, an exit button and six buttons placed from
 * shopPos, and takes it down again. Pressing a button scales it to 1.1. Releasing it resets the
 * scale, plays sound 1 and calls GameMain.myMessage.sendSMS with a code: buttons 3 and 4 send 4
 * and 3, and the others send their own index. The exit button calls removeShop, which takes the
 * nine actors stored by the latest addShop off GameStage, so addShop must have run first.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belreno.GameEntry.GameMain;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;

public class GameShop implements GameConstant {
	/**
	 * One image per shopPos row; this length of 6 must be at least shopPos.length, or the loop in
	 * addShop throws ArrayIndexOutOfBoundsException.
	 */
	public static ActorImage[] anniu = new ActorImage[6];
//	[][]中前面表示道具id 中间表示x点坐标 后面表示y点坐标

	public static int [][] shopPos={	{15,671,345},
			{15,537,345},
			{15,396,345},
			{15,215,368},
			{15,215,139},
			{15,599,136},};
	public static ActorImage maskImage;  //禁屏
	public static ActorImage shopBGImage; 
	public static ActorImage exitImage;
	public static void addShop(){
		maskImage = new ActorImage(67, 0, 0,
				1000, GameLayer.ui);
		
		shopBGImage = new ActorImage(
				69, 0, 0, 1000, GameLayer.ui);
		exitImage = new ActorImage(
				16, 730, -5, 1000, GameLayer.ui);
		exitImage.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true claims the touch, so this listener also receives the matching
				// touchUp.
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				removeShop();
			}
		});
		
		for(int i=0;i<shopPos.length;i++){
			anniu[i]=new ActorImage(shopPos[i][0],shopPos[i][1],shopPos[i][2],1000,GameLayer.ui);
			// Centring the origin makes the 1.1 press scale grow the button around its middle
			// instead of its corner.
			anniu[i].setOrigin(anniu[i].getWidth()/2,anniu[i].getHeight()/2);
			// Copies i into a final local so each listener keeps its own button index and reads
			// anniu[chooseID] when touched.
			final int chooseID =i;
			anniu[i].addListener(new ClickListener(){
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					anniu[chooseID].setScale(1.1f);
					return true;
				}

				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					anniu[chooseID].setScale(1f);
					MyGameCanvas.sound.playSound(1);
					switch(chooseID){
					case 0:
						GameMain.myMessage.sendSMS(0);
						break;
					case 1:
						GameMain.myMessage.sendSMS(1);
						break;
					case 2:
						GameMain.myMessage.sendSMS(2);
						break;
					case 3:
						GameMain.myMessage.sendSMS(4);
						break;
					case 4:
						GameMain.myMessage.sendSMS(3);
						break;
					case 5:
						GameMain.myMessage.sendSMS(5);
						break;
					}
				}});
		}
		
	}
	public static void removeShop(){
		GameStage.removeActor(maskImage);
		GameStage.removeActor(shopBGImage);
		GameStage.removeActor(exitImage);
		for(int i=0;i<anniu.length;i++){
			GameStage.removeActor(anniu[i]);
		}		
	}
}
