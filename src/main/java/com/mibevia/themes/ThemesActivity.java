/*
 * Launcher activity that adds to BaseActivity only the id it reports for statistics.
 */
package com.mibevia.themes;

import com.mibevia.baseactivity.activity.BaseActivity;

/**
 * The launcher activity.
 */
public class ThemesActivity extends BaseActivity {

    @Override
    protected String getStatisticsAppId() {
        return "com.mibevia.themes";
    }
}
