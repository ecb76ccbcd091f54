/*
 * Gives typed access to the four LinearLayoutCompat children of the edit/delete bottom sheet
 * layout, whose root is a LinearLayout. inflate creates the view tree and hands it to bind. bind
 * resolves each child by id and fails at once, naming the missing id's resource, if any lookup
 * returns null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class DialogEditDeleteBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat deleteButton;

  @NonNull
  public final LinearLayoutCompat deleteLayout;

  @NonNull
  public final LinearLayoutCompat editButton;

  @NonNull
  public final LinearLayoutCompat editLayout;

  public DialogEditDeleteBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat deleteButton, @NonNull LinearLayoutCompat deleteLayout,
      @NonNull LinearLayoutCompat editButton, @NonNull LinearLayoutCompat editLayout) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.editButton = editButton;
    this.editLayout = editLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditDeleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDeleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; the view is
    // added to the parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_delete_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditDeleteBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id that was
    // not found. The lookups run in the order shown, so only the first missing view is reported.
    missingId: {
      id = R.id.deleteButton;
      LinearLayoutCompat deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayoutCompat deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.editButton;
      LinearLayoutCompat editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayoutCompat editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root view to be a
      // LinearLayout.
      return new DialogEditDeleteBottomSheetBinding((LinearLayout) rootView, deleteButton,
          deleteLayout, editButton, editLayout);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
