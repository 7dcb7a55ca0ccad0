/*
 * Shows a popup list of the available languages and switches the app language when one is tapped.
 * onInit looks up the restart signal, the languages model and the LocaleChanger. onResume builds
 * the list and wires the button. A tap closes the popup, saves the chosen code in the model, hands
 * the code to LocaleChanger and fires restartSignal.
 */
package com.mibevia.languages.popup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mibevia.baseactivity.activity.signals.restart.RestartSignal;
import com.mibevia.languages.R;
import com.mibevia.languages.model.LanguageData;
import com.mibevia.languages.model.LanguagesModel;
import com.mibevia.languages.popup.services.LocaleChanger;
import com.mibevia.screens.view_manager.Popup;
import com.home.nomvc.WorldContext;

public class ChangeLanguagePopup extends Popup
{
    private ListView languagesListView;
    private LanguagesAdapter languagesAdapter;
    private RestartSignal restartSignal;
    private LanguagesModel languagesModel;
    private LocaleChanger localeChanger;

    /**
     * The code is saved before the restart, so a later prestartHandler reads the new choice from
     * the model.
     */
    private ListView.OnItemClickListener languageSelectedHandler = new ListView.OnItemClickListener()
    {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // The popup is closed before the locale changes.
            close();
            LanguageData item = languagesAdapter.getItem(position);
            languagesModel.setLocale(item.languageCode);

            changeLocal(item.languageCode);
        }
    };

    private View.OnClickListener closeButtonHandler = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            close();
        }
    };

    @Override
    protected int getViewResourceId()
    {
        return R.layout.change_language_popup;
    }

    @Override
    protected void onInit()
    {
        restartSignal = WorldContext.context.getSignal(RestartSignal.class);
        languagesModel = WorldContext.context.getModel(LanguagesModel.class);
        localeChanger = WorldContext.context.getModel(LocaleChanger.class);
    }

    @Override
    protected void onResume(final Activity activity)
    {
        initLanguageList();
        // The select button only closes the popup, so the language stays unchanged unless a list
        // item was tapped.
        findViewById(R.id.change_language_selectButton).setOnClickListener(closeButtonHandler);
    }

    private void changeLocal(String languageCode)
    {
        localeChanger.changeLocale(languageCode);
        restartSignal.restartHandler();
    }

    /**
     * Runs on every resume, so each resume sets a new adapter on the list.
     */
    private void initLanguageList()
    {
        languagesListView = (ListView) findViewById(R.id.change_language_languages);
        languagesAdapter = new LanguagesAdapter();
        languagesListView.setAdapter(languagesAdapter);
        languagesListView.setOnItemClickListener(languageSelectedHandler);
    }

    @Override
    protected void onDispose()
    {

    }
}
