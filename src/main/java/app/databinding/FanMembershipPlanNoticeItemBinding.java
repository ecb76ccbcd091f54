/*
 * Plain view binding for the item_account_delete_notice_for_fan_membership_plan_list layout:
 * inflate inflates that layout and calls bind, which finds the title child under the root and
 * wraps both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FanMembershipPlanNoticeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView title;

  public FanMembershipPlanNoticeItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FanMembershipPlanNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanMembershipPlanNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only provides layout params; the view is
    // attached below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(to.valreza.android.R.layout.item_account_delete_notice_for_fan_membership_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanMembershipPlanNoticeItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the missing child view by its resource name.
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat.
      return new FanMembershipPlanNoticeItemBinding((LinearLayoutCompat) rootView, title);
    }
    // Reached only when no title child was found; the exception names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
