package com.playray.connection;

/**
* Stand-in for the maker's client library (which can't be had): what a
* Connection tells its owner.
*/
public interface ConnListener
{	public void dataReceived(String data);

	public void connectionLost(int reason);
}
