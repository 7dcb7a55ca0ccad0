/*
 * Checks FacebookKey.getKey against a key built here, the Base64 text of the SHA digest of the
 * package's only signing signature. It also checks that getKey returns null, and does not throw,
 * for a package name the package manager doesn't know.
 */
package com.mibevia.facebook_connect.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.Signature;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class Job23FacebookKeyTest {

    @Test
    public void keyIsTheBase64ShaOfTheSigningSignature() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Signature parses its string as hex. The expected key below is derived from these same
        // bytes, so the test only relies on them being fixed.
        Signature signature = new Signature("30820122300d06092a");
        // The package manager shadow lets the test replace the installed package's signatures, so
        // getKey sees exactly this one.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures = new Signature[]{signature};

        // Base64.DEFAULT ends its text with a line break, so the equality also requires getKey to
        // end its key the same way.
        String expected = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(signature.toByteArray()), Base64.DEFAULT);
        assertEquals(expected, FacebookKey.getKey(context));

        // Only the package name changes, so the lookup fails for a package the shadow has no info
        // for.
        Context unknown = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.example.unknown";
            }
        };
        assertNull(FacebookKey.getKey(unknown));
    }
}
