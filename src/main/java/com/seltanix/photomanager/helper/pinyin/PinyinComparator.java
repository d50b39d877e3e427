/*
 * Sorts Friend objects by their letters string, with "#" placed after every other value.
 */
package com.seltanix.photomanager.helper.pinyin;

import com.seltanix.photomanager.bean.Friend;

import java.util.Comparator;

/**
 * Orders members by their section letter, with "#" after Z.
 */
public class PinyinComparator implements Comparator<Friend> {
    private static final PinyinComparator instance = new PinyinComparator();

    public static PinyinComparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Friend a, Friend b) {
        // Equal letters compare as 0 first, so two "#" entries stay equal; letters must be
        // non-null.
        if (a.getLetters().equals(b.getLetters())) {
            return 0;
        }
        if (a.getLetters().equals("#")) {
            return 1;
        }
        if (b.getLetters().equals("#")) {
            return -1;
        }
        // Otherwise plain String order applies, for example "A" before "B".
        return a.getLetters().compareTo(b.getLetters());
    }
}
