package com.tj.base.utils;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * String helpers: emptiness, number parsing, joining and splitting, password rule and emoji.
 */
public class StringUtil {

    /**
     * 8 to 20 characters, digits and letters only, with at least one of each.
     */
    private static final Pattern PWD_RULE = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$");

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * The number in str, or 0 when str is empty or not a whole number.
     */
    public static int string2int(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Splits str at each separator: "a,b" with "," gives [a, b]. Null for an empty str.
     */
    public static List<String> stringToList(String str, String separator) {
        if (isEmpty(str)) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(str.split(Pattern.quote(separator))));
    }

    /**
     * Joins the items with the separator: [a, b] with "," gives "a,b".
     */
    public static String listToString(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * str encoded as a UTF-8 URL query value; "" for null.
     */
    public static String getEncoderString(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    public static boolean isPwdConformsToTheRule(String pwd) {
        return pwd != null && PWD_RULE.matcher(pwd).matches();
    }

    /**
     * True when str holds an emoji character.
     */
    public static boolean isContainEmoji(Context context, String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (isEmojiChar(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * str without its emoji characters.
     */
    public static String replaceEmoji(String str) {
        if (isEmpty(str)) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!isEmojiChar(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Emoji are the characters outside the basic plane (held as surrogate pairs), the symbol and
     * dingbat blocks, and the joiner and variation marks that build emoji sequences.
     */
    private static boolean isEmojiChar(char c) {
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || c == 0x200D || c == 0x20E3 || c == 0xFE0F;
    }
}
