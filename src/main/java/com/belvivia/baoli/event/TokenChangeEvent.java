/*
 * Carries the server's code and message for an ended session; MainActivity shows the message in
 * the tip that leads to log-in.
 */
package com.belvivia.baoli.event;

/** Posted by UserManager.dealTokenChangeEvent when the server answers 600-603. */
public class TokenChangeEvent {

    private String code;
    private String msg;

    public TokenChangeEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
