/*
 * Checks that each scale button in the preview menu sets the image's ScaleType: show all gives
 * FIT_CENTER, stretch gives FIT_XY and fill screen gives CENTER_CROP. The menu is forced visible
 * before every click, because the first click is asserted to hide it again. The last step also
 * checks that the choice is stored in PreviewModel.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;

import com.home.nomvc.WorldContext;
import com.mibevia.themes.preview.model.PreviewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;

@RunWith(RobolectricTestRunner.class)
public class Job05ScaleButtonsTest {

    @Test
    public void scaleButtonsChangeHowTheImageFits() {
        ThemesActivity activity = AppDriver.start();
        AppDriver.openPreview(activity, "/lake.png", Color.BLUE);
        ImageView image = (ImageView) activity.findViewById(R.id.preview_background);
        View menu = activity.findViewById(R.id.preview_layout_menu);
        // Read from the global WorldContext, so the stored scale type can be checked after the
        // last click.
        PreviewModel previewModel = WorldContext.context.getModel(PreviewModel.class);

        menu.setVisibility(View.VISIBLE);
        AppDriver.click(activity.findViewById(R.id.preview_menu_showAll));
        assertEquals(ImageView.ScaleType.FIT_CENTER, image.getScaleType());
        assertEquals(View.GONE, menu.getVisibility());

        menu.setVisibility(View.VISIBLE);
        AppDriver.click(activity.findViewById(R.id.preview_menu_strech));
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());

        menu.setVisibility(View.VISIBLE);
        AppDriver.click(activity.findViewById(R.id.preview_menu_fillScreen));
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.getScaleType());
        assertEquals(ImageView.ScaleType.CENTER_CROP, previewModel.scaleType);
    }
}
