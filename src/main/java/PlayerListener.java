import com.playray.client.CharacterImage;

/**
* The game's controller: sends the player's choices and hands the server's game
* state to the board, the stake and the clocks.
*/
public class PlayerListener
{	public static int stepFlag;

	private ClientContext context;
	private BoardState board;
	private Progress progress;
	private ClockTicker ticker;

	protected PlayerListener(ClientContext context)
	{	this.context = context;

		board = new BoardState();
		progress = new Progress();
	}

// METHODS

	/**
	* Closes the connection and ends the client.
	*/
	protected void exit()
	{	context.connection.close();
		context.game.dispose();
	}

	protected void primaryAction()
	{	context.connection.send( "accept" );
	}

	protected void secondaryAction()
	{	context.connection.send( "decline" );
	}

	/**
	* Takes the game state: board, stake, player in turn, delay before his clock
	* runs, then name and time left of each player.
	*/
	protected void handleCommand(String[] parts)
	{	ClockCanvas canvas = context.game.canvas;

		board.loadState( parts[1] );
		progress.load( parts[2] );

		for( int a = 0; a<2; a++ )
		{	if( canvas.clocks[a] == null )
			{	canvas.clocks[a] = new PlayerClock( context, parts[5 + a*2], new CharacterImage(), 0, canvas.warn );
			}

			canvas.clocks[a].setTimeLeft( Integer.parseInt(parts[6 + a*2]) );
		}

		if( ticker != null )
		{	ticker.stop();
		}

		ticker = new ClockTicker( canvas, Integer.parseInt(parts[4]), canvas.clocks[Integer.parseInt(parts[3])] );
		canvas.repaint();
	}

	protected void broadcast(String s)
	{	if( context.game.canvas != null )
		{	context.game.canvas.message = s;
			context.game.canvas.repaint();
		}
	}
}
