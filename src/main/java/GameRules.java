/**
* The rules that the board's places share.
*/
public class GameRules
{	public static int checkFlag;

	protected static int opponent(int player)
	{	return 1 - player;
	}
}
