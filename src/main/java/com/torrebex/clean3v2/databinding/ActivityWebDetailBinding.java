/*
 * View binding for the web detail screen. inflate loads activity_web_detail, and bind looks up the
 * back image, loading bar, title and web view under that root, throwing if any is absent. Unlike
 * the data-binding classes, it has no dirty flags or rebind step; the fields are fixed once bind
 * succeeds.
 */
package com.torrebex.clean3v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrebex.antivirus.supercleaner.R;

public final class ActivityWebDetailBinding implements ViewBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webContent;

    public ActivityWebDetailBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
            @NonNull TextView textView, @NonNull WebView webView) {
        this.rootLayout = constraintLayout;
        this.backButton = imageView;
        this.loadingBar = progressBar;
        this.titleText = textView;
        this.webContent = webView;
    }

    @NonNull
    public static ActivityWebDetailBinding bind(@NonNull View view) {
        // missingId always holds the id being looked up, so when a lookup returns null the
        // exception names that id. Each later step overwrites it before its own lookup.
        int missingId = R.id.ivBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
        if (imageView != null) {
            missingId = R.id.pbLoading;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbLoading);
            if (progressBar != null) {
                missingId = R.id.tvWebTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvWebTitle);
                if (textView != null) {
                    missingId = R.id.webContent;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webContent);
                    if (webView != null) {
                        // The root is cast to ConstraintLayout, so bind also throws
                        // ClassCastException when given a view of another type.
                        return new ActivityWebDetailBinding((ConstraintLayout) view, imageView, progressBar, textView, webView);
                    }
                }
            }
        }
        // Reached only when a lookup fails. For example, if ivBack and pbLoading are found but
        // tvWebTitle is not, missingId is R.id.tvWebTitle and its resource name goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ActivityWebDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attachment, so the root's layout params are not resolved against a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityWebDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates detached and adds the view manually afterwards, so bind runs on the
        // standalone root either way.
        View root = layoutInflater.inflate(R.layout.activity_web_detail, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, viewGroup must be non-null because addView is called on
            // it.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
