/*
 * Describes a popup button: its label, its action, and auto-close, which is true by default.
 */
package com.mibevia.screens.view_manager.model.popup.data;

public class ButtonData {
    public Runnable action;
    public boolean autoClosePopup = true;
    public String label;
}
