/*
 * Keeps an ordered queue of popups whose head is the one on display, and posts signals to the main
 * thread when the head may change. Priority-0 popups wait at the tail, while any other priority
 * jumps to the head; head removals post remove and then validate. List edits share one lock, while
 * getActivePopup and killPopups read without it, and init must run before any add or remove
 * because it creates the signals and the handler.
 */
package com.mibevia.screens.view_manager.model.popup;

import android.os.Handler;
import android.os.Looper;

import com.mibevia.screens.popups.default_popup.DefaultPopup;
import com.mibevia.screens.view_manager.Popup;
import com.mibevia.screens.view_manager.model.popup.data.PopupData;
import com.mibevia.screens.view_manager.signals.popup.remove_popup.RemovePopupSignal;
import com.mibevia.screens.view_manager.signals.popup.validate_popup.ValidatePopupSignal;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.init.Initializable;

import java.util.LinkedList;

public class PopupModel implements Initializable {

    LinkedList<Popup> popups = new LinkedList<Popup>();
    private Object synObject = new Object();
    private RemovePopupSignal removePopupSignal;
    private ValidatePopupSignal validatePopupSignal;
    /**
     * Lets several adds made before the main looper runs share one validation post; the posted
     * task clears it before dispatching.
     */
    private boolean validating = false;
    private Handler handler;

    @Override
    public void init() {
        validatePopupSignal = WorldContext.context.getSignal(ValidatePopupSignal.class);
        removePopupSignal = WorldContext.context.getSignal(RemovePopupSignal.class);
        handler = new Handler(Looper.getMainLooper());
    }

    public void addPopup(Popup popup) {
        synchronized (synObject) {
            // Example: [A] plus B of priority 0 gives [A, B]; C of priority 3 then gives [C, A, B]
            // and C becomes active.
            if (popup.priority == 0) {
                popups.addLast(popup);
            } else {
                popups.addFirst(popup);
            }

            // A front-inserted popup always triggers validation; a priority-0 one does so only
            // when it is alone in the queue.
            if (popup.priority == 0 && popups.size() != 1) {
                // there is already popup on display
                return;
            }

            if (!validating) {
                validating = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        validating = false;
                        validatePopupSignal.validatePopupHandler();
                    }
                });
            }

        }
    }

    public void addPopup(PopupData popupData) {
        DefaultPopup defaultPopup = WorldContext.context.getModel(DefaultPopup.class);
        defaultPopup.setPopupData(popupData);
        addPopup(defaultPopup);
    }

    /**
     * Takes the head; on an empty queue it returns null and posts nothing.
     */
    public Popup removePopup() {
        synchronized (synObject) {
            Popup popup;
            if (popups.isEmpty()) {
                popup = null;
            } else {
                popup = popups.remove();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        removePopupSignal.removePopupHandler();
                        validatePopupSignal.validatePopupHandler();
                    }
                });
            }
            return popup;
        }
    }

    public void removePopup(Popup popup) {
        synchronized (synObject) {
            if (popups.isEmpty())
                return;
            // Only removing the head fires signals; a waiting popup is dropped silently and one
            // not in the queue is ignored.
            if (popups.getFirst() == popup) {
                removePopup();
            } else {
                popups.remove(popup);
            }
        }
    }

    public void removeAllPopups() {
        synchronized (synObject) {
            popups.clear();
        }
    }

    public Popup getActivePopup() {
        return popups.size() == 0 ? null : popups.getFirst();
    }

    /**
     * This method kills all currently running popups
     */
    public void killPopups() {
        // Disposes each queued popup but leaves them all in the queue.
        for (Popup popup : popups) {
            popup.dispose();
        }
    }
}
