/*
 * View binding for item_live_cast_membership_config_list: a FrameLayout row with a check box, a
 * disabled label, a plan name and a subscriber count inside its own layout. Callers either inflate
 * through inflateLayout or inflateLayoutWithParent, both of which end in bindView, or call
 * bindView on a view they already have. bindView finds each of the five views by id in a fixed
 * order and throws a NullPointerException naming the first one missing, so a binding is never
 * built with a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemLiveCastMembershipConfigListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * A ConstraintLayout, so this field refers to a container rather than to a single text view.
   */
  @NonNull
  public final ConstraintLayout disabledLabel;

  @NonNull
  public final AppCompatTextView planName;

  @NonNull
  public final LinearLayoutCompat subsCountLayout;

  @NonNull
  public final AppCompatTextView subscribersCount;

  public ItemLiveCastMembershipConfigListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout disabledLabel,
      @NonNull AppCompatTextView planName, @NonNull LinearLayoutCompat subsCountLayout,
      @NonNull AppCompatTextView subscribersCount) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.disabledLabel = disabledLabel;
    this.planName = planName;
    this.subsCountLayout = subsCountLayout;
    this.subscribersCount = subscribersCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCastMembershipConfigListBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the XML root's layout params against one, so
    // the caller must supply params when adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCastMembershipConfigListBinding inflate(
      @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attach set to false, so the root's layout params are
    // generated for that parent while the returned view stays the row root.
    View root = inflater.inflate(R.layout.item_live_cast_membership_config_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ItemLiveCastMembershipConfigListBinding bindView(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order is checkBox, disabledLabel, planName, subsCountLayout, subscribersCount. For
      // example, with only planName and subscribersCount missing, the break happens at planName,
      // and that is the id reported.
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.disabledLabel;
      ConstraintLayout disabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (disabledLabel == null) {
        break missingId;
      }

      id = R.id.planName;
      AppCompatTextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.subsCountLayout;
      LinearLayoutCompat subsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (subsCountLayout == null) {
        break missingId;
      }

      id = R.id.subscribersCount;
      AppCompatTextView subscribersCount = ViewBindings.findChildViewById(rootView, id);
      if (subscribersCount == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bindView throws a ClassCastException if it is given a
      // root of another type.
      return new ItemLiveCastMembershipConfigListBinding((FrameLayout) rootView, checkBox,
          disabledLabel, planName, subsCountLayout, subscribersCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
