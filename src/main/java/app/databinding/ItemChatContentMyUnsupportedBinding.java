/*
 * Holds the child views of the item_chat_content_my_unsupported layout, whose root is a
 * LinearLayout. inflate creates the layout and hands its root to bind. bind looks up each required
 * child by id in a fixed order and builds the instance only when all of them are found. Otherwise
 * it stops at the first null lookup and raises a NullPointerException naming that view's resource
 * id.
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

public final class ItemChatContentMyUnsupportedBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatBubble;

  @NonNull
  public final Barrier chatBubbleBarrier;

  @NonNull
  public final ConstraintLayout deletedItemLayout;

  @NonNull
  public final Guideline guideline;

  public ItemChatContentMyUnsupportedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatBubble, @NonNull Barrier chatBubbleBarrier,
      @NonNull ConstraintLayout deletedItemLayout, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.chatBubble = chatBubble;
    this.chatBubbleBarrier = chatBubbleBarrier;
    this.deletedItemLayout = deletedItemLayout;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContentMyUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContentMyUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs, while parent still supplies layout parameters. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_chat_content_my_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContentMyUnsupportedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with id still
    // holding the id that was not found. For example, if deletedItemLayout is absent, id is
    // R.id.deletedItemLayout and the message names it.
    missingId: {
      id = R.id.chatBubble;
      FrameLayout chatBubble = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chatBubble == null) {
        break missingId;
      }

      id = R.id.chatBubbleBarrier;
      Barrier chatBubbleBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleBarrier == null) {
        break missingId;
      }

      id = R.id.deletedItemLayout;
      ConstraintLayout deletedItemLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deletedItemLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ItemChatContentMyUnsupportedBinding((LinearLayout) rootView, chatBubble,
          chatBubbleBarrier, deletedItemLayout, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
