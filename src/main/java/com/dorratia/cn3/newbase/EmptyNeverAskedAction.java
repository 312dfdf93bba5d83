/*
 * A shared no-op callback for permissions the user has told the system never to ask about again;
 * invoke passes the permission list to accept, which ignores it, then returns Unit.
 */
package com.dorratia.cn3.newbase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * 从不再提醒的方法
 */
final class EmptyNeverAskedAction extends Lambda<Unit> implements Function1<List<String>, Unit> {
    public static final EmptyNeverAskedAction INSTANCE = new EmptyNeverAskedAction();

    EmptyNeverAskedAction() {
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
