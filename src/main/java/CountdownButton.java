/*
 * Shows a button whose label counts down the seconds left, driven by a daemon thread started in
 * the constructor. A click or the count dropping below zero runs the chosen controller action, and
 * only the first of these does so. The running field is shared by the timer thread and the click
 * handler, and the synchronized actionPerformed clears it before acting.
 */
import com.playray.colorgui.GlossyButton;
import com.playray.tools.Tools;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* This button has a countdown timer attached to it. When the countdown expires
* or the button is clicked, the configured action is triggered and the
* countdown thread terminates.
*/
class CountdownButton extends GlossyButton implements Runnable, ActionListener
{	private static final int[] key = {68, 93, 90, 29, 89};
	private static final String text = decode("");

	private ClientContext client;
	private String caption;
	private int secondsLeft;
	private int action;
	private boolean running;

	protected CountdownButton(ClientContext client, String label, int seconds, int action, int y)
	{	this.client = client;
		this.caption = label;
		this.secondsLeft = seconds;
		this.action = action;

		updateLabel();
		setBounds( 10, y, 180, 25 );
		setColor( 1 );
		addActionListener( this );

		running = true;

		Thread thread = new Thread( this );
		thread.setDaemon( true );
		thread.start();
	}

	/**
	* Restores an encoded string.
	*/
	private static String decode(String s)
	{	char[] chars = s.toCharArray();

		// Each char is XORed with the key value at its index modulo 5, so the sixth char reuses
		// the first key value.
		for( int a = 0; a<chars.length; a++ )
		{	chars[a] = (char)( chars[a] ^ key[a % 5] );
		}

		return new String(chars).intern();
	}

// RUNNABLE

	public void run()
	{	int flag = GamePanel.debugFlag;

		while( true )
		{	Tools.sleep( 1000L );

			if( running )
			{	secondsLeft--;

				// The label is updated down to zero, and at -1 the action fires instead: with 3
				// seconds the label shows 3, then 2, 1, 0, and the action runs one second after 0.
				if( secondsLeft >= 0 )
				{	updateLabel();
				}

				if( secondsLeft < 0 || flag != 0 )
				{	actionPerformed( null );
				}
			}

			if( !running )
			{	break;
			}
		}
	}

// ACTION LISTENER

	public synchronized void actionPerformed(ActionEvent e)
	{	if( !running )
		{	return;
		}

		// Cleared before the action runs, so a later click or timer pass returns at once instead
		// of running the action again.
		running = false;

		// Action 0 calls primaryAction and 1 calls secondaryAction; any other value only stops the
		// countdown.
		if( action == 0 )
		{	client.controller.primaryAction();

			if( GamePanel.debugFlag == 0 )
			{	return;
			}
		}

		if( action == 1 )
		{	client.controller.secondaryAction();
		}
	}

// METHODS

	protected void stop()
	{	running = false;
	}

// PRIVATE METHODS

	private void updateLabel()
	{	setLabel( new StringBuffer().append(caption).append(text).append(secondsLeft).append(")").toString() );
	}
}
