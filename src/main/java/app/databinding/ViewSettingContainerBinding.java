/*
 * Wraps a settings container layout. inflate builds the view tree, and bind finds the divider and
 * title children under the root and keeps them as final fields. If a required child is absent,
 * bind throws with the resource name of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSettingContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView title;

  public ViewSettingContainerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View divider, @NonNull final AppCompatTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingContainerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingContainerBinding inflate(@NonNull final LayoutInflater inflater,
      @androidx.annotation.Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterward, so bind always receives the
    // inflated layout root. Passing attachToParent true with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.view_setting_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingContainerBinding bind(@NonNull final View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup yields null and the block is left, id
    // names the view that was not found.
    missingId: {
      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      // The title id is taken from another package's R class rather than this app's.
      id = com.appsflyer.R.id.title;
      final AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new ViewSettingContainerBinding((ConstraintLayout) rootView, divider, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
