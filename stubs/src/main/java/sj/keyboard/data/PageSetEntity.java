// Stand-in for XhsEmoticonsKeyboard's page sets: one tab of emoticons with its grid, click action and image loader.
package sj.keyboard.data;

import java.util.List;

import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.utils.imageloader.ImageBase;

public class PageSetEntity {
    public final String title;
    /** EmojiBean (drawn from its icon) or EmoticonEntity (drawn by the image loader). */
    public final List<?> emoticons;
    public final int columns;
    public final boolean showDelBtn;
    public final int actionType;
    public final EmoticonClickListener listener;
    public final ImageBase imageLoader;

    public PageSetEntity(String title, List<?> emoticons, int columns, boolean showDelBtn, int actionType,
                         EmoticonClickListener listener, ImageBase imageLoader) {
        this.title = title;
        this.emoticons = emoticons;
        this.columns = columns;
        this.showDelBtn = showDelBtn;
        this.actionType = actionType;
        this.listener = listener;
        this.imageLoader = imageLoader;
    }
}
