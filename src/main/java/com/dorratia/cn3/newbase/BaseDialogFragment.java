/*
 * Base for dialog fragments whose content comes from a layout resource chosen by the subclass.
 * onCreateView sets a frameless style, removes the title, applies the window animation and
 * inflates the layout into mView; onViewCreated then calls initViews. In onStart, once the dialog
 * window exists, it gets a transparent background and layout params that size it to 80% of the
 * screen width, centred. A main-thread coroutine scope backs the fragment's own CoroutineScope and
 * is cancelled in onDestroy, and a flag set in onSaveInstanceState makes showSafely skip showing
 * until the next onStart.
 */
package com.dorratia.cn3.newbase;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.torrebex.antivirus.supercleaner.R;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class BaseDialogFragment extends DialogFragment implements CoroutineScope {
  private final CoroutineScope scope = CoroutineScopeKt.MainScope();
  private HashMap cachedViews;
  private Function1<? super DialogInterface, Unit> onCancelListener;
  private boolean stateSaved;

  protected View mView;

  public void clearCachedViews() {
    if (cachedViews != null) {
      cachedViews.clear();
    }
  }


  /**
   * Enter and exit animation for the window, applied in onCreateView; subclasses override it to
   * use a different style.
   */
  public int getAnimationStyle() {
    return R.style.animationForBottomAndBottom;
  }

  /**
   * Edits the window's own attributes object and returns it, or returns null when there is no
   * dialog or window. Example: a screen 1080 pixels wide gives a width of 864 pixels; the height
   * wraps the content.
   */
  public WindowManager.LayoutParams getWindowLayoutParams() {
    WindowManager.LayoutParams lp = null;
    Window dialogWindow = null;
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialogWindow = dialog.getWindow();
    }
    if (dialogWindow != null) {
      lp = dialogWindow.getAttributes();
    }
    if (lp != null) {
      int screenWidth = requireContext().getResources().getDisplayMetrics().widthPixels;
      lp.width = (int) (screenWidth * 0.8F);
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      lp.gravity = Gravity.CENTER;
    }
    return lp;
  }

  /**
   * Transparent, so only the inflated layout's own background is drawn.
   */
  public ColorDrawable getWindowBackground() {
    return new ColorDrawable(Color.TRANSPARENT);
  }

  /**
   * 布局id
   */
  public abstract int getLayoutRes();

  protected final View getContentView() {
    return mView;
  }

  /**
   * Skips showing once onSaveInstanceState has run, avoiding a fragment transaction after state
   * loss; the flag is reset in onStart.
   */
  public final void showSafely(FragmentManager manager, String tag) {
    Intrinsics.checkParameterIsNotNull(manager, "manager");
    Intrinsics.checkParameterIsNotNull(tag, "tag");
    if (stateSaved) return;
    show(manager, tag);
  }

  /**
   * 协程上下文
   */
  @Override
  public CoroutineContext getCoroutineContext() {
    return scope.getCoroutineContext();
  }

  public abstract void initViews(Bundle savedInstanceState);


  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    if (onCancelListener != null) onCancelListener.invoke(dialog);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The theme is picked by platform level because the Material alert dialog theme exists only
    // from Lollipop on.
    int style = STYLE_NO_FRAME, theme;
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      theme = android.R.style.Theme_Dialog;
    } else {
      theme = android.R.style.Theme_Material_Dialog_Alert;
    }
    setStyle(style, theme);

    Dialog dialog = getDialog();
    Window dialogWindow = null;
    if (dialog != null) {
      dialogWindow = dialog.getWindow();
    }
    if (dialogWindow != null) {
      // Title removal has to be requested before the dialog's content is set, which DialogFragment
      // does after the view is created, so it is done here rather than in onStart.
      dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
      dialogWindow.setWindowAnimations(getAnimationStyle());
    }

    //dialog布局
    mView = inflater.inflate(getLayoutRes(), container, false);

    return mView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels every coroutine started in this fragment's scope, because getCoroutineContext
    // returns that scope's context.
    CoroutineScopeKt.cancel(this, null);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearCachedViews();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    Intrinsics.checkParameterIsNotNull(outState, "outState");
    stateSaved = true;
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    stateSaved = false;
    Dialog dialog = getDialog();
    Window dialogWindow = null;
    if (dialog != null) {
      dialogWindow = dialog.getWindow();
    }
    // The window is configured here because the dialog is shown in super.onStart, so the window
    // exists and the size is applied as it appears. setAttributes writes the edited params back to
    // the window.
    if (dialogWindow != null) {
      dialogWindow.setBackgroundDrawable(getWindowBackground());
      dialogWindow.setAttributes(getWindowLayoutParams());
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Runs after the layout has been inflated and stored in mView, so initViews can reach views
    // through getContentView.
    initViews(savedInstanceState);
  }

}
