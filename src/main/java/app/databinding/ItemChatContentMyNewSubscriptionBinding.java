/*
 * Binds the chat row item_chat_content_my_new_subscription, exposing its bubble container,
 * barrier, guideline and text view next to the LinearLayout root. bindView resolves each required
 * child in turn and builds the binding only when all of them are found. Otherwise it throws,
 * naming the missing id. inflate always inflates without attaching and may then add the root to
 * the parent by hand, so binding runs on the new row's root either way.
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

public final class ItemChatContentMyNewSubscriptionBinding implements ViewBinding {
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

  public ItemChatContentMyNewSubscriptionBinding(@NonNull LinearLayout rootView,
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
  public static ItemChatContentMyNewSubscriptionBinding bindView(@NonNull View rootView) {
    // id always holds the id looked up most recently, so after a break it names exactly the
    // missing child. For example, if chatBubble is found but chatBubbleBarrier is not, the error
    // reports chatBubbleBarrier.
    int id;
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
      // The text id comes from another library's R class rather than the app's. The layout must
      // use that same id for this lookup to succeed.
      id = com.appsflyer.R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemChatContentMyNewSubscriptionBinding((LinearLayout) rootView, chatBubble,
          chatBubbleBarrier, guideline, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChatContentMyNewSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContentMyNewSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the row itself rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_chat_content_my_new_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    } 
    return bindView(root);
  }
}
