package com.tj.tcm.ui.interactive.sortrecycleview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese text into pinyin (lower case, without tones, ü written as v) for sorting and
 * filtering the area list. A character with several readings takes its first one; any character
 * that is not a Chinese character is kept as it is.
 */
public class PinyinUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Full pinyin of every character, joined without spaces: "北京" gives "beijing".
     */
    public static String getPingYin(String inputString) {
        StringBuilder output = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String pinyin = toPinyin(c);
            output.append(pinyin != null ? pinyin : String.valueOf(c));
        }
        return output.toString();
    }

    /**
     * First letter of each character's pinyin: "北京" gives "bj".
     */
    public static String getFirstSpell(String chinese) {
        StringBuilder output = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            String pinyin = toPinyin(c);
            output.append(pinyin != null ? pinyin.charAt(0) : c);
        }
        return output.toString();
    }

    /**
     * First reading of c, or null when c is not a Chinese character.
     */
    private static String toPinyin(char c) {
        if (c < '\u4e00' || c > '\u9fa5') {
            return null;
        }
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (readings != null && readings.length > 0 && readings[0].length() > 0) {
                return readings[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return null;
    }
}
