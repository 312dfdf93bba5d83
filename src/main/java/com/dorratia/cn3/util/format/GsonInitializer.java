package com.dorratia.cn3.util.format;

import d.e.a.f_2;

import f.y.d.k;

/**
 * Lazy initializer that supplies the value behind GsonHolder.getGson.
 */
final class GsonInitializer extends k<f_2> implements f.y.c.a<f_2> {

    public static final GsonInitializer INSTANCE = new GsonInitializer();

    GsonInitializer() {
        super(0);
    }

    @Override
    public final f_2 invoke() {
        return GsonHolder.gsonOf(GsonHolder.INSTANCE);
    }
}
