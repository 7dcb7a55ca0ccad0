/*
 * Carries one wall post: its text fields, completion callback and the dialog-or-direct choice.
 */
package com.mibevia.facebook_connect.facebook;

public class PostData
{
	public String name;
	public String caption;
	public String description;
	public String pictureUrl;
	public String link;
	public Runnable completeListener;
	public String message;
	public boolean showFacebookDialog;
}
