/*
 * Saves and loads GameEngine's huDunNum, addSpeedNum, skillNum_FuHuo and ScoreMax plus
 * GameOpen.isJiHuo under a GRecord record id. readDB must read these fields in the same order that
 * writeDB writes them. It returns GRecord.readRecord's result.
 */
package com.belreno.GameLogic;

import com.belreno.GameEntry.GRecord;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MyRecord {
	public static String rmsName = "KOMonster";

	public static void writeDB(int recordId) {

		GRecord.RecordWriter rWriter;
		rWriter = new GRecord.RecordWriter() {

			public void write(DataOutputStream dos) throws IOException {
				dos.writeInt(GameEngine.huDunNum);
				dos.writeInt(GameEngine.addSpeedNum);
				dos.writeInt(GameEngine.skillNum_FuHuo);
				dos.writeInt(GameEngine.ScoreMax);
				dos.writeBoolean(GameOpen.isJiHuo);
			}
		};

		GRecord.writeRecord(recordId, rWriter);
	}

	public static boolean readDB(int recordId) {

		GRecord.RecordReader rr = new GRecord.RecordReader() {

			public void read(DataInputStream dis) throws IOException {
				
				GameEngine.huDunNum=dis.readInt();
				GameEngine.addSpeedNum=dis.readInt();
				GameEngine.skillNum_FuHuo=dis.readInt();
				GameEngine.ScoreMax=dis.readInt();
				
				GameOpen.isJiHuo=dis.readBoolean();
			}
		};

		return GRecord.readRecord(recordId, rr);

	}
}
