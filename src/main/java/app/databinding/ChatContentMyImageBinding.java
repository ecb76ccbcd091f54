/*
 * Holds typed references to the views of a chat row for an image message. inflate creates the
 * layout and passes the root to bind. bind looks up each required child by id in a fixed order,
 * then either builds the binding or throws with the name of the first id it could not find.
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

/**
 * The {@link ChatContentMyImageBinding} class holds all {@link android.view.View}
 * instances with IDs found in the R.layout.item_chat_content_my_image layout file.
 *
 * <p>It also contains static binding methods to inflate from a layout file as well as from an
 * existing view hierarchy.
 */
public final class ChatContentMyImageBinding implements ViewBinding {
  /**
   * This is the row's root; bind casts the given root view to LinearLayout.
   */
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

  public ChatContentMyImageBinding(@NonNull LinearLayout rootView,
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
  public static ChatContentMyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatContentMyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it set the root's layout parameters. Attaching
    // happens afterwards only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_content_my_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatContentMyImageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // A null lookup breaks out of this labeled block. Only when all six views are found does the
    // block return, so the code after it runs only on failure.
    missingId: {
      id = R.id.chatBubble;
      // The lookup order decides which id is reported when several are missing; chatBubble is
      // checked first.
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

      id = R.id.expiredItemWrapper;
      FrameLayout expiredItemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (expiredItemWrapper == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mainLine;
      ConstraintLayout mainLine = ViewBindings.findChildViewById(rootView, id);
      if (mainLine == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException here, even after
      // every child was found.
      return new ChatContentMyImageBinding((LinearLayout) rootView, chatBubble, chatBubbleBarrier,
          deletedItemLayout, expiredItemWrapper, guideline, mainLine);
    }
    // getResourceName turns the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
