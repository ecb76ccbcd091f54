/*
 * Binds the layout for an image item shown on the other side of a chat, holding one field per
 * required child view. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order, stops at the first one absent and throws an exception naming it, so on success
 * every field is non-null. The root must be a LinearLayout, because bind casts it without a check.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemChatContentOtherImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatBubble;

  @NonNull
  public final Barrier chatBubbleBarrier;

  @NonNull
  public final ConstraintLayout deletedItemLayout;

  @NonNull
  public final FrameLayout expiredItemWrapper;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout mainLine;

  public ItemChatContentOtherImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatBubble, @NonNull Barrier chatBubbleBarrier,
      @NonNull ConstraintLayout deletedItemLayout, @NonNull FrameLayout expiredItemWrapper,
      @NonNull Guideline guideline, @NonNull ConstraintLayout mainLine) {
    this.rootView = rootView;
    this.chatBubble = chatBubble;
    this.chatBubbleBarrier = chatBubbleBarrier;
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
  public static ItemChatContentOtherImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only contributes layout parameters. When
   * attachToParent is true the parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ItemChatContentOtherImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_content_other_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContentOtherImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so if the block is left early the failing id is the one
    // reported.
    missingId: {
      id = R.id.chatBubble;
      FrameLayout chatBubble = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatBubble == null) {
        break missingId;
      }

      // Barrier and Guideline are ConstraintLayout helpers, yet they are still required by id
      // here. Removing either from the layout makes bind throw.
      id = R.id.chatBubbleBarrier;
      Barrier chatBubbleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleBarrier == null) {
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

      return new ItemChatContentOtherImageBinding((LinearLayout) rootView, chatBubble,
          chatBubbleBarrier, deletedItemLayout, expiredItemWrapper, guideline, mainLine);
    }
    // getResourceName yields a name of the form package:id/name, so the message identifies the
    // child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
