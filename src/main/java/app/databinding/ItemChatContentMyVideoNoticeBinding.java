/*
 * Wraps the item_chat_content_my_video_notice layout in a LinearLayout root and resolves six
 * required children by id once, keeping them in final fields. Both inflate overloads inflate
 * without attaching and then, if asked, add the root to the parent themselves, so bind always sees
 * the same root. bind stops at the first child it cannot find and throws a NullPointerException
 * that names that child's resource id.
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

import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatContentMyVideoNoticeBinding implements ViewBinding {
  /**
   * getRoot returns this field, the LinearLayout passed to the constructor.
   */
  @NonNull
  public final LinearLayout root;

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

  public ItemChatContentMyVideoNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatBubble, @NonNull Barrier chatBubbleBarrier,
      @NonNull ConstraintLayout chatBubbleLayout, @NonNull ConstraintLayout deletedItemLayout,
      @NonNull FrameLayout expiredItemWrapper, @NonNull Guideline guideline) {
    this.root = rootView;
    this.chatBubble = chatBubble;
    this.chatBubbleBarrier = chatBubbleBarrier;
    this.chatBubbleLayout = chatBubbleLayout;
    this.deletedItemLayout = deletedItemLayout;
    this.expiredItemWrapper = expiredItemWrapper;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatContentMyVideoNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout parameters in the root element are
    // not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContentMyVideoNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent while
    // the attaching is done separately below.
    View root = inflater.inflate(R.layout.item_chat_content_my_video_notice, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Both the attached and the unattached paths finish in the same bind call.
    return bind(root);
  }

  @NonNull
  public static ItemChatContentMyVideoNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int viewId;
    missingId: {
      // viewId is set before each lookup, so when the block is left it holds the id that failed:
      // if chatBubble and chatBubbleBarrier are found but chatBubbleLayout is null, viewId is
      // R.id.chatBubbleLayout.
      viewId = R.id.chatBubble;
      FrameLayout chatBubble = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.chatBubble);
      if (chatBubble == null) {
        break missingId;
      }
      viewId = R.id.chatBubbleBarrier;
      Barrier chatBubbleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.chatBubbleBarrier);
      if (chatBubbleBarrier == null) {
        break missingId;
      }
      viewId = R.id.chatBubbleLayout;
      ConstraintLayout chatBubbleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.chatBubbleLayout);
      if (chatBubbleLayout == null) {
        break missingId;
      }
      viewId = R.id.deletedItemLayout;
      ConstraintLayout deletedItemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.deletedItemLayout);
      if (deletedItemLayout == null) {
        break missingId;
      }
      viewId = R.id.expiredItemWrapper;
      FrameLayout expiredItemWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.expiredItemWrapper);
      if (expiredItemWrapper == null) {
        break missingId;
      }
      viewId = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      // Reached only when all six children exist. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemChatContentMyVideoNoticeBinding((LinearLayout) rootView, chatBubble,
          chatBubbleBarrier, chatBubbleLayout, deletedItemLayout, expiredItemWrapper, guideline);
    }
    // getResourceName gives the full package:type/name form, so the message names the missing view
    // exactly.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
