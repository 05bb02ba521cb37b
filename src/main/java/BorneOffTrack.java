/**
* Holds a player's checkers that were borne off.
*/
public class BorneOffTrack extends Slot
{	protected BorneOffTrack(int player)
	{	super( player );
	}

	protected boolean isComplete()
	{	return count == 15;
	}

	protected BorneOffTrack copy()
	{	BorneOffTrack t = new BorneOffTrack( player );
		t.setCount( count );
		return t;
	}
}
