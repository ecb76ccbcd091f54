/*
 * Static factories for b_2 request options. Each of i, j, k and l creates a fresh b_2, applies a
 * single inherited setter (f, g, h or b) to it, and returns the instance that setter returns.
 */
package com.bumptech.glide;

import androidx.annotation.NonNull;

public final class b_2<TranscodeType> extends l_2<b_2<TranscodeType>, TranscodeType> {

  @NonNull
  public static <TranscodeType> b_2<TranscodeType> i(int id) {
      b_2<TranscodeType> options = new b_2<TranscodeType>().f(id);
    return options;
  }

  @NonNull
  public static <TranscodeType> b_2<TranscodeType> j(
      @NonNull yc.g_2<? super TranscodeType> requestListener) {
      b_2<TranscodeType> options = new b_2<TranscodeType>().g(requestListener);
    return options;
  }

    @NonNull
    public static <TranscodeType> b_2<TranscodeType> k(@NonNull com.bumptech.glide.request.transition.ViewPropertyTransition.Animator transitionFactory) {
        b_2<TranscodeType> options = new b_2<TranscodeType>().h(transitionFactory);
        return options;
    }

    @NonNull
    public static <TranscodeType> b_2<TranscodeType> l() {
        b_2<TranscodeType> options = new b_2<TranscodeType>().b();
        return options;
    }
}
