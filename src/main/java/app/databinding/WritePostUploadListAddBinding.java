/*
 * Wraps the add item of the write-post upload list, a layout whose binding exposes only its
 * ConstraintLayout root. inflate creates item_write_post_upload_list_add, and bind just checks and
 * casts the root, since no child views are required.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class WritePostUploadListAddBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   public WritePostUploadListAddBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WritePostUploadListAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WritePostUploadListAddBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on inflate and done by addView below, so bind receives the item root; a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_write_post_upload_list_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WritePostUploadListAddBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WritePostUploadListAddBinding((ConstraintLayout) rootView);
  }
}
