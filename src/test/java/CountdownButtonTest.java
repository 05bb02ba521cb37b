/*
 * A CountdownButton shows its seconds left in the label, sends "accept" when the count runs out,
 * and sends nothing more when clicked afterwards.
 */
import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.net.SocketTimeoutException;

import org.junit.Test;

public class CountdownButtonTest
{	@Test
	public void runningOutSendsThePlayersChoiceOnce() throws Exception
	{	TestServer server = new TestServer();
		// Reads the client's first line, an empty one, so the next read returns the button's
		// output.
		assertEquals( "", server.read() );

		CountdownButton button = new CountdownButton( server.client.context, "Accept (", 2, 0, 10 );
		assertEquals( "Accept (2)", button.getLabel() );
		Thread.sleep( 1500 );
		assertEquals( "Accept (1)", button.getLabel() );

		assertEquals( "accept", server.read() );
		button.actionPerformed( new ActionEvent( button, ActionEvent.ACTION_PERFORMED, "" ) );
		server.socket.setSoTimeout( 2000 );

		try
		{	fail( "sent again: " + server.read() );
		}
		catch( SocketTimeoutException e )
		{
		}

		server.close();
	}
}
