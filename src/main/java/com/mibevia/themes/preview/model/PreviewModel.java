/*
 * Holds the state of a preview: the page data and image scale type as plain public fields, which
 * start as null and CENTER_CROP. The last saved URL is stored through DataBasedModel under the
 * LastSavedUrl key; loadFromDB reads it, and the setter keeps whatever setString returns.
 */
package com.mibevia.themes.preview.model;

import android.widget.ImageView;

import com.mibevia.database.model.DataBasedModel;
import com.mibevia.themes.web_view.we_window.PageData;

public class PreviewModel extends DataBasedModel {
    private static final String LAST_SAVED_URL = "LastSavedUrl";
    public PageData pageData;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private String lastSavedUrl;

    @Override
    protected void loadFromDB() {
        // Null when no URL has been stored yet.
        lastSavedUrl = getString(LAST_SAVED_URL, null);
    }

    public String getLastSavedUrl() {
        return lastSavedUrl;
    }

    public void setLastSavedUrl(String lastSavedUrl) {
        this.lastSavedUrl = setString(this.lastSavedUrl, lastSavedUrl, LAST_SAVED_URL);
    }

    @Override
    protected String getTagName() {
        return "com.mibevia.themes.preview.model.PreviewModel";
    }
}
