/*
 * Turns text into lowercase, toneless pinyin one character at a time through pinyin4j, and keeps
 * any character that has no reading.
 */
package com.seltanix.photomanager.helper.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese text to its pinyin, without tones; other characters stay as they are.
 */
public class CharacterParser {
    private static final CharacterParser instance = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    public String getSpelling(String text) {
        StringBuilder spelling = new StringBuilder();
        // text must be non-null. For example, "李a" gives "lia": 李 maps to "li", and "a" has no
        // pinyin reading, so it is kept as is.
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // Only a bad format combination throws here, and the format is fixed in the
                // constructor, so this just rethrows the exception unchecked.
                throw new IllegalStateException(e);
            }
            // For characters with several readings, only the first is used.
            spelling.append(pinyin == null || pinyin.length == 0 ? String.valueOf(c) : pinyin[0]);
        }
        return spelling.toString();
    }
}
