public class Settings
{	public static boolean fallThrough;
}
