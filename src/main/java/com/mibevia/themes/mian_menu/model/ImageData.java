/*
 * Serializable record of one chosen image: the time it was created, its page data, and the scale
 * type picked in the preview.
 */
package com.mibevia.themes.mian_menu.model;

import android.widget.ImageView;

import com.mibevia.themes.web_view.we_window.PageData;

import java.io.Serializable;

public class ImageData implements Serializable {

    private static final long serialVersionUID = 5379016251316084440L;
    public long creationDate = System.currentTimeMillis();
    public PageData pageData = new PageData();
    public ImageView.ScaleType scaleType;

}
