// Stand-in for XhsEmoticonsKeyboard's PageSetAdapter: the emoticon page sets the keyboard shows as tabs.
package sj.keyboard.adpater;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.data.PageSetEntity;

public class PageSetAdapter {
    private final List<PageSetEntity> pageSets = new ArrayList<>();

    public void add(PageSetEntity pageSet) {
        pageSets.add(pageSet);
    }

    public List<PageSetEntity> getPageSetEntityList() {
        return pageSets;
    }
}
