package com.cy.itelring.utils.GlideApp;

import android.content.Context;
import android.widget.ImageView;

import com.nortaro.commonlib.utils.GlideUtils;

/** The app's image loading, through the common library's Glide helpers. */
public class GlideAppUtils {

    /** A round picture; res stands in while loading and when url is empty or fails. */
    public static void loadCircleImage(Context context, String url, ImageView iv, int res) {
        GlideUtils.loadCircleImage(context, url, iv, res);
    }
}
