/*
 * Checks that reserving a key succeeds once, fails while it is held, and succeeds again after
 * about fifteen seconds, while other keys stay independent.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ExpiringSetTest
{	@Test
	public void keyIsHeldForFifteenSeconds() throws Exception
	{	ExpiringSet set = new ExpiringSet();

		assertTrue( set.reserve(7) );
		assertFalse( set.reserve(7) );
		assertTrue( set.reserve(8) );

		Thread.sleep( 14000 );
		assertFalse( set.reserve(7) );
		// 14 s plus 1.1 s makes 15.1 s, just past the fifteen-second hold.
		Thread.sleep( 1100 );
		assertTrue( set.reserve(7) );
	}
}
