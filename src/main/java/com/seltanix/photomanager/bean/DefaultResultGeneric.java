package com.seltanix.photomanager.bean;

/**
 * The server's answer with a payload under "entity".
 */
public class DefaultResultGeneric<T> {
    private boolean successful;
    private String message;
    private T entity;

    public boolean getSuccessful() {
        return successful;
    }

    public String getMessage() {
        return message;
    }

    public T getEntity() {
        return entity;
    }
}
