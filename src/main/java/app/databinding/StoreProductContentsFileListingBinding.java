/*
 * Gives typed access to one file row of the item_store_product_contents_file_listing layout,
 * covering the file icon image and text, the file name and info, a download button area and a
 * bottom padding view. Both inflate methods always inflate with attachment off, optionally add the
 * root to the parent, and then call bind. bind finds all eight children in a fixed order before it
 * builds the holder. It throws as soon as one of them is missing, so no partly filled instance can
 * exist.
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

public final class StoreProductContentsFileListingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout downloadButtonLayout;

  @NonNull
  public final ImageView fileIconImage;

  @NonNull
  public final ConstraintLayout fileIconLayout;

  @NonNull
  public final TextView fileIconText;

  @NonNull
  public final TextView fileInfo;

  @NonNull
  public final TextView fileName;

  /**
   * Declared only as a View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View paddingBottomLayout;

  /**
   * The constructor does no checking; only bind confirms that every argument was found before
   * calling it.
   */
  public StoreProductContentsFileListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout downloadButtonLayout,
      @NonNull ImageView fileIconImage, @NonNull ConstraintLayout fileIconLayout,
      @NonNull TextView fileIconText, @NonNull TextView fileInfo, @NonNull TextView fileName,
      @NonNull View paddingBottomLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.downloadButtonLayout = downloadButtonLayout;
    this.fileIconImage = fileIconImage;
    this.fileIconLayout = fileIconLayout;
    this.fileIconText = fileIconText;
    this.fileInfo = fileInfo;
    this.fileName = fileName;
    this.paddingBottomLayout = paddingBottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreProductContentsFileListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreProductContentsFileListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root and not the parent. When
    // attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.item_store_product_contents_file_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreProductContentsFileListingBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id before looking the view up, so the break leaves id on the first view that
    // was not found. For example, if fileIconText is absent, the earlier lookups succeed and the
    // error names fileIconText.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.downloadButtonLayout;
      ConstraintLayout downloadButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadButtonLayout == null) {
        break missingId;
      }

      id = R.id.fileIconImage;
      ImageView fileIconImage = ViewBindings.findChildViewById(rootView, id);
      if (fileIconImage == null) {
        break missingId;
      }

      id = R.id.fileIconLayout;
      ConstraintLayout fileIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileIconLayout == null) {
        break missingId;
      }

      id = R.id.fileIconText;
      TextView fileIconText = ViewBindings.findChildViewById(rootView, id);
      if (fileIconText == null) {
        break missingId;
      }

      id = R.id.fileInfo;
      TextView fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.paddingBottomLayout;
      View paddingBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (paddingBottomLayout == null) {
        break missingId;
      }

      // The unchecked cast means that a root which is not a ConstraintLayout fails with
      // ClassCastException and not with the missing-view message.
      return new StoreProductContentsFileListingBinding((ConstraintLayout) rootView, contentLayout,
          downloadButtonLayout, fileIconImage, fileIconLayout, fileIconText, fileInfo, fileName,
          paddingBottomLayout);
    }
    // Reached only after a break; the resource name makes the message show which view is missing
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
