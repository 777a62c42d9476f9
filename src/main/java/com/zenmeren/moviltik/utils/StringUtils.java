/*
 * Extends a shared string helper with accent- and case-insensitive normalization and with an
 * emptiness test that also treats the text "null" as empty.
 */
package com.zenmeren.moviltik.utils;

import java9.util.Optional;

public class StringUtils extends com.zenmeren.commons.utils.StringUtils {

    /**
     * Trims, folds the listed accented letters and ç to plain ones, then lowercases, so "  Ávila "
     * becomes "avila". Input that isEmpty counts as empty is returned unchanged.
     */
    public static String prepareForComparing(String s) {
        return !StringUtils.isEmpty(s) ? s.trim()
                .replace('á', 'a')
                .replace('ã', 'a')
                .replace('â', 'a')
                .replace('à', 'a')
                .replace('À', 'a')
                .replace('Á', 'a')
                .replace('é', 'e')
                .replace('ê', 'e')
                .replace('è', 'e')
                .replace('È', 'e')
                .replace('É', 'e')
                .replace('í', 'i')
                .replace('ì', 'i')
                .replace('Ì', 'i')
                .replace('Í', 'i')
                .replace('ó', 'o')
                .replace('Ó', 'o')
                .replace('õ', 'o')
                .replace('ô', 'o')
                .replace('ò', 'o')
                .replace('Ò', 'o')
                .replace('ú', 'u')
                .replace('Ú', 'u')
                .replace('ç', 'c')
                .toLowerCase() : s;
    }

    /**
     * True for null, "" and "null"; whitespace such as " " is not empty.
     */
    public static boolean isEmpty(String s) {
        return !Optional.ofNullable(s)
                .filter(s1 -> !"".equals(s1))
                .filter(s1 -> !"null".equals(s1))
                .isPresent();
    }

}
