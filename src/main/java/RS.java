/*
 * Wraps record store calls so each record holds a string as UTF-8 bytes; a caller opens a store,
 * created if absent, reads or writes records by id, then closes it.
 */
import javax.microedition.rms.RecordStore;

// Record stores holding text records
public class RS {

	public static RecordStore open(String name) throws Exception {

		return RecordStore.openRecordStore(name, true);
	}

	// the id the next record gets: 1 while the store is empty
	public static int nextRecordID(RecordStore store) throws Exception {

		return store.getNextRecordID();
	}

	public static void addRecord(RecordStore store, String text) throws Exception {

		// UTF-8 keeps Cyrillic text intact, and getRecord decodes with the same charset.
		byte[] data = text.getBytes("UTF-8");
		store.addRecord(data, 0, data.length);
	}

	public static void setRecord(RecordStore store, String text, int id) throws Exception {

		byte[] data = text.getBytes("UTF-8");
		store.setRecord(id, data, 0, data.length);
	}

	public static void close(RecordStore store) throws Exception {

		store.closeRecordStore();
	}

	public static String getRecord(RecordStore store, int id) throws Exception {

		byte[] data = store.getRecord(id);
		// A record with no bytes reads back as null, returned here as "".
		return (data == null ? "" : new String(data, "UTF-8"));
	}

}
