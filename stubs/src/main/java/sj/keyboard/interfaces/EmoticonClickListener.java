// Stand-in for XhsEmoticonsKeyboard's EmoticonClickListener: told of a tapped emoticon or the delete cell.
package sj.keyboard.interfaces;

public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
