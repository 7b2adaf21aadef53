/*
 * Builds hyphenated language tags from a Locale or from separate codes, and maps three of those
 * tags to resource identifiers.
 */
package com.zenrotro.multi.mcml;

import java.util.Locale;

public abstract class McmlLocaleUtil {

    public static String generateLocaleString( Locale l ) {
        return concat( l.getLanguage(), l.getCountry());
    }

    public static String concat(String languageCode, String countryCode) {
        // ("en", "US") gives "en-US", while ("ja", "") gives just "ja".
        if (countryCode.length() != 0) {
            return String.format("%s-%s", languageCode, countryCode);
        } else {
            return languageCode;
        }
    }

    public static String toResourceIdentifier(String langCode) {
        // The match is exact and case-sensitive, and only these three tags are mapped; any other
        // code, such as "ja", is returned unchanged.
        if ("en-GB".equals(langCode)) {
            return "engb";
        } else if ("zh-TW".equals(langCode)) {
            return "zhtw";
        } else if ("pt-BR".equals(langCode)) {
            return "ptbr";
        }
        return langCode;
    }
}
