/*
 * Runs the client against a TestServer and checks how a session ends. A tab line ends it with
 * state 3. A line the client cannot parse sends an error report and ends it with the exception.
 * The server closing ends it with state 2.
 */
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SessionTest
{	private TestServer server;

	@Before
	public void start() throws Exception
	{	server = new TestServer();
		assertEquals( "", server.read() );
	}

	@After
	public void stop() throws Exception
	{	server.close();
	}

	@Test
	public void tabLineEndsTheSession() throws Exception
	{	assertTrue( server.client.getStatus().startsWith("panel 0") );

		server.write( "\t" );

		assertNull( server.read() );
		assertTrue( server.client.getStatus().startsWith("end 3") );
	}

	@Test
	public void brokenMessageSendsErrorReport() throws Exception
	{	server.write( "hello" );
		server.write( "" );

		// The report is split on tabs: field 0 is getStatus, field 1 the exception, and field 3
		// the earlier line "hello".
		String[] report = server.read().split( "\t", -1 );
		assertEquals( "panel 0//", report[0] );
		assertTrue( report[1].startsWith("java.lang.ArrayIndexOutOfBoundsException") );
		assertEquals( "hello", report[3] );
		assertNull( server.read() );
		assertTrue( server.client.getStatus().startsWith("error java.lang.ArrayIndexOutOfBoundsException") );
	}

	@Test
	public void serverClosingShowsEndState2() throws Exception
	{	server.socket.close();

		TestServer.await( () -> server.client.getStatus().startsWith("end 2") );
		assertTrue( server.client.getStatus().startsWith("end 2") );
	}
}
