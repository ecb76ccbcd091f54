/*
 * Gives typed access to one row of the item_live_viewer_list layout, which shows a profile image,
 * name, certified icon, description and options button inside a ConstraintLayout root. The two
 * inflate methods always inflate with attachment off and then call bind, which looks up each child
 * by id in a fixed order. If any child is missing, bind stops there and throws with that child's
 * resource name, so a holder is created only when all six children exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemLiveViewerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconCertified;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MaterialButton optionsButton;

  @NonNull
  public final AppCompatImageView profileImage;

  /**
   * The parameter guideLine is stored in the field named guideline; the Guideline only positions
   * other views inside the ConstraintLayout and draws nothing itself.
   */
  public ItemLiveViewerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView iconCertified, @NonNull AppCompatTextView name,
      @NonNull MaterialButton optionsButton, @NonNull AppCompatImageView profileImage) {
    this.rootView = rootView;
    this.description = description;
    this.guideline = guideLine;
    this.iconCertified = iconCertified;
    this.name = name;
    this.optionsButton = optionsButton;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveViewerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveViewerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so that the row view itself is returned and not
    // the parent; attaching manually afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_live_viewer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveViewerListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and the first null one wins. For example, if name and
    // profileImage were both missing, id would hold R.id.name when the break happens, and only
    // that name would be reported.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iconCertified;
      AppCompatImageView iconCertified = ViewBindings.findChildViewById(rootView, id);
      if (iconCertified == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      MaterialButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so binding a view of another type
      // throws ClassCastException, not the missing-view error.
      return new ItemLiveViewerListBinding((ConstraintLayout) rootView, description, guideLine,
          iconCertified, name, optionsButton, profileImage);
    }
    // This point is reached only through a break, so id always holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
