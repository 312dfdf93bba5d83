/*
 * A stateless, shared no-op callback for when every permission is granted; invoke calls the empty
 * invokeVoid and returns Unit, so callers can run it without a null check.
 */
package com.dorratia.cn3.newbase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 全部授权的空方法
 */
final class EmptyGrantedAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyGrantedAction INSTANCE = new EmptyGrantedAction();

    EmptyGrantedAction() {
        super(0);
    }

    public final void invokeVoid() {
    }

    @Override
    public Unit invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
