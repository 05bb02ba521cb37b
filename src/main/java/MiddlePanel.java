import java.awt.Panel;

/**
* The lobby's panel beside the player list.
*/
public class MiddlePanel extends Panel
{	protected MiddlePanel(ClientContext client, PlayerListPanel leftPanel, int h)
	{	setSize( 200, h );
	}
}
