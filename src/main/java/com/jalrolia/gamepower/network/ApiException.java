/*
 * Carries the envelope code of a failed reply, or -1 for a reply that could not be read, next to
 * the server's message.
 */
package com.jalrolia.gamepower.network;

/**
 * A reply whose code is not 0. The message is the server's msg, which ResponseObserver shows.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
