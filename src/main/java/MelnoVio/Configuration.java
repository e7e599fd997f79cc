package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Keeps string settings on the phone, each key in a record store of its own, so they are still
 * there at the next start.
 */
public class Configuration {

	public static void Set(String key, String value) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(key, true);
			byte[] data = value.getBytes();
			// The value always lives in record 1, the first ID a new store gives. Later calls
			// overwrite that record.
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
		} catch (Exception e) {
			// A failed write is only printed, and whatever was kept before stays.
			e.printStackTrace();
		}
		close(store);
	}

	/**
	 * Gives "" when nothing is kept under key.
	 */
	public static String Get(String key) {
		RecordStore store = null;
		String value = "";
		try {
			// With false, a key never set throws here instead of making an empty store, and Get
			// gives "".
			store = RecordStore.openRecordStore(key, false);
			value = new String(store.getRecord(1));
		} catch (Exception e) {
		}
		close(store);
		return value;
	}

	private static void close(RecordStore store) {
		if (store != null) {
			try {
				store.closeRecordStore();
			} catch (Exception e) {
			}
		}
	}
}
