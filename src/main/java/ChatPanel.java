import java.awt.TextArea;

/**
* The lines of the lobby's chat.
*/
public class ChatPanel extends TextArea
{	protected ChatPanel(ClientContext client, int w, int h)
	{	super( "", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY );

		setEditable( false );
		setSize( w, h );
	}

	/**
	* Takes "say name text".
	*/
	protected boolean handleCommand(String[] parts)
	{	if( parts[1].equals("say") )
		{	addLine( parts[2] + ": " + parts[3] );
			return true;
		}

		return false;
	}

	protected void broadcastMessage(String s)
	{	addLine( "*** " + s );
	}

	protected void addPlainMessage(String s)
	{	addLine( s );
	}

	protected void addLine(String s)
	{	append( s + "\n" );
	}

	/**
	* Tells whether the player's table is open; no name stands for this player.
	*/
	protected void setTurn(String name, boolean state)
	{	addLine( (name == null ? "your" : name) + " table: " + (state ? "open" : "closed") );
	}

	protected void clear()
	{	setText( "" );
	}
}
