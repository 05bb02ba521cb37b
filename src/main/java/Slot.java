/**
* A place on the board holding checkers of one player.
*/
public class Slot
{	protected int player;
	protected int count;

	protected Slot(int player)
	{	this.player = player;
	}

// BOOLEAN QUESTIONS

	protected boolean hasChecker(int player)
	{	return count > 0 && this.player == player;
	}

	protected boolean isEmpty()
	{	return count == 0;
	}

	/**
	* Returns -1 if the place is blocked by two or more opposing checkers,
	* 0 if it is empty, 1 if it holds one opposing checker, 2 if it is the player's own.
	*/
	protected int landingStatus(int player)
	{	if( count == 0 )
		{	return 0;
		}

		if( this.player == player )
		{	return 2;
		}

		return count == 1 ? 1 : -1;
	}

// SETTERS

	protected void set(int player, int count)
	{	this.player = player;
		this.count = count;
	}

	protected void setPlayer(int player)
	{	this.player = player;
	}

	protected void setCount(int count)
	{	this.count = count;
	}

// METHODS

	protected void addChecker()
	{	count++;
	}

	protected void removeChecker()
	{	count--;
	}
}
