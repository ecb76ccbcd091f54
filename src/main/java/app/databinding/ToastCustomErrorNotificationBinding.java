/*
 * Wraps a custom error toast layout whose ConstraintLayout root holds a text view and an icon. The
 * inflate overloads always inflate detached and optionally add the root to a parent afterwards,
 * then hand off to bind. bind resolves content and then icon by id and throws a
 * NullPointerException naming the first id that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToastCustomErrorNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView icon;

  public ToastCustomErrorNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomErrorNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomErrorNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects.
    View root = inflater.inflate(to.valreza.android.R.layout.toast_custom_error_notification, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomErrorNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup jumps to the exception below, with id set to the missing
    // view.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown.
      return new ToastCustomErrorNotificationBinding((ConstraintLayout) rootView, content, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
