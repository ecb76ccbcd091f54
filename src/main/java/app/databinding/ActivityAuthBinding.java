/*
 * Binds the authentication activity's layout by hand rather than through ViewDataBinding.
 * inflateBinding inflates activity_auth, and bindView looks up its single nav_host_fragment child
 * and pairs it with the root FrameLayout. If that child is missing, bindView throws a
 * NullPointerException naming the resource. getRoot returns the FrameLayout the binding was built
 * from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  public ActivityAuthBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflateBinding(@NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the view itself. This
    // way the parent supplies layout params in both cases. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ActivityAuthBinding bindView(@NonNull View rootView) {
    int id;
    // A null result from ViewBindings.findChildViewById breaks out of the labeled block to the error path, so only a found
    // view reaches the return.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout is unchecked, so a root of any other type throws
      // ClassCastException here.
      return new ActivityAuthBinding((FrameLayout) rootView, navHostFragment);
    }
    // id still holds the looked-up resource id, so the message ends with the resource's full name
    // in its package:id/nav_host_fragment form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
