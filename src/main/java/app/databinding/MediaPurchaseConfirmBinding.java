/*
 * Wraps the inflated purchase-confirm dialog layout, whose root is a LinearLayoutCompat holding a
 * single ComposeView. The inflate overloads create the view tree and pass it to bind, which finds
 * the child by id and builds the holder, or throws when the child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class MediaPurchaseConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ComposeView cv;

  public MediaPurchaseConfirmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ComposeView cv) {
    this.rootView = rootView;
    this.cv = cv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and then added by hand, so the method returns
    // the inflated root and not the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_fragment_media_purchase_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPurchaseConfirmBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.cv;
      ComposeView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayoutCompat; any other root type fails
      // here with a ClassCastException.
      return new MediaPurchaseConfirmBinding((LinearLayoutCompat) rootView, cv);
    }
    // id still holds the lookup that failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
