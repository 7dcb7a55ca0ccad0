/*
 * Checks JsonParser's read methods against their required flag. A present key is read normally. A
 * missing key throws JSONException when the flag is true. When it is false, the given default
 * comes back, or null for readObject.
 */
package com.mibevia.utils.network.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Job22JsonParserTest {

    @Test
    public void requiredKeysThrowWhenMissingAndOptionalOnesFallBack() throws JSONException {
        JsonParser parser = new JsonParser("{\"version\":{\"min\":3,\"title\":\"New\"}}");
        JsonParser version = parser.readObject("version", true);
        assertEquals(3, version.readInt("min", true, -1));
        assertEquals("New", version.readString("title", true, null));

        assertEquals(-1, version.readInt("max", false, -1));
        assertEquals("none", version.readString("message", false, "none"));
        // A missing optional object gives null, not an empty parser.
        assertNull(parser.readObject("other", false));
        try {
            version.readString("message", true, null);
            fail();
        } catch (JSONException expected) {
            // Only the string read has its message text checked, built from the key name; the
            // object and int cases check just that JSONException is thrown.
            assertEquals("Key message not found", expected.getMessage());
        }
        try {
            parser.readObject("other", true);
            fail();
        } catch (JSONException expected) {
        }
        try {
            version.readInt("max", true, -1);
            fail();
        } catch (JSONException expected) {
        }
    }
}
