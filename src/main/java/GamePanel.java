/*
 * Lays out a fixed-position screen of player list, middle, right, chat and status panels plus an
 * exit button, all sized from the client's width and height. Server commands are forwarded to the
 * player list, status and chat panels, and requests go out through the client connection, each
 * with a prefix from the decoded strings. The exit button's click goes to the controller's exit.
 */
import com.playray.client.SPanel;
import com.playray.colorgui.GlossyButton;
import com.playray.multiuser.UserListHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class GamePanel extends SPanel implements UserListHandler, ActionListener
{	private ClientContext client;

	// Panels:
    private PlayerListPanel leftPanel;
    private MiddlePanel middlePanel;
    private RightPanel rightPanel;
    protected ChatPanel chatPanel;
    private StatusPanel statusPanel;

    // Buttons:
    private GlossyButton exitButton;

    /**
     * Read by CountdownButton and ExpiringSet; nothing shown here assigns it.
     */
    public static int debugFlag;

    private static final int[] key = {44, 43, 104, 107, 126};
    /**
     * Decoded once when the class loads: index 0 prefixes admin requests, 1 prefixes everything
     * sent to the server, 2 prefixes the table-state message, 3 is the exit button's text key and
     * 4 the background color key.
     */
    private static final String[] strings = {
    	decode(""),
    	decode(""),
    	decode(""),
    	decode(""),
    	decode("") };

	public GamePanel(ClientContext client)
	{	super( false );
		this.client = client;

		setSize( client.width, client.height );
		setBackground( client.colors.get(strings[4]) );

		buildLayout();
	}

	/**
	* Restores an encoded string.
	*/
	private static String decode(String s)
	{	char[] chars = s.toCharArray();

		// Each char is XORed with the key value at its index modulo 5, cycling through the five
		// key values.
		for( int a = 0; a<chars.length; a++ )
		{	chars[a] = (char)( chars[a] ^ key[a % 5] );
		}

		return new String(chars).intern();
	}

	public void openPlayerCard(String accountName)
	{	client.game.showPlayerCard( accountName );
	}

    /**
    * Sends an admin request to the server.
    */
	public void adminCommand(String c, String d)
	{	sendToServer( new StringBuffer().append(strings[0]).append(c).append("\t").append(d).toString() );
	}

    /**
    * Sends an admin request to the server.
    */
	public void adminCommand(String c, String d, String e)
	{	sendToServer( new StringBuffer().append(strings[0]).append(c).append("\t").append(d).append("\t").append(e).toString() );
	}

	public void actionPerformed(ActionEvent e)
	{	if( e.getSource() == exitButton )
		{	client.controller.exit();
		}
	}

	/**
	* Passes a command to the player list, status and chat panels.
	*/
	public void handleCommand(String[] parts)
	{	leftPanel.handleCommand( parts );
		statusPanel.handleCommand( parts );
		chatPanel.handleCommand( parts );
	}

	public void broadcast(String s)
	{	chatPanel.broadcastMessage( s );
	}

	protected void showPlainMessage(String s)
	{	chatPanel.addPlainMessage( s );
    }

	protected void sendTableState()
	{	leftPanel.refresh();

	    chatPanel.setTurn( null, client.options.tableState );
        // Since sendToServer adds its own prefix, this goes out as strings[1], then strings[2],
        // then 't' or 'f'.
        sendToServer( new StringBuffer().append(strings[2]).append(client.options.tableState ? 't' : 'f').toString() );
    }

	/**
	* Sends a string to the server.
	*/
    protected void sendToServer(String s)
    {	client.connection.send( new StringBuffer().append(strings[1]).append(s).toString() );
    }

	public void resetChat()
	{	chatPanel.clear();
	}

	public void onEnter()
	{
	}

// LAYOUT

	private void buildLayout()
	{	setLayout(null);

		int compX = 10;
		int compY = 10;
		int compW = 200;
		int compH = 150;
		int compSpaceY = 15;
		// The left column gets what is left after both outer margins, the right column and the
		// gap: with width 735 this is 735 - 10 - 200 - 15 - 10 = 500.
		int leftPanelW = client.width - compX - compW - compSpaceY - compX;


	// LEFT PANEL

		leftPanel = new PlayerListPanel( client, leftPanelW - 10 - 200, compH );
		leftPanel.setLocation( compX, compY );

		add( leftPanel );

	// MIDDLE PANEL

	    middlePanel = new MiddlePanel( client, leftPanel, compH );
		// The middle panel takes the last 200 pixels of the left column, and the player list was
		// made 210 narrower, leaving a 10-pixel gap: with a 500-wide column the list spans x 10 to
		// 300 and the middle panel starts at 310.
		middlePanel.setLocation( compX + leftPanelW - 200, compY );
        add( middlePanel ); 

	// RIGHT PANEL

		rightPanel = new RightPanel( client, compW, compH );
		rightPanel.setLocation( compX + leftPanelW + compSpaceY, compY );

		add( rightPanel );

	// CHAT PANEL

		chatPanel = new ChatPanel(
			client,
			leftPanelW,
			client.height - compX - compSpaceY - compH - compY );

		// The chat sits below the top row at y 10 + 150 + 15 = 175 and is h - 185 tall, so it ends
		// at the bottom margin h - 10.
		chatPanel.setLocation( compX, compY + compH + compSpaceY );

		add( chatPanel );

	// STATUS PANEL

	    statusPanel = new StatusPanel(
	    	client,
	    	compW,
	    	client.height - compX - 20 - 30 - compSpaceY - compH - compY );

		// Taking 50 more pixels off its height makes the status panel end at h - 60, leaving 30
		// pixels above the exit button, which spans h - 30 to h - 10.
		statusPanel.setLocation( compX + leftPanelW + compSpaceY, compY + compH + compSpaceY );
		add( statusPanel );

	// EXIT BUTTON

		exitButton = new GlossyButton( client.texts.get(strings[3]), 2 );
		exitButton.setBounds( client.width - compX - 150, client.height - compX - 20, 150, 20 );
		exitButton.addActionListener( this );

		add( exitButton );
	}
}
