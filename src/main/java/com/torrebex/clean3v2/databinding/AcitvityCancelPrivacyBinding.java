/*
 * Abstract data-binding class for the acitvity_cancel_privacy layout, holding typed references to
 * its two privacy text views, back button and title. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with no parent, and the result is cast to this type.
 */
package com.torrebex.clean3v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrebex.antivirus.supercleaner.R;

public abstract class AcitvityCancelPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final TextView deviceInfoPrivacy;

    @NonNull
    public final TextView devicePermissionPrivacy;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    /**
     * localFieldCount goes straight to ViewDataBinding. The four views arrive already looked up by
     * the implementation, in the order: device-info text, permission text, back image, title.
     */
    public AcitvityCancelPrivacyBinding(Object obj, View view, int localFieldCount, TextView textView, TextView textView2, ImageView imageView, TextView textView3) {
        super(obj, view, localFieldCount);
        this.deviceInfoPrivacy = textView;
        this.devicePermissionPrivacy = textView2;
        this.backButton = imageView;
        this.titleText = textView3;
    }

    @NonNull
    public static AcitvityCancelPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes the library's default DataBindingComponent, which is null unless one has been set
        // globally.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcitvityCancelPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and attachToRoot false, so the caller must add the returned root view to a
        // hierarchy itself.
        return (AcitvityCancelPrivacyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.acitvity_cancel_privacy, null, false, obj);
    }
}
