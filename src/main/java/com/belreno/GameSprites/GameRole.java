package com.belreno.GameSprites;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.GameEngine;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.GameInterface;
import com.kbz.tools.Tools;

public class GameRole extends GameInterface implements GameConstant {
	public static int[][] imgIndex = { { 10 }// 主角
	};
	private TextureAtlas.AtlasRegion[] imgTexture;

	/**
	 * The value attackCD starts at.
	 */
	public static final int MAX_ATTACKCD = 15;

	public boolean isWuDi = false;
	public ActorImage hudun;

	int animationSpeed = 4;
	public float x=0, y=0;
	public boolean isCanTouch = false;
	public int smallLayer;
	public GameLayer layer;
	public int attackCD;
	public float posX, posY;

	public GameRole(int type,
			int x, int y, int smallLayer, GameLayer layer) {
		this.smallLayer = smallLayer;
		this.layer = layer;
		isCanTouch = false;

		this.type = type;
		initProp(this.type);
		// Centres the role on the given point, using w and h that initProp has just set; x and y
		// keep the top-left corner, as ctrl moves it.
		this.x = x - w / 2;
		this.y = y - h / 2;
		setPosition(this.x, this.y);
		GameStage.addActorByLayIndex(this, this.smallLayer, this.layer);

		// Sets the first target just right of and below the role, so before the first touch it
		// eases a little that way and stops; ctrl keeps pulling toward posX, posY.
		posX = getX() + getWidth() + 6;
		posY = getY() + getHeight();
		initHuDun();
	}

	public void initProp(int type) {
		setStatus(STATUS_MOVE);

		imgTexture = new TextureAtlas.AtlasRegion[imgIndex[type].length];
		for (int i = 0; i < imgIndex[type].length; i++) {
			imgTexture[i] = Tools.getImage(imgIndex[type][i]);
		}
		w = imgTexture[0].getRegionWidth();
		h = imgTexture[0].getRegionHeight();
		this.setOrigin(w / 2, h / 2);
		this.setWidth(w);
		this.setHeight(h);

		hp = 100;// 血量
		hp_max=100;
		attack = 1;// 攻击力

		speedY = 300;
		speedX = 300;

		attackCD = MAX_ATTACKCD;
	}

	public void setAniSpeed(int speed) {
		animationSpeed = speed;
	}

	public void setRoleXY(float x, float y) {
		this.setPosition(x, y);
	}

	public void move() {
		curIndex = index / animationSpeed % imgTexture.length;
		if (++index > imgTexture.length * animationSpeed) {
			index = 0;
		}

		 ctrl();
		 runHuDun();
	}

	public void ctrl() {
		if (!GameEngine.isTouched) {
			if (Gdx.input.isTouched()) {
				// Maps screen pixels to the 800x480 logical space, in whole pixels.
				posX = (Gdx.input.getX()*800/GameMain.screenWidth);
				posY = (Gdx.input.getY()*480/GameMain.screenHeight);
			}
			// ease a tenth of the way toward the touch point each frame
			x += (posX - getX() - getWidth() / 2) / 10;
			// Easing the centre toward the target: a gap of 50 pixels moves the role 5 on this
			// frame.
			y += (posY - getY() - getHeight() / 2) / 10;
			setPosition(x,y);
		}
	}

	public boolean isHitRect(float tx, float ty, int tw, int th) {
		return (tw + tx) > this.getX() && tx < this.getX() + this.getWidth()
				&& (th + ty) > this.getY() && ty < this.getY() + this.getHeight();
	}

	/**
	 * 设置无敌状态
	 */
	public void setWuDi() {
		isWuDi = true;
		hudun.setVisible(true);
	}

	/**
	 * 还原正常状态
	 */
	public void resetWuDi() {
		isWuDi = false;
		hudun.setVisible(false);
	}

	public void initHuDun() {
		// The shield is a separate actor on the sprite layer; runHuDun keeps it following the role
		// every frame.
		hudun = new ActorImage(19, (int) getX() - 13, (int) getY(), 2000,
				GameLayer.sprite);
		hudun.setVisible(false);
	}

	public void runHuDun() {
		hudun.setPosition(getX() - 15, getY() - 45);
	}

	public void injured(int attack) {
		// The shield soaks up one hit completely and is used up by it.
		if (isWuDi) {// 无敌状态则无效
			resetWuDi();
		} else {
			hp -= (attack - defend);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		 batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		 batch.draw(imgTexture[curIndex].getTexture(), getX(), getY(),
		 getOriginX(), getOriginY(), getWidth(),
		 getHeight(), getScaleX(), getScaleY(), getRotation(),
		 imgTexture[curIndex].getRegionX(),
		 imgTexture[curIndex].getRegionY(), (int) getWidth(),
		 (int) getHeight(), false, true);
	}

	public void removeAll() {
		polygon = null;
	}
}
