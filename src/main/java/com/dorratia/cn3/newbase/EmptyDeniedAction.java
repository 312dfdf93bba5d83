/*
 * A stateless, shared no-op callback for denied permissions: invoke receives the list of
 * permission names, hands it to accept, which ignores it, and returns Unit.
 */
package com.dorratia.cn3.newbase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * 拒绝的空方法
 */
final class EmptyDeniedAction extends Lambda<Unit> implements Function1<List<String>, Unit> {
    public static final EmptyDeniedAction INSTANCE = new EmptyDeniedAction();

    EmptyDeniedAction() {
        super(1);
    }

    public final void accept(List<String> it) {
    }

    @Override
    public Unit invoke(List<String> list) {
        accept(list);
        return Unit.INSTANCE;
    }
}
