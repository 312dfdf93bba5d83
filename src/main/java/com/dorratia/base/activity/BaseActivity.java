/*
 * Template activity. onCreate pushes itself onto ActivityStack, optionally draws under a
 * transparent status bar, and sets the data-binding content view into binding. It then registers
 * on EventBus if asked and runs initData and initView, so both can use binding. It also runs a
 * permission round trip: checkAndRequestPermissions stores the listener and the missing
 * permissions, and onRequestPermissionsResult answers that listener once and clears it.
 */
package com.dorratia.base.activity;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorratia.base.ActivityStack;
import com.dorratia.base.ResultListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity base of the older screens: binds getLayoutId() with data binding, then calls initData and
 * initView. Subclasses that return true from useEventBus are registered on EventBus while alive.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Separates this class's own permission results from other requests a subclass may make.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x101;

    protected B binding;
    /**
     * Set per request and cleared on the first matching result, so each request gets one answer.
     */
    private ResultListener permissionListener;
    /**
     * Holds only the permissions that were missing, rechecked when the result arrives empty.
     */
    private String[] requestedPermissions;

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView();

    protected boolean useEventBus() {
        return false;
    }

    /**
     * The immersive (transparent status bar) flag; the screens override it under three names:
     * these two and Activity's public isImmersive().
     */
    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isStatusBarImmersive() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);
        // Any of the three flags turns it on; the version check keeps setStatusBarColor from
        // running below API 21.
        if ((isImmersive() || isFullScreen() || isStatusBarImmersive()) && Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // A subclass returning true needs at least one @Subscribe method, since EventBus refuses
        // to register an object without any.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Runs after binding and EventBus registration, so initData can use both; initView comes
        // after it.
        initData(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Asks for the permissions not granted yet. The listener gets onFinished when all are granted,
     * else onResult with the denied ones.
     */
    public void checkAndRequestPermissions(String[] permissions, ResultListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With nothing missing, the listener hears at once and no request is shown. An empty
        // permissions array also ends here.
        if (missing.isEmpty()) {
            if (listener != null) listener.onFinished();
            return;
        }
        // A second request before the first result replaces the stored listener, so only the
        // latest one is answered.
        permissionListener = listener;
        requestedPermissions = missing.toArray(new String[0]);
        ActivityCompat.requestPermissions(this, requestedPermissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes, or a result with nothing pending, are left to the superclass call
        // above.
        if (requestCode != PERMISSION_REQUEST_CODE || permissionListener == null) return;
        ResultListener listener = permissionListener;
        // Cleared before the callback, so a listener that starts a new request can store its own
        // listener.
        permissionListener = null;
        List<String> denied = new ArrayList<>();
        // An empty result means the request was interrupted, so each requested permission is
        // checked again. For example, with two requested and one now granted, one is denied.
        if (grantResults.length == 0 && requestedPermissions != null) {
            for (String permission : requestedPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        // Bounding by both lengths keeps the index valid if the arrays differ in size.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        // Example: with CAMERA granted and READ_EXTERNAL_STORAGE denied, onResult receives just
        // READ_EXTERNAL_STORAGE.
        if (denied.isEmpty()) listener.onFinished();
        else listener.onResult(denied);
    }
}
