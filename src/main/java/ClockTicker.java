/*
 * Runs a daemon thread started by the constructor that, once a second, first counts down the given
 * delay and then ticks the PlayerClock, repainting the owning canvas after each second until stop
 * is called.
 */
import com.playray.tools.Tools;

class ClockTicker implements Runnable
{	private ClockCanvas owner;
	private int ticksLeft;
	private PlayerClock clock;
	private Thread thread;
	private boolean running;

	protected ClockTicker(ClockCanvas owner, int seconds, PlayerClock clock)
	{	this.owner = owner;
		this.ticksLeft = seconds;
		this.clock = clock;

		running = true;
		thread = new Thread( this );
		thread.setDaemon( true );
		thread.start();
	}

// RUNNABLE

	public void run()
	{	int flag = PlayerListener.stepFlag;
		int seconds = 0;
        long zero = System.currentTimeMillis();

		while( true )
		{	seconds++;

			// Sleeping until an absolute mark counted from the start time keeps ticks from
			// drifting: if one pass wakes 30 ms late, the next sleep is 30 ms shorter.
			Tools.sleep( zero + seconds * 1000L - System.currentTimeMillis() );

			if( running )
			{	// The clock only starts ticking once the delay has run out.
				if( ticksLeft > 0 )
				{	ticksLeft--;

					if( flag != 0 )
					{	clock.tick();
					}
				}
				else
				{	clock.tick();
				}

				owner.repaint();
			}

			// Because stop only clears the flag, the thread ends after its current sleep, up to a
			// second later.
			if( !running )
			{	break;
			}
		}
	}

// METHODS

	protected int getTicks()
	{	return ticksLeft;
    }

    /**
    * Stops the ClockTicker thread.
    */
    protected void stop()
    {	running = false;
    }
}
