/*
 * Wraps the notification settings screen's root ConstraintLayout and its single ComposeView.
 * inflate creates the view tree and passes it to bind, which looks up the ComposeView, so both
 * paths end in the same checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class FragmentNotificationSettingHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  // @formatter:off
  @NonNull
  public final ComposeView composeView;
  // @formatter:on

  @NonNull
  public static FragmentNotificationSettingHomeBinding bind(@NonNull View rootView_) {
    int id;
    // 1. Views
    id = R.id.composeView;
    // A missing composeView is treated as a layout mismatch: the resource name of the id goes into
    // the NullPointerException message so the failing layout can be identified.
    ComposeView composeView = ViewBindings.findChildViewById(rootView_, id);
    if (composeView == null) {
      String missingId = rootView_.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
    return new FragmentNotificationSettingHomeBinding((ConstraintLayout)rootView_  // rootView
        , composeView);
  }

  /**
   * Inflate using default LayoutInflater (no ViewGroup attachment)
   */
  @NonNull
  public static FragmentNotificationSettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate using LayoutInflater
   * @param attachToRoot_ true to attach to the parent view group
   */
  @NonNull
  public static FragmentNotificationSettingHomeBinding inflate(@NonNull LayoutInflater inflater
      , @Nullable ViewGroup parent_
      , boolean attachToRoot_) {
    // 1. Inflate view
    int layout = R.layout.fragment_notification_setting_home;
    // Inflated with attachToRoot false so the parent only supplies layout parameters; when
    // attachment is requested, the view is added to the parent below.
    View rootView_ = inflater.inflate(layout, parent_, false);
    if (attachToRoot_) {
      parent_.addView(rootView_);
    }

    return bind(rootView_);
  }

  public FragmentNotificationSettingHomeBinding(@NonNull ConstraintLayout rootView_
      , @NonNull ComposeView composeView) {
    // Views & Parameters
    this.rootView = rootView_;

    this.composeView = composeView;

  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
