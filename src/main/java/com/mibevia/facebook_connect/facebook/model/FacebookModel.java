/*
 * Shared slot for a one-shot task to run after the Facebook token is updated.
 */
package com.mibevia.facebook_connect.facebook.model;

public class FacebookModel
{
	public Runnable tokenUpdateHandler;
}
