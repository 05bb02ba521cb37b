/*
 * Loopback server for the tests. It listens on a free port, puts that port in the server.port
 * property that Connection reads, starts a GameClient and accepts its single connection. Tests
 * then exchange UTF-8 lines over that socket.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
* A loopback server that the client, started by its own start class, connects to.
*/
class TestServer
{	protected GameClient client;
	protected Socket socket;
	private BufferedReader in;
	private Writer out;

	protected TestServer() throws Exception
	{	ServerSocket server = new ServerSocket( 0, 1, InetAddress.getLoopbackAddress() );
		// Must be set before GameClient is built, because its constructor connects at once.
		System.setProperty( "server.port", "" + server.getLocalPort() );
		client = new GameClient();
		socket = server.accept();
		server.close();
		// A five-second read timeout makes a line that never comes throw instead of hanging.
		socket.setSoTimeout( 5000 );
		in = new BufferedReader( new InputStreamReader(socket.getInputStream(), "UTF-8") );
		out = new OutputStreamWriter( socket.getOutputStream(), "UTF-8" );
	}

	protected String read() throws Exception
	{	return in.readLine();
	}

	protected void write(String line) throws Exception
	{	out.write( line + "\n" );
		out.flush();
	}

	protected void close() throws Exception
	{	client.dispose();
		socket.close();
	}

	/**
	 * Polls every 50 ms, at most 100 times (about five seconds), and returns quietly on timeout,
	 * so callers assert afterwards.
	 */
	protected static void await(BooleanSupplier condition) throws Exception
	{	for( int a = 0; a<100 && !condition.getAsBoolean(); a++ )
		{	Thread.sleep( 50 );
		}
	}
}
