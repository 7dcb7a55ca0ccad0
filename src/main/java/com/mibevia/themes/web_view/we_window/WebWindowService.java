/*
 * View service that keeps one WebView across resumes, moving it into the current root view, and
 * browses image search results. Navigation loads about:blank first and the target on a later post,
 * so a requested blank page can be told apart: its finish is swallowed, while any other blank
 * finish is reported through the callback. Link clicks whose query carries an imgurl parameter
 * become PageData and go to the preview signal instead of loading.
 */
package com.mibevia.themes.web_view.we_window;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mibevia.screens.view_manager.ViewService;
import com.mibevia.themes.preview.singal.ShowPreviewSignal;
import com.mibevia.themes.web_view.model.WebViewModel;
import com.home.nomvc.WorldContext;
import com.home.utils.log.MyLog;

public class WebWindowService extends ViewService {

    private ShowPreviewSignal showPreviewSignal;
    private WebView webView;
    /**
     * Set just before a deliberate about:blank load and cleared when that blank page finishes.
     */
    private boolean blankRequested;
    private IWebCallBack callBack;
    private WebViewModel webViewModel;

    public WebWindowService(IWebCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onInit() {
        // Both come from the shared context, so WebViewModel must be mapped before this service
        // initializes, or onResume fails on a null model.
        showPreviewSignal = WorldContext.context.getSignal(ShowPreviewSignal.class);
        webViewModel = WorldContext.context.getModel(WebViewModel.class);
    }

    @Override
    protected int getViewResourceId() {
        return 0;
    }

    @Override
    protected void onResume(Activity activity) {
        ViewGroup rootView = (ViewGroup) view;
        // The WebView outlives activities: it is created once, then detached from its old parent
        // and added to the new root. removeAllViews clears every child of that old parent, not
        // only the WebView.
        boolean isFirstTimeInit = webView == null;
        if (isFirstTimeInit) {
            webView = createWebView(activity);
        } else {
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeAllViews();
        }
        rootView.addView(webView);

        // A pending home request in the shared model is carried out once and then cleared.
        if (webViewModel.goHome) {
            goHome();
            webViewModel.goHome = false;
        }
    }

    private WebView createWebView(Activity activity) {
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new MyWebViewClient());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        return webView;
    }

    @Override
    protected void onDispose() {
    }

    /**
     * Loads the blank page now and the search page on a later post, then clears history so back
     * navigation does not reach earlier pages.
     */
    public void goHome() {
        blankRequested = true;
        webView.loadUrl("about:blank");
        post(new Runnable() {

            @Override
            public void run() {
                webView.loadUrl(homeUrl());
                webView.clearHistory();
            }
        });
    }

    private String homeUrl() {
        // Builds a safe-search image query from the selected category's keyword, inserted as it
        // is; a selected category must be set.
        return "http://www.google.com/search?tbm=isch&q=" + webViewModel.selectedCategory.searchKeyWord + "&safe=on";
    }

    public void goBack() {
        webView.goBack();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    /**
     * Same blank-then-load sequence as goHome, but it goes to a fixed image search start page.
     */
    public void goGoogleHome() {
        blankRequested = true;
        webView.loadUrl("about:blank");
        post(new Runnable() {

            @Override
            public void run() {
                webView.loadUrl("https://www.google.co.il/imghp?hl=en&tab=wi&safe=on");
                webView.clearHistory();
            }
        });
    }

    private class MyWebViewClient extends WebViewClient {


        @Override

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the WebView from loading the link, because image links open the
            // preview instead.
            boolean consumed;
            MyLog.getInstance().log(url);
            PageData pageData = parseUrl(url);
            if (pageData != null) {
                showPreviewSignal.showPreviewHandler(pageData);
                consumed = true;
            } else {
                consumed = super.shouldOverrideUrlLoading(view, url);
            }
            return consumed;
        }

        /**
         * Example: "x?imgurl=a&imgrefurl=b" gives url a and refUrl b. A URL with no query, with
         * more than one '?', or without imgurl gives null. Values stay URL-encoded, and a value
         * containing '=' is cut at it.
         */
        private PageData parseUrl(String data) {
            PageData pageData = null;
            // Image result links carry the image in "imgurl" and its page in "imgrefurl"
            String[] urlAndParams = data.split("\\?");
            if (urlAndParams.length == 2) {
                String paramsString = urlAndParams[1];
                pageData = new PageData();

                String[] params = paramsString.split("&");
                for (String s : params) {
                    // A parameter without '=' or with an empty value gives a one-element array,
                    // and is skipped.
                    String[] keyValue = s.split("=");
                    if (keyValue.length < 2) {
                        continue;
                    }
                    if (keyValue[0].equals("imgurl")) {
                        pageData.url = keyValue[1];
                    } else if (keyValue[0].equals("imgrefurl")) {
                        pageData.refUrl = keyValue[1];
                    }
                }
                // Without an image address there is nothing to preview, so the link loads
                // normally.
                if (pageData.url == null) {
                    pageData = null;
                }
            }
            return pageData;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            MyLog.getInstance().log(url);
            // blankRequested tells a blank page this service loaded apart from one reached any
            // other way.
            if (url.equals("about:blank")) {
                if (!blankRequested) {
                    callBack.blankPageHandler();
                } else {
                    blankRequested = false;
                }
            } else {
                callBack.webViewLoadedHandler();
            }
        }
    }
}
