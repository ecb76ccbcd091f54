/*
 * Inflates or wraps the roulette history status block and exposes typed references to its donation
 * amount views, donation group, hall-of-fame description and list, info layout and total count
 * views. All construction goes through bind. bind looks up the nine children in order, and any
 * missing one aborts with an exception naming it. The resulting holder has only final, non-null
 * view fields and no mutable state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class RouletteHistoryStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView donationAmount;

  @NonNull
  public final AppCompatImageView donationAmountIcon;

  @NonNull
  public final AppCompatTextView donationAmountLabel;

  @NonNull
  public final Group donationGroup;

  @NonNull
  public final AppCompatTextView hofDescription;

  @NonNull
  public final RecyclerView hofList;

  @NonNull
  public final ConstraintLayout rouletteInfoLayout;

  @NonNull
  public final AppCompatTextView totalCount;

  @NonNull
  public final AppCompatTextView totalCountLabel;

  public RouletteHistoryStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView donationAmount,
      @NonNull AppCompatImageView donationAmountIcon,
      @NonNull AppCompatTextView donationAmountLabel, @NonNull Group donationGroup,
      @NonNull AppCompatTextView hofDescription, @NonNull RecyclerView hofList,
      @NonNull ConstraintLayout rouletteInfoLayout, @NonNull AppCompatTextView totalCount,
      @NonNull AppCompatTextView totalCountLabel) {
    this.rootView = rootView;
    this.donationAmount = donationAmount;
    this.donationAmountIcon = donationAmountIcon;
    this.donationAmountLabel = donationAmountLabel;
    this.donationGroup = donationGroup;
    this.hofDescription = hofDescription;
    this.hofList = hofList;
    this.rouletteInfoLayout = rouletteInfoLayout;
    this.totalCount = totalCount;
    this.totalCountLabel = totalCountLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RouletteHistoryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouletteHistoryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView gives bind the inflated layout rather than the
    // parent, while the parent still supplies layout params. A null parent with attachToParent
    // true is not allowed.
    View root = inflater.inflate(R.layout.item_roulette_history_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouletteHistoryStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching. Because of that, after a break the variable
    // names exactly the view that was not found. For example, if donationAmount and
    // donationAmountIcon resolve but donationAmountLabel does not, the message names
    // donationAmountLabel.
    missingId: {
      id = R.id.donationAmount;
      AppCompatTextView donationAmount = ViewBindings.findChildViewById(rootView, id);
      if (donationAmount == null) {
        break missingId;
      }

      id = R.id.donationAmountIcon;
      AppCompatImageView donationAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (donationAmountIcon == null) {
        break missingId;
      }

      id = R.id.donationAmountLabel;
      AppCompatTextView donationAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (donationAmountLabel == null) {
        break missingId;
      }

      id = R.id.donationGroup;
      // donationGroup is found by id like any other child, so it must be present in the layout.
      // Otherwise bind throws even though it is a helper rather than visible content.
      Group donationGroup = ViewBindings.findChildViewById(rootView, id);
      if (donationGroup == null) {
        break missingId;
      }

      id = R.id.hofDescription;
      AppCompatTextView hofDescription = ViewBindings.findChildViewById(rootView, id);
      if (hofDescription == null) {
        break missingId;
      }

      id = R.id.hofList;
      RecyclerView hofList = ViewBindings.findChildViewById(rootView, id);
      if (hofList == null) {
        break missingId;
      }

      id = R.id.rouletteInfoLayout;
      ConstraintLayout rouletteInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rouletteInfoLayout == null) {
        break missingId;
      }

      id = R.id.totalCount;
      AppCompatTextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.totalCountLabel;
      AppCompatTextView totalCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalCountLabel == null) {
        break missingId;
      }

      // The cast fixes the layout root as a LinearLayoutCompat. rouletteInfoLayout and hofList are
      // nested children found by id beneath it.
      return new RouletteHistoryStatusBinding((LinearLayoutCompat) rootView, donationAmount,
          donationAmountIcon, donationAmountLabel, donationGroup, hofDescription, hofList,
          rouletteInfoLayout, totalCount, totalCountLabel);
    }
    // Reached only through a break. The thrown NullPointerException carries the resource name of
    // the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
