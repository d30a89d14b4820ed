/*
 * Plays sounds only while the sound switch is on, and plays or stops one looping music track with
 * the music switch.
 */
package com.kbz.Sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Stand-in for the kbz framework's sound player: sounds and looping music, each with its own
 * switch.
 */
public class GameSound {
	public boolean isMusicOpen = true;
	boolean isSoundOpen = true;
	Sound[] sounds;
	Music[] musics;
	Music curMusic;

	public void init(String[] soundNames, String[] musicNames) {
		sounds = new Sound[soundNames.length];
		for (int i = 0; i < sounds.length; i++) {
			sounds[i] = Gdx.audio.newSound(Gdx.files.internal(soundNames[i]));
		}
		musics = new Music[musicNames.length];
		for (int i = 0; i < musics.length; i++) {
			musics[i] = Gdx.audio.newMusic(Gdx.files.internal(musicNames[i]));
			musics[i].setLooping(true);
		}
	}

	public void playMusic(int i) {
		if (curMusic != null && curMusic != musics[i]) {
			curMusic.stop();
		}
		curMusic = musics[i];
		setMusicOpen(isMusicOpen);
	}

	public void playSound(int i) {
		if (isSoundOpen) {
			sounds[i].play();
		}
	}

	public void setMusicOpen(boolean open) {
		isMusicOpen = open;
		if (curMusic == null) {
			return;
		}
		if (open) {
			curMusic.play();
		} else {
			curMusic.stop();
		}
	}

	public void setSoundOpen(boolean open) {
		isSoundOpen = open;
	}
}
