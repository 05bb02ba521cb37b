import java.util.Enumeration;
import java.util.Hashtable;

/**
* Holds keys for 15 seconds. A key can't be reserved again until it expires.
*/
public class ExpiringSet
{	private Hashtable expiries;

	protected ExpiringSet()
	{	expiries = new Hashtable();
	}

// METHODS

	/**
	* Adds an entry unless the key is already taken.
	*/
	protected boolean reserve(Integer id)
	{	purgeExpired();

		if( expiries.containsKey(id) )
		{	return false;
		}

		expiries.put( id, new Long( System.currentTimeMillis() + 15000L ) );

		return true;
	}

// PRIVATE METHODS

	/**
	* Expires all overdue claims.
	*/
	private void purgeExpired()
	{	long now = System.currentTimeMillis();

		Enumeration cursor = expiries.keys();

		while( cursor.hasMoreElements() )
		{	Integer id = (Integer)cursor.nextElement();

			if( now >= ((Long)expiries.get(id)).longValue() )
			{	expiries.remove( id );
			}

			if( GamePanel.debugFlag != 0 )
			{	break;
			}
		}
	}
}
