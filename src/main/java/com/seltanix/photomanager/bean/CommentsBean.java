package com.seltanix.photomanager.bean;

/**
 * A comment on an image (named by the image-detail view interface).
 */
public class CommentsBean {
}
