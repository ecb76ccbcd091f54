/*
 * Binds the empty-state layout for a subscriber's post list, whose root is a LinearLayoutCompat
 * holding three ConstraintLayout sections for membership, posts and store. inflate creates the
 * layout detached, adds it to the parent when asked, then calls bind. bind finds the three
 * sections by ID in a fixed order and throws naming the first one missing, so a built binding
 * always holds all three.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import to.valreza.android.R;

public final class ItemPostListEmtpyStatusSubscriberBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout userEmptyMembershipLayout;

  @NonNull
  public final ConstraintLayout userEmptyPostLayout;

  @NonNull
  public final ConstraintLayout userEmptyStoreLayout;

  public ItemPostListEmtpyStatusSubscriberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout userEmptyMembershipLayout,
      @NonNull ConstraintLayout userEmptyPostLayout,
      @NonNull ConstraintLayout userEmptyStoreLayout) {
    this.rootView = rootView;
    this.userEmptyMembershipLayout = userEmptyMembershipLayout;
    this.userEmptyPostLayout = userEmptyPostLayout;
    this.userEmptyStoreLayout = userEmptyStoreLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostListEmtpyStatusSubscriberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostListEmtpyStatusSubscriberBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root is returned and attached separately below when
    // requested.
    View root = inflater.inflate(R.layout.item_post_list_emtpy_status_subscriber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostListEmtpyStatusSubscriberBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id first, so after a break the error message can name the lookup
    // that failed.
    missingId: {
      id = R.id.userEmptyMembershipLayout;
      ConstraintLayout userEmptyMembershipLayout = ViewBindings.findChildViewById(rootView, id);
      if (userEmptyMembershipLayout == null) {
        break missingId;
      }

      id = R.id.userEmptyPostLayout;
      ConstraintLayout userEmptyPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (userEmptyPostLayout == null) {
        break missingId;
      }

      id = R.id.userEmptyStoreLayout;
      ConstraintLayout userEmptyStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (userEmptyStoreLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type makes this cast throw.
      return new ItemPostListEmtpyStatusSubscriberBinding((LinearLayoutCompat) rootView,
          userEmptyMembershipLayout, userEmptyPostLayout, userEmptyStoreLayout);
    }
    // Example: if only userEmptyStoreLayout is missing, the first two lookups pass and the message
    // names userEmptyStoreLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
