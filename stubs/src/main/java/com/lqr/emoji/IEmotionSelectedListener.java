// Stand-in for LQREmojiLibrary's IEmotionSelectedListener: told which emoji or sticker the panel picked.
package com.lqr.emoji;

public interface IEmotionSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName, String stickerBitmapPath);
}
