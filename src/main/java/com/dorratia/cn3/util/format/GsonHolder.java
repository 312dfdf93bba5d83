/*
 * Shares one lazily built Gson. The static block wraps GsonInitializer in a Kotlin lazy, and the
 * first getGson runs it, which calls gsonOf and then buildGson. gsonOf builds a fresh instance on
 * every call, so only getGson returns the shared one.
 */
package com.dorratia.cn3.util.format;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class GsonHolder {

    private static final Lazy gsonLazy;

    public static final GsonHolder INSTANCE = new GsonHolder();

    private GsonHolder() {}

    public static final Gson gsonOf(GsonHolder instance) {
        return instance.buildGson();
    }

    private final Gson buildGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        // The builder sets lenient parsing, pretty-printed output and no HTML escaping. It also
        // writes null fields and serializes non-string map keys as arrays of entries.
        gsonBuilder.setLenient();
        gsonBuilder.setPrettyPrinting();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.serializeNulls();
        gsonBuilder.enableComplexMapKeySerialization();
        return gsonBuilder.create();
    }

    public final Gson getGson() {

        return (Gson) gsonLazy.getValue();
    }

    public final boolean isJsonObjectText(String content) {
        // Only the first and last characters are checked: "[1,2]" is true, "{]" is false, and "
        // {}" with a leading space is false.
        return StringsKt.startsWith(content, "{", false)
                && StringsKt.endsWith(content, "}", false)
                ?
                true
                : StringsKt.startsWith(content, "[", false)
                && StringsKt.endsWith(content, "]", false);
    }

    static {
        gsonLazy = LazyKt.lazy(GsonInitializer.INSTANCE);
    }
}
