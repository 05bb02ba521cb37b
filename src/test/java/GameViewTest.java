/*
 * One game-state command on the game view must reach the canvas's clocks and message and start the
 * clock of the player in turn.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class GameViewTest
{	@Test
	public void gameStateReachesTheClocksAndTheTickerRuns() throws Exception
	{	TestServer server = new TestServer();
		server.client.setPanelWithOption( 3, true );
		ClockCanvas view = server.client.canvas;

		// Fields: an empty board, stake "0^1^x", player 1 in turn, delay 0, then amy with 30 and
		// bob with 40.
		server.client.context.controller.handleCommand( new String[] {"", "0,0,0,0" + ",-1,0".repeat(24), "0^1^x", "1", "0", "amy", "30", "bob", "40"} );
		server.client.context.controller.broadcast( "good game" );

		assertEquals( "amy", view.clocks[0].getName() );
		assertEquals( 30, view.clocks[0].getTimeLeft() );
		assertEquals( "good game", view.message );
		TestServer.await( () -> view.clocks[1].getTimeLeft() < 40 );
		assertEquals( 39, view.clocks[1].getTimeLeft() );
		server.close();
	}
}
