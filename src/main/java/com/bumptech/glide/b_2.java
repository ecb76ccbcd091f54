/*
 * Static factories for b_2 request options. Each of i, j, k and l creates a fresh b_2, applies a
 * single inherited setter (transition or dontTransition) to it, and returns the instance that setter returns.
 */
package com.bumptech.glide;

import androidx.annotation.NonNull;

public final class b_2<TranscodeType> extends TransitionOptions<b_2<TranscodeType>, TranscodeType> {

  @NonNull
  public static <TranscodeType> b_2<TranscodeType> i(int id) {
      return new b_2<TranscodeType>().transition(id);
  }

  @NonNull
  public static <TranscodeType> b_2<TranscodeType> j(
      @NonNull com.bumptech.glide.request.transition.TransitionFactory<? super TranscodeType> transitionFactory) {
      return new b_2<TranscodeType>().transition(transitionFactory);
  }

    @NonNull
    public static <TranscodeType> b_2<TranscodeType> k(@NonNull com.bumptech.glide.request.transition.ViewPropertyTransition.Animator animator) {
        return new b_2<TranscodeType>().transition(animator);
    }

    @NonNull
    public static <TranscodeType> b_2<TranscodeType> l() {
        return new b_2<TranscodeType>().dontTransition();
    }
}
