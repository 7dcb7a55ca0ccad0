/*
 * A screen that hosts a WebWindowService in the webview layout, with buttons for the selected
 * category's home page, a search home and closing. The shared WebViewModel supplies the home
 * button label and a one-shot showProgressBar flag. onResume consumes that flag by showing the bar
 * and clearing it. The web window's loaded callback hides the bar, and its blank-page callback
 * closes the screen. Back first steps through web history and falls back to the default screen
 * behaviour only when there is none.
 */
package com.mibevia.themes.web_view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.mibevia.screens.view_manager.Screen;
import com.mibevia.themes.R;
import com.mibevia.themes.web_view.model.WebViewModel;
import com.mibevia.themes.web_view.we_window.IWebCallBack;
import com.mibevia.themes.web_view.we_window.WebWindowService;
import com.home.nomvc.WorldContext;
import com.home.utils.log.MyLog;

public class WebViewService extends Screen implements IWebCallBack {
    private WebWindowService web;
    private WebViewModel webViewModel;

    @Override
    protected int getViewResourceId() {
        return R.layout.webview;
    }

    @Override
    protected void onInit() {
        supportOrinatationChange();
        web = new WebWindowService(this);
        addViewService(web, R.id.image_capture_webViewContainer);
        webViewModel = WorldContext.context.getModel(WebViewModel.class);
    }

    @Override
    protected void onResume(Activity activity) {
        initHomeButton();
        findViewById(R.id.webview_main_menu).setOnClickListener(mainMenuHandler);
        findViewById(R.id.webview_costume_search).setOnClickListener(costumeSearchHandler);

        // The flag is cleared so later resumes do not show the bar again until the ground sets it.
        if (webViewModel.showProgressBar) {
            showProgressBar();
            webViewModel.showProgressBar = false;
        }
    }

    private void initHomeButton() {
        Button homeButton = (Button) findViewById(R.id.webview_home);
        // selectedCategory must be set in the model before the screen resumes; its title labels
        // the button.
        homeButton.setText(webViewModel.selectedCategory.title);
        homeButton.setOnClickListener(homeClickListener);
    }

    @Override
    public void backButtonHandler() {
        if (web.canGoBack())
            web.goBack();
        else
            super.backButtonHandler();
    }

    @Override
    protected void onDispose() {
        MyLog.getInstance().log();
    }

    @Override
    public void pause() {
        MyLog.getInstance().log();
    }

    @Override
    public void blankPageHandler() {
        close();
    }

    @Override
    public void webViewLoadedHandler() {
        hideProgressBar();
    }

    private void hideProgressBar() {
        // Skipped while the screen has no view.
        if (view != null)
            findViewById(R.id.webview_buttonsContainer_progressBar).setVisibility(View.GONE);
    }

    private void showProgressBar() {
        findViewById(R.id.webview_buttonsContainer_progressBar).setVisibility(View.VISIBLE);
    }

    private View.OnClickListener costumeSearchHandler = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            web.goGoogleHome();
        }
    };

    private View.OnClickListener mainMenuHandler = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            close();
        }
    };

    private View.OnClickListener homeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            web.goHome();
        }
    };
}
