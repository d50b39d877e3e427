/*
 * Pairs one Bitmap piece with its int index.
 */
package com.seltanix.photomanager.bean;

import android.graphics.Bitmap;

/**
 * 将图片切成一块一块
 */
public class ImagePiece {
    public int index = 0;
    public Bitmap bitmap = null;
}
