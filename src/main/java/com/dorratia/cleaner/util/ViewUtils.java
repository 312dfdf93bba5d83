package com.dorratia.cleaner.util;

import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.ViewGroup;

/**
 * Whether the user may drag an AppBarLayout (inside a CoordinatorLayout) by touching it. The screens
 * call this under three names.
 */
public class ViewUtils {
    public static void setAppBarDraggable(AppBarLayout appBar, final boolean draggable) {
        ViewGroup.LayoutParams lp = appBar.getLayoutParams();
        if (!(lp instanceof CoordinatorLayout.LayoutParams)) return;
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) lp;
        if (!(params.getBehavior() instanceof AppBarLayout.Behavior)) {
            params.setBehavior(new AppBarLayout.Behavior());
        }
        ((AppBarLayout.Behavior) params.getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return draggable;
            }
        });
    }

    public static void setDragEnabled(AppBarLayout appBar, boolean draggable) {
        setAppBarDraggable(appBar, draggable);
    }

    public static void configureAppBar(AppBarLayout appBar, boolean draggable) {
        setAppBarDraggable(appBar, draggable);
    }
}
