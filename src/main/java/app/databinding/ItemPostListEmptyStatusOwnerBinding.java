/*
 * Binds an empty-state view for a post list that has separate ConstraintLayout sections for posts,
 * store and membership, along with description texts and two action buttons. inflate produces the
 * view from the layout resource, and bind resolves all seven children, throwing on the first one
 * missing. Every field of a returned instance is therefore non-null. The root is cast to
 * LinearLayoutCompat, and a different root type fails at that cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemPostListEmptyStatusOwnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button createStoreButton;

  @NonNull
  public final ConstraintLayout ownerEmptyMembershipLayout;

  @NonNull
  public final ConstraintLayout ownerEmptyPostLayout;

  @NonNull
  public final ConstraintLayout ownerEmptyStoreLayout;

  @NonNull
  public final TextView postDesc;

  @NonNull
  public final TextView storeDesc;

  @NonNull
  public final Button writePostButton;

  public ItemPostListEmptyStatusOwnerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button createStoreButton, @NonNull ConstraintLayout ownerEmptyMembershipLayout,
      @NonNull ConstraintLayout ownerEmptyPostLayout,
      @NonNull ConstraintLayout ownerEmptyStoreLayout, @NonNull TextView postDesc,
      @NonNull TextView storeDesc, @NonNull Button writePostButton) {
    this.rootView = rootView;
    this.createStoreButton = createStoreButton;
    this.ownerEmptyMembershipLayout = ownerEmptyMembershipLayout;
    this.ownerEmptyPostLayout = ownerEmptyPostLayout;
    this.ownerEmptyStoreLayout = ownerEmptyStoreLayout;
    this.postDesc = postDesc;
    this.storeDesc = storeDesc;
    this.writePostButton = writePostButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostListEmptyStatusOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostListEmptyStatusOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root passed to bind. When
    // attachToParent is true, a non-null parent is required for the addView call.
    View root = inflater.inflate(R.layout.item_post_list_emtpy_status_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostListEmptyStatusOwnerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit, and each break leaves id set to the child
    // just looked up.
    missingId: {
      id = R.id.createStoreButton;
      Button createStoreButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (createStoreButton == null) {
        break missingId;
      }

      // All three section layouts are required; a layout that omits any one makes bind throw
      // rather than return a partial binding.
      id = R.id.ownerEmptyMembershipLayout;
      ConstraintLayout ownerEmptyMembershipLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ownerEmptyMembershipLayout == null) {
        break missingId;
      }

      id = R.id.ownerEmptyPostLayout;
      ConstraintLayout ownerEmptyPostLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ownerEmptyPostLayout == null) {
        break missingId;
      }

      id = R.id.ownerEmptyStoreLayout;
      ConstraintLayout ownerEmptyStoreLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ownerEmptyStoreLayout == null) {
        break missingId;
      }

      id = R.id.postDesc;
      TextView postDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postDesc == null) {
        break missingId;
      }

      id = R.id.storeDesc;
      TextView storeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeDesc == null) {
        break missingId;
      }

      id = R.id.writePostButton;
      Button writePostButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (writePostButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the constructor performs no further checks.
      return new ItemPostListEmptyStatusOwnerBinding((LinearLayoutCompat) rootView, createStoreButton,
          ownerEmptyMembershipLayout, ownerEmptyPostLayout, ownerEmptyStoreLayout, postDesc,
          storeDesc, writePostButton);
    }
    // Both the break path and this message rely on id holding the last attempted lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
