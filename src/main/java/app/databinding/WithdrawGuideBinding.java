/*
 * View-binding holder for the withdraw-guide dialog layout, whose root is a LinearLayout holding a
 * confirm button. Both inflate overloads inflate without attaching and then call bind, which looks
 * the button up and builds the holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public final class WithdrawGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  public WithdrawGuideBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the parent's layout
    // params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_withdraw_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early when the button is absent, leaving id set so the exception can
    // name the missing view; the root must also be a LinearLayout for the cast to hold.
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new WithdrawGuideBinding((LinearLayout) rootView, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
