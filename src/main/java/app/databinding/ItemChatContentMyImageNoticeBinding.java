/*
 * View binding for the item_chat_content_my_image_notice row: a LinearLayout root holding the
 * bubble, its barrier and layout, a guideline, the main line, and the layouts for the deleted and
 * expired states. It has no bind variables, so callers take the views from the public fields and
 * change them directly. bind checks seven required views in a fixed order and fails on the first
 * one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatContentMyImageNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatBubble;

  @NonNull
  public final Barrier chatBubbleBarrier;

  @NonNull
  public final ConstraintLayout chatBubbleLayout;

  @NonNull
  public final ConstraintLayout deletedItemLayout;

  @NonNull
  public final FrameLayout expiredItemWrapper;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout mainLine;

  /**
   * Stores views that bind has already found. Nothing is checked here, so any direct caller of
   * this public constructor must pass the matching non-null views.
   */
  public ItemChatContentMyImageNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatBubble, @NonNull Barrier chatBubbleBarrier,
      @NonNull ConstraintLayout chatBubbleLayout, @NonNull ConstraintLayout deletedItemLayout,
      @NonNull FrameLayout expiredItemWrapper, @NonNull Guideline guideline,
      @NonNull ConstraintLayout mainLine) {
    this.rootView = rootView;
    this.chatBubble = chatBubble;
    this.chatBubbleBarrier = chatBubbleBarrier;
    this.chatBubbleLayout = chatBubbleLayout;
    this.deletedItemLayout = deletedItemLayout;
    this.expiredItemWrapper = expiredItemWrapper;
    this.guideline = guideline;
    this.mainLine = mainLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContentMyImageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContentMyImageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching and then added with addView when requested, so bind
    // always sees the row's root; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_chat_content_my_image_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContentMyImageNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. When one returns null and breaks out, id names exactly that view,
    // and the lookups after it are skipped.
    missingId: {
      // Order only affects the error message: if both chatBubble and guideline are missing, the
      // message names chatBubble, because it is checked first.
      id = R.id.chatBubble;
      FrameLayout chatBubble = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatBubble == null) {
        break missingId;
      }

      id = R.id.chatBubbleBarrier;
      Barrier chatBubbleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleBarrier == null) {
        break missingId;
      }

      id = R.id.chatBubbleLayout;
      ConstraintLayout chatBubbleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleLayout == null) {
        break missingId;
      }

      id = R.id.deletedItemLayout;
      ConstraintLayout deletedItemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (deletedItemLayout == null) {
        break missingId;
      }

      id = R.id.expiredItemWrapper;
      FrameLayout expiredItemWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (expiredItemWrapper == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mainLine;
      ConstraintLayout mainLine = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLine == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root is cast to LinearLayout, and any
      // other root type throws ClassCastException.
      return new ItemChatContentMyImageNoticeBinding((LinearLayout) rootView, chatBubble,
          chatBubbleBarrier, chatBubbleLayout, deletedItemLayout, expiredItemWrapper, guideline,
          mainLine);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
