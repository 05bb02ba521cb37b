package com.playray.colorgui;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
* Stand-in for the maker's client library (which can't be had): a checkbox drawn
* by itself that flips its state when the mouse is released on it.
*/
public class ColorCheckbox extends Canvas
{	private String label;
	private boolean state;

	public ColorCheckbox(String label, boolean state)
	{	this.label = label;
		this.state = state;

		addMouseListener( new MouseAdapter()
		{	public void mouseReleased(MouseEvent e)
			{	ColorCheckbox.this.mouseReleased( e );
			}
		} );
	}

	public boolean getState()
	{	return state;
	}

	public void mouseReleased(MouseEvent e)
	{	state = !state;
		repaint();
	}

	public void paint(Graphics g)
	{	g.drawRect( 2, 2, 12, 12 );

		if( state )
		{	g.fillRect( 5, 5, 7, 7 );
		}

		g.drawString( label, 20, 14 );
	}
}
