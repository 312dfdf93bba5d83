package com.dorratia.cn3.util.format;

import d.e.a.g_2;

import f.f_2;

public final class GsonHolder {

    private static final f.e_2 gsonLazy;

    public static final GsonHolder INSTANCE = new GsonHolder();

    private GsonHolder() {}

    /**
     * Builds a fresh instance each call; getGson is the cached one.
     */
    public static final d.e.a.f_2 gsonOf(GsonHolder instance) {
        return instance.buildGson();
    }

    private final d.e.a.f_2 buildGson() {
        g_2 gsonBuilder = new g_2();

        gsonBuilder.e();
        gsonBuilder.d();
        gsonBuilder.f();
        gsonBuilder.b();
        gsonBuilder.c();
        return gsonBuilder.a();
    }

    /**
     * Returns the shared instance that gsonLazy creates on first use.
     */
    public final d.e.a.f_2 getGson() {

        return (d.e.a.f_2) gsonLazy.getValue();
    }

    /**
     * True when the text starts with "{" and ends with "}", or starts with "[" and ends with "]".
     * Only the ends are checked, not whether the text parses.
     */
    public final boolean isJsonObjectText(String content) {
        return f.e0.g_2.b(content, "{", false, 2, null)
                && f.e0.g_2.a(content, "}", false, 2, null)
                ?
                true
                : f.e0.g_2.b(content, "[", false, 2, null)
                && f.e0.g_2.a(content, "]", false, 2, null);
    }

    static {
        gsonLazy = f_2.a(GsonInitializer.INSTANCE);
    }
}
