package com.dorratia.cn3.ui.newfilemanager;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.newbase.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

public final class MimeTypeChooser extends BaseDialogFragment {

    private HashMap viewCache;
    /**
     * Stored with a wildcard parameter and returned by getCallback as Function1<String, Unit>.
     * Null until setCallback is called.
     */
    private Function1<? super String, Unit> callback;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_mime_type_chooser;
    }

    @Override
    public WindowManager.LayoutParams getWindowLayoutParams() {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog spans the full width
                    // and is as tall as its content, centred horizontally at the bottom.
                    layoutParams.width = -1;
                    layoutParams.height = -2;
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    return layoutParams;
                }
            }
        }

        // Null whenever the dialog, its window or its attributes are not available yet.
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) this.getContentView().findViewById(com.torrebex.antivirus.supercleaner.R.id.text_mime)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The callback is read at click time, not when the views are built, so a callback
                // set after initViews still receives the value.
                Function1<String, Unit> cb = MimeTypeChooser.this.getCallback();
                if (cb != null) {
                    cb.invoke("text/*");
                }

            }
        });
        ((TextView) this.getContentView().findViewById(com.torrebex.antivirus.supercleaner.R.id.image_mime)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function1<String, Unit> cb = MimeTypeChooser.this.getCallback();
                if (cb != null) {
                    cb.invoke("image/*");
                }

            }
        });
        ((TextView) this.getContentView().findViewById(com.torrebex.antivirus.supercleaner.R.id.audio_mime)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function1<String, Unit> cb = MimeTypeChooser.this.getCallback();
                if (cb != null) {
                    cb.invoke("audio/*");
                }

            }
        });
        ((TextView) this.getContentView().findViewById(com.torrebex.antivirus.supercleaner.R.id.video_mime)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function1<String, Unit> cb = MimeTypeChooser.this.getCallback();
                if (cb != null) {
                    cb.invoke("video/*");
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    @Override
    public void clearCachedViews() {
        // The null guard makes clearing harmless when the cache was never created.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public final Function1<String, Unit> getCallback() {
        // Unchecked cast from the wildcard-typed field to the concrete String type that callers
        // invoke.
        return (Function1<String, Unit>) callback;
    }

    public final void setCallback(Function1<? super String, Unit> callback) {
        this.callback = callback;
    }
}
