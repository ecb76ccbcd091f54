/*
 * Binds toast_green_notification. inflate creates the layout, and bind finds the required content
 * text and icon under the ConstraintLayout root before the constructor stores all three. If either
 * child is missing, bind throws an exception naming its resource ID, so code holding a binding can
 * set the text and icon without null checks.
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

public final class ToastGreenNotificationBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final TextView content;

   @NonNull
   public final AppCompatImageView icon;

   public ToastGreenNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull AppCompatImageView icon) {
    this.root = rootView;
    this.content = content;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToastGreenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastGreenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and applied by addView below, which requires parent to be non-null.
    View root = inflater.inflate(to.valreza.android.R.layout.toast_green_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastGreenNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's ID. content is checked
    // before icon, so if both are absent, content is the one reported.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ToastGreenNotificationBinding((ConstraintLayout) rootView, content, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
