package com.seltanix.photomanager.bean;

/**
 * The user's counts (named by the info view interface).
 */
public class MineCount {
}
