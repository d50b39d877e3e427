/*
 * Image view used as a two-state like toggle, where the only visual state is a color filter: gray
 * when off, red when on. The boolean field is the only state. setIsChenked sets it directly with
 * no animation, while toggle flips it and plays the bounce animation only when switching on.
 */
package com.seltanix.photomanager.widght.fitsystemwindowlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.seltanix.photomanager.R;

/**
 * Function：点赞控件
 */

public class CommentAppreciateImageView extends ImageView {

    /**
     * 是否按下了点赞
     */
    private boolean isChenked;

    public CommentAppreciateImageView(Context context) {
        super(context);
        // Every constructor starts gray, which matches the field's default of false.
        setColorFilter(Color.GRAY);
    }

    public CommentAppreciateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorFilter(Color.GRAY);
    }

    public CommentAppreciateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColorFilter(Color.GRAY);
    }

    /**
     * 设置点赞状态
     *
     * @param isChenked 是否点赞
     */
    public void setIsChenked(boolean isChenked) {
        this.isChenked = isChenked;
        if (isChenked) {//点赞
            setColorFilter(Color.RED);
        } else {//非点赞
            // Only the off branch resets the drawable before tinting it gray.
            setImageResource(R.mipmap.ic_comment_appreciate);
            setColorFilter(Color.GRAY);
        }
    }

    /**
     * 切换点赞状态
     */
    public void toggle() {
        if (isChenked) {
            isChenked = false;
            setColorFilter(Color.GRAY);
        } else {
            isChenked = true;
            setColorFilter(Color.RED);
            // The bounce plays only on the off-to-on transition, never when unliking.
            jump();
        }
    }

    /**
     * 获取被点赞状态
     *
     * @return 是否点赞
     */
    public boolean getIsChenked() {
        return isChenked;
    }

    /**
     * 跳动动画
     */
    private void jump(){
        //加载动画
        Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.comment_appreciate_anim);
        // The animation resource is loaded again on each call and runs on this view itself.
        startAnimation(animation);
    }
}
