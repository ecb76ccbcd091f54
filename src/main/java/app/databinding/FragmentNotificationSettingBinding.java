/*
 * Holds the root ConstraintLayout and the single ComposeView of the fragment_notification_setting
 * layout, with no data-binding variables. inflate always inflates detached and then calls bind.
 * bind looks the ComposeView up by id through ViewBindings.findChildViewById and throws when the result is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class FragmentNotificationSettingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public FragmentNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind runs on the layout's own root, and when attachToParent is
    // true the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block to the error path below instead of returning.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's root, a ConstraintLayout.
      return new FragmentNotificationSettingBinding((ConstraintLayout) rootView, composeView);
    }
    // The message uses the resource name of the id, so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
