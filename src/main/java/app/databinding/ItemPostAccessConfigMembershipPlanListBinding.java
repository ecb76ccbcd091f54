/*
 * Wraps the item_post_access_config_membership_plan_list layout, whose LinearLayoutCompat root
 * holds an icon, a label and a title. inflate creates the view, attaches it to the parent only on
 * request and delegates to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import to.valreza.android.R;

public final class ItemPostAccessConfigMembershipPlanListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView accesibleIcon;

  @NonNull
  public final TextView disabledLabel;

  @NonNull
  public final TextView title;

  public ItemPostAccessConfigMembershipPlanListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView accesibleIcon, @NonNull TextView disabledLabel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accesibleIcon = accesibleIcon;
    this.disabledLabel = disabledLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostAccessConfigMembershipPlanListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostAccessConfigMembershipPlanListBinding inflate(
      @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_post_access_config_membership_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostAccessConfigMembershipPlanListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.accesibleIcon;
      ImageView accesibleIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accesibleIcon == null) {
        break missingId;
      }

      id = R.id.disabledLabel;
      TextView disabledLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (disabledLabel == null) {
        break missingId;
      }

      // This id is read from com.appsflyer.R instead of the app's R, so the title is found only if
      // the view in the layout carries that same id value.
      id = com.appsflyer.R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here.
      return new ItemPostAccessConfigMembershipPlanListBinding((LinearLayoutCompat) rootView,
          accesibleIcon, disabledLabel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
