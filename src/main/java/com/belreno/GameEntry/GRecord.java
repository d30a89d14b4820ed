/*
 * Stores and loads small binary records in libGDX preferences. writeRecord has a RecordWriter fill
 * a DataOutputStream, Base64-encodes the bytes, stores them as a string keyed by the record id and
 * flushes. readRecord decodes that string and gives a DataInputStream to a RecordReader. The
 * preferences are opened on first use and cached in MyGameCanvas.saveData, so setting that field
 * to null makes the next call reopen them. A reader must read fields in the order and types the
 * writer wrote them.
 */
package com.belreno.GameEntry;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.GameLogic.MyRecord;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Keeps each record's bytes in the preferences named MyRecord.rmsName, under the record id.
 */
public class GRecord {
	public interface RecordWriter {
		void write(DataOutputStream dos) throws IOException;
	}

	public interface RecordReader {
		void read(DataInputStream dis) throws IOException;
	}

	static Preferences saveData() {
		if (MyGameCanvas.saveData == null) {
			MyGameCanvas.saveData = Gdx.app.getPreferences(MyRecord.rmsName);
		}
		return MyGameCanvas.saveData;
	}

	public static void writeRecord(int recordId, RecordWriter writer) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			writer.write(new DataOutputStream(bytes));
		} catch (IOException e) {
			throw new GdxRuntimeException(e);
		}
		saveData().putString("" + recordId, new String(Base64Coder.encode(bytes.toByteArray()))).flush();
	}

	/**
	 * Returns false when nothing is stored under recordId yet.
	 */
	public static boolean readRecord(int recordId, RecordReader reader) {
		String data = saveData().getString("" + recordId, null);
		if (data == null) {
			return false;
		}
		try {
			reader.read(new DataInputStream(new ByteArrayInputStream(Base64Coder.decode(data))));
		} catch (IOException e) {
			// A record shorter than the reader expects ends in an EOFException, which reports
			// false here, though the reader may already have set some fields.
			return false;
		}
		return true;
	}
}
