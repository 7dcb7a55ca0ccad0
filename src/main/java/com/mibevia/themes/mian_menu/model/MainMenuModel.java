/*
 * Keeps the chosen background and lock-screen images, each cached in a field and persisted under
 * its own key through the DataBasedModel store. init() must run before either setter, because it
 * fetches the two change signals the setters fire. loadFromDB() refills both fields from the
 * store. Each setter updates the field, writes the store, then fires its signal, so a listener
 * that calls the getter already sees the new value. Category is a separate pair of a title and a
 * search keyword.
 */
package com.mibevia.themes.mian_menu.model;

import com.mibevia.database.model.DataBasedModel;
import com.mibevia.themes.mian_menu.model.signal.background_changed.BackgroundChangedSignal;
import com.mibevia.themes.mian_menu.model.signal.lockscreen_changed.LockscreenChangedSignal;
import com.home.nomvc.WorldContext;

public class MainMenuModel extends DataBasedModel {

    private ImageData backgroundData;
    private static final String BACKGROUND_DATA = "backgroundData";
    private BackgroundChangedSignal backgroundChangedSignal;
    private ImageData lockscreenData;
    private static final String LOCKSCREEN_DATA = "lockscreenData";
    private LockscreenChangedSignal lockscreenChangedSignal;

    public static class Category {

        public final String title;
        public final String searchKeyWord;

        public Category(String title, String searchKeyWord) {
            this.title = title;
            this.searchKeyWord = searchKeyWord;
        }
    }

    @Override
    public void init() {
        super.init();
        backgroundChangedSignal = WorldContext.context.getSignal(BackgroundChangedSignal.class);
        lockscreenChangedSignal = WorldContext.context.getSignal(LockscreenChangedSignal.class);
    }

    @Override
    protected void loadFromDB() {
        // The lock screen is read before the background, and each cast expects the stored object
        // under its key to be an ImageData.
        lockscreenData = (ImageData) getObject(LOCKSCREEN_DATA);
        backgroundData = (ImageData) getObject(BACKGROUND_DATA);
    }

    public ImageData getBackgroundData() {
        return backgroundData;
    }

    public void setBackgroundData(ImageData backgroundData) {
        this.backgroundData = backgroundData;
        setObject(BACKGROUND_DATA, backgroundData);
        backgroundChangedSignal.backgroundChangedHandler();
    }

    public ImageData getLockscreenData() {
        return lockscreenData;
    }

    public void setLockscreenData(ImageData lockscreenData) {
        this.lockscreenData = lockscreenData;
        setObject(LOCKSCREEN_DATA, lockscreenData);
        lockscreenChangedSignal.lockscreenChangedHandler();
    }

    @Override
    protected String getTagName() {
        // The tag is a literal, so it stays the same even if the class is moved or renamed.
        return "com.mibevia.themes.mian_menu.model.MainMenuModel";
    }

}
