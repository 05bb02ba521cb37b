/**
* Holds a player's checkers that were hit.
*/
public class Bar extends Slot
{	protected Bar(int player)
	{	super( player );
	}

	protected Bar copy()
	{	Bar b = new Bar( player );
		b.setCount( count );
		return b;
	}
}
