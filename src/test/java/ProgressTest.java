/*
 * Either player may raise the stake first; afterwards player 0 alone may, up to stage 5.
 * tryAdvance arms the stake only for that player, advance hands it to the advancing player and
 * disarms it, and load reads a ^-separated string.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ProgressTest
{	@Test
	public void anyoneDoublesFirstThenOnlyTheOwnerUpToTheLast()
	{	Progress stake = new Progress();
		assertTrue( stake.canAdvance(0) );
		assertTrue( stake.canAdvance(1) );

		stake.advance( 0 );
		assertFalse( stake.canAdvance(1) );
		assertTrue( stake.canAdvance(0) );

		for( int a = 0; a<5; a++ )
		{	stake.advance( 0 );
		}

		assertEquals( 5, stake.getStage() );
		assertFalse( stake.canAdvance(0) );
	}

	@Test
	public void tryAdvanceArmsAndAdvanceHandsOver()
	{	Progress stake = new Progress();
		stake.advance( 0 );

		assertFalse( stake.tryAdvance(1) );
		assertFalse( stake.isArmed() );
		assertTrue( stake.tryAdvance(0) );
		assertTrue( stake.isArmed() );
		stake.disarm();
		assertFalse( stake.isArmed() );

		stake.tryAdvance( 0 );
		stake.advance( 1 );
		assertEquals( 1, stake.getOwner() );
		assertEquals( 1, stake.getStage() );
		assertFalse( stake.isArmed() );
	}

	@Test
	public void load()
	{	Progress stake = new Progress();
		// Stage 3 and owner 1; with this third field the stake is not armed.
		stake.load( "3^1^x" );

		assertEquals( 3, stake.getStage() );
		assertEquals( 1, stake.getOwner() );
		assertFalse( stake.isArmed() );
	}
}
