/*
 * Caches Typefaces by file name in a process-wide singleton. Each named getter passes a base name
 * to get(), which loads "fonts/<name>.ttf" from the application's assets on first use and returns
 * the cached object afterwards. Both the singleton creation and get() are synchronized, so
 * concurrent callers share one load.
 */
package com.zenmeren.moviltik.utils;

import android.graphics.Typeface;

import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's fonts, loaded once each from assets/fonts/. A font that cannot be loaded is replaced
 * by the default one.
 */
public class FontUtils {

    private static FontUtils sInstance;
    /**
     * Keyed by base name, e.g. "Montserrat-Bold" for fonts/Montserrat-Bold.ttf. It holds the
     * fallback as well as fonts that loaded.
     */
    private final Map<String, Typeface> mTypefaces = new HashMap<>();

    public static synchronized FontUtils getInstance() {
        if (sInstance == null) {
            sInstance = new FontUtils();
        }
        return sInstance;
    }

    private synchronized Typeface get(String name) {
        Typeface typeface = mTypefaces.get(name);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(BaseApplication.INSTANCE.getAssets(), "fonts/" + name + ".ttf");
            } catch (RuntimeException e) {
                LogUtils.w("Font " + name + " not loaded: " + e);
                typeface = Typeface.DEFAULT;
            }
            mTypefaces.put(name, typeface);
        }
        return typeface;
    }

    public Typeface getGothamRoundedBoldTypeface() {
        return get("GothamRounded-Bold");
    }

    public Typeface getGothamRoundedMediumTypeface() {
        return get("GothamRounded-Medium");
    }

    public Typeface getMontserratBlackTypeface() {
        return get("Montserrat-Black");
    }

    public Typeface getMontserratBoldTypeface() {
        return get("Montserrat-Bold");
    }

    public Typeface getMontserratExtraBoldTypeface() {
        return get("Montserrat-ExtraBold");
    }

    public Typeface getMontserratHairlineTypeface() {
        return get("Montserrat-Hairline");
    }

    public Typeface getMontserratLightTypeface() {
        return get("Montserrat-Light");
    }

    public Typeface getMontserratRegularTypeface() {
        return get("Montserrat-Regular");
    }

    public Typeface getMontserratSemiBoldTypeface() {
        return get("Montserrat-SemiBold");
    }

    public Typeface getMontserratUltraLightTypeface() {
        return get("Montserrat-UltraLight");
    }

    public Typeface getRobotoMonoBoldTypeface() {
        return get("RobotoMono-Bold");
    }
}
