/*
 * Gives typed access to the two views of a permission list row, a dot image and the permission
 * text, under a ConstraintLayout root. inflate builds the row and hands it to bind, which requires
 * both children and throws an exception naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemDialogPermissionListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView permission;

  public ItemDialogPermissionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dot, @NonNull TextView permission) {
    this.rootView = rootView;
    this.dot = dot;
    this.permission = permission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attachment happens separately below, so
    // a caller that asks for attachment must supply a parent.
    View root = inflater.inflate(R.layout.item_dialog_permission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPermissionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup is what lets the code after the block report which child was
      // missing.
      id = R.id.dot;
      ImageView dot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.permission;
      TextView permission = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      return new ItemDialogPermissionListBinding((ConstraintLayout) rootView, dot, permission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
