/*
 * Feeds the language list view straight from LanguagesModel.languageDatas with no copy. Counts and
 * items are read live, so positions match the model's list order, which is also what the popup's
 * click handler uses to pick the language.
 */
package com.mibevia.languages.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mibevia.languages.R;
import com.mibevia.languages.model.LanguageData;
import com.mibevia.languages.model.LanguagesModel;
import com.home.nomvc.WorldContext;

public class LanguagesAdapter extends BaseAdapter
{
    private LanguagesModel languagesModel;

    public LanguagesAdapter()
    {
        languagesModel = WorldContext.context.getModel(LanguagesModel.class);
    }

    @Override
    public int getCount()
    {
        return languagesModel.languageDatas.size();
    }

    @Override
    public LanguageData getItem(int position)
    {
        return languagesModel.languageDatas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id because the rows come from a plain list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row is reused as it is. Only a missing row is inflated, and the parent's
        // context must be an Activity for the cast.
        if(convertView == null)
        {
            Activity activity = (Activity) parent.getContext();
            convertView = activity.getLayoutInflater().inflate(R.layout.language_item, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.language_item_text);
        LanguageData languageData = getItem(position);
        // Each row shows the language and its translation separated by a tab, for example
        // "German\tDeutsch".
        textView.setText(languageData.language + "\t" + languageData.languageTranslation);

        return convertView;
    }
}
