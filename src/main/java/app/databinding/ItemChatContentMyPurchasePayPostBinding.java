/*
 * View-binding holder for a chat item layout rooted in a LinearLayout. inflate creates the view
 * and hands it to bind, which looks up seven required child views and fails at the first absent
 * one. The constructor only stores the references. Callers reach the views through the public
 * final fields and the root through getRoot.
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
 * A views class for R.layout.item_chat_content_my_purchase_pay_post.
 */
public final class ItemChatContentMyPurchasePayPostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout chatBubble;

  @NonNull
  public final Barrier chatBubbleBarrier;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout linkTypePostThumbnailImage;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final FrameLayout thumbnailImageLayout;

  @NonNull
  public static ItemChatContentMyPurchasePayPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding the view by hand, still applies the parent's
    // layout params while leaving attachment to the caller's flag. Passing attachToParent true
    // with a null parent throws from addView.
    View _view = inflater.inflate(R.layout.item_chat_content_my_purchase_pay_post,parent,false);
    if (attachToParent) {
      parent.addView(_view);
    }
    return ItemChatContentMyPurchasePayPostBinding.bind(_view);
  }

  @NonNull
  public static ItemChatContentMyPurchasePayPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return ItemChatContentMyPurchasePayPostBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContentMyPurchasePayPostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id last looked up.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the error names the first
      // one in this order.
      id = R.id.chatBubble;
      ConstraintLayout chatBubble = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatBubble == null) {
        break missingId;
      }

      id = R.id.chatBubbleBarrier;
      Barrier chatBubbleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleBarrier == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.linkTypePostThumbnailImage;
      FrameLayout linkTypePostThumbnailImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (linkTypePostThumbnailImage == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than the app's, so the layout's text
      // view must carry that id.
      id = com.appsflyer.R.id.text;
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      AppCompatImageView thumbnailImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.thumbnailImageLayout;
      FrameLayout thumbnailImageLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a root of any other type throws ClassCastException, even
      // after every lookup has succeeded.
      return new ItemChatContentMyPurchasePayPostBinding((LinearLayout) rootView, chatBubble,
          chatBubbleBarrier, guideline, linkTypePostThumbnailImage, text, thumbnailImage,
          thumbnailImageLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message. The failure is
    // an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only stores the references and checks nothing, so any caller other than bind must supply the
   * views itself.
   */
  public ItemChatContentMyPurchasePayPostBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout chatBubble, @NonNull Barrier chatBubbleBarrier,
      @NonNull Guideline guideline, @NonNull FrameLayout linkTypePostThumbnailImage,
      @NonNull AppCompatTextView text, @NonNull AppCompatImageView thumbnailImage,
      @NonNull FrameLayout thumbnailImageLayout) {
    this.rootView = rootView;
    this.chatBubble = chatBubble;
    this.chatBubbleBarrier = chatBubbleBarrier;
    this.guideline = guideline;
    this.linkTypePostThumbnailImage = linkTypePostThumbnailImage;
    this.text = text;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailImageLayout = thumbnailImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
