/*
 * Maps language codes to script IDs and checks whether a code point belongs to a given script.
 * languageScripts gives the script constant for a language code. isInScript tests a code point
 * against that constant using fixed inclusive Unicode ranges. UNKNOWN accepts every code point,
 * and an unrecognised constant is reported and rejected. The constants are plain ints, so callers
 * must pass one of the values declared here.
 */
package script;

import logging.LogUtils;

import java.util.TreeMap;

/**
 * Utility class with help methods to detect script of text
 */
public final class ScriptUtils {

    /**
     * The only negative ID. isInScript returns true for every code point with it, so text with no
     * known script is accepted as is.
     */
    public static final int UNKNOWN = -1;
    /**
     * The script IDs run from 0 to 24 with no gaps, each naming one branch of isInScript.
     */
    public static final int ARABIC = 0;
    public static final int ARMENIAN = 1;
    public static final int BENGALI = 2;
    public static final int CYRILLIC = 3;
    /**
     * DEVANAGARI and KANNADA have ranges in isInScript but no language code in languageScripts. A
     * lookup in the map therefore never returns either of them.
     */
    public static final int DEVANAGARI = 4;
    public static final int GEORGIAN = 5;
    public static final int GREEK = 6;
    public static final int HEBREW = 7;
    public static final int KANNADA = 8;
    public static final int KHMER = 9;
    public static final int LAO = 10;
    public static final int LATIN = 11;
    public static final int MALAYALAM = 12;
    public static final int MYANMAR = 13;
    public static final int SINHALA = 14;
    public static final int TAMIL = 15;
    public static final int TELUGU = 16;
    public static final int THAI = 17;
    public static final int ETHIOPIC = 18;
    public static final int CHINESE = 19;
    public static final int GUJARATI = 20;
    public static final int JAPANESE = 21;
    public static final int ODIA = 22;
    public static final int GURMUKHI = 23;
    public static final int VIETNAMESE = 24;

    /**
     * Lookups match whole keys exactly, and a TreeMap with natural ordering throws on a null key.
     * Several codes share a script: ar and ur give ARABIC; bg, sr and ru give CYRILLIC; am and ti
     * give ETHIOPIC.
     */
    public static final TreeMap<String, Integer> languageScripts = new TreeMap<>();

    static {
        languageScripts.put("", ScriptUtils.LATIN);
        languageScripts.put("ar", ScriptUtils.ARABIC);
        languageScripts.put("ur", ScriptUtils.ARABIC);
        languageScripts.put("hy", ScriptUtils.ARMENIAN);
        languageScripts.put("bn", ScriptUtils.BENGALI);
        languageScripts.put("bg", ScriptUtils.CYRILLIC);
        languageScripts.put("sr", ScriptUtils.CYRILLIC);
        languageScripts.put("ru", ScriptUtils.CYRILLIC);
        languageScripts.put("ka", ScriptUtils.GEORGIAN);
        languageScripts.put("el", ScriptUtils.GREEK);
        // Hebrew is keyed under iw, not he, so a lookup with he finds no entry.
        languageScripts.put("iw", ScriptUtils.HEBREW);
        languageScripts.put("km", ScriptUtils.KHMER);
        languageScripts.put("lo", ScriptUtils.LAO);
        languageScripts.put("ml", ScriptUtils.MALAYALAM);
        languageScripts.put("my", ScriptUtils.MYANMAR);
        languageScripts.put("si", ScriptUtils.SINHALA);
        languageScripts.put("ta", ScriptUtils.TAMIL);
        languageScripts.put("te", ScriptUtils.TELUGU);
        languageScripts.put("th", ScriptUtils.THAI);
        languageScripts.put("am", ScriptUtils.ETHIOPIC);
        languageScripts.put("zh", ScriptUtils.CHINESE);
        languageScripts.put("gu", ScriptUtils.GUJARATI);
        languageScripts.put("ja", ScriptUtils.JAPANESE);
        languageScripts.put("or", ScriptUtils.ODIA);
        languageScripts.put("pa", ScriptUtils.GURMUKHI);
        languageScripts.put("ti", ScriptUtils.ETHIOPIC);
        languageScripts.put("vi", ScriptUtils.VIETNAMESE);
    }

    /**
     * Each case returns true only when the code point lies in one of its inclusive ranges.
     * Example: 3333 (U+0D05) with MALAYALAM falls in 3328..3455 and gives true, while the same
     * code point with TAMIL gives false.
     */
    public static boolean isInScript(int codePoint, int script) {
        //noinspection deprecation
        switch (script) {
            // Three of these ranges lie above U+FFFF. A code point there is matched only when the
            // caller passes the full code point, not a single UTF-16 char.
            case ARABIC:
                return (codePoint >= 1536 && codePoint <= 1791) // U+0600..U+06FF
                        || (codePoint >= 1872 && codePoint <= 1919) // U+0750..U+077F
                        || (codePoint >= 1920 && codePoint <= 1983) // U+0780..U+07BF
                        || (codePoint >= 2160 && codePoint <= 2207) // U+0870..U+089F
                        || (codePoint >= 2208 && codePoint <= 2303) // U+08A0..U+08FF
                        || (codePoint >= 64336 && codePoint <= 65023) // U+FB50..U+FDFF
                        || (codePoint >= 65136 && codePoint <= 65279) // U+FE70..U+FEFF
                        || (codePoint >= 69216 && codePoint <= 69247) // U+10E60..U+10E7F
                        || (codePoint >= 69312 && codePoint <= 69375) // U+10EC0..U+10EFF
                        || (codePoint >= 126464 && codePoint <= 126719); // U+1EE00..U+1EEFF
            // Besides the main block, the five code points U+FB13..U+FB17 in the alphabetic
            // presentation forms block also count as Armenian.
            case ARMENIAN:
                return (codePoint >= 1328 && codePoint <= 1423) // U+0530..U+058F
                        || (codePoint >= 64275 && codePoint <= 64279); // U+FB13..U+FB17

            // A single-block script is one inclusive check: 2432 and 2559 pass, while 2431 and
            // 2560 fail.
            case BENGALI:
                return (codePoint >= 2432 && codePoint <= 2559); // U+0980..U+09FF

            // Covers the base block, its supplement and several extension blocks, so combining
            // marks in U+2DE0..U+2DFF and U+FE20..U+FE2F count as Cyrillic too.
            case CYRILLIC:
                return (codePoint >= 1024 && codePoint <= 1279) // U+0400..U+04FF
                        || (codePoint >= 1280 && codePoint <= 1327) // U+0500..U+052F
                        || (codePoint >= 7296 && codePoint <= 7311) // U+1C80..U+1C8F
                        || (codePoint >= 7424 && codePoint <= 7551) // U+1D00..U+1D7F
                        || (codePoint >= 11744 && codePoint <= 11775) // U+2DE0..U+2DFF
                        || (codePoint >= 42560 && codePoint <= 42655) // U+A640..U+A69F
                        || (codePoint >= 65056 && codePoint <= 65071); // U+FE20..U+FE2F

            case DEVANAGARI:
                return (codePoint >= 2304 && codePoint <= 2431) // U+0900..U+097F
                        || (codePoint >= 43232 && codePoint <= 43263) // U+A8E0..U+A8FF
                        || (codePoint >= 72448 && codePoint <= 72543); // U+11B00..U+11B5F

            case GEORGIAN:
                return (codePoint >= 4256 && codePoint <= 4351) // U+10A0..U+10FF
                        || (codePoint >= 11520 && codePoint <= 11567); // U+2D00..U+2D2F

            case GREEK:
                return (codePoint >= 880 && codePoint <= 1023) // U+0370..U+03FF
                        || (codePoint >= 7936 && codePoint <= 8191) // U+1F00..U+1FFF
                        || codePoint == 242; // U+00F2
            case HEBREW:
                return (codePoint >= 1424 && codePoint <= 1535) // U+0590..U+05FF
                        || (codePoint >= 64285 && codePoint <= 64335); // U+FB1D..U+FB4F

            // KANNADA can be reached only by passing the constant directly, since no language code
            // maps to it.
            case KANNADA:
                return (codePoint >= 3200 && codePoint <= 3327); // U+0C80..U+0CFF

            case KHMER:
                return (codePoint >= 6016 && codePoint <= 6143) // U+1780..U+17FF
                        || (codePoint >= 6624 && codePoint <= 6655); // U+19E0..U+19FF

            case LAO:
                return (codePoint >= 3712 && codePoint <= 3839); // U+0E80..U+0EFF

            // Only letters at or below 687 (U+02AF) are accepted. Digits, spaces and punctuation
            // in that range fail, and so do Latin letters in later blocks such as U+1E00..U+1EFF.
            case LATIN:
                return codePoint <= 687 && Character.isLetter(codePoint);

            case MALAYALAM:
                return (codePoint >= 3328 && codePoint <= 3455); // U+0D00..U+0D7F

            case MYANMAR:
                return (codePoint >= 4096 && codePoint <= 4255) // U+1000..U+109F
                        || (codePoint >= 43616 && codePoint <= 43647) // U+AA60..U+AA7F
                        || (codePoint >= 43488 && codePoint <= 43519); // U+A9E0..U+A9FF

            // Also accepts 70112..70143 (U+111E0..U+111FF), which lies above U+FFFF and needs a
            // full code point to match.
            case SINHALA:
                return (codePoint >= 3456 && codePoint <= 3583) // U+0D80..U+0DFF
                        || (codePoint >= 70112 && codePoint <= 70143); // U+111E0..U+111FF

            case TAMIL:
                return (codePoint >= 2944 && codePoint <= 3071) // U+0B80..U+0BFF
                        || (codePoint >= 73664 && codePoint <= 73727); // U+11FC0..U+11FFF

            case TELUGU:
                return (codePoint >= 3072 && codePoint <= 3199); // U+0C00..U+0C7F

            case THAI:
                return (codePoint >= 3584 && codePoint <= 3711); // U+0E00..U+0E7F

            // Both am and ti resolve here through languageScripts.
            case ETHIOPIC:
                return (codePoint >= 4608 && codePoint <= 4991) // U+1200..U+137F
                        || (codePoint >= 4992 && codePoint <= 5023) // U+1380..U+139F
                        || (codePoint >= 11648 && codePoint <= 11743) // U+2D80..U+2DDF
                        || (codePoint >= 43776 && codePoint <= 43823) // U+AB00..U+AB2F
                        || (codePoint >= 124896 && codePoint <= 124927); // U+1E7E0..U+1E7FF

            // Covers radicals, CJK symbols and punctuation, Bopomofo, enclosed and compatibility
            // blocks, and the unified ideographs with their extensions up to U+323AF. Ideographic
            // punctuation such as 12290 (U+3002) therefore counts as Chinese.
            case CHINESE:
                return (codePoint >= 11904 && codePoint <= 12031) // U+2E80..U+2EFF
                        || (codePoint >= 12032 && codePoint <= 12255) // U+2F00..U+2FDF
                        || (codePoint >= 12272 && codePoint <= 12287) // U+2FF0..U+2FFF
                        || (codePoint >= 12288 && codePoint <= 12351) // U+3000..U+303F
                        || (codePoint >= 12544 && codePoint <= 12591) // U+3100..U+312F
                        || (codePoint >= 12704 && codePoint <= 12735) // U+31A0..U+31BF
                        || (codePoint >= 12736 && codePoint <= 12783) // U+31C0..U+31EF
                        || (codePoint >= 12800 && codePoint <= 13055) // U+3200..U+32FF
                        || (codePoint >= 13056 && codePoint <= 13311) // U+3300..U+33FF
                        || (codePoint >= 13312 && codePoint <= 19903) // U+3400..U+4DBF
                        || (codePoint >= 19968 && codePoint <= 40959) // U+4E00..U+9FFF
                        || (codePoint >= 63744 && codePoint <= 64255) // U+F900..U+FAFF
                        || (codePoint >= 65072 && codePoint <= 65103) // U+FE30..U+FE4F
                        || (codePoint >= 94176 && codePoint <= 94207) // U+16FE0..U+16FFF
                        || (codePoint >= 131072 && codePoint <= 173791) // U+20000..U+2A6DF
                        || (codePoint >= 173824 && codePoint <= 177983) // U+2A700..U+2B73F
                        || (codePoint >= 177984 && codePoint <= 178207) // U+2B740..U+2B81F
                        || (codePoint >= 178208 && codePoint <= 183983) // U+2B820..U+2CEAF
                        || (codePoint >= 183984 && codePoint <= 191471) // U+2CEB0..U+2EBEF
                        || (codePoint >= 191472 && codePoint <= 192095) // U+2EBF0..U+2EE5F
                        || (codePoint >= 194560 && codePoint <= 195103) // U+2F800..U+2FA1F
                        || (codePoint >= 196608 && codePoint <= 201551) // U+30000..U+3134F
                        || (codePoint >= 201552 && codePoint <= 205743); // U+31350..U+323AF

            case GUJARATI:
                return (codePoint >= 2688 && codePoint <= 2815); // U+0A80..U+0AFF

            // Shares most of the Chinese ranges, including the unified ideographs, and adds kana,
            // halfwidth and fullwidth forms and other blocks. A code point such as 20013 (U+4E2D)
            // passes for both scripts, so isInScript alone cannot separate them.
            case JAPANESE:
                return (codePoint >= 11904 && codePoint <= 12031) // U+2E80..U+2EFF
                        || (codePoint >= 12352 && codePoint <= 12447) // U+3040..U+309F
                        || (codePoint >= 12448 && codePoint <= 12543) // U+30A0..U+30FF
                        || (codePoint >= 12688 && codePoint <= 12703) // U+3190..U+319F
                        || (codePoint >= 12784 && codePoint <= 12799) // U+31F0..U+31FF
                        || (codePoint >= 12272 && codePoint <= 12287) // U+2FF0..U+2FFF
                        || (codePoint >= 12288 && codePoint <= 12351) // U+3000..U+303F
                        || (codePoint >= 12544 && codePoint <= 12591) // U+3100..U+312F
                        || (codePoint >= 12704 && codePoint <= 12735) // U+31A0..U+31BF
                        || (codePoint >= 12736 && codePoint <= 12783) // U+31C0..U+31EF
                        || (codePoint >= 12800 && codePoint <= 13055) // U+3200..U+32FF
                        || (codePoint >= 13056 && codePoint <= 13311) // U+3300..U+33FF
                        || (codePoint >= 13312 && codePoint <= 19903) // U+3400..U+4DBF
                        || (codePoint >= 19968 && codePoint <= 40959) // U+4E00..U+9FFF
                        || (codePoint >= 63744 && codePoint <= 64255) // U+F900..U+FAFF
                        || (codePoint >= 65072 && codePoint <= 65103) // U+FE30..U+FE4F
                        || (codePoint >= 65280 && codePoint <= 65519) // U+FF00..U+FFEF
                        || (codePoint >= 94176 && codePoint <= 94207) // U+16FE0..U+16FFF
                        || (codePoint >= 110576 && codePoint <= 110591) // U+1AFF0..U+1AFFF
                        || (codePoint >= 110592 && codePoint <= 110847) // U+1B000..U+1B0FF
                        || (codePoint >= 110848 && codePoint <= 110895) // U+1B100..U+1B12F
                        || (codePoint >= 110896 && codePoint <= 110959) // U+1B130..U+1B16F
                        || (codePoint >= 127488 && codePoint <= 127743) // U+1F200..U+1F2FF
                        || (codePoint >= 131072 && codePoint <= 173791) // U+20000..U+2A6DF
                        || (codePoint >= 173824 && codePoint <= 177983) // U+2A700..U+2B73F
                        || (codePoint >= 177984 && codePoint <= 178207) // U+2B740..U+2B81F
                        || (codePoint >= 178208 && codePoint <= 183983) // U+2B820..U+2CEAF
                        || (codePoint >= 183984 && codePoint <= 191471) // U+2CEB0..U+2EBEF
                        || (codePoint >= 191472 && codePoint <= 192095) // U+2EBF0..U+2EE5F
                        || (codePoint >= 194560 && codePoint <= 195103) // U+2F800..U+2FA1F
                        || (codePoint >= 196608 && codePoint <= 201551) // U+30000..U+3134F
                        || (codePoint >= 201552 && codePoint <= 205743); // U+31350..U+323AF

            case ODIA:
                return (codePoint >= 2816 && codePoint <= 2943); // U+0B00..U+0B7F

            case GURMUKHI:
                return (codePoint >= 2560 && codePoint <= 2687); // U+0A00..U+0A7F

            // Accepts ASCII, the Latin blocks up to U+024F, Latin Extended Additional and
            // combining marks, and then anything Character.isLetter accepts. A letter from any
            // script passes, and so do ASCII digits, spaces and punctuation through the first
            // range.
            case VIETNAMESE:
                return (codePoint >= 0 && codePoint <= 127) // U+0000..U+007F; Basic Latin
                        || (codePoint >= 128 && codePoint <= 255) // U+0080..U+00FF; Latin-1 Supplement
                        || (codePoint >= 256 && codePoint <= 383) // U+0100..U+017F; Latin Extended-A
                        || (codePoint >= 384 && codePoint <= 591) // U+0180..U+024F; Latin Extended-B
                        || (codePoint >= 7680 && codePoint <= 7935) // U+1E00..U+1EFF; Latin Extended Additional
                        || (codePoint >= 768 && codePoint <= 879) // U+0300..U+036F; Combining Diacritical Marks
                        || Character.isLetter(codePoint);

            // Matches every int, including unassigned code points and negative values.
            case UNKNOWN:
                return true;

            // Any other int, such as 25 or -2, is reported through LogUtils and returns false
            // instead of throwing.
            default:
                LogUtils.reportError("Impossible value of script: " + script);
                return false;
        }
    }
}
