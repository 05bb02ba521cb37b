package com.playray.client;

import java.awt.Panel;

/**
* Stand-in for the maker's client library (which can't be had): the panel that
* the game's panels extend.
*/
public class SPanel extends Panel
{	public SPanel(boolean flag)
	{	super( null );
	}
}
