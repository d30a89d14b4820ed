package com.belreno.GameEntry;

/**
 * The platform bridge: paid items go out through sendSMS, and exit ends the program.
 */
public interface MyMessage {
	/**
	 * id picks the paid item; 6 is the revive that DesktopMessage handles when unpaid.
	 */
	void sendSMS(int id);

	void exit();
}
