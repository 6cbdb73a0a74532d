/*
 * Wraps one reply in a status, a message and a typed data field.
 */
package com.belvivia.baoli.net;

/**
 * Every backend reply: {"status":"200","message":"...","data":...}; status "200" is success.
 */
public class ApiResult<T> {

    /**
     * status is a String, so a success check must compare with equals("200"), not ==.
     */
    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
