/*
 * View binding for the item_chat_content_other_renew_subscription row: a LinearLayout root holding
 * a ConstraintLayout bubble, a barrier, a guideline and an AppCompatTextView. inflate creates the
 * row and hands it to bind, which looks up the four views in order and throws NullPointerException
 * naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatContentOtherRenewSubscriptionBinding implements ViewBinding {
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

  /**
   * Plain field assignment; bind is the only shown caller, and it passes views it has already
   * checked for null.
   */
  public ItemChatContentOtherRenewSubscriptionBinding(@NonNull LinearLayout rootView,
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
  public static ItemChatContentOtherRenewSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContentOtherRenewSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation rather than by the inflater, so bind
    // gets the row's root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_content_other_renew_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContentOtherRenewSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out here, with id left on the view that was
    // missing.
    missingId: {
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

      // Unlike the other three ids, this one is read from com.appsflyer.R. The lookup succeeds
      // only if that id matches the text view in this layout; otherwise the error names that
      // resource.
      id = com.appsflyer.R.id.text;
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemChatContentOtherRenewSubscriptionBinding((LinearLayout) rootView, chatBubble,
          chatBubbleBarrier, guideline, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
