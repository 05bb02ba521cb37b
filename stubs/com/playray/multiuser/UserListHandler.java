package com.playray.multiuser;

/**
* Stand-in for the maker's client library (which can't be had): a panel that
* handles the user list.
*/
public interface UserListHandler
{
}
