/**
* The two dice of a roll.
*/
public class DiceRoll
{	private int first;
	private int second;

	protected DiceRoll(int first, int second)
	{	this.first = first;
		this.second = second;
	}

// GETTERS

	protected int getHighest()
	{	return Math.max( first, second );
	}
}
