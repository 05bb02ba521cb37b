package com.playray.client;

/**
* Stand-in for the maker's client library (which can't be had): a player's picture.
*/
public class CharacterImage
{
}
