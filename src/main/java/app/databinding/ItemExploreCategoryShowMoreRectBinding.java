/*
 * View binding for item_explore_category_show_more_rect: a ConstraintLayout root with two text
 * views and a ComposeView. bindView checks the three ids in turn and fails on the first absent one
 * with a NullPointerException that names it. Otherwise it wraps them in an instance whose fields
 * description, name and profile hold the views found under showMoreRectDesc, showMoreRectName and
 * showMoreRectProfile.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemExploreCategoryShowMoreRectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ComposeView profile;

  /**
   * The parameters keep the layout's id names while the fields use shorter ones; the order desc,
   * name, profile must match the call in bindView.
   */
  public ItemExploreCategoryShowMoreRectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView showMoreRectDesc, @NonNull AppCompatTextView showMoreRectName,
      @NonNull ComposeView showMoreRectProfile) {
    this.rootView = rootView;
    this.description = showMoreRectDesc;
    this.name = showMoreRectName;
    this.profile = showMoreRectProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreCategoryShowMoreRectBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreCategoryShowMoreRectBinding inflate(
      @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the returned view is this layout's root, which is what bindView
    // expects.
    View root = inflater.inflate(R.layout.item_explore_category_show_more_rect, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ItemExploreCategoryShowMoreRectBinding bindView(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.showMoreRectDesc;
      AppCompatTextView showMoreRectDesc = ViewBindings.findChildViewById(rootView, id);
      if (showMoreRectDesc == null) {
        break missingId;
      }

      // If showMoreRectDesc was found but this lookup fails, id already holds
      // R.id.showMoreRectName at the break. The message therefore names this view, even when
      // showMoreRectProfile is missing too.
      id = R.id.showMoreRectName;
      AppCompatTextView showMoreRectName = ViewBindings.findChildViewById(rootView, id);
      if (showMoreRectName == null) {
        break missingId;
      }

      id = R.id.showMoreRectProfile;
      ComposeView showMoreRectProfile = ViewBindings.findChildViewById(rootView, id);
      if (showMoreRectProfile == null) {
        break missingId;
      }

      return new ItemExploreCategoryShowMoreRectBinding((ConstraintLayout) rootView, showMoreRectDesc,
          showMoreRectName, showMoreRectProfile);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
