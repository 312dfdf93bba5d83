/*
 * Holds one permission request's list of permission names and four callbacks, one each for all
 * granted, some denied, some set to never ask again, and showing a rationale. The seven-argument
 * constructor uses a bit mask to pick defaults: a new empty ArrayList for the list and the shared
 * Empty*Action instances for the callbacks. Any field whose bit is set is therefore never null.
 * Only the granted, denied and never-asked callbacks have getters; equals, hashCode and toString
 * cover all five fields.
 */
package com.dorratia.cn3.newbase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限请求回调
 */
public final class PermissionCallback {
    /**
     * 需要请求的权限
     */
    private List<String> permissions;
    /**
     * 所有权限都授予
     */
    private Function0<Unit> onAllPermissionsGranted;
    /**
     * 权限被拒绝
     */
    private Function1<? super List<String>, Unit> onPermissionsDenied;
    /**
     * 从不再提醒
     */
    private Function1<? super List<String>, Unit> onPermissionsNeverAsked;
    /**
     * 显示授权说明
     */
    private Function1<? super PermissionRequest, Unit> onShowRationale;

    public PermissionCallback() {
        // Mask 31 is binary 11111, so bits 1, 2, 4, 8 and 16 are all set and every field takes its
        // default: an empty list, the no-op granted, denied and never-asked actions, and the
        // rationale action that requests the permissions again.
        this(null, null, null, null, null, 31, null);
    }

    public PermissionCallback(List<String> permissions,
            Function0<Unit> onAllPermissionsGranted,
            Function1<? super List<String>, Unit> onPermissionsDenied,
            Function1<? super List<String>, Unit> onPermissionsNeverAsked,
            Function1<? super PermissionRequest, Unit> onShowRationale) {
        this.permissions = permissions;
        this.onAllPermissionsGranted = onAllPermissionsGranted;
        this.onPermissionsDenied = onPermissionsDenied;
        this.onPermissionsNeverAsked = onPermissionsNeverAsked;
        this.onShowRationale = onShowRationale;
    }

    // 按位掩码为未传入的参数填充默认值
    public PermissionCallback(List list, Function0 granted, Function1 denied, Function1 neverAsked, Function1 rationale, int mask, DefaultConstructorMarker marker) {
        // Each bit picks the default for one parameter, in order: 1 the list, 2 granted, 4 denied,
        // 8 never asked, 16 rationale. For example, mask 6 (2|4) keeps the given list, never-asked
        // and rationale values but uses the no-op granted and denied actions. The marker argument
        // is never read.
        this((mask & 1) != 0 ? new ArrayList() : list, (mask & 2) != 0 ? EmptyGrantedAction.INSTANCE : granted, (mask & 4) != 0 ? EmptyDeniedAction.INSTANCE : denied, (mask & 8) != 0 ? EmptyNeverAskedAction.INSTANCE : neverAsked, (mask & 16) != 0 ? EmptyRationaleAction.INSTANCE : rationale);
    }

    public final Function0<Unit> getOnAllPermissionsGranted() {
        return this.onAllPermissionsGranted;
    }

    public final Function1<List<String>, Unit> getOnPermissionsDenied() {
        // The double cast turns the field's ? super List<String> wildcard type into the exact
        // type; this holds because a function that accepts any supertype of List<String> also
        // accepts a List<String>.
        return (Function1<List<String>, Unit>) (Function1) this.onPermissionsDenied;
    }

    public final Function1<List<String>, Unit> getOnPermissionsNeverAsked() {
        return (Function1<List<String>, Unit>) (Function1) this.onPermissionsNeverAsked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PermissionCallback) {
                PermissionCallback permissionCallback = (PermissionCallback) obj;
                // Two callbacks are equal when all five fields match under Intrinsics.areEqual,
                // which treats two nulls as equal and otherwise calls equals. Two instances built
                // with the same defaults share the singleton actions and so can compare equal.
                if (Intrinsics.areEqual(this.permissions, permissionCallback.permissions) && Intrinsics.areEqual(this.onAllPermissionsGranted, permissionCallback.onAllPermissionsGranted)
                        && Intrinsics.areEqual(this.onPermissionsDenied, permissionCallback.onPermissionsDenied)
                        && Intrinsics.areEqual(this.onPermissionsNeverAsked, permissionCallback.onPermissionsNeverAsked)
                        && Intrinsics.areEqual(this.onShowRationale, permissionCallback.onShowRationale)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<String> list = this.permissions;
        // Null fields count as 0 and each step multiplies by 31. For field hashes a, b, c, d, e
        // the result is ((((a*31+b)*31+c)*31+d)*31+e, with int overflow wrapping silently. It uses
        // the same fields as equals.
        int hash1 = (list != null ? list.hashCode() : 0) * 31;
        Function0<Unit> granted = this.onAllPermissionsGranted;
        int hash2 = (hash1 + (granted != null ? granted.hashCode() : 0)) * 31;
        Function1<? super List<String>, Unit> denied = this.onPermissionsDenied;
        int hash3 = (hash2 + (denied != null ? denied.hashCode() : 0)) * 31;
        Function1<? super List<String>, Unit> neverAsked = this.onPermissionsNeverAsked;
        int hash4 = (hash3 + (neverAsked != null ? neverAsked.hashCode() : 0)) * 31;
        Function1<? super PermissionRequest, Unit> rationale = this.onShowRationale;
        return hash4 + (rationale != null ? rationale.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PermissionCallback(permissions=" + this.permissions + ", onAllPermissionsGranted=" + this.onAllPermissionsGranted + ", onPermissionsDenied=" + this.onPermissionsDenied + ", onPermissionsNeverAsked=" + this.onPermissionsNeverAsked
                + ", onShowRationale=" + this.onShowRationale + ")";
    }
}
