package com.belreno.pak;

import com.belreno.GameSprites.GameData;

/**
 * The game's sound and music files, and the sprite constants passed on from GameData.
 */
public interface GameConstant extends GameData {
	String[] SOUND_NAME = { "sound/0.wav", "sound/1.wav", "sound/2.wav" };
	String[] MUSIC_NAME = { "music/0.wav" };
}
