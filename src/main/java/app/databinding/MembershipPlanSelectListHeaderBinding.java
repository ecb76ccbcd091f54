/*
 * Binds the item_membership_plan_select_list_header layout, whose root is a LinearLayoutCompat
 * holding one required TextView, title. inflate creates the header and always finishes through
 * bind, which finds title or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class MembershipPlanSelectListHeaderBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView title;

  public MembershipPlanSelectListHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipPlanSelectListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title id is taken from the imported com.appsflyer.R class, unlike the layout id in
      // inflate, which is named through to.valreza.android.R.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MembershipPlanSelectListHeaderBinding((LinearLayoutCompat) rootView, title);
    }
    // Only reached when title is missing; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MembershipPlanSelectListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipPlanSelectListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; the addView below handles attachToParent, which then
    // requires a non-null parent.
    View root = inflater.inflate(to.valreza.android.R.layout.item_membership_plan_select_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
