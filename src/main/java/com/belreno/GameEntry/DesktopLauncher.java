package com.belreno.GameEntry;

import billing.SmsBilling;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.belreno.GameLogic.GameEngine;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("KO Monster");
		config.setWindowedMode(800, 480);
		// The game counts its time in frames, at 60 a second.
		config.setForegroundFPS(60);
		// GameMain keeps this bridge in a static field, so the game can reach it from anywhere.
		new Lwjgl3Application(new GameMain(new DesktopMessage()), config);
	}

	/**
	 * On the desktop, paid items go to the billing stand-in.
	 */
	public static class DesktopMessage implements MyMessage {
		@Override
		public void sendSMS(int id) {
			// pay runs for every id. Only an unpaid revive (id 6) needs more; other unpaid ids get
			// nothing further here.
			if (!SmsBilling.pay(id) && id == 6) {
				// The unpaid revive lets the frozen countdown go on to the result panel.
				GameEngine.engine.isStopFuHuo = false;
			}
		}

		@Override
		public void exit() {
			Gdx.app.exit();
		}
	}
}
