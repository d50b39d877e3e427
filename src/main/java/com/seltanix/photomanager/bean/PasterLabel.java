package com.seltanix.photomanager.bean;

/**
 * A tag of the pasters (named by the search and upload view interfaces).
 */
public class PasterLabel {
}
