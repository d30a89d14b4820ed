package com.kbz.Actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.tools.Tools;

/**
 * Stand-in for the kbz framework's image actor: shows image imgId at x, y and adds itself to the
 * stage.
 */
public class ActorImage extends Image {
	public ActorImage(int imgId, int x, int y, int smallLayer, GameLayer layer) {
		super(Tools.getImage(imgId));
		setPosition(x, y);
		GameStage.addActorByLayIndex(this, smallLayer, layer);
	}
}
