package com.belreno.GameShot;

public interface ShotType {
	/**
	 * The two values are distinct, 0 and 1; the first one is named with a lower-case l.
	 */
	public static byte SHOT_ROlE = 0;
	public static byte SHOT_ROlE_火箭弹  = 1;
	

}
