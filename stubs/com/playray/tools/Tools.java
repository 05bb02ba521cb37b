package com.playray.tools;

import java.util.regex.Pattern;

/**
* Stand-in for the maker's client library (which can't be had): small helpers.
*/
public class Tools
{	/**
	* Sleeps for the given time; returns at once for a time of 0 or less.
	*/
	public static void sleep(long millis)
	{	try
		{	if( millis > 0 )
			{	Thread.sleep( millis );
			}
		}
		catch( InterruptedException e )
		{
		}
	}

	/**
	* Splits the string at each separator, keeping empty fields.
	*/
	public static String[] separateString(String s, String separator)
	{	return s.split( Pattern.quote(separator), -1 );
	}
}
