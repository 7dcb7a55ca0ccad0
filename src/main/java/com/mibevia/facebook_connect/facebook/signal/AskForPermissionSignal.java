/*
 * Signal whose askForPermissionHandler passes the permission list through dispatch to listeners
 * such as FacebookPermission, registered in FacebookBootstrap.
 */
package com.mibevia.facebook_connect.facebook.signal;

import com.home.nomvc.ClassSignal;

import java.util.List;

public class AskForPermissionSignal extends ClassSignal<IAskForPermissionSignal> implements IAskForPermissionSignal
{
	@Override
	public void askForPermissionHandler(List<String> permissions)
	{
		dispatch(permissions);
	}
}
