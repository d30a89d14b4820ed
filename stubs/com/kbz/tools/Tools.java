package com.kbz.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Stand-in for the kbz framework's tools: loads the game's image atlas, whose regions are named by
 * image id.
 */
public class Tools {
	static TextureAtlas atlas;

	public static void initTools(boolean landscape) {
		atlas = new TextureAtlas(Gdx.files.internal("game.atlas"));
		// The stage's y axis points down, so each image is flipped once to stand upright.
		for (TextureAtlas.AtlasRegion region : atlas.getRegions()) {
			region.flip(false, true);
		}
	}

	public static TextureAtlas.AtlasRegion getImage(int id) {
		return atlas.findRegion("" + id);
	}
}
