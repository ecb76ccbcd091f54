/*
 * Holds direct references to the views of a chat item for a purchased store product, found by id
 * in the inflated tree. inflate creates the view detached, optionally adds it to the parent, then
 * calls bind. bind looks up each required child in turn and throws with the resource name of the
 * first one missing. The root must be a LinearLayout, or the final cast fails.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.Nullable;

import to.valreza.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatContentMyPurchaseStoreProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout chatBubble;

  @NonNull
  public final Barrier chatBubbleBarrier;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final FrameLayout productImageLayout;

  @NonNull
  public final AppCompatTextView text;

  public ItemChatContentMyPurchaseStoreProductBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout chatBubble, @NonNull Barrier chatBubbleBarrier,
      @NonNull Guideline guideline, @NonNull AppCompatImageView productImage,
      @NonNull FrameLayout productImageLayout, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.chatBubble = chatBubble;
    this.chatBubbleBarrier = chatBubbleBarrier;
    this.guideline = guideline;
    this.productImage = productImage;
    this.productImageLayout = productImageLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContentMyPurchaseStoreProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContentMyPurchaseStoreProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards means bind always receives the item's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_chat_content_my_purchase_store_product, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContentMyPurchaseStoreProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of the labeled block skips the constructor and lands on the error path. Only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.chatBubble;
      ConstraintLayout chatBubble = ViewBindings.findChildViewById(rootView, id);
      if (chatBubble == null) {
        break missingId;
      }

      id = R.id.chatBubbleBarrier;
      Barrier chatBubbleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleBarrier == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageLayout;
      FrameLayout productImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImageLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first missing view is reported. With
      // productImage and text both absent, the message names productImage.
      id = com.appsflyer.R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemChatContentMyPurchaseStoreProductBinding((LinearLayout) rootView, chatBubble,
          chatBubbleBarrier, guideline, productImage, productImageLayout, text);
    }
    // getResourceName turns the last stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
