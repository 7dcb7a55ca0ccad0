/*
 * Checks ScreenModel's stack through the running app. A screen added with keepInStack false is
 * disposed once the next screen comes. removeScreen returns the top screen and brings back the one
 * below it, and removing the last screen leaves none active. After removeAllScreens, the current
 * screen can still be pushed again. The test also builds a kept screen's view with a child service
 * that holds a grandchild, and checks that the grandchild was resumed with its view set.
 */
package com.mibevia.screens.view_manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.home.nomvc.WorldContext;
import com.mibevia.screens.view_manager.model.screen.ScreenModel;
import com.mibevia.themes.AppDriver;
import com.mibevia.themes.ThemesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenStackTest {

    static class Plain extends Screen {
        boolean disposed;

        Plain(boolean keepInStack) {
            this.keepInStack = keepInStack;
            // Each Plain calls initService itself before the test adds it to the model.
            initService();
        }

        protected int getViewResourceId() {
            // A platform layout, so the screen needs no layout of the app's own.
            return android.R.layout.simple_list_item_1;
        }

        public void pause() {
        }

        protected void onResume(Activity activity) {
        }

        protected void onInit() {
        }

        protected void onDispose() {
            disposed = true;
        }
    }

    static class Part extends ViewService {
        boolean resumed;

        protected int getViewResourceId() {
            return 0;
        }

        protected void onDispose() {
        }

        protected void onResume(Activity activity) {
            // resumed is true only if onResume runs after this service's view has been set.
            resumed = view != null;
        }

        protected void onInit() {
        }
    }

    @Test
    public void screensStackAreClearedAndResumeTheirServicesAtEveryDepth() {
        ThemesActivity activity = AppDriver.start();
        ScreenModel screenModel = WorldContext.context.getModel(ScreenModel.class);
        Screen menu = screenModel.getActiveScreen();
        // The menu alone does not count as screens in the stack.
        assertFalse(screenModel.isScreensInStack());

        Plain passing = new Plain(false);
        screenModel.addScreen(passing);
        AppDriver.idle();
        assertTrue(screenModel.isScreensInStack());
        Plain kept = new Plain(true);
        screenModel.addScreen(kept);
        // The same screen is added twice, yet one removeScreen brings the menu back, so the repeat
        // leaves no second entry.
        screenModel.addScreen(kept);
        AppDriver.idle();
        assertTrue(passing.disposed);
        // The kept screen's view is the container's first child, so it is the screen on display.
        assertSame(kept.view, AppDriver.screen(activity));

        assertSame(kept, screenModel.removeScreen());
        AppDriver.idle();
        // passing was disposed and is skipped, so removing kept goes straight back to the menu.
        assertSame(menu, screenModel.getActiveScreen());
        assertFalse(screenModel.isScreensInStack());
        // Removing a named screen also works on the last one. After it, nothing is active and
        // removeScreen on the empty stack returns null.
        screenModel.removeScreen(menu);
        AppDriver.idle();
        assertNull(screenModel.getActiveScreen());
        assertNull(screenModel.removeScreen());

        // After all screens are cleared, the screen that was current goes on the stack again.
        screenModel.addScreen(kept);
        AppDriver.idle();
        screenModel.removeAllScreens();
        screenModel.addScreen(kept);
        AppDriver.idle();
        assertSame(kept, screenModel.removeScreen());

        // A screen's services are resumed at every depth.
        Part child = new Part();
        Part grandchild = new Part();
        child.addViewService(grandchild);
        kept.addViewService(child);
        // No idle follows this call, so the resume down to the grandchild happens within
        // createView.
        kept.createView(activity, new FrameLayout(activity));
        assertTrue(grandchild.resumed);
    }
}
