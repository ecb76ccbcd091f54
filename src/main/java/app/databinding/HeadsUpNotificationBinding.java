/*
 * Holds typed references to the heads-up notification layout. inflate creates the view from
 * R.layout.heads_up_notification_default, and bind looks up the description, extra image, profile
 * image and title children, failing if any is absent. getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeadsUpNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView extraImageView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final TextView titleView;

  public HeadsUpNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionView, @NonNull ImageView extraImageView,
      @NonNull ImageView profileImageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.extraImageView = extraImageView;
    this.profileImageView = profileImageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadsUpNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadsUpNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching and then added by hand, so bind always
    // receives the layout's own root rather than parent. Passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.heads_up_notification_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadsUpNotificationBinding bind(@NonNull View rootView) {
    // id holds the resource currently being looked up, so that when a lookup fails the shared
    // error after the labelled block can name it.
    int id;
    // Each break skips the constructor and falls through to the throw, so one message covers all
    // four lookups. The first missing view, checked in the order description, extraImage,
    // profileImage, title, is the one reported.
    missingId: {
      id = R.id.description;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.extraImage;
      ImageView extraImageView = ViewBindings.findChildViewById(rootView, id);
      if (extraImageView == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new HeadsUpNotificationBinding((LinearLayout) rootView, descriptionView,
          extraImageView, profileImageView, titleView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
