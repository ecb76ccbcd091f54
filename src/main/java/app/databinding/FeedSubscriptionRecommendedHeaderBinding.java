/*
 * Wraps the root of a recommended-subscriptions header layout that has no id-bound children, so
 * binding only checks the root and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import to.valreza.android.R;

public final class FeedSubscriptionRecommendedHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FeedSubscriptionRecommendedHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedSubscriptionRecommendedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedSubscriptionRecommendedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only contributes layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_feed_subscription_recommended_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedSubscriptionRecommendedHeaderBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message "rootView"
    // rather than a failure later. No child lookups follow, so any LinearLayout root is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FeedSubscriptionRecommendedHeaderBinding((LinearLayout) rootView);
  }
}
