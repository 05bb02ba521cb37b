package com.playray.connection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;

/**
* Stand-in for the maker's client library (which can't be had): a line-based
* TCP connection to the host and port named by the settings server.host
* (default: this machine's loopback) and server.port (default 4242).
*/
public class Connection implements Runnable
{	private ConnListener listener;
	private Socket socket;
	private Writer out;
	private boolean closed;

	public Connection(Object owner, ConnListener listener, String[] params)
	{	this.listener = listener;
	}

	public boolean connect()
	{	try
		{	socket = new Socket( System.getProperty("server.host"), Integer.getInteger("server.port", 4242).intValue() );
			out = new OutputStreamWriter( socket.getOutputStream(), "UTF-8" );
		}
		catch( Exception e )
		{	return false;
		}

		Thread reader = new Thread( this );
		reader.setDaemon( true );
		reader.start();

		return true;
	}

	public void writeData(String s)
	{	try
		{	out.write( s + "\n" );
			out.flush();
		}
		catch( Exception e )
		{
		}
	}

	public void disconnect()
	{	closed = true;

		try
		{	socket.close();
		}
		catch( Exception e )
		{
		}
	}

	public void run()
	{	try
		{	BufferedReader in = new BufferedReader( new InputStreamReader(socket.getInputStream(), "UTF-8") );
			String line;

			while( (line = in.readLine()) != null )
			{	listener.dataReceived( line );
			}
		}
		catch( Exception e )
		{
		}

		if( !closed )
		{	listener.connectionLost( 2 );
		}
	}
}
