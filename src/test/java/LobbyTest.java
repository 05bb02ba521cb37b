/*
 * Drives the lobby of a client connected to a TestServer: broadcasts reach the chat, join, leave,
 * say and status commands reach their panels, table state and admin commands go out as lines, and
 * the exit button ends the session.
 */
import static org.junit.Assert.*;

import com.playray.colorgui.GlossyButton;

import java.awt.Component;
import java.awt.event.ActionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LobbyTest
{	private TestServer server;
	private GamePanel lobby;

	@Before
	public void start() throws Exception
	{	server = new TestServer();
		// The client writes an empty line once connected; reading it here keeps each test's reads
		// aligned with its own output.
		assertEquals( "", server.read() );
		// Panel 2 builds the GamePanel and points context.chat at its chat.
		server.client.setPanel( 2 );
		lobby = server.client.context.gamePanel;
	}

	@After
	public void stop() throws Exception
	{	server.close();
	}

	@Test
	public void broadcastLandsInTheChat()
	{	lobby.broadcast( "server going down" );

		assertTrue( server.client.context.chat.getText().contains("server going down") );
	}

	@Test
	public void commandsReachTheirPanels() throws Exception
	{	lobby.handleCommand( new String[] {"", "join", "bob"} );
		lobby.handleCommand( new String[] {"", "join", "amy"} );
		lobby.handleCommand( new String[] {"", "join", "cid"} );
		lobby.handleCommand( new String[] {"", "leave", "cid"} );
		lobby.handleCommand( new String[] {"", "say", "amy", "hi"} );
		lobby.handleCommand( new String[] {"", "status", "2 tables"} );

		// cid joined and then left. refresh sorts the names, so amy comes before bob although bob
		// joined first.
		assertArrayEquals( new String[] {"amy", "bob"}, ((PlayerListPanel)find(PlayerListPanel.class)).getItems() );
		assertTrue( lobby.chatPanel.getText().contains("amy: hi") );
		assertEquals( "2 tables", ((StatusPanel)find(StatusPanel.class)).getText() );
	}

	@Test
	public void tableStateAndAdminCommandsAreSent() throws Exception
	{	server.client.context.options.tableState = true;
		lobby.sendTableState();
		lobby.adminCommand( "kick", "bob" );
		lobby.adminCommand( "ban", "bob", "1h" );

		// tableState true is sent as "t", and admin commands join their arguments with tabs.
		assertEquals( "t", server.read() );
		assertEquals( "kick\tbob", server.read() );
		assertEquals( "ban\tbob\t1h", server.read() );
		assertTrue( lobby.chatPanel.getText().contains("your table: open") );
	}

	@Test
	public void exitButtonSendsFinalMessageAndCloses() throws Exception
	{	GlossyButton exit = (GlossyButton)find( GlossyButton.class );
		exit.dispatchEvent( new ActionEvent(exit, ActionEvent.ACTION_PERFORMED, "") );

		// Exit writes one last empty line, then the socket closes (read returns null) and the
		// window is disposed.
		assertEquals( "", server.read() );
		assertNull( server.read() );
		assertFalse( server.client.isDisplayable() );
	}

	/**
	 * Returns the first direct child of the lobby that has the type, or null; nested components
	 * are not searched.
	 */
	private Component find(Class type)
	{	Component[] parts = lobby.getComponents();

		for( int a = 0; a<parts.length; a++ )
		{	if( type.isInstance(parts[a]) )
			{	return parts[a];
			}
		}

		return null;
	}
}
