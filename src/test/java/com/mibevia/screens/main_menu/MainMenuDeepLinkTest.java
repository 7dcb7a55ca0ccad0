/*
 * Drives MainMenuService.handelDeepLinking and records each url that reaches the overridden
 * onDeepLinking hook. The expected list shows several rules. A leading prefix of either kind is
 * removed, while a prefix at the end stays in the url. A repeated link and null are not delivered.
 * After onDispose, the c link passes a second time.
 */
package com.mibevia.screens.main_menu;

import static org.junit.Assert.assertEquals;

import com.mibevia.screens.referrer.Referrer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuDeepLinkTest {

    @Test
    public void eitherPrefixIsStrippedAndRepeatsAreDroppedUntilDispose() {
        final List<String> links = new ArrayList<String>();
        MainMenuService menu = new MainMenuService() {
            @Override
            protected void onDeepLinking(String url) {
                links.add(url);
            }
        };

        menu.handelDeepLinking(Referrer.getReferencePrefix() + "http://a");
        menu.handelDeepLinking(Referrer.getReferencePrefixEncodedKey() + "http://b");
        menu.handelDeepLinking(Referrer.getReferencePrefixEncodedKey() + "http://b");
        // Null must add nothing to the list and must not throw.
        menu.handelDeepLinking(null);
        menu.handelDeepLinking("http://c" + Referrer.getReferencePrefix());
        // The next call repeats the c link exactly, and the expected list holds it twice.
        menu.onDispose();
        menu.handelDeepLinking("http://c" + Referrer.getReferencePrefix());

        assertEquals(List.of("http://a", "http://b", "http://c" + Referrer.getReferencePrefix(),
                "http://c" + Referrer.getReferencePrefix()), links);
    }
}
