/*
 * Two releases in a row leave the checkbox checked: the first turns it on, and the second, coming
 * at once, is ignored.
 */
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import org.junit.Test;

public class ClickThrottleCheckboxTest
{	@Test
	public void secondReleaseWithinTwoSecondsIsIgnored()
	{	ClickThrottleCheckbox box = new ClickThrottleCheckbox( "ready" );
		MouseEvent release = new MouseEvent( box, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false );

		box.mouseReleased( release );
		assertTrue( box.getState() );
		box.mouseReleased( release );
		assertTrue( box.getState() );
	}
}
