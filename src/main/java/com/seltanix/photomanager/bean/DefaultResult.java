package com.seltanix.photomanager.bean;

/**
 * The server's plain answer: whether the call succeeded, and its message.
 */
public class DefaultResult {
    private boolean successful;
    private String message;

    public boolean getSuccessful() {
        return successful;
    }

    public String getMessage() {
        return message;
    }
}
