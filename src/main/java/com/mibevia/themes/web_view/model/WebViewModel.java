/*
 * Mutable state that the web-view ground and screen share through the context's model map.
 */
package com.mibevia.themes.web_view.model;

import com.mibevia.themes.mian_menu.model.MainMenuModel;

public class WebViewModel {
    public MainMenuModel.Category selectedCategory;
    public boolean goHome;
    public boolean showProgressBar;
}
