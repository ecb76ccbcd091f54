/*
 * Gives typed access to the RecyclerView in fragment_send_gift_tab and builds that binding from a
 * fresh inflation or from an existing root view. Both inflate overloads end in bind. bind looks up
 * the list by id and, if it is absent, throws a NullPointerException naming the missing resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class FragmentSendGiftTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView giftList;

  public FragmentSendGiftTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView giftList) {
    this.rootView = rootView;
    this.giftList = giftList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendGiftTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendGiftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned root is the layout itself and not the
    // parent. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_send_gift_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendGiftTabBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.giftList;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new FragmentSendGiftTabBinding((ConstraintLayout) rootView, giftList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
