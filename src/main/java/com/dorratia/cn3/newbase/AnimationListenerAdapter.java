/*
 * Gives empty end and repeat callbacks, so subclasses of this listener implement only
 * onAnimationStart.
 */
package com.dorratia.cn3.newbase;

import android.view.animation.Animation;

public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
  @Override
  public void onAnimationEnd(Animation animation) {
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
