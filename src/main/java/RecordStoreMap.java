import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordStoreMap
{
	/**
	 * Name passed to openRecordStore on each load and save.
	 */
	private String storeName;
	/**
	 * In-memory copy of the entries; get and put touch only this table, so changes reach the store
	 * only when save is called.
	 */
	private Hashtable values;

	public RecordStoreMap(String name) throws RecordStoreException
	{
		this.storeName = name;
		this.values = new Hashtable();
    	// Opens the store with create set to true, so a missing store starts empty.
    	this.load();
   	}

    public final String get(String name)
    {
    	return ((String)this.values.get(name));
    }

	public final void put(String name, String value)
	{
    	// Hashtable rejects null values, so null is stored as an empty string.
    	if(value == null)
        	value = "";

		this.values.put(name, value);
    }

	// Each record holds one entry as "name|value".
	private void load() throws RecordStoreException
	{
		RecordStore store = null;
		RecordEnumeration records = null;

		try
		{
	    	store = RecordStore.openRecordStore(this.storeName, true);
	        records = store.enumerateRecords(null, null, false);

    	    while(records.hasNextElement())
        	{
	        	byte[] pair = records.nextRecord();

            	String record = new String(pair);
	            // Splits at the first bar, so names must not contain '|' while values may: "a|b|c"
	            // gives name "a" and value "b|c".
	            int index = record.indexOf('|');

    	        // If two records share a name, the one enumerated later wins.
    	        this.put(record.substring(0, index), record.substring(index + 1));
        	}
		}
		finally
		{
			// The enumeration is destroyed before the store is closed.
			if(records != null)
				records.destroy();

			if(store != null)
				store.closeRecordStore();
		}
    }

	// Replaces all stored records with the current entries.
	public final void save() throws RecordStoreException
	{
    	RecordStore store = null;
    	RecordEnumeration records = null;

	    try
	    {
			store = RecordStore.openRecordStore(this.storeName, true);
			records = store.enumerateRecords(null, null, false);

    	    while(records.hasNextElement())
        	{
            	int id = records.nextRecordId();
            	store.deleteRecord(id);
        	}

        	// Runs only after every old record is deleted, so each name ends up in exactly one
        	// record.
        	for(Enumeration e = this.values.keys(); e.hasMoreElements();)
        	{
	            String name = (String)e.nextElement();
    	        String value = this.get(name);

        	    String record = name + "|" + value;
            	byte[] pair = record.getBytes();

            	store.addRecord(pair, 0, pair.length);
	        }
	    }
		finally
		{
			if(records != null)
				records.destroy();

			if(store != null)
			 	store.closeRecordStore();
		}
    }
}
