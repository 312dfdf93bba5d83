package com.dorratia.cleaner.util;

public class JsonHelper {
    private static d.e.a.f_2 parser;

    public JsonHelper() {
    }

    /**
     * Lazily created shared instance; not synchronized.
     */
    public static d.e.a.f_2 getParser(){
        if (parser == null) {
            parser = new d.e.a.f_2();
        }
        return parser;
    }
}
