/*
 * Kotlin function object passed to LazyKt.lazy in GsonHolder. The lazy calls invoke once to build
 * the shared Gson through GsonHolder.gsonOf.
 */
package com.dorratia.cn3.util.format;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonInitializer extends Lambda<Gson> implements Function0<Gson> {

    public static final GsonInitializer INSTANCE = new GsonInitializer();

    GsonInitializer() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return GsonHolder.gsonOf(GsonHolder.INSTANCE);
    }
}
