/*
 * Lazily creates one Gson instance on the first getParser call and returns that same instance
 * afterwards.
 */
package com.dorratia.cleaner.util;

public class JsonHelper {
    private static com.google.gson.Gson parser;

    public JsonHelper() {
    }

    public static com.google.gson.Gson getParser(){
        if (parser == null) {
            parser = new com.google.gson.Gson();
        }
        return parser;
    }
}
