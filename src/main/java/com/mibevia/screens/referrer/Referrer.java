package com.mibevia.screens.referrer;

import com.home.nomvc.WorldContext;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Referrer {

    /**
     * Contains a space, so the raw and URL-encoded prefixes differ in that character.
     */
    public static final String REFERRER_KEY = "1_e Z0";

    /**
     * the prefix of the send referrer to api (without the referee key);
     *
     * @return the url;
     */
    private static String getBasePrefix() {
        // The Play Store listing URL, ending with the start of the encoded utm_source value so
        // that a key can be appended directly.
        return "https://play.google.com/store/apps/details?id=" + WorldContext.getPackageName() + "&referrer=utm_source%3D";
    }

    /**
     * the prefix of the send referrer to api (with the referee key);
     *
     * @return the url;
     */
    public static String getReferencePrefix() {
        // Appends the key unencoded.
        return getBasePrefix() + REFERRER_KEY;
    }

    /**
     * @return the prefix with the referee key URL-encoded as UTF-8
     */
    public static String getReferencePrefixEncodedKey() {
        String encodedKey;
        try {
            // URLEncoder turns the space in the key into '+'.
            encodedKey = getBasePrefix() + URLEncoder.encode(Referrer.REFERRER_KEY, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to an empty string rather than a URL without the key.
            encodedKey = "";
            e.printStackTrace();
        }
        return encodedKey;
    }

}
