import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
* The client's window. Connects to the server and shows the panel or end state
* that the session is on.
*/
public class GameClient extends Frame
{	protected ClientContext context;
	protected ClockCanvas canvas;
	private String state = "";
	private String status = "";
	private String update = "";

	public GameClient()
	{	context = new ClientContext();
		context.game = this;
		context.controller = new PlayerListener( context );
		context.connection = new LobbyConnectionListener( context );

		addWindowListener( new WindowAdapter()
		{	public void windowClosing(WindowEvent e)
			{	context.controller.exit();
			}
		} );
		setVisible( true );

		Insets insets = getInsets();
		setSize( context.width + insets.left + insets.right, context.height + insets.top + insets.bottom );

		if( !context.connection.connect() )
		{	setEndState( 1 );
			return;
		}

		context.connection.startSession();
	}

	public static void main(String[] args)
	{	new GameClient();
	}

// GETTERS

	/**
	* Returns the panel or end state shown and the last status and update.
	*/
	protected String getStatus()
	{	return state + "/" + status + "/" + update;
	}

// METHODS

	/**
	* Shows panel 2, the lobby, or 3, the game view; any other is a waiting panel.
	*/
	protected void setPanel(int n)
	{	setPanelWithOption( n, false );
	}

	/**
	* As setPanel; for the game view the option says whether the clocks warn on low time.
	*/
	protected void setPanelWithOption(int n, boolean option)
	{	Component panel = new Label( "Waiting for the server", Label.CENTER );

		if( n == 2 )
		{	if( context.gamePanel == null )
			{	context.gamePanel = new GamePanel( context );
				context.chat = context.gamePanel.chatPanel;
			}

			context.gamePanel.onEnter();
			panel = context.gamePanel;
		}

		if( n == 3 )
		{	canvas = new ClockCanvas( option );
			panel = canvas;
		}

		show( panel, "panel " + n );
	}

	protected void setEndState(int reason)
	{	show( new Label("Session ended: " + reason, Label.CENTER), "end " + reason );
	}

	protected void setEndState(Exception ex)
	{	show( new Label("Session ended: " + ex, Label.CENTER), "error " + ex );
	}

	protected void handleStatus(boolean a, int b, boolean c, boolean d)
	{	status = a + "," + b + "," + c + "," + d;
	}

	protected void handleUpdate(int a, boolean b, boolean c)
	{	update = a + "," + b + "," + c;
	}

	protected void showPlayerCard(String name)
	{	final Dialog card = new Dialog( this, name );
		card.add( new Label(name, Label.CENTER) );
		card.setSize( 200, 100 );
		card.addWindowListener( new WindowAdapter()
		{	public void windowClosing(WindowEvent e)
			{	card.dispose();
			}
		} );
		card.setVisible( true );
	}

// PRIVATE METHODS

	private void show(Component panel, String shown)
	{	state = shown;
		removeAll();
		add( panel );
		validate();
	}
}
