/*
 * View-binding holder for a rank row in a ConstraintLayout. bind requires seven views under the
 * root: medal images, their frame, a profile image and a rank text. Any single absent view stops
 * the binding with an error naming it. The constructor only stores the references, and the root is
 * returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

/**
 * A views class for R.layout.item_my_rank_medal.
 */
public final class ItemMyRankMedalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView myRankItemMedalEtc;

  @NonNull
  public final ImageView myRankItemMedalFirst;

  @NonNull
  public final FrameLayout myRankItemMedalFrame;

  @NonNull
  public final ImageView myRankItemMedalSecond;

  @NonNull
  public final ImageView myRankItemMedalThird;

  @NonNull
  public final ImageView myRankItemProfile;

  @NonNull
  public final TextView myRankItemRank;

  @NonNull
  public static ItemMyRankMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params only; the view is added by hand when attachToParent
    // is true, which needs a non-null parent.
    View _view = inflater.inflate(R.layout.item_my_rank_medal,parent,false);
    if (attachToParent) {
      parent.addView(_view);
    }
    return ItemMyRankMedalBinding.bind(_view);
  }

  @NonNull
  public static ItemMyRankMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must place the returned root itself.
    return ItemMyRankMedalBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRankMedalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id last looked up.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first missing id, so the error names only
      // that view even if later ones are also absent.
      id = R.id.myRankItemMedalEtc;
      ImageView myRankItemMedalEtc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myRankItemMedalEtc == null) {
        break missingId;
      }

      id = R.id.myRankItemMedalFirst;
      ImageView myRankItemMedalFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myRankItemMedalFirst == null) {
        break missingId;
      }

      id = R.id.myRankItemMedalFrame;
      // The frame is cast to FrameLayout, so a view with this id of another type throws
      // ClassCastException instead of the missing-view error.
      FrameLayout myRankItemMedalFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (myRankItemMedalFrame == null) {
        break missingId;
      }

      id = R.id.myRankItemMedalSecond;
      ImageView myRankItemMedalSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myRankItemMedalSecond == null) {
        break missingId;
      }

      id = R.id.myRankItemMedalThird;
      ImageView myRankItemMedalThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myRankItemMedalThird == null) {
        break missingId;
      }

      id = R.id.myRankItemProfile;
      ImageView myRankItemProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myRankItemProfile == null) {
        break missingId;
      }

      id = R.id.myRankItemRank;
      // The cast to TextView means any TextView subclass with this id satisfies the lookup.
      TextView myRankItemRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myRankItemRank == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root throws ClassCastException once all
      // seven lookups have passed.
      return new ItemMyRankMedalBinding((ConstraintLayout) rootView, myRankItemMedalEtc,
          myRankItemMedalFirst, myRankItemMedalFrame, myRankItemMedalSecond, myRankItemMedalThird,
          myRankItemProfile, myRankItemRank);
    }
    // Only one of the seven looked-up ids can reach this point, and its resource name is put into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Performs no checks of its own; the non-null guarantee on each field comes only from bind
   * having found every view.
   */
  public ItemMyRankMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView myRankItemMedalEtc, @NonNull ImageView myRankItemMedalFirst,
      @NonNull FrameLayout myRankItemMedalFrame, @NonNull ImageView myRankItemMedalSecond,
      @NonNull ImageView myRankItemMedalThird, @NonNull ImageView myRankItemProfile,
      @NonNull TextView myRankItemRank) {
    this.rootView = rootView;
    this.myRankItemMedalEtc = myRankItemMedalEtc;
    this.myRankItemMedalFirst = myRankItemMedalFirst;
    this.myRankItemMedalFrame = myRankItemMedalFrame;
    this.myRankItemMedalSecond = myRankItemMedalSecond;
    this.myRankItemMedalThird = myRankItemMedalThird;
    this.myRankItemProfile = myRankItemProfile;
    this.myRankItemRank = myRankItemRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
