/*
 * Serializable pair holding an image address and the address of the page it came from.
 */
package com.mibevia.themes.web_view.we_window;

import java.io.Serializable;

public class PageData implements Serializable {
    private static final long serialVersionUID = 5843203326679836752L;
    public String url;
    public String refUrl;
}
