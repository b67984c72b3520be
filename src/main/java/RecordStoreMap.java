import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordStoreMap
{
	private String recordStore;
	private Hashtable values;

	public RecordStoreMap(String name) throws RecordStoreException
	{
		this.recordStore = name;
		this.values = new Hashtable();
    	this.load();
   	}

    public final String get(String param)
    {
    	return ((String)this.values.get(param));
    }

	public final void put(String param, String value)
	{
    	if(value == null)
        	value = "";

		this.values.put(param, value);
    }

	// Each record holds one entry as "name|value".
	private void load() throws RecordStoreException
	{
		RecordStore key = null;
		RecordEnumeration handle = null;

		try
		{
	    	key = RecordStore.openRecordStore(this.recordStore, true);
	        handle = key.enumerateRecords(null, null, false);

    	    while(handle.hasNextElement())
        	{
	        	byte[] pair = handle.nextRecord();

            	String value = new String(pair);
	            int index = value.indexOf('|');

    	        this.put(value.substring(0, index), value.substring(index + 1));
        	}
		}
		finally
		{
			if(handle != null)
				handle.destroy();

			if(key != null)
				key.closeRecordStore();
		}
    }

	// Replaces all stored records with the current entries.
	public final void save() throws RecordStoreException
	{
    	RecordStore key = null;
    	RecordEnumeration handle = null;

	    try
	    {
			key = RecordStore.openRecordStore(this.recordStore, true);
			handle = key.enumerateRecords(null, null, false);

    	    while(handle.hasNextElement())
        	{
            	int id = handle.nextRecordId();
            	key.deleteRecord(id);
        	}

        	for(Enumeration e = this.values.keys(); e.hasMoreElements();)
        	{
	            String name = (String)e.nextElement();
    	        String value = this.get(name);

        	    String record = name + "|" + value;
            	byte[] pair = record.getBytes();

            	key.addRecord(pair, 0, pair.length);
	        }
	    }
		finally
		{
			if(handle != null)
				handle.destroy();

			if(key != null)
			 	key.closeRecordStore();
		}
    }
}
