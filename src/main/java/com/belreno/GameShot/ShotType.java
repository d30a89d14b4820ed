package com.belreno.GameShot;

public interface ShotType {
	/**
	 * The two values are distinct, 0 and 1.
	 */
	public static byte SHOT_ROLE = 0;
	public static byte SHOT_ROLE_火箭弹  = 1;
	

}
