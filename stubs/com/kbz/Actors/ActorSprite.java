package com.kbz.Actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.tools.Tools;

/**
 * Stand-in for the kbz framework's sprite actor: shows one of its images at x, y and adds itself to
 * the stage.
 */
public class ActorSprite extends Image {
	TextureRegionDrawable[] frames;

	public ActorSprite(int x, int y, int smallLayer, GameLayer layer, int[] imgIds) {
		super(Tools.getImage(imgIds[0]));
		frames = new TextureRegionDrawable[imgIds.length];
		for (int i = 0; i < imgIds.length; i++) {
			frames[i] = new TextureRegionDrawable(Tools.getImage(imgIds[i]));
		}
		setPosition(x, y);
		GameStage.addActorByLayIndex(this, smallLayer, layer);
	}

	public void setTexture(int frame) {
		setDrawable(frames[frame]);
	}
}
