/*
 * Contract for receiving a list of Facebook permission names to request.
 */
package com.mibevia.facebook_connect.facebook.signal;

import java.util.List;

public interface IAskForPermissionSignal
{
	void askForPermissionHandler(List<String> permissions);
}
