/*
 * Full-screen preview of one remote image, with an action menu that starts hidden. onResume wires
 * the views. If the page URL matches the URL recorded in PreviewModel, it decodes the temp file
 * left by the last download; otherwise it downloads the image and reports progress through
 * downloadListener. Tapping the image toggles the menu once no download is running. Menu buttons
 * change the scale type, share a text, or save the image. Saving trims the view's bitmap and
 * stores an ImageData in MainMenuModel as lock screen or background; for backgrounds it also
 * applies the wallpaper and offers a wall post.
 */
package com.mibevia.themes.preview;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mibevia.facebook_connect.facebook.PostData;
import com.mibevia.facebook_connect.facebook.PostToWall;
import com.mibevia.google_connect.pluse_button.PluseButtonListener;
import com.mibevia.screens.popups.NoConnectionPopup;
import com.mibevia.screens.popups.default_popup.DefaultPopup;
import com.mibevia.screens.referrer.Referrer;
import com.mibevia.screens.utils.ITrimCallBack;
import com.mibevia.screens.utils.ImageViewOptimizer;
import com.mibevia.screens.view_manager.Screen;
import com.mibevia.screens.view_manager.model.popup.PopupModel;
import com.mibevia.screens.view_manager.model.popup.data.ButtonData;
import com.mibevia.screens.view_manager.model.popup.data.PopupData;
import com.mibevia.themes.R;
import com.mibevia.themes.facebook.Post;
import com.mibevia.themes.mian_menu.model.ImageData;
import com.mibevia.themes.mian_menu.model.MainMenuModel;
import com.mibevia.themes.popups.FacebookConnectPopup;
import com.mibevia.themes.preview.controllers.SaveImage;
import com.mibevia.themes.preview.download.DownloadImage;
import com.mibevia.themes.preview.download.IDownloadCallback;
import com.mibevia.themes.preview.model.PreviewModel;
import com.mibevia.themes.user.model.UserModel;
import com.mibevia.themes.wallpaper.MyWallpaperService;
import com.mibevia.themes.wallpaper.singal.UpdateWallpaperSignal;
import com.google.android.gms.plus.PlusOneButton;
import com.home.nomvc.WorldContext;
import com.home.utils.log.MyLog;
import com.tapjoy.TapjoyConnect;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class PreviewService extends Screen {

    private MainMenuModel mainMenuModel;
    private ImageViewOptimizer background;
    private TextView loadingTextView;
    /**
     * Created anew in each onResume and released in onDispose.
     */
    private DownloadImage downloadImage;
    private PreviewModel previewModel;
    private View menu;
    private ProgressBar progressBar;
    private View progressContainer;
    /**
     * Set when a download starts and cleared in complete(); while set, taps on the image do not
     * open the menu.
     */
    private boolean isDownloading = false;
    private SaveImage saveImage = new SaveImage();
    private UserModel userModel;
    private PopupModel popupModel;
    private PluseButtonListener pluseButtonListener;
    private UpdateWallpaperSignal updateWallpaperSignal;

    @Override
    protected int getViewResourceId() {
        return R.layout.preview_layout;
    }

    @Override
    protected void onInit() {
        previewModel = WorldContext.context.getModel(PreviewModel.class);
        mainMenuModel = WorldContext.context.getModel(MainMenuModel.class);
        userModel = WorldContext.context.getModel(UserModel.class);
        popupModel = WorldContext.context.getModel(PopupModel.class);
        updateWallpaperSignal = WorldContext.context.getSignal(UpdateWallpaperSignal.class);
        pluseButtonListener = WorldContext.context.getModel(PluseButtonListener.class);
    }

    @Override
    protected void onResume(Activity activity) {
        // Keeps the display awake while the preview, and any download behind it, is on screen.
        view.setKeepScreenOn(true);

        // menu is looked up first because every init helper below finds its buttons inside it; it
        // stays hidden until the image is tapped.
        menu = findViewById(R.id.preview_layout_menu);
        menu.setVisibility(View.GONE);
        menu.findViewById(R.id.preview_menu_shareButton).setOnClickListener(shareHandler);
        initPluseOneButton();

        // These views must be found before downloadImage(), which writes to them through
        // showProgressBar.
        progressContainer = findViewById(R.id.preview_progressContainer);
        progressBar = (ProgressBar) findViewById(R.id.preview_progressBar);
        loadingTextView = (TextView) findViewById(R.id.preview_loadingText);

        downloadImage = new DownloadImage();

        // initBackground runs before the load or download step, since both decode into the view it
        // looks up.
        initSaveButtons();
        initScaleButtons();
        initBackground();
        initReferanceLink();
        // A match means the temp file holds a finished download of this image, because complete()
        // records the URL and progress() clears it, so no network request is made.
        if (previewModel.pageData.url.equals(previewModel.getLastSavedUrl())) {
            loadImage();
        } else {
            downloadImage();
        }
        System.gc();

    }

    /**
     * Builds the PlusOneButton target by URL-encoding the image URL and the referring page as two
     * query parameters; for example, a URL containing "a b" becomes "a+b".
     */
    private void initPluseOneButton() {
        // Stays null if encoding fails, and the button is then set up with a null URL.
        String pluseUrl = null;
        try {
            pluseUrl = "http://backgrounds.example/backgrounds.aspx?bgurl=" + URLEncoder.encode(previewModel.pageData.url, "UTF-8") + "&refurl=" + URLEncoder.encode(previewModel.pageData.refUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        PlusOneButton plusOneButton = (PlusOneButton) menu.findViewById(R.id.preview_menu_plusOneButton);
        pluseButtonListener.initPluseOneButton(plusOneButton, pluseUrl);
    }

    /**
     * Both save buttons share SaveHandler, told apart by its flag. The background label uses the
     * set_as_wallpaper string when MyWallpaperService.isRunning is set, which matches the live
     * wallpaper path the handler then takes.
     */
    private void initSaveButtons() {
        menu.findViewById(R.id.preview_menu_lockscreen).setOnClickListener(new SaveHandler(true));

        Button backgroundButton = (Button) menu.findViewById(R.id.preview_menu_background);
        backgroundButton.setText(MyWallpaperService.isRunning ? WorldContext.getString(R.string.set_as_wallpaper) : WorldContext.getString(R.string.set_as_background));
        backgroundButton.setOnClickListener(new SaveHandler(false));
    }

    /**
     * Skips the network: hides the progress and decodes the shared temp path of DownloadImage.
     */
    private void loadImage() {
        hideProgress();
        background.decodeImage(DownloadImage.getTmpFilePath());
    }

    /**
     * Starts in the indeterminate "connecting" state; the first progress() callback switches the
     * bar to determinate.
     */
    private void downloadImage() {
        showProgressBar(WorldContext.getString(R.string.connecting));
        isDownloading = true;
        downloadImage.download(previewModel.pageData.url, downloadListener);
    }

    private void initReferanceLink() {
        TextView referanceLink = (TextView) menu.findViewById(R.id.preview_menu_referanceLink);
        referanceLink.setText(WorldContext.getString(R.string.googled_from) + " " + this.previewModel.pageData.refUrl);
    }

    private void showProgressBar(CharSequence text) {
        loadingTextView.setText(text);
        progressContainer.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(true);
    }

    /**
     * Applies the scale type stored in PreviewModel, so a choice made earlier survives a resume;
     * allowDragin and the quick-click listener are set on the same view.
     */
    private void initBackground() {
        background = (ImageViewOptimizer) findViewById(R.id.preview_background);
        background.allowDragin = true;
        background.setOnQuicClickListener(backgroundClickHandler);
        background.setScaleType(previewModel.scaleType);
    }

    /**
     * Maps the three menu buttons to CENTER_CROP for fill screen, FIT_CENTER for show all, and
     * FIT_XY for stretch.
     */
    private void initScaleButtons() {
        menu.findViewById(R.id.preview_menu_fillScreen).setOnClickListener(new ScaleChangeHandler(ImageView.ScaleType.CENTER_CROP));
        menu.findViewById(R.id.preview_menu_showAll).setOnClickListener(new ScaleChangeHandler(ImageView.ScaleType.FIT_CENTER));
        menu.findViewById(R.id.preview_menu_strech).setOnClickListener(new ScaleChangeHandler(ImageView.ScaleType.FIT_XY));
    }

    /**
     * Sets the chosen scale on the view and records it in PreviewModel, where initBackground and
     * the save path read it, then closes the menu.
     */
    private class ScaleChangeHandler implements View.OnClickListener {

        private ImageView.ScaleType scaleType;

        public ScaleChangeHandler(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
        }

        @Override
        public void onClick(View v) {
            background.setScaleType(scaleType);
            previewModel.scaleType = scaleType;
            hideButtonsMenu();
        }
    }

    private View.OnClickListener shareHandler = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The text is share_description, a newline, then the same string getPublishLink
            // builds.
            sendIntent.putExtra(Intent.EXTRA_TEXT, WorldContext.getString(R.string.share_description) + "\n" + Referrer.getReferencePrefix() + previewModel.pageData.url + previewModel.pageData.refUrl);
            sendIntent.setType("text/plain");
            view.getContext().startActivity(sendIntent);
        }
    };

    private void hideProgress() {
        progressContainer.setVisibility(View.GONE);
    }

    /**
     * Fills a PostData with fixed hashtags, the user's first name, the referring page and the
     * image URL as the picture. If PostToWall.isAlloudToPost() holds, it posts at once and closes
     * the screen; otherwise it first asks through a yes/no DefaultPopup.
     */
    private void postTowall() {
        final PostToWall postToWall = new PostToWall((Activity) view.getContext());
        final PostData postData = new PostData();
        postData.showFacebookDialog = false;
        postData.message = "#app #background #BackgroundsForAndroid" + "\n\n\n " + WorldContext.getString(R.string.do_you_like_it);
        postData.name = userModel.getFirstName() + "'s new Background";
        postData.caption = WorldContext.getString(R.string.love_that_thing);
        postData.description = WorldContext.getString(R.string.googled_from) + " " + previewModel.pageData.refUrl;
        postData.link = getPublishLink();
        // postCompleteHandler is handed over as the completion listener of this post.
        postData.completeListener = postCompleteHandler;
        MyLog.getInstance().log("Sharing ", postData.link);
        postData.pictureUrl = previewModel.pageData.url;
        if (PostToWall.isAlloudToPost()) {
            postToWall.post(postData);
            close();
            return;
        }

        final DefaultPopup defaultPopup = new DefaultPopup();
        PopupData popupData = new PopupData();
        defaultPopup.setPopupData(popupData);
        popupData.title = WorldContext.getString(R.string.show_friends_background);
        popupData.buttons = new ArrayList<ButtonData>();

        ButtonData showButton = new ButtonData();
        showButton.label = WorldContext.getString(R.string.yes);
        // Yes does not close the popup by itself. With an open session it posts and closes the
        // popup; without one it queues a FacebookConnectPopup at priority 1 and leaves the
        // question open.
        showButton.autoClosePopup = false;
        showButton.action = new Runnable() {

            @Override
            public void run() {
                if (postToWall.isSessionOpen()) {
                    postToWall.post(postData);
                    defaultPopup.close();
                } else {
                    FacebookConnectPopup facebookConnectPopup = new FacebookConnectPopup();
                    facebookConnectPopup.priority = 1;
                    popupModel.addPopup(facebookConnectPopup);
                }

            }
        };

        ButtonData cancelButton = new ButtonData();
        // No gets only a label and no action.
        cancelButton.label = WorldContext.getString(R.string.no);

        popupData.buttons.add(showButton);
        popupData.buttons.add(cancelButton);
        popupModel.addPopup(defaultPopup);

    }

    /**
     * No separator is inserted; for example, url "u" and refUrl "r" give the referrer prefix
     * followed by "ur".
     */
    private String getPublishLink() {
        return Referrer.getReferencePrefix() + previewModel.pageData.url + previewModel.pageData.refUrl;
    }

    /**
     * Click handler for both save buttons; isLockscreen decides whether trimComplete stores the
     * image as the lock screen or as the background.
     */
    private class SaveHandler implements View.OnClickListener {

        private boolean isLockscreen;

        public SaveHandler(boolean isLockscreen) {
            this.isLockscreen = isLockscreen;
        }

        @Override
        public void onClick(View v) {
            progressBar.setIndeterminate(true);
            showProgressBar(WorldContext.getString(R.string.saving_image));
            hideButtonsMenu();
            // Saving waits until trim() finishes on the image view; all storing happens in
            // capturedHandler.
            background.trim(capturedHandler);
        }

        private ITrimCallBack capturedHandler = new ITrimCallBack() {

            @Override
            public void trimComplete() {
                // The new ImageData shares the PreviewModel's pageData object and takes the
                // current scale type.
                ImageData imageData = new ImageData();
                imageData.pageData = previewModel.pageData;
                imageData.scaleType = previewModel.scaleType;
                if (isLockscreen) {
                    // The setter persists the data and fires the lock-screen signal; view changes
                    // are then posted as runnables instead of done directly in the callback.
                    mainMenuModel.setLockscreenData(imageData);
                    post(new Runnable() {

                        @Override
                        public void run() {
                            findViewById(R.id.preview_menu_lockscreen).setVisibility(View.GONE);
                            hideProgress();
                        }
                    });

                } else {
                    // Background path: persist and signal, report "adopt", hide the button, save
                    // the trimmed bitmap, apply it as wallpaper, then hide the progress and offer
                    // the wall post.
                    mainMenuModel.setBackgroundData(imageData);
                    sendAction("adopt");
                    post(new Runnable() {

                        @Override
                        public void run() {
                            findViewById(R.id.preview_menu_background).setVisibility(View.GONE);
                        }
                    });
                    MyLog.getInstance().log();
                    saveImage.saveBackground(background.getBitmap());
                    // Without the live wallpaper service, the system wallpaper is set directly
                    // from the trimmed bitmap, with desired dimensions equal to its size. An
                    // IOException is only printed, and the remaining steps still run. With the
                    // service running, the update signal is fired instead.
                    if (!MyWallpaperService.isRunning) {
                        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(WorldContext.getApplication());
                        try {
                            wallpaperManager.setWallpaperOffsetSteps(1, 1);
                            wallpaperManager.suggestDesiredDimensions(background.getBitmap().getWidth(), background.getBitmap().getHeight());
                            wallpaperManager.setBitmap(background.getBitmap());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        updateWallpaperSignal.updateWallpaperHandler();
                    }
                    // Progress hides and postTowall starts only after the saving and wallpaper
                    // steps above have run.
                    post(new Runnable() {

                        @Override
                        public void run() {
                            hideProgress();
                            postTowall();
                        }
                    });
                }

            }
        };
    }

    private IDownloadCallback downloadListener = new IDownloadCallback() {

        @Override
        public void progress(float progress) {
            // Clearing the recorded URL marks the temp file as unfinished, so a resume before
            // complete() downloads again instead of decoding it.
            previewModel.setLastSavedUrl(null);
            // Only on the first callback: switch to a determinate bar and the downloading text.
            if (progressBar.isIndeterminate()) {
                progressBar.setIndeterminate(false);
                loadingTextView.setText(WorldContext.getString(R.string.downloading));
            }
            // The fraction is scaled by 100 and truncated; for example, 0.375 gives 37.
            progressBar.setProgress((int) (progress * 100));
        }

        @Override
        public void complete(String filePath) {
            // Reports a "view" action, shows the file, and records the URL so a later resume can
            // reuse the temp file. It then clears the download flag, which unlocks the menu
            // toggle.
            sendAction("view");
            background.decodeImage(filePath);
            previewModel.setLastSavedUrl(previewModel.pageData.url);
            isDownloading = false;
            hideProgress();
            hideButtonsMenu();
        }

        @Override
        public void failed() {
            // The image could not be fetched, so the preview closes and tells there is no
            // connection.
            close();
            popupModel.addPopup(new NoConnectionPopup());
        }
    };

    private View.OnClickListener backgroundClickHandler = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Taps are ignored while a download runs, so the menu cannot open over the progress.
            if (isDownloading)
                return;

            if (menu.getVisibility() == View.VISIBLE)
                menu.setVisibility(View.GONE);
            else {
                menu.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Set as the post's completion listener; it reports a completed action through TapjoyConnect.
     */
    private Runnable postCompleteHandler = new Runnable() {

        @Override
        public void run() {
            TapjoyConnect.getTapjoyConnectInstance().actionComplete("YOUR_TAPJOY_ACTION_ID");
        }
    };

    private void hideButtonsMenu() {
        menu.setVisibility(View.GONE);
    }

    /**
     * Sends the action together with the referring URL and the image URL, through a new Post each
     * time.
     */
    private void sendAction(String action) {
        Post post = new Post();
        post.sendBackgroundAction(action, previewModel.pageData.refUrl, previewModel.pageData.url);
    }

    @Override
    public void backButtonHandler() {
        // Back first closes an open menu; only a back press with the menu hidden reaches the base
        // handler.
        if (menu.getVisibility() == View.VISIBLE)
            hideButtonsMenu();
        else
            super.backButtonHandler();
    }

    @Override
    public void pause() {

    }

    @Override
    protected void onDispose() {
        // Releases the DownloadImage created in onResume.
        downloadImage.dispose();
    }

}
