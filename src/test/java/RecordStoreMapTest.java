/*
 * Checks that RecordStoreMap saves its entries to a named record store and that a new instance
 * reads them back.
 */
import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class RecordStoreMapTest {

	@Test
	public void savedValuesAreReadBackAndASecondSaveReplacesTheRecords() throws Exception {
		Phone.start(); // the emulator's record store
		RecordStoreMap map = new RecordStoreMap("Test");
		map.put("Cnt", "3.0");
		map.put("name", "a|b");
		map.save();
		map.put("Cnt", "4.0");
		map.save();

		RecordStoreMap again = new RecordStoreMap("Test");
		assertEquals("4.0", again.get("Cnt"));
		assertEquals("a|b", again.get("name"));
		RecordStore store = RecordStore.openRecordStore("Test", false);
		// Two records after two saves shows that a second save replaces the earlier records rather
		// than adding to them.
		assertEquals(2, store.getNumRecords());
		store.closeRecordStore();
	}
}
