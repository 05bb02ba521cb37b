import com.playray.colorgui.ColorCheckbox;

import java.awt.event.MouseEvent;

/**
* This subclass of checkbox ignores mouse releases that come too soon after
* the previously accepted ones: within 2 seconds of the last one, 5 seconds of
* the second last or 10 seconds of the third last.
*/
public class ClickThrottleCheckbox extends ColorCheckbox
{	private long clicks[];

	public ClickThrottleCheckbox(String label)
	{	this( label, false );
	}

	public ClickThrottleCheckbox(String label, boolean state)
	{	super( label, state );

		clicks = new long[4];
	}

// MOUSE LISTENERS

	public void mouseReleased(MouseEvent e)
	{	long now = System.currentTimeMillis();

		if( now < clicks[1] + 2000 )
		{	return;
		}

		if( now < clicks[2] + 5000 )
		{	return;
		}

		if( now < clicks[3] + 10000 )
		{	return;
		}

		clicks[3] = clicks[2];
		clicks[2] = clicks[1];
		clicks[1] = now;

		super.mouseReleased( e );
    }
}
