/*
 * Shared context that every part of the client holds a reference to. GameClient creates it and
 * stores itself, the controller and the connection in it, and the panels reach each other through
 * its fields. The lobby panel and chat fields stay null until GameClient first shows panel 2.
 */
import java.awt.Color;
import java.awt.Toolkit;
import java.util.Hashtable;
import java.util.Locale;

/**
* Holds the parts of the client that the others reach.
*/
public class ClientContext
{	public static boolean switchFlag;

	/**
	 * Inner size of the content area; GameClient adds the frame's insets to these before calling
	 * setSize.
	 */
	protected int width = 735;
	protected int height = 525;

	protected Hashtable<String, Color> colors = new Hashtable<String, Color>();
	protected Hashtable<String, String> texts = new Hashtable<String, String>();
	protected Options options = new Options();
	protected Sounds sounds = new Sounds();
	protected Session session = new Session();

	protected LobbyConnectionListener connection;
	protected GameClient game;
	protected PlayerListener controller;
	/**
	 * Null until setPanel(2) first builds the lobby; after that it is the same ChatPanel as
	 * gamePanel.chatPanel.
	 */
	protected ChatPanel chat;
	protected GamePanel gamePanel;

	protected static class Options
	{	protected boolean tableState;
		protected boolean soundEnabled = true;
	}

	protected static class Sounds
	{	protected void playTimeLow()
		{	Toolkit.getDefaultToolkit().beep();
		}
	}

	protected static class Session
	{	protected String getChatLang()
		{	return Locale.getDefault().getLanguage();
		}

		/**
		* Returns the machine's locale, or null if it names no country.
		*/
		protected String getSessionLocale()
		{	return Locale.getDefault().getCountry().length() == 0 ? null : Locale.getDefault().toString();
		}
	}
}
