/*
 * Wraps the success snack bar layout: a ConstraintLayout root holding a clickable text, a content
 * text and an icon. Inflation always goes through bind, which looks up the three children by id in
 * a fixed order and fails on the first one that is missing. As a result, a returned holder always
 * has all fields set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class SnackBarSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView clickableText;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView icon;

  public SnackBarSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clickableText, @NonNull TextView content,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.clickableText = clickableText;
    this.content = content;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBarSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the view handed to bind is the snack bar root itself.
    // Attaching happens afterwards, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.snack_bar_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.clickableText;
      TextView clickableText = ViewBindings.findChildViewById(rootView, id);
      if (clickableText == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // All three children were found. The root must be a ConstraintLayout, or the cast throws.
      return new SnackBarSuccessBinding((ConstraintLayout) rootView, clickableText, content, icon);
    }
    // id names the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
