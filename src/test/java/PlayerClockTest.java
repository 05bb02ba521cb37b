/*
 * Checks that the ticker waits out its start delay, then takes one second off per step and halts
 * on stop. Also checks that the low-time beep sounds from ten seconds down, only when the clock
 * warns and sound is on.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class PlayerClockTest
{	private int warnings;
	private int repaints;

	@Test
	public void tickerWaitsOutTheDelayThenTheTimeFalls() throws Exception
	{	PlayerClock clock = new PlayerClock( new ClientContext(), "amy", null, 30, false );
		// The override counts repaints instead of drawing. With a delay of 1 there is no tick by
		// 1.5 s and one tick by 2.5 s.
		ClockTicker ticker = new ClockTicker( new ClockCanvas(false)
		{	public void repaint()
			{	repaints++;
			}
		}, 1, clock );

		Thread.sleep( 1500 );
		assertEquals( 30, clock.getTimeLeft() );
		Thread.sleep( 1000 );
		assertEquals( 29, clock.getTimeLeft() );
		assertEquals( 2, repaints );

		ticker.stop();
		Thread.sleep( 1000 );
		assertEquals( 29, clock.getTimeLeft() );
	}

	@Test
	public void lowTimeWarningFromTenSecondsOnlyWhenAsked()
	{	ClientContext client = new ClientContext();
		client.sounds = new ClientContext.Sounds()
		{	protected void playTimeLow()
			{	warnings++;
			}
		};

		PlayerClock clock = new PlayerClock( client, "amy", null, 12, true );
		// From 12 the first tick reaches 11 without a beep. The next two reach 10 and 9 and beep
		// once each.
		clock.tick();
		assertEquals( 0, warnings );
		clock.tick();
		clock.tick();
		assertEquals( 2, warnings );

		client.options.soundEnabled = false;
		clock.tick();
		new PlayerClock( new ClientContext(), "bob", null, 5, false ).tick();
		assertEquals( 2, warnings );
	}
}
