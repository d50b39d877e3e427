package com.seltanix.photomanager.bean;

/**
 * An image of the gallery (named by the view interfaces).
 */
public class Gallery {
}
