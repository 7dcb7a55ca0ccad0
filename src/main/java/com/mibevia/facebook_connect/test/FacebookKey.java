/*
 * Computes the Base64-encoded SHA-1 hash of the app's signing certificate, the key hash form
 * Facebook app settings use, and logs it to debug output.
 */
package com.mibevia.facebook_connect.test;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FacebookKey
{
	private FacebookKey()
	{
	}

	public static String getKey(Context context)
	{
		String keyHash = null;
		try
		{
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

			// Each signature is hashed and logged, but only the last one's hash is returned.
			for (Signature signature : info.signatures)
			{
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
				Log.d("KeyHash:", keyHash);
			}
		} catch (PackageManager.NameNotFoundException e)
		{

		} catch (NoSuchAlgorithmException e)
		{

		}
		// Null when the package lookup or the SHA digest fails, since both catches just fall
		// through to this return.
		return keyHash;
	}
}
