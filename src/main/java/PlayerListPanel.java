import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* The list of players in the lobby. A double-click opens the player's card.
*/
public class PlayerListPanel extends List implements ActionListener
{	private ClientContext client;

	protected PlayerListPanel(ClientContext client, int w, int h)
	{	this.client = client;

		setSize( w, h );
		addActionListener( this );
	}

	/**
	* Takes "join name" and "leave name".
	*/
	protected boolean handleCommand(String[] parts)
	{	if( parts[1].equals("join") )
		{	add( parts[2] );
			refresh();
			return true;
		}

		if( parts[1].equals("leave") )
		{	remove( parts[2] );
			return true;
		}

		return false;
	}

	/**
	* Shows the players sorted by name.
	*/
	protected void refresh()
	{	String[] names = getItems();
		java.util.Arrays.sort( names );
		removeAll();

		for( int a = 0; a<names.length; a++ )
		{	add( names[a] );
		}
	}

	public void actionPerformed(ActionEvent e)
	{	client.gamePanel.openPlayerCard( e.getActionCommand() );
	}
}
