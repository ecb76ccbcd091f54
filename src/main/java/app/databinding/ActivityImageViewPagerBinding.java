/*
 * Wraps the activity_image_view_pager layout: a LinearLayout root holding one ViewPager2. It uses
 * a plain ViewBinding with no bindable variables. The inflate methods build the view tree and then
 * hand it to bind, which looks up the pager by id and fails at once if the pager is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import to.valreza.android.R;

public final class ActivityImageViewPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityImageViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent's layout parameters are applied but
    // the view is not added yet. That step is done explicitly below.
    View root = inflater.inflate(R.layout.activity_image_view_pager, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewPagerBinding bind(@NonNull View rootView) {
    // Searches the direct children of rootView for the view_pager id.
    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (viewPager == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.view_pager);
      // Fails with the full resource name of the missing id, which makes a layout mismatch easy to
      // trace.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new ActivityImageViewPagerBinding((LinearLayout) rootView, viewPager);
  }
}
