/*
 * Content for a popup: title, text, optional close action and button list.
 */
package com.mibevia.screens.view_manager.model.popup.data;

import java.util.ArrayList;

public class PopupData {
    public String title;
    public String text;
    public Runnable closeAction;
    public ArrayList<ButtonData> buttons;
}
