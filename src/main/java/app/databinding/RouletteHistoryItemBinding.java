/*
 * Gives typed access to the nine views of the item_roulette_history layout, so callers read fields
 * instead of searching by id each time. Both inflate methods build the layout and pass its top
 * view to bind. bind looks up each child by id in a fixed order and constructs the binding only
 * when every lookup succeeds. Otherwise it throws, naming the first id that was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class RouletteHistoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dotSeparator;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView indicatorMe;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final TextView username;

  /**
   * Stores the views exactly as given, without checks; bind is the path that guarantees each one
   * is non-null.
   */
  public RouletteHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dotSeparator, @NonNull Guideline guideline,
      @NonNull AppCompatTextView indicatorMe, @NonNull ImageView profileImage,
      @NonNull TextView rewardTitle, @NonNull TextView time,
      @NonNull ConstraintLayout userInfoLayout, @NonNull TextView username) {
    this.rootView = rootView;
    this.dotSeparator = dotSeparator;
    this.guideline = guideline;
    this.indicatorMe = indicatorMe;
    this.profileImage = profileImage;
    this.rewardTitle = rewardTitle;
    this.time = time;
    this.userInfoLayout = userInfoLayout;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouletteHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false create the row detached and without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouletteHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false and added by hand afterwards, so root
    // is the layout's own top view rather than the parent, and bind can cast it.
    View root = inflater.inflate(R.layout.item_roulette_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouletteHistoryItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; when all eight
    // succeed, the return inside leaves the method first.
    missingId: {
      id = R.id.dotSeparator;
      AppCompatImageView dotSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dotSeparator == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.indicatorMe;
      AppCompatTextView indicatorMe = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMe == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rewardTitle;
      TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      // This id comes from a different R class than the others; the lookup matches only on the
      // integer value.
      id = com.appsflyer.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RouletteHistoryItemBinding((ConstraintLayout) rootView, dotSeparator, guideline,
          indicatorMe, profileImage, rewardTitle, time, userInfoLayout, username);
    }
    // Example: if rewardTitle is absent, id still equals R.id.rewardTitle at this point, so the
    // message ends with that resource's full name; time, userInfoLayout and username are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
