/*
 * Connects a lobby client to its server and turns each tab-separated message into calls on the
 * shared ClientContext: its game, session, chat, game panel and controller. connect() must run
 * before startSession(), send() or close(), since they all write through the Connection it creates
 * from connectionParams. Incoming text reaches dataReceived, which hands it to handleMessage. On
 * any exception, dataReceived reports the failure to the server, records it as the game's end
 * state and disconnects. Both string tables are built once at class load by prepareChars and
 * decodeString.
 */
import com.playray.connection.ConnListener;
import com.playray.connection.Connection;
import com.playray.tools.Tools;

/**
 * Handles the server connection and dispatches incoming messages.
 */
public class LobbyConnectionListener implements ConnListener {

  /**
   * Message keys and outgoing prefixes, used by position: handleMessage compares the first and
   * second fields of each message against these entries, and several are reused in
   * connectionParams, so reordering them changes both dispatch and connection setup.
   */
  private static final String[] lookupStrings =
  new String[] {
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
    decodeString(prepareChars("")),
  };

  /**
   * Handed unchanged to the Connection constructor in connect(). It reads entries of
   * lookupStrings, which must stay declared above it so those entries are already built when this
   * initializer runs.
   */
  private static final String[] connectionParams =
  new String[] {
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    lookupStrings[11],
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    lookupStrings[5],
    lookupStrings[20],
    decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
    decodeString(prepareChars("")), decodeString(prepareChars("")),
    lookupStrings[18],
  };

  //
  // Data members
  //
  private ClientContext context;
  /**
   * Last message handled without error; starts empty and goes into the error report built in
   * dataReceived.
   */
  private String lastReceived;
  /**
   * Most recent outgoing message, recorded by send before writing; null until the first send.
   */
  private String lastSent;
  /**
   * Created by connect() and null before it.
   */
  private Connection connection;



  //
  // Constructors
  //
  protected LobbyConnectionListener (ClientContext context) {
    this.context=context;
    this.lastReceived="";
    this.lastSent=null;
  }


  //
  // Handle incoming data
  //
  public void dataReceived (String data) {
    // lastReceived changes only after handleMessage returns, so an error report carries both the
    // failing message and the one handled before it.
    try {
      handleMessage(data);
      lastReceived=data;
    } catch (Exception ex) {
      try {
        // Sends the status, the exception text and the failing, previous and last sent messages as
        // tab-separated fields, with tabs inside them turned into backslashes so the field count
        // stays fixed. Any failure while building or sending this report is swallowed, so the end
        // state and disconnect below still happen.
        send(
        lookupStrings[1] +
                context.game.getStatus() +
          "\t" +
          ex.toString().trim() +
          "\t" +
          data.replace('\t','\\') +
          "\t" +
            lastReceived.replace('\t','\\') +
          "\t" +
          lastSent.replace('\t','\\'));
      } catch (Exception e2) {}
      context.game.setEndState(ex);
      connection.disconnect();
    }
  }


  //
  // Handle the case when the connection is lost
  //
  public void connectionLost (int reason) {
    // Reasons 2 and 3 give end state 2 and reason 4 gives end state 3; other reasons leave the
    // state alone. With Settings.fallThrough set, reasons 2 and 3 reach the check below, which
    // cannot match them, so the outcome is the same.
    if (reason==2 || reason==3) {
      context.game.setEndState(2);
      if (!Settings.fallThrough) {
        return;
      }
    }

    if (reason==4) {
      context.game.setEndState(3);
    }
  }


  //
  // Ignore
  //
  public void notifyConnectionDown () {}


  //
  // Ignore
  //
  public void notifyConnectionUp () {}


  //
  // Make connection
  //
  protected boolean connect () {
    // A new Connection replaces any earlier one, and its connect() result is passed straight back
    // to the caller.
    connection=new Connection (context.game,this,connectionParams);
    return connection.connect();
  }


  //
  // Send the initial request
  //
  protected void startSession () {
    context.game.setPanel(0);
    send(lookupStrings[0]);
  }


  //
  // Send data through connection
  //
  public void send (String msg) {
    // Recorded before writing, so the error report in dataReceived includes this message even when
    // writeData throws.
    lastSent=msg;
    connection.writeData(msg);
  }


  //
  // Close the connection
  //
  protected void close () {

    //
    // Try to send the final message
    try {
      // Tried before disconnecting; a missing connection or write error is ignored here, and the
      // null check below keeps close from throwing.
      send(lookupStrings[20]);
    } catch (Exception ex) {}

    //
    // Close connection
    if (connection!=null) connection.disconnect();
  }


  //
  // Handle incoming data
  //
  private void handleMessage (String data) throws Exception {
    PlayerListener ctrl;
    GamePanel gp;
    String[] s;

    //
    // Split the message into its tab-separated fields
    s=Tools.separateString(data,"\t");

    // Session-end message: its second field picks end state 3, 4 or 12, and every path
    // disconnects. For the first two, Settings.fallThrough skips the early return, so the later
    // checks still run and can set another state before the final disconnect.
    if (s[0].equals(lookupStrings[10])) {
      if (s[1].equals(lookupStrings[8]))
      {context.game.setEndState(3); if (!Settings.fallThrough) {
        connection.disconnect();
        return;
      }
      }
      if (s[1].equals(lookupStrings[14]))
      {context.game.setEndState(4); if (!Settings.fallThrough)
      {
        connection.disconnect();
        return;
      }
      }
      if (s[1].equals(lookupStrings[12]))
      {context.game.setEndState(12);}
      connection.disconnect();
      return;
    }

    // Handshake reply: sends the chat language, then the session locale only when one is set, then
    // whether the game is enabled, so two or three messages go out in that order.
    if (s[0].equals(lookupStrings[18])) {
      send(
      lookupStrings[11] +
        context.session.getChatLang());
      String local=context.session.getSessionLocale();
      if (local!=null) send(
        lookupStrings[4] + local);
      
      send(
          lookupStrings[5] + (context.game.isEnabled() ? lookupStrings[17] : lookupStrings[7]));
      return;
    }

    // Numeric fields go through Integer.parseInt, so a non-numeric value throws and ends the
    // session through dataReceived; each flag is true when its field is empty.
    if (s[0].equals(lookupStrings[3])) {
      context.game.handleStatus(s[1].equals(""),Integer.parseInt(s[2]),
        s[3].equals(""),s[4].equals(""));
      return;
    }

    if (s[0].equals(lookupStrings[9])) {
      context.game.handleUpdate(Integer.parseInt(s[1]),
        s[2].equals(""),s[3].equals(""));
      return;
    }

    if (s[0].equals(lookupStrings[19])) {
      context.chat.addLine(s[1]);
      return;
    }

    // Only the three known subtypes return here. Any other second field falls through to the
    // dispatch below, where the message is matched again by its first field.
    if (s[0].equals(lookupStrings[2])) {
      if (s[1].equals(lookupStrings[16]))
      {context.game.setPanel(1);return;}
      if (s[1].equals(lookupStrings[15]))
      {context.game.setPanel(2);return;}
      if (s[1].equals(lookupStrings[13]))
      {context.game.setPanelWithOption(3,s[2].equals(""));return;}
    }

    //
    // Pass the remaining messages on to the panel and the listener
    gp=context.gamePanel;
    // Both receivers are read from the context on every message and may be null, in which case
    // their part of the message is dropped.
    ctrl=context.controller;

    if (s[0].equals(lookupStrings[6])) {
      if (gp!=null) gp.broadcast(s[1]);
      if (ctrl!=null) ctrl.broadcast(s[1]);
      return;
    }

    // lookupStrings[15] and [13] also serve as panel subtypes above; as first fields they route
    // the whole split message to one receiver. Unmatched first fields are ignored.
    if (s[0].equals(lookupStrings[15])) {
      if (gp!=null) gp.handleCommand(s);
      return;
    }

    if (s[0].equals(lookupStrings[13])) {
      if (ctrl!=null) ctrl.handleCommand(s);
      return;
    }

  }



  //
  // Decoding of the obfuscated string constants
  //
  private static char[] prepareChars (String data) {
    // Arrays of length 0 or at least 2 come back unchanged. A one-character array has its
    // character XORed with 0x21 before decodeString runs. The loop always finishes on its first
    // pass.
    char[] chars = data.toCharArray ();
    int length;
    do {
      length = chars.length;
      if (length >= 2 || length == 0) {
        return chars;
      }
    } while (length == 0);
    chars [0] = (char) (chars [0] ^ 0x21);
    return chars;
  }

  /**
   * XORs each character with a key chosen by its index modulo 5, so positions 0, 5 and 10 share
   * one key, 1, 6 and 11 the next, and so on. The result is interned, so equal entries share one
   * instance.
   */
  private static String decodeString (char[] chars) {
    int key;
    for (int i = 0; i < chars.length; i++) {
      switch (i % 5) {
        case 0:
          key = 0x11;
          break;
        case 1:
          key = 0x6e;
          break;
        case 2:
          key = 0x7b;
          break;
        case 3:
          key = 0x2a;
          break;
          
        default:
          key = 0x21;
          break;
      }
      chars [i] = (char) (chars [i] ^ key);
    }
    return new String (chars).intern ();
  }
}
