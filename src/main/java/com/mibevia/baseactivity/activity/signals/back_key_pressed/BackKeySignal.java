/*
 * Signal typed by and implementing IBackKeySignal; its handler calls the inherited dispatch with
 * no arguments.
 */
package com.mibevia.baseactivity.activity.signals.back_key_pressed;

import com.home.nomvc.ClassSignal;

public class BackKeySignal extends ClassSignal<IBackKeySignal> implements IBackKeySignal {
    @Override
    public void backKeyHandler() {
        dispatch();
    }
}
