package com.kbz.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.tools.Tools;

/**
 * Stand-in for the kbz framework's number actor: draws a number with a digit image, which holds
 * the digits 0 to 9 side by side, and adds itself to the stage.
 */
public class ActorNum extends Actor {
	/** The digit image of each type. */
	static final int[] NUM_IMAGE = { 12 };
	TextureAtlas.AtlasRegion digits;
	/** 0: x is the left edge; 1: x is the centre. */
	byte anchor;
	String text;

	public ActorNum(int type, int num, int x, int y, int smallLayer, GameLayer layer) {
		this(type, num, (byte) 0, x, y, smallLayer, layer);
	}

	public ActorNum(int type, int num, byte anchor, int x, int y, int smallLayer, GameLayer layer) {
		digits = Tools.getImage(NUM_IMAGE[type]);
		this.anchor = anchor;
		setPosition(x, y);
		setNum(num);
		GameStage.addActorByLayIndex(this, smallLayer, layer);
	}

	public void setNum(int num) {
		text = "" + num;
		setSize(digits.getRegionWidth() / 10 * text.length(), digits.getRegionHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		int w = digits.getRegionWidth() / 10;
		float left = anchor == 1 ? getX() - getWidth() / 2 : getX();
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		for (int i = 0; i < text.length(); i++) {
			batch.draw(digits.getTexture(), left + i * w, getY(), w, getHeight(),
					digits.getRegionX() + (text.charAt(i) - '0') * w, digits.getRegionY(), w,
					digits.getRegionHeight(), false, true);
		}
	}
}
