/*
 * Tests BoardState through its moves and queries: the start position, moves capped by the highest
 * die, blocked points, hitting and re-entry from the bar, bearing off and the winner, loading a
 * state string, and copying.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class BoardStateTest
{	@Test
	public void startPosition()
	{	Spike[] points = new BoardState().getPoints();

		// Points are indexed 0 to 23: player 0 starts with five on index 5 and holds 23, and
		// player 1 holds 0 and 11.
		assertEquals( 5, points[5].count );
		assertTrue( points[23].hasChecker(0) );
		assertTrue( points[0].hasChecker(1) );
		assertTrue( points[11].hasChecker(1) );
		assertTrue( points[1].isEmpty() );
	}

	@Test
	public void moveNoLongerThanTheHighestDie()
	{	BoardState board = new BoardState();

		// From 12 to 8 is four points, more than the highest die of 3, so previewMove gives 0.
		// From 12 to 9 is three and succeeds, leaving four of the five on 12.
		assertEquals( 0, board.previewMove(0, 12, 8, new DiceRoll(3, 1)) );
		assertTrue( board.tryMove(0, 12, 9, new DiceRoll(1, 3)) );
		assertEquals( 4, board.getPoints()[12].count );
		assertTrue( board.getPoints()[9].hasChecker(0) );
	}

	/**
	 * Index 11 holds player 1's checkers in the start position, so player 0's move from 12 fails.
	 */
	@Test
	public void pointOfTwoOpposingCheckersIsBlocked()
	{	assertFalse( new BoardState().tryMove(0, 12, 11, new DiceRoll(1, 1)) );
	}

	@Test
	public void hitPutsMoverOnThePointAndOpponentOnItsBarWhichEntersFirst()
	{	BoardState board = new BoardState();
		// Player 1 moves from 0 to 2, leaving a single checker there for player 0 to hit.
		assertTrue( board.tryMove(1, 0, 2, new DiceRoll(2, 1)) );

		assertTrue( board.tryMove(0, 5, 2, new DiceRoll(3, 1)) );
		assertTrue( board.getPoints()[2].hasChecker(0) );
		assertEquals( 1, board.getPoints()[2].count );
		assertEquals( 1, board.getBars()[1].count );

		// While a checker is on its bar, player 1 cannot play from a point. The bar acts as index
		// 24 for moves, and entering from it frees the points again.
		assertFalse( board.canPlay(1, 0) );
		assertFalse( board.tryMove(1, 0, 1, new DiceRoll(1, 1)) );
		assertTrue( board.tryMove(1, 24, 1, new DiceRoll(2, 1)) );
		assertTrue( board.getBars()[1].isEmpty() );
		assertTrue( board.canPlay(1, 0) );
	}

	@Test
	public void bearingOffOnlyWhenAllAreHome()
	{	assertEquals( 0, new BoardState().previewMove(0, 5, -1, new DiceRoll(6, 6)) );

		// Head 13,0,0,0 gives player 0 thirteen borne off and empty bars; player 0 has one checker
		// on index 1 and one on 3, and player 1 has 15 on index 20.
		BoardState board = load( "13,0,0,0", 1, 0, 1, 3, 0, 1, 20, 1, 15 );
		assertEquals( 1, board.previewMove(0, 1, -1, new DiceRoll(2, 1)) );
		assertEquals( 2, board.previewMove(0, 3, -1, new DiceRoll(4, 1)) );
		assertEquals( -1, board.findWinner() );

		assertTrue( board.tryMove(0, 3, -1, new DiceRoll(4, 1)) );
		assertTrue( board.tryMove(0, 1, -1, new DiceRoll(2, 1)) );
		// 13 off plus the two just borne off makes 15, so player 0 wins.
		assertEquals( 0, board.findWinner() );
	}

	@Test
	public void loadStateAndWinner()
	{	BoardState board = load( "2,15,1,0", 4, 0, 12 );

		assertEquals( 1, board.findWinner() );
		assertEquals( 12, board.getPoints()[4].count );
		assertFalse( board.canPlay(0, 4) );
		assertTrue( board.canPlay(0, 24) );
		assertTrue( board.getPoints()[5].isEmpty() );
	}

	@Test
	public void copyIsIndependent()
	{	BoardState board = new BoardState();
		BoardState copy = board.copy();

		// Only the original moves; the copy still has five on 12 and nothing on 9.
		board.tryMove( 0, 12, 9, new DiceRoll(3, 1) );

		assertEquals( 5, copy.getPoints()[12].count );
		assertTrue( copy.getPoints()[9].isEmpty() );
	}

	/**
	* Loads the board's head (borne off and bars) and triplets of point, player, count.
	*/
	private static BoardState load(String head, int... placed)
	{	String[] points = new String[24];
		// "-1,0" is no owner and no checkers, as a new Spike has.
		Arrays.fill( points, "-1,0" );

		for( int a = 0; a<placed.length; a += 3 )
		{	points[placed[a]] = placed[a + 1] + "," + placed[a + 2];
		}

		BoardState board = new BoardState();
		// The state string is the four head fields, then 24 player,count pairs, all separated by
		// commas.
		board.loadState( head + "," + String.join(",", points) );
		return board;
	}
}
