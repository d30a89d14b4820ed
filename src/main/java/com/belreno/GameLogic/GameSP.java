/*
 * Passes straight through: init zeroes a counter, and run switches to screen state 1 on the second
 * frame.
 */
package com.belreno.GameLogic;

import com.belreno.pak.GameConstant;
import com.belreno.util.GameScreen;
import com.kbz.Particle.GameParticle;

public class GameSP extends GameScreen implements GameConstant {

	@Override
	public void init() {
		initCompanyTitle();

	}

	GameParticle companyTitleParticle;
	int index = 0;

	public void initCompanyTitle() {
		index=0;
	}

	public void runCompanyTitle() {
		index++;
		// index reaches 2 on the second run call. init resets it, so entering the screen again
		// waits once more.
		if (index > 1) {
			MyGameCanvas.myGameCanvas.setST(1);
		}
	}

	@Override
	public void run() {
		runCompanyTitle();
	}

	@Override
	public void dispose() {

	}
}
