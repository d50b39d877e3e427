// Stand-in for AndroidEmoji's EmojiParse (com.sj.emoji): the text of an emoji code point.
package com.sj.emoji;

public class EmojiParse {
    public static String fromCodePoint(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    public static String fromChar(char ch) {
        return String.valueOf(ch);
    }
}
