/*
 * Holds one player's name, character image and seconds left; tick, called each second by
 * ClockTicker, counts down and stops at zero.
 */
import com.playray.client.CharacterImage;

/**
* Holds a player's name, image and remaining time.
*/
public class PlayerClock
{	private ClientContext client;
	private String name;
	private CharacterImage image;
	private int timeLeft;
	private boolean lowTimeWarning;

	protected PlayerClock(ClientContext client, String name, CharacterImage image, int timeLeft, boolean lowTimeWarning)
	{	this.client = client;
		this.name = name;
		this.image = image;
		this.timeLeft = timeLeft;
		this.lowTimeWarning = lowTimeWarning;
	}

// GETTERS

    public String getName()
    {	return name;
    }

    public CharacterImage getImage()
    {	return image;
    }

    protected int getTimeLeft()
    {	return timeLeft;
    }

// SETTERS

    protected void setTimeLeft(int seconds)
    {	timeLeft = seconds;
    }

	protected void tick()
	{	if( timeLeft > 0 )
		{	timeLeft--;

			// Once ten or fewer seconds remain, each tick plays the low-time sound if both this
			// clock's warning and the client's sound option are on: from 11 it starts on the tick
			// to 10 and repeats down to 0.
			if( timeLeft <= 10 )
			{	if( lowTimeWarning )
				{	if( client.options.soundEnabled )
					{	client.sounds.playTimeLow();
					}
				}
			}
		}
	}
}
