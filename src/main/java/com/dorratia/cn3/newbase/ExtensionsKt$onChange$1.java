/*
 * Passes ViewPager page-change events on to three optional function fields, one for each callback,
 * along with each event's arguments. A null field makes that event do nothing, and each function's
 * return value is cast to Unit and discarded. The fields are visible within the package and are
 * read again on every event, so reassigning one takes effect at once.
 */
package com.dorratia.cn3.newbase;

import android.support.v4.view.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ExtensionsKt$onChange$1 implements ViewPager.OnPageChangeListener {
  Function1 scrollStateListener;
  Function3 scrollListener;
  Function1 selectedListener;

  @Override
  public void onPageScrollStateChanged(int state) {
    if (scrollStateListener != null) {
      Unit result = (Unit) scrollStateListener.invoke(state);
    }
  }

  @Override
  public void onPageScrolled(int currentPage, float positionOffset, int positionOffsetPixels) {
    if (scrollListener != null) {
      Unit result = (Unit) scrollListener.invoke(currentPage, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int currentPage) {
    if (selectedListener != null) {
      Unit result = (Unit) selectedListener.invoke(currentPage);
    }
  }
}
