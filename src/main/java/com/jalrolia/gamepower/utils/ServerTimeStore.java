/*
 * Keeps one shared long that one component writes and others read. volatile makes each write
 * visible to reading threads without locking. It reads 0 until the first set.
 */
package com.jalrolia.gamepower.utils;

/**
 * Holds the server time that ServerDateInterceptor last accepted.
 */
public class ServerTimeStore {
    private static final ServerTimeStore INSTANCE = new ServerTimeStore();
    private volatile long serverTime;

    public static ServerTimeStore getInstance() {
        return INSTANCE;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getServerTime() {
        return serverTime;
    }
}
