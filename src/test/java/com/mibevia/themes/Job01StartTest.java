/*
 * Starts the app through AppDriver and checks that the texts shown anywhere in the window include
 * the four labels. When one is missing, the failure message prints the full list.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job01StartTest {

    @Test
    public void startShowsTheMainMenuWithItsCategories() {
        ThemesActivity activity = AppDriver.start();

        List<String> texts = AppDriver.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Nature", "Sea", "Language", "Settings")));
    }
}
