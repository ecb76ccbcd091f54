/*
 * Wraps an inflated find-password layout whose root is a LinearLayout holding a navigation host
 * container and a toolbar, and exposes typed references to both. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing view to bind. Both paths end in bind,
 * which looks up each child by id and fails at once if one is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class FindPasswordByPhoneNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentFindPassword;

  @NonNull
  public final Toolbar toolbar;

  public FindPasswordByPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView navHostFragmentFindPassword, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.navHostFragmentFindPassword = navHostFragmentFindPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindPasswordByPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindPasswordByPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that root is the layout's own top view;
    // inflating with attach true would return the parent instead. A true attachToParent therefore
    // needs a non-null parent, which gets the view added here by hand.
    View root = inflater.inflate(R.layout.fragment_find_password_by_phone_numb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindPasswordByPhoneNumberBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so the error names the missing one
    int id;
    // Lookups stop at the first missing view, so a missing nav host means the toolbar is never
    // searched. The root is cast to LinearLayout, so a root of any other type throws
    // ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.navHostFragmentFindPassword;
      FragmentContainerView navHostFragmentFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentFindPassword == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FindPasswordByPhoneNumberBinding((LinearLayout) rootView,
          navHostFragmentFindPassword, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
