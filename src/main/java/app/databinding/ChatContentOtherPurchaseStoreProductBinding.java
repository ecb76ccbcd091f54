/*
 * Holds typed references to the views of a chat row that shows a store-product purchase. inflate
 * creates the layout and hands the root to bind. bind finds six required children by id in order;
 * it builds the binding only if all are present and otherwise throws with the resource name of the
 * first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

/**
 * The {@link ChatContentOtherPurchaseStoreProductBinding} class holds all {@link android.view.View}
 * instances with IDs found in the R.layout.item_chat_content_other_purchase_store_product layout file.
 *
 * <p>It also contains static binding methods to inflate from a layout file as well as from an
 * existing view hierarchy.
 */
public final class ChatContentOtherPurchaseStoreProductBinding implements ViewBinding {
  /**
   * This is the row's root; bind casts the given root view to LinearLayout.
   */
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

  public ChatContentOtherPurchaseStoreProductBinding(@NonNull LinearLayout rootView,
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
  public static ChatContentOtherPurchaseStoreProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatContentOtherPurchaseStoreProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout parameters; the view is added
    // to it afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_content_other_purchase_store_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatContentOtherPurchaseStoreProductBinding bind(@NonNull View rootView) {
    // Always names the lookup currently running, so the failure path reports the right view.
    int id;
    // Each null result breaks out of the block; falling past it means some view was missing, and
    // that leads to the exception.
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

      // The id for the text view comes from com.appsflyer.R instead of the app's own R class. The
      // lookup matches whichever child carries that integer id.
      id = com.appsflyer.R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children were found; any other root
      // type throws ClassCastException.
      return new ChatContentOtherPurchaseStoreProductBinding((LinearLayout) rootView, chatBubble,
          chatBubbleBarrier, guideline, productImage, productImageLayout, text);
    }
    // Converts the id that failed into its resource name, so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
