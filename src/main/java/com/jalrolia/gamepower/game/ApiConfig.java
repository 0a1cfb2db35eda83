/*
 * Public, non-final base and mirror URLs, both set to one address.
 */
package com.jalrolia.gamepower.game;

public class ApiConfig {
    public static String baseUrl = "https://api.gameinfo.example/";
    public static String mirrorUrl = "https://api.gameinfo.example/";
}
