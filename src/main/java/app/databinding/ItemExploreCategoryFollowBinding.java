/*
 * Wraps the item_explore_category_follow layout, a ConstraintLayout root holding one RecyclerView.
 * inflate creates the layout without attaching it, adds it to the parent only when asked, and then
 * calls bind. bind requires followCelebList to be present and otherwise throws a
 * NullPointerException carrying that id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;

public final class ItemExploreCategoryFollowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView followCelebList;

  public ItemExploreCategoryFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView followCelebList) {
    this.rootView = rootView;
    this.followCelebList = followCelebList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreCategoryFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreCategoryFollowBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.item_explore_category_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreCategoryFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.followCelebList;
      RecyclerView followCelebList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (followCelebList == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed, even when followCelebList
      // was found.
      return new ItemExploreCategoryFollowBinding((ConstraintLayout) rootView, followCelebList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
