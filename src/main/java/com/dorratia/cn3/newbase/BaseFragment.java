/*
 * Base for fragments that inflate a layout chosen by the subclass into rootView and call initViews
 * once the view exists. The fragment is itself a CoroutineScope, backed by a main-thread scope
 * that lives as long as the fragment instance and is cancelled in onDestroy.
 */
package com.dorratia.cn3.newbase;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class BaseFragment extends Fragment implements CoroutineScope {
  private final CoroutineScope scope = CoroutineScopeKt.MainScope();
  private HashMap cachedViews;

  protected View rootView;

  public abstract int getLayoutRes();

  /**
   * 协程上下文
   */
  @Override
  public CoroutineContext getCoroutineContext() {
    return scope.getCoroutineContext();
  }

  public abstract void initViews(Bundle savedInstanceState);

  public void clearCachedViews() {
    if (cachedViews != null) {
      cachedViews.clear();
    }
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Keeps this instance across activity recreation, so its fields and coroutine scope survive,
    // while the view is inflated again each time this method runs.
    setRetainInstance(true);
    //fragment布局
    rootView = inflater.inflate(getLayoutRes(), container, false);
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Because the instance is retained, onDestroy does not run on a configuration change, so
    // coroutines keep running until the fragment is really removed.
    CoroutineScopeKt.cancel(this, null);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearCachedViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    initViews(savedInstanceState);
  }

}
