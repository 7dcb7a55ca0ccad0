/*
 * Replaces the base main menu with a list of image categories, a language button and a settings
 * button. onInit fetches the shared models and signals once; onResume rebuilds the categories,
 * then the titles shown in the list, in the same order, so a clicked row's position is also its
 * index in the categories. Picking a row stores the category in the web view model before the open
 * signal is dispatched. A deep link is split into image address and page address and sent to the
 * preview signal.
 */
package com.mibevia.themes.mian_menu;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.home.nomvc.WorldContext;
import com.mibevia.languages.popup.ChangeLanguagePopup;
import com.mibevia.screens.main_menu.MainMenuService;
import com.mibevia.screens.view_manager.model.popup.PopupModel;
import com.mibevia.themes.R;
import com.mibevia.themes.mian_menu.model.MainMenuModel;
import com.mibevia.themes.popups.SettingsPopup;
import com.mibevia.themes.preview.singal.ShowPreviewSignal;
import com.mibevia.themes.web_view.model.WebViewModel;
import com.mibevia.themes.web_view.signals.open_web_view.OpenWebViewSignal;
import com.mibevia.themes.web_view.we_window.PageData;

import java.util.ArrayList;

/**
 * The themes main menu: a list of categories that opens the web image search, a language and a
 * settings button.
 */
public class ThemesMainMenuService extends MainMenuService {
    /**
     * Filled in onResume; list positions index into it.
     */
    private ArrayList<MainMenuModel.Category> categories = new ArrayList<MainMenuModel.Category>();
    private WebViewModel webViewModel;
    private PopupModel popupModel;
    private OpenWebViewSignal openWebViewSignal;
    private ShowPreviewSignal showPreviewSignal;

    @Override
    protected int getViewResourceId() {
        return R.layout.main_menu;
    }

    @Override
    protected void onInit() {
        // The base service's own setup runs before the models and signals are fetched.
        super.onInit();
        // The models are mapped as models, so these are the same instances other services use.
        webViewModel = WorldContext.context.getModel(WebViewModel.class);
        popupModel = WorldContext.context.getModel(PopupModel.class);
        openWebViewSignal = WorldContext.context.getSignal(OpenWebViewSignal.class);
        showPreviewSignal = WorldContext.context.getSignal(ShowPreviewSignal.class);
    }

    @Override
    protected void onResume(Activity activity) {
        // Built on each resume so the titles follow the current language. The keyword goes into
        // the search address unencoded, so it is one word.
        categories.clear();
        addCategory(R.string.nature, "nature");
        addCategory(R.string.sea, "sea");
        addCategory(R.string.underwater, "underwater");
        addCategory(R.string.fire, "fire");
        addCategory(R.string.magic, "magic");
        addCategory(R.string.animals, "animals");
        addCategory(R.string.cats, "cats");
        addCategory(R.string.cute_cats, "kittens");
        addCategory(R.string.dogs, "dogs");
        addCategory(R.string.cute_dogs, "puppies");
        addCategory(R.string.cars, "cars");

        // Titles come from categories in order, keeping row position equal to category index.
        ArrayList<String> titles = new ArrayList<String>();
        for (MainMenuModel.Category category : categories) {
            titles.add(category.title);
        }
        ListView categoriesView = (ListView) findViewById(R.id.main_menu_categories);
        // Each resume gets a new adapter over the fresh titles.
        categoriesView.setAdapter(new ArrayAdapter<String>(activity, R.layout.category_item, R.id.category_item_text, titles));
        categoriesView.setOnItemClickListener(categorySelectedHandler);

        // The listeners are fields, so the same handler objects are set again on each resume.
        findViewById(R.id.main_menu_language).setOnClickListener(languageHandler);
        findViewById(R.id.main_menu_settings).setOnClickListener(settingsHandler);
    }

    private void addCategory(int titleId, String searchKeyWord) {
        // The title is resolved now, in the language current at this resume.
        categories.add(new MainMenuModel.Category(WorldContext.getString(titleId), searchKeyWord));
    }

    /**
     * The link is the image address followed by its page address, so the page address starts at
     * the second "http".
     */
    @Override
    protected void onDeepLinking(String url) {
        int refIndex = url.indexOf("http", 1);
        PageData pageData = new PageData();
        // With no second "http", the whole link is the image address and the page address is
        // empty.
        if (refIndex == -1) {
            pageData.url = url;
            pageData.refUrl = "";
        } else {
            pageData.url = url.substring(0, refIndex);
            pageData.refUrl = url.substring(refIndex);
        }
        showPreviewSignal.showPreviewHandler(pageData);
    }

    private AdapterView.OnItemClickListener categorySelectedHandler = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position is the index into categories, as rows and categories are built in the same
            // order.
            webViewModel.selectedCategory = categories.get(position);
            webViewModel.goHome = true;
            // Both model fields are set before the signal is dispatched.
            openWebViewSignal.openWebViewHandler();
        }
    };

    private View.OnClickListener languageHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A new popup object is handed to the popup model on each click.
            popupModel.addPopup(new ChangeLanguagePopup());
        }
    };

    private View.OnClickListener settingsHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupModel.addPopup(new SettingsPopup());
        }
    };
}
