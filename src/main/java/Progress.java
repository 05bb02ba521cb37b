import java.util.StringTokenizer;

/**
* <p>Description: This class describes how a stake is doubled by the players.
*/
public class Progress
{	private static final int[] multipliers = new int[] {2, 4, 8, 16, 32, 64};
	private int stage;
	private int owner;
	private boolean armed;

	protected Progress()
	{	this.stage = -1;
		this.owner = -1;
		this.armed = false;
	}

// GETTERS

	/**
	* @return the last player to set the stake, or -1
	*/
	public int getOwner()
	{	return owner;
	}

	/**
	* @return int -1 before the first doubling, else the index into the multipliers
	*/
	public int getStage()
	{	return stage;
	}

// METHODS

	/**
	* Returns true if nobody or the given player owns the stake and it can
	* still be doubled. Money is not considered.
	*/
	protected boolean canAdvance(int attempterId)
	{	if( owner == -1 || owner == attempterId )
		{	if( stage < multipliers.length - 1 )
			{	return true;
			}
		}

		return false;
	}

	protected boolean tryAdvance(int attempterId)
	{	if( !canAdvance(attempterId) )
		{	return false;
		}

			// Set progress armed for later advance.
		armed = true;

		return true;
	}

	public boolean isArmed()
	{	return armed;
	}

	public void disarm()
	{	armed = false;
	}

	protected void advance(int newOwnerId)
	{	stage++;
		owner = newOwnerId;
		armed = false;
	}

	public void load(String s)
	{	StringTokenizer t = new StringTokenizer( s, "^" );
		stage = Integer.parseInt( t.nextToken() );
		owner = Integer.parseInt( t.nextToken() );
		armed = t.nextToken().equals("");
	}
}
