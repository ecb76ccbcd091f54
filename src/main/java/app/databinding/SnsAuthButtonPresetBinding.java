/*
 * Wraps the item_sns_auth_button_preset layout, holding its root plus five child views as fields.
 * inflate creates the layout and delegates to bind, which finds each child by id in order.
 * Construction happens only when all five exist, and the first missing id is reported in the
 * exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class SnsAuthButtonPresetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView snsLogo;

  @NonNull
  public final TextView snsPlatform;

  @NonNull
  public final TextView snsProfile;

  @NonNull
  public final ConstraintLayout snsTypeLayout;

  /**
   * Assigns the views as passed, with no null checks; callers that want them verified go through
   * bind.
   */
  public SnsAuthButtonPresetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView snsLogo, @NonNull TextView snsPlatform, @NonNull TextView snsProfile,
      @NonNull ConstraintLayout snsTypeLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.snsLogo = snsLogo;
    this.snsPlatform = snsPlatform;
    this.snsProfile = snsProfile;
    this.snsTypeLayout = snsTypeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnsAuthButtonPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnsAuthButtonPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below, so root is always the inflated view itself.
    View root = inflater.inflate(R.layout.item_sns_auth_button_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnsAuthButtonPresetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block early, and id is left at the view that could not be
    // found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.snsLogo;
      ImageView snsLogo = ViewBindings.findChildViewById(rootView, id);
      if (snsLogo == null) {
        break missingId;
      }

      id = R.id.snsPlatform;
      TextView snsPlatform = ViewBindings.findChildViewById(rootView, id);
      if (snsPlatform == null) {
        break missingId;
      }

      id = R.id.snsProfile;
      TextView snsProfile = ViewBindings.findChildViewById(rootView, id);
      if (snsProfile == null) {
        break missingId;
      }

      id = R.id.snsTypeLayout;
      ConstraintLayout snsTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (snsTypeLayout == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new SnsAuthButtonPresetBinding((ConstraintLayout) rootView, arrow, snsLogo,
          snsPlatform, snsProfile, snsTypeLayout);
    }
    // Example: with arrow and snsLogo present but snsPlatform missing, id equals R.id.snsPlatform,
    // and its resource name ends the message; snsProfile and snsTypeLayout are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
