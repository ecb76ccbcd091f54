/*
 * Wraps a badge layout whose only required child is the notificationBadge image, keeping that
 * image next to the root view. bindView looks the child up and fails fast if it is absent. inflate
 * puts the layout straight into a required parent and then binds against that parent, so the
 * parent itself becomes the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ItemBottomNavNotificationBadgeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView notificationBadge;

  public ItemBottomNavNotificationBadgeBinding(@NonNull View rootView,
      @NonNull AppCompatImageView notificationBadge) {
    this.rootView = rootView;
    this.notificationBadge = notificationBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomNavNotificationBadgeBinding bindView(@NonNull View rootView) {
    String missingId;
    // A missing child is reported by its full resource name rather than its numeric id, so a
    // layout mismatch shows which view is absent.
    AppCompatImageView notificationBadge = ViewBindings.findChildViewById(rootView, R.id.notificationBadge);
    if (notificationBadge == null) {
      missingId = rootView.getResources().getResourceName(R.id.notificationBadge);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemBottomNavNotificationBadgeBinding(rootView, notificationBadge);
  }

  @NonNull
  public static ItemBottomNavNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is inflated into it and then used as the binding
    // root. A null parent stops here with an explicit NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_bottom_nav_notification_badge, parent);
    return bindView(parent);
  }
}
