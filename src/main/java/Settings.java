/**
* Switches that the connection handling reads.
*/
public class Settings
{	public static boolean fallThrough;
}
