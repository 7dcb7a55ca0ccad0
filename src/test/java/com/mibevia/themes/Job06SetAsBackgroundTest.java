/*
 * Tests setting a previewed image as the system wallpaper. A registered Listener sets a static
 * flag when the background-changed signal fires. The test then checks the wallpaper bitmap, the
 * saved background file, the main menu model's URL, the hidden button and progress container, and
 * the share-offer popup. A second pass replaces the saved file with a directory of the same name
 * so that writing it fails, and still expects the flow to reach the popup.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.view.View;

import com.home.nomvc.WorldContext;
import com.mibevia.themes.mian_menu.model.MainMenuModel;
import com.mibevia.themes.mian_menu.model.signal.background_changed.BackgroundChangedSignal;
import com.mibevia.themes.preview.controllers.SaveImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Job06SetAsBackgroundTest {

    /**
     * Static so the Listener can set it without a reference to the test; nothing in this class
     * resets it.
     */
    public static boolean announced;

    public static class Listener implements com.mibevia.themes.mian_menu.model.signal.background_changed.IBackgroundChangedSignal {
        @Override
        public void backgroundChangedHandler() {
            announced = true;
        }
    }

    @Test
    public void setAsBackgroundSavesSetsStoresAnnouncesAndOffersToShare() {
        ThemesActivity activity = AppDriver.start();
        // Registered before the preview opens, so the signal fired by the save is caught.
        WorldContext.context.registerToSignal(BackgroundChangedSignal.class, new Listener());
        AppDriver.openPreview(activity, "/forest.png", Color.GREEN);
        activity.findViewById(R.id.preview_layout_menu).setVisibility(View.VISIBLE);
        AppDriver.frame(activity);

        AppDriver.click(activity.findViewById(R.id.preview_menu_background));
        AppDriver.waitUntil(() -> AppDriver.popup(activity) != null);

        // Robolectric's shadow WallpaperManager keeps the bitmap set for FLAG_SYSTEM, so a
        // non-null value proves the set call happened.
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(new SaveImage().loadBackground());
        MainMenuModel mainMenuModel = WorldContext.context.getModel(MainMenuModel.class);
        assertTrue(mainMenuModel.getBackgroundData().pageData.url.endsWith("/forest.png"));
        assertTrue(announced);
        assertEquals(View.GONE, activity.findViewById(R.id.preview_menu_background).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.preview_progressContainer).getVisibility());
        assertTrue(AppDriver.texts(AppDriver.popup(activity)).contains(activity.getString(R.string.show_friends_background)));

        // A background file that can't be written still lets the save go on to the share offer.
        File saved = new File(activity.getDir("background", Context.MODE_PRIVATE), "background.jpg");
        // delete removes the saved file and mkdir puts a directory in its place; both must succeed
        // for this setup to hold.
        assertTrue(saved.delete() && saved.mkdir());
        AppDriver.back(activity);
        AppDriver.back(activity);
        AppDriver.back(activity);
        AppDriver.openPreview(activity, "/forest.png", Color.GREEN);
        activity.findViewById(R.id.preview_layout_menu).setVisibility(View.VISIBLE);
        AppDriver.frame(activity);
        AppDriver.click(activity.findViewById(R.id.preview_menu_background));
        // Reaching the popup again is the whole check for the failing write; no other state is
        // asserted.
        AppDriver.waitUntil(() -> AppDriver.popup(activity) != null);
    }
}
