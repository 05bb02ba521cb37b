import java.awt.Panel;

/**
* The lobby's panel at the top right.
*/
public class RightPanel extends Panel
{	protected RightPanel(ClientContext client, int w, int h)
	{	setSize( w, h );
	}
}
