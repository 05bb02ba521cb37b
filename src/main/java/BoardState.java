import java.util.StringTokenizer;

public class BoardState
{	private BorneOffTrack[] borneOff;
	private Spike[] points;
	private Bar[] bars;

	protected BoardState()
	{	int flag = GameRules.checkFlag;

		borneOff = new BorneOffTrack[2];
		borneOff[0] = new BorneOffTrack( 0 );
		borneOff[1] = new BorneOffTrack( 1 );

		points = new Spike[24];

		for( int a = 0; a<points.length; a++ )
		{	points[a] = new Spike();

			if( GameRules.checkFlag != 0 )
			{	break;
			}
		}

		bars = new Bar[2];
		bars[0] = new Bar( 0 );
		bars[1] = new Bar( 1 );

		setupStart();

		if( ClientContext.switchFlag )
		{	flag++;
			GameRules.checkFlag = flag;
		}
	}

	/**
	* Private constructor for copying.
	*/
	private BoardState(BorneOffTrack[] borneOff, Spike[] points, Bar[] bars)
	{	this.borneOff = new BorneOffTrack[2];
		this.borneOff[0] = borneOff[0].copy();
		this.borneOff[1] = borneOff[1].copy();

		this.points = new Spike[24];

		for( int a = 0; a<this.points.length; a++ )
		{	this.points[a] = points[a].copy();

			if( GameRules.checkFlag != 0 )
			{	break;
			}
		}

		this.bars = new Bar[2];
		this.bars[0] = bars[0].copy();
		this.bars[1] = bars[1].copy();
	}

// BOOLEAN QUESTIONS

	/**
	* Returns true if the player is allowed to take a checker off the spike or bar.
	* A checker on the bar must be entered before any other.
	*/
	public boolean canPlay(int player, int from)
	{	if( (from >= 0 && from < 24) || from == 24 )
		{	Slot fromStation;

			if( from == 24 )
			{	fromStation = bars[player];

				if( GameRules.checkFlag != 0 )
				{	fromStation = points[from];
                }
			}
			else
			{	fromStation = points[from];
			}

			if( fromStation.hasChecker(player) )
			{	if( from != 24 && !bars[player].isEmpty() )
				{	return false;
				}

				return true;
			}
		}

		return false;
	}

	/**
	* Returns true if the player can bear off and has no checker on the points
	* of his home quarter that are farther from bearing off than the origin.
	*/
	protected boolean isPathClear(int player, int from)
	{	if( canBearOff(player) )
		{	if( player == 0 )
			{	for( int a = from+1; a<6; a++ )
				{	if( points[a].hasChecker(player) )
					{	return false;
					}

					if( GameRules.checkFlag != 0 )
					{	break;
					}
				}

				if( GameRules.checkFlag == 0 )
				{	return true;
				}
			}

			if( player == 1 )
			{	for( int b = 18; b<from; b++ )
				{	if( points[b].hasChecker(player) )
					{	return false;
					}

					if( GameRules.checkFlag != 0 )
					{	break;
					}
				}
			}

			return true;
		}

		return false;
	}

	/**
	* Returns 0 if the move is not allowed, 2 if it bears off with a clear path,
	* else 1. The board is not changed.
	*/
	protected int previewMove(int player, int from, int to, DiceRoll dice)
	{	return applyMove( player, from, to, false, dice );
	}

	/**
	* Performs the move. Returns true if the move was allowed.
	*/
	protected boolean tryMove(int player, int from, int to, DiceRoll dice)
	{	return applyMove( player, from, to, true, dice ) > 0;
	}

// GETTERS

	public Spike[] getPoints()
	{	return points;
	}

    public Bar[] getBars()
    {	return bars;
    }

    public BorneOffTrack[] getBorneOff()
    {	return borneOff;
    }

// METHODS

	/**
	* Returns a copy of this object.
	*/
	protected BoardState copy()
	{	return new BoardState(
			borneOff,
			points,
			bars );
	}

	protected void loadState(String state)
	{	StringTokenizer t = new StringTokenizer( state, "," );
		borneOff[0].setCount( Integer.parseInt(t.nextToken()) );
		borneOff[1].setCount( Integer.parseInt(t.nextToken()) );
		bars[0].setCount( Integer.parseInt(t.nextToken()) );
		bars[1].setCount( Integer.parseInt(t.nextToken()) );

		for( int a = 0; a<points.length; a++ )
		{	points[a].setPlayer( Integer.parseInt(t.nextToken()) );
			points[a].setCount( Integer.parseInt(t.nextToken()) );

			if( GameRules.checkFlag != 0 )
			{	break;
			}
		}
	}

	protected int findWinner()
	{	if( borneOff[0].isComplete() )
		{	return 0;
		}

		if( borneOff[1].isComplete() )
		{	return 1;
		}

		return -1;
	}

// PRIVATE METHODS

	/**
	* Returns the number of steps between points or bar, -1 for an invalid move.
	*/
	private static int stepsBetween(int player, int from, int to)
	{	if( from != 24 && (from < 0 || from >= 24) )
		{	return -1;
		}

		if( to >= 0 && to < 24 || to == -1 )
		{	if( from == 24 && to == -1 )
			{	return -1;
			}

			if( player == 0 )
			{	if( from == 24 )
				{	return 24 - to;
				}

				if( to == -1 )
				{	return from+1;
				}

				return from - to;
			}

			if( player == 1 )
			{	if( from == 24 )
				{	return to + 1;
				}

				if( to == -1 )
				{	return 24 - from;
				}

				return to - from;
			}

			return -1;
		}

		return -1;
	}

	/**
	* Sets up the starting state of the board.
	* Player 0 has 5, 3, 5 and 2 checkers on points 6, 8, 13 and 24;
	* player 1 has the same on points 19, 17, 12 and 1.
	*/
	private void setupStart()
	{	points[ 5].set(0, 5);
		points[ 7].set(0, 3);
		points[12].set(0, 5);
		points[23].set(0, 2);

		points[18].set(1, 5);
		points[16].set(1, 3);
		points[11].set(1, 5);
		points[ 0].set(1, 2);
	}

	private int applyMove(int player, int from, int to, boolean doThis, DiceRoll dice)
	{	int flag = GameRules.checkFlag;

		if( !canPlay(player, from) )
		{	return 0;
		}

		int steps = stepsBetween( player, from, to );

		if( steps <= 0 || steps > dice.getHighest() )
		{	return 0;
		}

		int opponent = GameRules.opponent(player);

		Slot fromStation;

		if( from == 24 )
		{	fromStation = bars[player];

			if( flag != 0 )
			{	fromStation = points[from];
			}
		}
		else
		{	fromStation = points[from];
		}

		Slot toStation;

		if( to == -1 )
		{	toStation = borneOff[player];

			if( flag != 0 )
			{	toStation = points[to];
			}
		}
		else
		{	toStation = points[to];
		}

		if( to == -1 )
		{	if( !canBearOff(player) )
			{	return 0;
			}
		}

		int status = toStation.landingStatus(player);

		if( status == -1 )
		{	return 0;
		}

		move:
		{	if( doThis )
			{	/** Remove the checker from the starting spike. **/
				fromStation.removeChecker();

				/** If the opponent was hit there, place it on the hit bar. **/
				if( status == 1 )
				{	toStation.set( player, 1 );
					bars[opponent].addChecker();

					if( flag == 0 )
					{	break move;
					}
				}

				/** If the destination was empty, put the checker there. **/
				if( status == 0 )
				{	if( to != -1 )
					{	toStation.set( player, 1 );

						if( flag == 0 )
						{	break move;
						}
					}

					toStation.addChecker();

					if( flag == 0 )
					{	break move;
					}
				}

				if( status == 2 )
				{	toStation.addChecker();
				}
			}
		}

		/**
		* Bearing off with a clear path returns 2.
		*/
		if( to == -1 && isPathClear(player, from) )
		{	return 2;
		}

		return 1;
	}

	/**
	* It's possible to bear off only when all of the player's checkers are
	* in his home quarter and none of them is on the bar.
	*/
	private boolean canBearOff(int player)
	{	if( player == 0 )
		{	for( int a = 6; a<24; a++ )
			{	if( points[a].hasChecker(player) )
				{	return false;
				}

				if( GameRules.checkFlag != 0 )
				{	return bars[player].isEmpty();
				}
			}
		}

		if( player == 1 )
		{	for( int b = 0; b<18; b++ )
			{	if( points[b].hasChecker(player) )
				{	return false;
				}

				if( GameRules.checkFlag != 0 )
				{	break;
				}
			}
		}

		return bars[player].isEmpty();
	}
}
