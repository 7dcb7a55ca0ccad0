/*
 * Shared state holding the current Plus client, its connected flag and the last connection
 * failure.
 */
package com.mibevia.google_connect.pluse_client.model;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.plus.PlusClient;

public class GoogleModel
{
	public PlusClient plusClient;
	public boolean connected;
	public ConnectionResult result;
}
