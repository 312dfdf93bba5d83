/*
 * The default rationale callback shows no explanation and asks again at once: invoke forwards the
 * PermissionRequest to accept, which calls requestPermission on it, then returns Unit.
 */
package com.dorratia.cn3.newbase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 重发要求权限
 */
final class EmptyRationaleAction extends Lambda<Unit> implements Function1<PermissionRequest, Unit> {
    public static final EmptyRationaleAction INSTANCE = new EmptyRationaleAction();

    EmptyRationaleAction() {
        super(1);
    }

    public final void accept(PermissionRequest it) {
        it.requestPermission();
    }

    @Override
    public Unit invoke(PermissionRequest permissionRequest) {
        accept(permissionRequest);
        return Unit.INSTANCE;
    }
}
