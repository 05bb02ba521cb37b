/*
 * Draws each player's name and time left, one row 20 pixels apart, then the last broadcast message
 * below them.
 */
import java.awt.Canvas;
import java.awt.Graphics;

/**
* The game view: both players' clocks and the last broadcast message.
*/
public class ClockCanvas extends Canvas
{	protected PlayerClock[] clocks;
	/**
	 * Handed to each PlayerClock that PlayerListener creates for this canvas.
	 */
	protected boolean warn;
	protected String message;

	protected ClockCanvas(boolean warn)
	{	this.warn = warn;

		clocks = new PlayerClock[2];
	}

	public void paint(Graphics g)
	{	for( int a = 0; a<clocks.length; a++ )
		{	if( clocks[a] != null )
			{	g.drawString( clocks[a].getName() + "  " + clocks[a].getTimeLeft(), 20, 30 + a*20 );
			}
		}

		if( message != null )
		{	g.drawString( message, 20, 90 );
		}
	}
}
