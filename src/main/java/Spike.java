/**
* One of the 24 points of the board.
*/
public class Spike extends Slot
{	protected Spike()
	{	super( -1 );
	}

	protected Spike copy()
	{	Spike s = new Spike();
		s.set( player, count );
		return s;
	}
}
