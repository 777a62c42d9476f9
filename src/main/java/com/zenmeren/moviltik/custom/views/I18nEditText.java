/*
 * An EditText that takes its typeface and translated hint from XML attributes and can hand
 * back-key presses to a listener. The hint attribute holds a translation key. At runtime it is
 * resolved through I18nUtils; in the layout editor it is resolved from a raw translations resource
 * loaded into mLanguages under "es". A font attribute index picks one of the FontUtils typefaces.
 * When a listener is set, back presses are consumed before the input method handles them.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.FontUtils;

import java.util.Hashtable;

public class I18nEditText extends AppCompatEditText {
    /**
     * Filled only in edit mode. getTranslatedResource looks up "es" in it to get a nested table
     * from key to text.
     */
    private Hashtable mLanguages;
    private IKeyboardEventListener mListener;

    /**
     * Values of the font attribute, mapped by getFontFromId; an unknown value falls back to
     * Montserrat Regular.
     */
    private static final int GOTHAM_ROUNDED_BOLD = 0;
    private static final int GOTHAM_ROUNDED_MEDIUM = 1;
    private static final int MONTSERRAT_BLACK = 2;
    private static final int MONTSERRAT_BOLD = 3;
    private static final int MONTSERRAT_EXTRA_BOLD = 4;
    private static final int MONTSERRAT_HAIRLINE = 5;
    private static final int MONTSERRAT_LIGHT = 6;
    private static final int MONTSERRAT_REGULAR = 7;
    private static final int MONTSERRAT_SEMI_BOLD = 8;
    private static final int MONTSERRAT_ULTRA_LIGHT = 9;
    private static final int ROBOTO_MONO_BOLD = 10;

    public I18nEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttrs(attrs);
    }

    /**
     * In edit mode the translations must load before the hint lookup, because
     * getTranslatedResource then reads mLanguages. The font is set only outside edit mode, and the
     * text at index 2 is applied only inside it.
     */
    private void initAttrs(AttributeSet attrs) {
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.I18nEditText);

        if(isInEditMode()) {
            initTranslations();
        }

        if(!isInEditMode() && attributes.hasValue(0)) {
            setTypeface(getFontFromId(attributes.getInt(0, MONTSERRAT_REGULAR)));
        }

        if(attributes.hasValue(1)) {
            String hintId = attributes.getString(1);
            String hint = getTranslatedResource(hintId);
            setHint(hint);
        }

        if(attributes.hasValue(2) && isInEditMode()) {
            setText(attributes.getString(2));
        }

        attributes.recycle();
    }

    //region [ translations ]
    private void initTranslations() {
        mLanguages = new Hashtable();
        // Which raw translations resource is loaded depends on AppSettings.isMoviltikApp.
        int translationResource = AppSettings.isMoviltikApp() ? R.raw.translations_moviltik : R.raw.translations_vilanova;
        addTranslationsFromResourceId(translationResource);
    }

    /**
     * Outside edit mode, the lookup goes to I18nUtils. In edit mode, a missing table or key
     * returns the id itself. Literal backslash-n pairs become real line breaks, so "Hola\\nmundo"
     * shows on two lines.
     */
    public String getTranslatedResource(String id) {
        if(!isInEditMode()) {
            return I18nUtils.getTranslatedResource(id);
        }

        String output = id;

        Hashtable langHashtable = (Hashtable) mLanguages.get("es");

        if(langHashtable != null) {
            String val = (String) langHashtable.get(id);

            if(val != null) {
                output = val;
            }
        }

        return output.replace("\\n", "\n");
    }

    private void addTranslationsFromResourceId(int resourceId) {
        I18nUtils.addTranslations(getContext(), resourceId, mLanguages);
    }
    //endregion

    //region [ font ]
    private Typeface getFontFromId(int fontId) {
        switch(fontId) {
            case GOTHAM_ROUNDED_BOLD:
                return FontUtils.getInstance().getGothamRoundedBoldTypeface();
            case GOTHAM_ROUNDED_MEDIUM:
                return FontUtils.getInstance().getGothamRoundedMediumTypeface();
            case MONTSERRAT_BLACK:
                return FontUtils.getInstance().getMontserratBlackTypeface();
            case MONTSERRAT_BOLD:
                return FontUtils.getInstance().getMontserratBoldTypeface();
            case MONTSERRAT_EXTRA_BOLD:
                return FontUtils.getInstance().getMontserratExtraBoldTypeface();
            case MONTSERRAT_HAIRLINE:
                return FontUtils.getInstance().getMontserratHairlineTypeface();
            case MONTSERRAT_LIGHT:
                return FontUtils.getInstance().getMontserratLightTypeface();
            case MONTSERRAT_SEMI_BOLD:
                return FontUtils.getInstance().getMontserratSemiBoldTypeface();
            case MONTSERRAT_ULTRA_LIGHT:
                return FontUtils.getInstance().getMontserratUltraLightTypeface();
            case ROBOTO_MONO_BOLD:
                return FontUtils.getInstance().getRobotoMonoBoldTypeface();
            case MONTSERRAT_REGULAR:
            default:
                return FontUtils.getInstance().getMontserratRegularTypeface();
        }
    }
    //endregion

    //region [ listener ]
    public void setOnKeyboardBackPressListener(IKeyboardEventListener listener) {
        mListener = listener;
    }

    public interface IKeyboardEventListener {
        void onBackPressListener();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if(mListener != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if(event.getAction() == KeyEvent.ACTION_UP) {
                dismissKeyboard();
                mListener.onBackPressListener();
            }
            return true;
        }

        return super.onKeyPreIme(keyCode, event);
    }

    private void dismissKeyboard() {
        // Hiding by this view's window token with flags 0 closes the soft keyboard shown for this
        // window.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }
    //endregion
}
