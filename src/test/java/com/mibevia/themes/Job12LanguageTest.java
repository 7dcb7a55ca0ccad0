/*
 * Tests the language picker. The main menu's language entry opens a list of four, and picking the
 * Spanish row must store es in LanguagesModel, set the default locale, finish the activity and
 * start ThemesActivity again. Starting from that restart intent after forcing English must bring
 * the es locale back.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.home.nomvc.WorldContext;
import com.mibevia.languages.model.LanguagesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class Job12LanguageTest {

    @Test
    public void languagePickSavesAppliesAndRestartsAndLaterStartsApplyIt() {
        ThemesActivity activity = AppDriver.start();
        AppDriver.click(activity.findViewById(R.id.main_menu_language));
        AppDriver.idle();
        ListView languages = (ListView) activity.findViewById(R.id.change_language_languages);
        assertEquals(4, languages.getCount());

        // The row is matched by its shown text, which joins the English and native names with a
        // tab.
        AppDriver.pick(languages, "Spanish\tEspañol");

        assertEquals("es", WorldContext.context.getModel(LanguagesModel.class).getLocale());
        assertEquals("es", Locale.getDefault().getLanguage());
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemesActivity.class.getName(), restart.getComponent().getClassName());

        // The next start applies the saved locale again.
        Locale.setDefault(Locale.ENGLISH);
        // The default was forced to English first, so this assertion depends on the new start and
        // not on state left over from the pick.
        Robolectric.buildActivity(ThemesActivity.class, restart).setup();
        AppDriver.idle();
        assertEquals("es", Locale.getDefault().getLanguage());
    }
}
