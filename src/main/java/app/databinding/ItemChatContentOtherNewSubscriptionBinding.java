/*
 * Holds typed references to the views of the item_chat_content_other_new_subscription layout: a
 * LinearLayout root with a constraint-based chat bubble and a text view inside. inflate builds the
 * view tree and hands its root to bind. bind finds each required child by ID in a fixed order,
 * then either builds the binding or throws with the first ID it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ItemChatContentOtherNewSubscriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout chatBubble;

  @NonNull
  public final Barrier chatBubbleBarrier;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView text;

  public ItemChatContentOtherNewSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout chatBubble, @NonNull Barrier chatBubbleBarrier,
      @NonNull Guideline guideline, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.chatBubble = chatBubble;
    this.chatBubbleBarrier = chatBubbleBarrier;
    this.guideline = guideline;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContentOtherNewSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContentOtherNewSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the call returns the layout's own root rather
    // than the parent; the addView below attaches it when asked. With attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_content_other_new_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContentOtherNewSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Leaves on the first missing view so that its ID can be reported.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, if chatBubble and chatBubbleBarrier are found but guideline is not, the error
      // names guideline.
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

      id = com.appsflyer.R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's root; a root of any other type throws a
      // ClassCastException here.
      return new ItemChatContentOtherNewSubscriptionBinding((LinearLayout) rootView, chatBubble,
          chatBubbleBarrier, guideline, text);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
