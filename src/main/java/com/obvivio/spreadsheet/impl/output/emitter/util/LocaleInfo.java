package com.obvivio.spreadsheet.impl.output.emitter.util;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.util.HashMap;
import java.util.Locale;

/**
 * Per-locale defaults for date and time patterns, held as fixed-width strings keyed by
 * language_country.
 */
@UnitTestAnnotation (excludePublicClassTest = true)
public class LocaleInfo
{
    /**
     * A list of locale specific date information. Must be kept in the same
     * order as the LOCALE_INDEXES array.
     */
    private static final String[] LOCALE_DATA = {
      ",.,2YR:    nm  Y224/R    LYLYYN2LYN", // af_ZA
      ";,.1YR:PD  MD  Y224-Lek  RNRNNN2LYN", // sq_AL
      ",.,1NR:        D224.դր.  RYRYNN2LYN", // hy_AM
      ";, 1NR:        D224.man. RYRYNN2LYN", // az_AZ
      ";,.2NR:        Y224/€    RYRYNN0LYN", // eu_ES
      ";, 2NR:        D224.р.   RYRYNN2LYN", // be_BY
      ";, 2NR:        D124.лв   RYRYNN2LYN", // bg_BG
      ";,.2NR:        D224.€    RYRYNN2LYN", // ca_ES
      ",.,1NL:上午  下午  D114/HK$  LNLNNY2LYN", // zh_HK
      ",.,1NL:上午  下午  D114/P    LNLNNY2LYN", // zh_MO
      ",.,1NL:上午  下午  Y114-￥    LNLNYN2LYN", // zh_CN
      ",.,1YL:上午  下午  D114/$    LNLNNY2LNN", // zh_SG
      ",.,2YL:上午  下午  Y114/NT$  LNLNNN2LYN", // zh_TW
      ";,.1NR:        D114.kn   RYRYNN2LYN", // hr_HR
      ";, 1NR:dop.odp.D114.Kč   RYRYNN2LYN", // cs_CZ
      ";,.2NR:        D224-kr   LYLYNY2LYN", // da_DK
      ";,.1NR:        D214/€    RYRYNN2LYN", // nl_BE
      ";,.1NR:        D114-€    LYLYNN2RYN", // nl_NL
      ",.,1YR:AM  PM  D214/$    LNLNNN2LYN", // en_AU
      ";.,2YR:AM  PM  D224/BZ$  LNLNNY2LYN", // en_BZ
      ",.,1YR:AM  PM  D224/$    LNLNNN2LYN", // en_CA
      ",.,2NR:AM  PM  D224/€    LNLNNN2LYN", // en_IE
      ",.,2YR:AM  PM  D224/J$   LNLNNN2LNN", // en_JM
      ",.,1YR:a.m.p.m.D214/$    LNLNNN2LYN", // en_NZ
      ",.,1YR:AM  PM  M114/Php  LNLNNY2LNN", // en_PH
      ",.,2YR:AM  PM  Y224/R    LYLYYN2LYN", // en_ZA
      ";.,2YR:AM  PM  D224/TT$  LNLNNY2LYN", // en_TT
      ",.,2NR:AM  PM  D224/£    LNLNNN2LYN", // en_GB
      ",.,1YR:AM  PM  M114/$    LNLNNY2LNN", // en_US
      ",.,1YR:AM  PM  M114/Z$   LNLNNY2LNN", // en_ZW
      ";, 1NR:EL  PL  D214.kr   RYRYNN2LYN", // et_EE
      ";,.2NR.        D224-kr   LYLYNY2LYN", // fo_FO
      ";, 1NR:        D114.€    RYRYNN2LYY", // fi_FI
      ";,.1NR:        D214/€    RYRYNN2LYN", // fr_BE
      ";, 2NR:        Y224-$    RYRYNY2LYN", // fr_CA
      ";, 2NR:        D224/€    RYRYNN2LYN", // fr_FR
      ";, 2NR:        D224/€    RYRYNN2LYN", // fr_LU
      ";, 2NR:        D224/€    RYRYNN2LYN", // fr_MC
      ";.'2NR:        D224.SFr. LYLYYN2LYN", // fr_CH
      ";,.2NR:        D224.ден. RYRYNN2LYN", // mk_MK
      ";,.1YR:a.m.p.m.D222/€    LYLYNN2LYN", // gl_ES
      ";, 1NR:        D224.Lari RYRYNN2LYN", // ka_GE
      ";,.2NR:        D224.€    LYLYNN2LYN", // de_AT
      ";,.2NR:        D224.€    RYRYNN2LYN", // de_DE
      ";.'2NR:        D224.CHF  LYLYYN2LYN", // de_LI
      ";,.2NR:        D224.€    RYRYNN2LYN", // de_LU
      ";.'2NR:        D224.SFr. LYLYYN2LYN", // de_CH
      ";,.1YR:πμ  μμ  D114/€    RYRYNN2LYN", // el_GR
      ";, 1NR:de. du. Y224.Ft   RYRYNN2LYN", // hu_HU
      ";,.2NR:        D114.kr.  RYRYNN2LYN", // is_IS
      ";,.1NR:        D224/Rp   LNLNNY0LYN", // id_ID
      ";,.1NR.        D224/€    LYLYNN2LYN", // it_IT
      ";.'2NR:        D224.SFr. LYLYYN2LYN", // it_CH
      ",.,1NL:午前  午後  Y114/\\    LNLNNN0LYN", // ja_JP
      ";, 1NR:        D224.Т    LNLNNN2LYN", // kk_KZ
      ",.,1YL:오전  오후  Y224-\\    LNLNNN0LYN", // ko_KP
      ",.,1YL:오전  오후  Y224-\\    LNLNNN0LYN", // ko_KR
      ";, 1NR:        D222.сом  RYRYNN2LYN", // ky_KG
      ";, 1NR:        Y224.Ls   LYLYNN2LYN", // lv_LV
      ";,.2NR:        Y224.Lt   RYRYNN2LYN", // lt_LT
      ";,.1NR:        D224/$    LNLNNY0LYN", // ms_BN
      ";,.1NR:        D224/R    LNLNNY0LYN", // ms_MY
      ";, 1NR:        Y222.₮    RNRNNN2LYN", // mn_MN
      ";, 2NR:        D224.kr   LYLYNY2LYY", // no_NO
      ";, 2NR:        Y224-zł   RYRYNN2LYN", // pl_PL
      ";,.2NR:        D114/R$   LYLYNY2LYN", // pt_BR
      ";,.1NR:        D224-€    RYRYNN2LYN", // pt_PT
      ";,.2NR:        D224.lei  RYRYNN2LYN", // ro_RO
      ";, 1NR:        D224.р.   RNRNNN2LYN", // ru_RU
      ";,.1NR:        D114.Din. RYRYNN2LYN", // sr_YU
      ";, 1NR:        D114.Sk   RYRYNN2LYN", // sk_SK
      ";,.1NR:        D114.SIT  RYRYNN2LYN", // sl_SI
      ",,.2YR:a.m.p.m.D224/$    LYLYYN2LYN", // es_AR
      ",,.2YR:a.m.p.m.D224/$b   LYLYYN2LYN", // es_BO
      ",,.1NR:a.m.p.m.D224-$    LYLYNN2LYN", // es_CL
      ",,.2YR:a.m.p.m.D224/$    LYLYYN2LYN", // es_CO
      ",,.2YR:a.m.p.m.D224/₡    LNLNNY2LYN", // es_CR
      ",.,2YR:a.m.p.m.D224/RD$  LNLNNY2LYN", // es_DO
      ",,.1NR:a.m.p.m.D224/$    LYLYYN2LYN", // es_EC
      ",.,2YR:a.m.p.m.D224/$    LNLNNY2LYN", // es_SV
      ",.,2YR:a.m.p.m.D224/Q    LNLNNY2LYN", // es_GT
      ",.,2YR:a.m.p.m.D224/L.   LYLYNY2LYN", // es_HN
      ",.,2YR:a.m.p.m.D224/$    LNLNNN2LYN", // es_MX
      ",.,2YR:a.m.p.m.D224/C$   LYLYYN2LYN", // es_NI
      ",.,2YR:a.m.p.m.M224/B/.  LYLYYN2LYN", // es_PA
      ",,.2YR:a.m.p.m.D224/Gs   LYLYYN2LYN", // es_PY
      ",.,2YR:a.m.p.m.D224/S/.  LYLYNY2LYN", // es_PE
      ",.,2YR:a.m.p.m.D224/$    LYLYYN2LYN", // es_PR
      ";,.1NR:a.m.p.m.D224/€    RYRYNN0LYN", // es_ES
      ",,.2YR:a.m.p.m.D224/$U   LYLYYN2LYN", // es_UY
      ",,.2YR:a.m.p.m.D224/Bs   LYLYNY2LYN", // es_VE
      ",.,1YR:AM  PM  M114/S    LNLNNY2LNN", // sw_KE
      ";, 2NR:        Y224-kr   RYRYNN2LYN", // sv_SE
      ";, 2NR:        D114.€    RYRYNN2LYY", // sv_FI
      ";, 1NR:        D224.р.   RYRYNN2LYN", // tt_RU
      ",.,1NR:        D114/฿    LNLNNN2LYN", // th_TH
      ";,.2NR:        D224.TL   RYRYNN2LYN", // tr_TR
      ";, 1NR:        D224.грн. RYRYNN2LYN", // uk_UA
      ";, 2NR:        D224.сўм  RYRYNN2LYN", // uz_UZ
      ",,.1YR:SA  CH  D224/₫    RYRYNN2LYN" // vi_VN
    };

    /**
     * The list of locale indexes that are mapped to the LOCALE_DATA entries.
     * Must be in the same order as the LOCALE_DATA array.
     */
    private static final String[] LOCALE_INDEXES = {
        "af_ZA", // Afrikaans (South Africa)
        "sq_AL", // Albanian (Albania)
        "hy_AM", // Armenian (Armenia)
        "az_AZ", // Azeri (Azerbaijan)
        "eu_ES", // Basque (Basque, Spain)
        "be_BY", // Belarusian (Belarus)
        "bg_BG", // Bulgarian (Bulgaria)
        "ca_ES", // Catalan (Catalan, Spain)
        "zh_HK", // Chinese (Hong Kong)
        "zh_MO", // Chinese (Macau)
        "zh_CN", // Chinese (PRC)
        "zh_SG", // Chinese (Singapore)
        "zh_TW", // Chinese (Taiwan)
        "hr_HR", // Croatian (Croatia)
        "cs_CZ", // Czech (Czech Republic)
        "da_DK", // Danish (Denmark)
        "nl_BE", // Dutch (Belgium)
        "nl_NL", // Dutch (Netherlands)
        "en_AU", // English (Australia)
        "en_BZ", // English (Belize)
        "en_CA", // English (Canada)
        "en_IE", // English (Ireland)
        "en_JM", // English (Jamaica)
        "en_NZ", // English (New Zealand)
        "en_PH", // English (Philippines)
        "en_ZA", // English (South Africa)
        "en_TT", // English (Trinidad)
        "en_GB", // English (United Kingdom)
        "en_US", // English (United States)
        "en_ZW", // English (Zimbabwe)
        "et_EE", // Estonian (Estonia)
        "fo_FO", // Faeroese (Faroe Islands)
        "fi_FI", // Finnish (Finland)
        "fr_BE", // French (Belgium)
        "fr_CA", // French (Canada)
        "fr_FR", // French (France)
        "fr_LU", // French (Luxembourg)
        "fr_MC", // French (Monaco)
        "fr_CH", // French (Switzerland)
        "mk_MK", // FYRO Macedonian (Former Yugoslav Republic of Macedonia)
        "gl_ES", // Galician (Spain)
        "ka_GE", // Georgian (Georgia)
        "de_AT", // German (Austria)
        "de_DE", // German (Germany)
        "de_LI", // German (Liechtenstein)
        "de_LU", // German (Luxembourg)
        "de_CH", // German (Switzerland)
        "el_GR", // Greek (Greece)
        "hu_HU", // Hungarian (Hungary)
        "is_IS", // Icelandic (Iceland)
        "id_ID", // Indonesian (Indonesia)
        "it_IT", // Italian (Italy)
        "it_CH", // Italian (Switzerland)
        "ja_JP", // Japanese (Japan)
        "kk_KZ", // Kazak (Kazakstan)
        "ko_KP", // Korean (North Korea)
        "ko_KR", // Korean (Korea)
        "ky_KG", // Kyrgyz (Kyrgyzstan)
        "lv_LV", // Latvian (Latvia)
        "lt_LT", // Lithuanian (Lithuania)
        "ms_BN", // Malay (Brunei)
        "ms_MY", // Malay (Malaysia)
        "mn_MN", // Mongolian (Mongolian)
        "no_NO", // Norwegian (Norway)
        "pl_PL", // Polish (Poland)
        "pt_BR", // Portuguese (Brazil)
        "pt_PT", // Portuguese (Portugal)
        "ro_RO", // Romanian (Romania)
        "ru_RU", // Russian (Russia)
        "sr_YU", // Serbian (Yugoslavia)
        "sk_SK", // Slovak (Slovakia)
        "sl_SI", // Slovenian (Slovenia)
        "es_AR", // Spanish (Argentina)
        "es_BO", // Spanish (Bolivia)
        "es_CL", // Spanish (Chile)
        "es_CO", // Spanish (Colombia)
        "es_CR", // Spanish (Costa Rica)
        "es_DO", // Spanish (Dominican Republic)
        "es_EC", // Spanish (Ecuador)
        "es_SV", // Spanish (El Salvador)
        "es_GT", // Spanish (Guatemala)
        "es_HN", // Spanish (Honduras)
        "es_MX", // Spanish (Mexico)
        "es_NI", // Spanish (Nicaragua)
        "es_PA", // Spanish (Panama)
        "es_PY", // Spanish (Paraguay)
        "es_PE", // Spanish (Peru)
        "es_PR", // Spanish (Puerto Rico)
        "es_ES", // Spanish (Spain)
        "es_UY", // Spanish (Uruguay)
        "es_VE", // Spanish (Venezuela)
        "sw_KE", // Swahili (Kenya)
        "sv_SE", // Swedish (Sweden)
        "sv_FI", // Swedish (Finland)
        "tt_RU", // Tatar (Russia)
        "th_TH", // Thai (Thailand)
        "tr_TR", // Turkish (Turkey)
        "uk_UA", // Ukrainian (Ukraine)
        "uz_UZ", // Uzbek (Uzbekistan)
        "vi_VN", // Vietnam
    };

    // Built once in the static block and only read afterwards.
    private static final HashMap<String, String> LOCALE_DATA_LOOKUP = new HashMap<String, String>();

    static
    {
        // A length mismatch would misalign locale keys and data, so class loading fails instead.
        if (LOCALE_DATA.length != LOCALE_INDEXES.length) {
            throw new IllegalStateException("LOCALE_DATA list does not match LOCALE_INDEX list size");
        }

        // A duplicate key would overwrite the earlier entry.
        for (int i = 0; i < LOCALE_INDEXES.length; i++) {
            LOCALE_DATA_LOOKUP.put(LOCALE_INDEXES[i], LOCALE_DATA[i]);
        }
    }

    /**
     * Gets the default date string for the given locale, or
     * "yyyy-mm-dd" if we don't have information on the locale.
     *
     * @param locale The locale to get data for
     * @return The default date format string for the given locale.
     */
    public static String getDefaultDateFormat(Locale locale)
    {
        String localeData = getLocaleData(locale);

        if (localeData == null) {
            // Fall back to an ISO-style format if we don't know anything for
            // this locale.
            return "yyyy-mm-dd";
        }

        // The length assert only runs with assertions enabled; a short entry would otherwise throw
        // StringIndexOutOfBoundsException.
        assert (localeData.length() == 35): "Bad localeData length";

        // Offset 15 is the field order, 16-18 the field widths, 19 the separator.
        char order = localeData.charAt(15);
        String month = (localeData.charAt(16) == '1') ? "m" : "mm";
        String day = (localeData.charAt(17) == '1') ? "d" : "dd";
        // Any year digit other than '2' gives the four-digit form. For example, "D224/" gives
        // "dd/mm/yyyy", and "M114/" gives "m/d/yyyy".
        String year = (localeData.charAt(18) == '2') ? "yy" : "yyyy";
        char separator = localeData.charAt(19);
        StringBuilder sb = new StringBuilder();

        // Construct the final date string.
        if (order == 'D') {
            sb.append(day);
            sb.append(separator);
            sb.append(month);
            sb.append(separator);
            sb.append(year);
        }
        else if (order == 'M') {
            sb.append(month);
            sb.append(separator);
            sb.append(day);
            sb.append(separator);
            sb.append(year);
        }
        else {
            sb.append(year);
            sb.append(separator);
            sb.append(month);
            sb.append(separator);
            sb.append(day);
        }

        return sb.toString();
    }

    /**
     * Gets the default time string for the givent locale, or
     * "h:mm" if we don't have information on the locale.
     *
     * @param locale The locale to get data for
     * @return The default time format string for the given locale.
     */
    static String getDefaultTimeFormat(Locale locale)
    {
        String localeData = getLocaleData(locale);

        if (localeData == null) {
            // Fall back to a plain hour:minute format if we don't know
            // anything for this locale.
            return "h:mm";
        }

        assert (localeData.length() == 35): "Bad localeData length";

        // Offset 3 is the hour width, 4 the AM/PM flag, 5 its side, 6 the separator.
        String hour = (localeData.charAt(3) == '1') ? "h" : "hh";
        boolean ampm = (localeData.charAt(4) == 'Y');
        boolean after = (localeData.charAt(5) == 'R');
        char separator = localeData.charAt(6);
        StringBuilder sb = new StringBuilder();

        sb.append(hour);
        sb.append(separator);
        sb.append("mm");

        if (ampm) {
            if (after) {
                sb.append(" AM/PM");
            }
            else {
                sb.insert(0, "AM/PM ");
            }
        }

        return sb.toString();
    }

    /**
     * Gets the raw locale data from the locales index array, or null
     * if the information for the locale is not available.
     *
     * @param locale The locale to get data for
     * @return A string containing locale specific data, or null if not known.
     */
    private static String getLocaleData(Locale locale)
    {
        assert (locale != null): "getDefaultDate() provided locale was null";

        // Only language and country are used, so variants and scripts are ignored; a locale with
        // no country, such as "en_", finds no entry and returns null.
        String properIndex = locale.getLanguage() + "_" + locale.getCountry();

        return LOCALE_DATA_LOOKUP.get(properIndex);

    }
}
