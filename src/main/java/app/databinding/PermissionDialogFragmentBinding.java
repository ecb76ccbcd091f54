/*
 * Wraps an inflated permission dialog layout. inflate builds the view tree, and bind looks up each
 * required child by id and returns an immutable holder of the root and five views. Nothing is
 * observed or rebound: the fields are plain references that stay valid for the life of the view
 * tree. bind is the only step that can fail, and it throws as soon as a required child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final RecyclerView bulletList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView titleText;

  public PermissionDialogFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView bodyText, @NonNull RecyclerView bulletList, @NonNull TextView cancelText,
      @NonNull MaterialButton confirmButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.bulletList = bulletList;
    this.cancelText = cancelText;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and the add happens by hand below. This means
    // attachToParent true requires a non-null parent; a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Each failed lookup breaks out of the labeled block with id still naming that view; reaching
    // the return means all five views were found.
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bulletList;
      RecyclerView bulletList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bulletList == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout with a different root type fails here
      // with ClassCastException.
      return new PermissionDialogFragmentBinding((LinearLayoutCompat) rootView, bodyText,
          bulletList, cancelText, confirmButton, titleText);
    }
    // getResourceName gives a name of the form package:id/entry; for example, the entry is
    // cancelText when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
