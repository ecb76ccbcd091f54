/*
 * Binds the views of an unsupported chat content layout to typed fields. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up each required child by
 * id and either returns a binding holding all of them or throws, naming the first id it could not
 * find. Every field is final and set once in the constructor, so a binding always refers to one
 * view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class ChatContentOtherUnsupportedBinding implements ViewBinding {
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

  public ChatContentOtherUnsupportedBinding(@NonNull LinearLayout rootView,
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
  public static ChatContentOtherUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatContentOtherUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. The view is added below only when asked, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_content_other_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatContentOtherUnsupportedBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Children are looked up in a fixed order, and id is reassigned before each lookup so that
    // breaking out leaves it at the missing one. For example, a layout lacking only guideline
    // passes three checks and exits with id set to R.id.guideline.
    missingId: {
      id = R.id.chatBubble;
      FrameLayout chatBubble = ViewBindings.findChildViewById(rootView, id);
      if (chatBubble == null) {
        break missingId;
      }

      id = R.id.chatBubbleBarrier;
      Barrier chatBubbleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleBarrier == null) {
        break missingId;
      }

      id = R.id.deletedItemLayout;
      ConstraintLayout deletedItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (deletedItemLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ChatContentOtherUnsupportedBinding((LinearLayout) rootView, chatBubble,
          chatBubbleBarrier, deletedItemLayout, guideline);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
