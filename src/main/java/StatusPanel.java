import java.awt.Label;

/**
* Shows the lobby's status text.
*/
public class StatusPanel extends Label
{	protected StatusPanel(ClientContext client, int w, int h)
	{	setSize( w, h );
	}

	/**
	* Takes "status text".
	*/
	protected boolean handleCommand(String[] parts)
	{	if( parts[1].equals("status") )
		{	setText( parts[2] );
			return true;
		}

		return false;
	}
}
