/*
 * Binds one my-activity row: a nested medal layout and a description text under a ConstraintLayout
 * root. The medal is found as a plain View and wrapped by ItemMyRankMedalBinding. The description
 * is then looked up, and any missing id ends in a NullPointerException naming it. The inflate
 * overloads inflate the row detached, may attach it, then bind the row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ItemMyPageMyActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the medal layout, not a view; the medal's own widgets are reached through
   * it.
   */
  @NonNull
  public final ItemMyRankMedalBinding medal;

  @NonNull
  public final TextView myPageMyActivityItemDesc;

  public ItemMyPageMyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMyRankMedalBinding medal, @NonNull TextView myPageMyActivityItemDesc) {
    this.rootView = rootView;
    this.medal = medal;
    this.myPageMyActivityItemDesc = myPageMyActivityItemDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPageMyActivityBinding bindView(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.medal;
      // Looked up as a plain View because ItemMyRankMedalBinding.bind does the typed wrapping on
      // the next step.
      View medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }
      // The medal is wrapped as soon as it is found, before the description lookup, so any error
      // raised by ItemMyRankMedalBinding.bind comes first.
      ItemMyRankMedalBinding bindMedal = ItemMyRankMedalBinding.bind(medal);
      id = R.id.myPageMyActivityItemDesc;
      TextView myPageMyActivityItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (myPageMyActivityItemDesc == null) {
        break missingId;
      }
      return new ItemMyPageMyActivityBinding((ConstraintLayout) rootView, bindMedal,
          myPageMyActivityItemDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMyPageMyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPageMyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is bound after the optional attach, so the resulting binding is the same whichever
    // way attachToParent is set.
    View root = inflater.inflate(R.layout.item_my_page_my_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    } 
    return bindView(root);
  }
}
