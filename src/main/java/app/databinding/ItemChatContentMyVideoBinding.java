/*
 * Gives typed access to the views of the item_chat_content_my_video layout without any bindable
 * variables. inflate builds the view tree and hands its root to bind. bind looks up each required
 * child by id, in a fixed order, and stops at the first one that is absent. When every child is
 * found, they are stored in final fields next to the LinearLayout root, which getRoot returns for
 * the interface this class implements.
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

public final class ItemChatContentMyVideoBinding implements ViewBinding {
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

  public ItemChatContentMyVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatBubble, @NonNull Barrier chatBubbleBarrier,
      @NonNull ConstraintLayout deletedItemLayout, @NonNull FrameLayout expiredItemWrapper,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.chatBubble = chatBubble;
    this.chatBubbleBarrier = chatBubbleBarrier;
    this.deletedItemLayout = deletedItemLayout;
    this.expiredItemWrapper = expiredItemWrapper;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContentMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the item root detached. This suits callers that add it
    // to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContentMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards. This lets parent supply layout
    // parameters while bind still receives the item's own root rather than parent. A null parent
    // with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_content_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContentMyVideoBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.chatBubble;
      // A null result from ViewBindings.findChildViewById ends the block with id still equal to R.id.chatBubble, and the
      // later lookups are skipped.
      FrameLayout chatBubble = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatBubble == null) {
        break missingId;
      }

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

      // This is reached only when all five lookups return non-null. The root is cast to
      // LinearLayout, so a layout with another root type throws ClassCastException here.
      return new ItemChatContentMyVideoBinding((LinearLayout) rootView, chatBubble,
          chatBubbleBarrier, deletedItemLayout, expiredItemWrapper, guideline);
    }
    // For example, if chatBubble and chatBubbleBarrier are found but deletedItemLayout is not, id
    // holds R.id.deletedItemLayout, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
