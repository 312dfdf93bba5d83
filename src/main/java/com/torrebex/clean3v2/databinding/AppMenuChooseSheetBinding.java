/*
 * Abstract data-binding class for the app_menu_choose_sheet layout, exposing a title, a system
 * switch, an OK button, a progress bar and a recycler view under a LinearLayout root. Both inflate
 * overloads create it detached from any parent through ViewDataBinding.inflateInternal.
 */
package com.torrebex.clean3v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.antivirus.supercleaner.R;

public abstract class AppMenuChooseSheetBinding extends ViewDataBinding {
    @NonNull
    public final TextView chooseOkButton;

    @NonNull
    public final RecyclerView commonRecyclerview;

    /**
     * Here the root layout is a base-class field, which the implementation fills from slot 0.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final TextView sheetTitle;

    @NonNull
    public final SwitchCompat systemSwitch;

    /**
     * The implementation passes slot 3 as the OK button, then 5 for the recycler, 0 for the root,
     * 4 for the progress bar, 1 for the title and 2 for the switch.
     */
    public AppMenuChooseSheetBinding(Object obj, View view, int localFieldCount, TextView textView, RecyclerView recyclerView, LinearLayout linearLayout, ProgressBar progressBar, TextView textView2, SwitchCompat switchCompat) {
        super(obj, view, localFieldCount);
        this.chooseOkButton = textView;
        this.commonRecyclerview = recyclerView;
        this.rootLayout = linearLayout;
        this.progressbar = progressBar;
        this.sheetTitle = textView2;
        this.systemSwitch = switchCompat;
    }

    @NonNull
    public static AppMenuChooseSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the library's default DataBindingComponent, which is null unless one was set.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppMenuChooseSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Null parent and attachToRoot false: the caller must place the returned root view.
        return (AppMenuChooseSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.app_menu_choose_sheet, null, false, obj);
    }
}
