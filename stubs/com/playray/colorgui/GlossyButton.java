package com.playray.colorgui;

import java.awt.Button;
import java.awt.Color;

/**
* Stand-in for the maker's client library (which can't be had): a button in one
* of a few colours that fires its ActionEvent when clicked.
*/
public class GlossyButton extends Button
{	private static final Color[] colors = {Color.lightGray, Color.green, Color.pink};

	public GlossyButton()
	{	this( "", 0 );
	}

	public GlossyButton(String label, int color)
	{	super( label );
		setColor( color );
	}

	public void setColor(int color)
	{	setBackground( colors[color] );
	}
}
