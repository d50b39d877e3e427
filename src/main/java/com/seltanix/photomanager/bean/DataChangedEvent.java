package com.seltanix.photomanager.bean;

/**
 * Bus event: one image of a batch has been written.
 */
public class DataChangedEvent {
}
