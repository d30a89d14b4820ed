/*
 * A sprite that moves across the screen, animating from image ids in imgIndex. Each frame, move
 * advances the animation frame, marks the monster dead once it is fully off the left edge, then
 * moves it by status and direction. It also dies on falling below y -50 while facing left, or when
 * its hp drops to 0. While GameEngine.isAddSpeed is set, the moving speed is four times higher.
 */
package com.belreno.GameSprites;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.GameLogic.GameEngine;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.GameInterface;
import com.kbz.tools.GameRandom;
import com.kbz.tools.Tools;

public class GameMonster extends GameInterface implements GameConstant {
	/**
	 * One row per monster type holds the image ids of that type's frames; type 0 has a single
	 * frame, 20.
	 */
	public static int[][] imgIndex = { { 20 }// 怪物
	};

	private TextureAtlas.AtlasRegion[] imgTexture;

	public float mx, my, speed;

	int animationSpeed = 4;
	public float x = 0, y = 0;
	public float startX = 0, startY = 0;
	public boolean isBool = false;
	int smallLayer;
	GameLayer layer;

	public GameMonster(int type, int x, int y, int smallLayer, GameLayer layer) {
		this.type = type;
		this.x = this.startX = x;
		this.y = this.startY = y;

		this.smallLayer = smallLayer;
		this.layer = layer;
		initProp();
		setType(this.type);
		setStatus(STATUS_MOVE);
		dir = DIR_LEFT;
		setPosition(x, y);
		GameStage.addActorByLayIndex(this, this.smallLayer, this.layer);

	}

	public void initProp() {
		// Only type 0 sets stats here. Any other type leaves hp, speed, attack and exp unchanged.
		switch (type) {
		case 0:
			hp = 3;
			speedX = -150;
			speedY = 0;
			attack = 1;
			exp = 15;
			break;
		}
	}

	public void setType(int type) {
		imgTexture = new TextureAtlas.AtlasRegion[imgIndex[type].length];
		for (int i = 0; i < imgIndex[type].length; i++) {
			imgTexture[i] = Tools.getImage(imgIndex[type][i]);
		}
		// Size and origin come from the first frame, so every frame is drawn at that size.
		w = imgTexture[0].getRegionWidth();
		h = imgTexture[0].getRegionHeight();
		this.setOrigin(w / 2, h / 2);
		this.setWidth(w);
		this.setHeight(h);
	}

	/**
	 * Shrinks the box by 10 on the left and top only: for example at x=100 with width 60, hits
	 * count from 110 to 160.
	 */
	public boolean isHitRect(float tx, float ty, float tw, float th) {
		return (tx + tw) > this.getX() + 10
				&& tx < this.getX() + 10 + this.getWidth() - 10
				&& (ty + th) > this.getY() + 10
				&& ty < this.getY() + 10 + this.getHeight() - 10;
	}

	public void setAniSpeed(int speed) {
		animationSpeed = speed;
	}

	public void move() {
		// With animationSpeed 4 and two frames, index values 0 to 3 show frame 0 and 4 to 7 show
		// frame 1. The modulo keeps curIndex in range until index wraps to 0.
		curIndex = index / animationSpeed % imgTexture.length;
		if (++index > imgTexture.length * animationSpeed) {
			index = 0;
		}
		
		// Dies only when the right edge has passed x 0, e.g. a 60-wide monster at x -60.
		if (this.getX() <= -w) {
			setStatus(STATUS_DEAD);
		}

		
		moveRole();
	}

	public void moveRole() {
		switch (curStatus) {
		case STATUS_MOVE:
			// Type 0 then moves at -600 instead of -150 pixels per second.
			roleMove(
					GameEngine.isAddSpeed ? speedX * 4 : speedX,
					speedY
			);
			break;
		case STATUS_INJURE:
			roleMove(speedX, speedY);
			break;
		case STATUS_INJURE2:
			roleMove(speedX, speedY);
			break;
		}
	}

	public void roleMove(float speedx, float speedy) {
		x = getX();
		y = getY();
		// Scales by frame time: at 1/60 s, speedx -150 gives mx -2.5. The vertical step is three
		// times speedy.
		mx = speedx * Gdx.graphics.getDeltaTime();
		my = speedy * 3 * Gdx.graphics.getDeltaTime();
		switch (dir) {
		case DIR_LEFT:
			if (y < -50) {
				setStatus(STATUS_DEAD);
				return;
			}
			y -= my;
			x += mx;
			break;
		case DIR_UP:
			// A new bound from GameRandom.result(20, 50) is taken on every call. The direction
			// flips to down when the next step would pass startY minus that bound.
			if (y - my <= this.startY - GameRandom.result(20, 50)) {
				dir = DIR_DOWN;
			} else {
				y -= my;
			}
			x += mx;
			break;
		case DIR_DOWN:
			if (y + my >= this.startY + GameRandom.result(20, 50)) {
				dir = DIR_UP;
			} else {
				y += my;
			}
			x += mx;
			break;
		}
		setPosition(x, y);

	}

	public void injured(int attack) {
		// With defend 0, a type 0 monster with hp 3 dies on the third hit of attack 1.
		hp -= (attack - defend);
		
		if (hp <= 0) {
			setStatus(STATUS_DEAD);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Draws the current frame with the actor's position, origin, scale and rotation. The final
		// true flips it vertically.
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
