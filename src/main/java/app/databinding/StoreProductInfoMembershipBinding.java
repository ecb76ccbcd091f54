/*
 * Wraps the item_store_product_info_membership layout, whose ConstraintLayout root holds a single
 * membership plan title text view. inflate creates the view tree and passes it to bind, which
 * looks up the title by id. bind throws if the title is missing, so every returned binding has a
 * non-null title.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class StoreProductInfoMembershipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView membershipPlanTitle;

  public StoreProductInfoMembershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView membershipPlanTitle) {
    this.rootView = rootView;
    this.membershipPlanTitle = membershipPlanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreProductInfoMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreProductInfoMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only provides layout params; a non-null parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_product_info_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreProductInfoMembershipBinding bind(@NonNull View rootView) {
    // With just one required child, a direct null check replaces the labelled-block pattern used
    // for layouts with several views.
    int id = R.id.membershipPlanTitle;
    TextView membershipPlanTitle = ViewBindings.findChildViewById(rootView, id);
    if (membershipPlanTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the resource name of the missing id rather than its number.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws a ClassCastException if the root is not a ConstraintLayout.
    return new StoreProductInfoMembershipBinding((ConstraintLayout) rootView, membershipPlanTitle);
  }
}
