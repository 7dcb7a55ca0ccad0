/*
 * Keeps a stack of screens whose last element is the current screen, and announces pushes, pops
 * and current-screen changes on the main thread. Every change of the current screen posts the
 * current-screen-changed signal, and a push or pop also posts the add or remove signal with the
 * screens involved. Stack edits share one lock object, and init must run first because it creates
 * the signals and the handler.
 */
package com.mibevia.screens.view_manager.model.screen;

import android.os.Handler;
import android.os.Looper;

import com.mibevia.screens.view_manager.Screen;
import com.mibevia.screens.view_manager.signals.screen.add_screen.AddScreenSignal;
import com.mibevia.screens.view_manager.signals.screen.remove_screen.RemoveScreenSignal;
import com.mibevia.screens.view_manager.signals.screen.validate_screen.CurrentScreenChangedSignal;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.init.Initializable;

import java.util.ArrayList;

public class ScreenModel implements Initializable {

    ArrayList<Screen> screens = new ArrayList<Screen>();
    public boolean isloading;
    private Screen currentScreen;
    private Handler handler;
    private AddScreenSignal addScreenSignal;
    private RemoveScreenSignal removeScreenSignal;
    private CurrentScreenChangedSignal currentScreenChangedSignal;

    @Override
    public void init() {
        addScreenSignal = WorldContext.context.getSignal(AddScreenSignal.class);
        removeScreenSignal = WorldContext.context.getSignal(RemoveScreenSignal.class);
        currentScreenChangedSignal = WorldContext.context.getSignal(CurrentScreenChangedSignal.class);
        handler = new Handler(Looper.getMainLooper());
    }

    private Object synObject = new Object();


    public void removeAllScreens() {
        synchronized (synObject) {
            screens.clear();
            setCurrentScreen(null);
        }
    }

    public Screen getActiveScreen() {
        return currentScreen;
    }

    public void addScreen(Screen screen) {

        // Re-adding the active screen does not push it again; it only reposts the
        // current-screen-changed signal.
        if (getActiveScreen() == screen) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    currentScreenChangedSignal.validateScreenHandler();
                }
            });
            return;
        }

        isloading = false;

        synchronized (synObject) {
            // Captured before setCurrentScreen so the add signal gets the previous top, or null
            // for the first screen; since setCurrentScreen posts first, listeners see changed and
            // then add.
            final Screen oldScreen = getActiveScreen();
            screens.add(screen);
            setCurrentScreen(screen);

            final Screen newScreen = screen;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    addScreenSignal.addScreenHandler(newScreen, oldScreen);
                }
            });
        }
    }

    /**
     * Pops the top. Example: [A, B, C] returns C, makes B current, and posts changed followed by
     * remove(C, active). On an empty stack it returns null and posts nothing.
     */
    public Screen removeScreen() {
        synchronized (synObject) {
            Screen removedScreem = null;
            if (!screens.isEmpty()) {
                removedScreem = screens.remove(screens.size() - 1);
                if (screens.isEmpty()) {
                    setCurrentScreen(null);
                } else {
                    setCurrentScreen(screens.get(screens.size() - 1));
                }

                final Screen screen = removedScreem;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // getActiveScreen is read when the task runs, not at removal, so it
                        // reports whatever is current on the main thread at that moment.
                        removeScreenSignal.removeScreenHandler(screen, getActiveScreen());
                    }
                });
            }
            return removedScreem;
        }
    }

    public void removeScreen(Screen screen) {

        synchronized (synObject) {
            if (screens.isEmpty())
                return;
            if (screens.get(screens.size() - 1) == screen) {
                removeScreen();
            } else {
                // Removing a screen below the top leaves the current screen unchanged and calls
                // the remove handler directly on the calling thread while holding the lock;
                // ArrayList.remove drops only the first equal entry.
                screens.remove(screen);
                removeScreenSignal.removeScreenHandler(screen, getActiveScreen());
            }
        }
    }

    private void setCurrentScreen(Screen currentScreen) {
        this.currentScreen = currentScreen;

        handler.post(new Runnable() {
            @Override
            public void run() {
                currentScreenChangedSignal.validateScreenHandler();
            }
        });

    }

    /**
     * True only when at least one screen sits below the top.
     */
    public boolean isScreensInStack() {
        return screens.size() > 1;
    }

    /**
     * This method kills all currently running screens
     */
    public void killScreens() {
        // Disposes each screen but leaves the stack and the current screen unchanged.
        for (Screen screen : screens) {
            screen.dispose();
        }
    }
}
