package com.dalvonia.slowreversefastblurvideo.Utils;

import android.graphics.Color;

import com.daasuu.gpuv.egl.filter.GlBoxBlurFilter;
import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlGrayScaleFilter;
import com.daasuu.gpuv.egl.filter.GlHueFilter;
import com.daasuu.gpuv.egl.filter.GlInvertFilter;
import com.daasuu.gpuv.egl.filter.GlSepiaFilter;
import com.daasuu.gpuv.egl.filter.GlToneCurveFilter;
import com.daasuu.gpuv.egl.filter.GlVignetteFilter;

/**
 * App-wide flags, lists and keys shared by the screens.
 */
public class StringUtils {
    // Set only from a paid Remove ads purchase (HomeActivity.onPurchasesUpdated).
    public static boolean REMOVE_AD = false;

    // Index i names case i of EffectActivity.createVideo's filter switch; 0 is no filter.
    public static String[] filtersArray = {"None", "Gray", "Sepia", "Blur", "Negative", "Cross Process", "Vignette", "Hue"};

    // The preview filter for each entry of filtersArray, same order.
    public static GlFilter[] glFiltersArray = {new GlFilter(), new GlGrayScaleFilter(), new GlSepiaFilter(),
            new GlBoxBlurFilter(), new GlInvertFilter(), new GlToneCurveFilter(), new GlVignetteFilter(), new GlHueFilter()};

    // Text sticker colours offered by ColorAdapter; index 0 is the dialog's starting colour.
    public static int[] colorArray = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA};

    // The sticker category requested from the content server.
    public static String STICKER_CATEGORY = "stickers";

    // Result extra by which SaveVideoActivity tells EffectActivity whether to stay in activity mode.
    public static String ACTIVITY_MODE = "activity_mode";
}
