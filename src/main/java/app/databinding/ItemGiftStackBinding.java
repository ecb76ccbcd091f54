/*
 * Binds one gift entry for the item_gift_stack layout: an image and a separate shadow view under a
 * ConstraintLayout root. bindView requires both children and otherwise throws with the missing
 * view's resource name. The inflate overloads inflate the entry detached, may attach it, then bind
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ItemGiftStackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final View giftShadow;

  public ItemGiftStackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView giftImage,
      @NonNull View giftShadow) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.giftShadow = giftShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftStackBinding bindView(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }
      id = R.id.giftShadow;
      // giftShadow is accepted as any View subclass; only the id has to match.
      View giftShadow = ViewBindings.findChildViewById(rootView, id);
      if (giftShadow == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a layout with another root type fails here, not
      // at lookup.
      return new ItemGiftStackBinding((ConstraintLayout) rootView, giftImage, giftShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemGiftStackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the gift entry rather than the parent, so bindView
    // receives the entry's own root.
    View root = inflater.inflate(R.layout.item_gift_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    } 
    return bindView(root);
  }
}
