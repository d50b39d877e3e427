// Stand-in for mcxtzhang's SuspensionIndexBar: an item whose target text is filed by its pinyin.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /** The text whose pinyin gives the item's tag. */
    public abstract String getTarget();

    /** False keeps the item's own tag and its place at the head of the list. */
    public boolean isNeedToPinyin() {
        return true;
    }
}
