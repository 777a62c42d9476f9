/*
 * Extends the commons I18nUtils so the app can reach its translated-text lookups from this
 * package. It adds a wrapper that turns a translation into a reusable format pattern.
 */
package com.zenmeren.moviltik.utils;

/**
 * The app's texts: those of commons' I18nUtils plus a text to be formatted with arguments.
 */
public class I18nUtils extends com.zenmeren.commons.i18n.I18nUtils {

    /**
     * The translation as a printf pattern (%s, %d, %1$s): call format(args...) on the result.
     */
    public static FormattableText getTransltedResourceForFormatting(int stringResId) {
        return new FormattableText(getTranslatedResourceForFormat(stringResId));
    }

    public static class FormattableText {

        private final String mPattern;

        FormattableText(String pattern) {
            mPattern = pattern;
        }

        public String format(Object... args) {
            // Formats with the default locale. Fewer arguments than specifiers throws
            // MissingFormatArgumentException, and extra arguments are ignored.
            return String.format(mPattern, args);
        }

        @Override
        public String toString() {
            return mPattern;
        }
    }
}
