/*
 * Holds typed references to the views of the gift animation layout under a ConstraintLayout root:
 * two border views, the count, icon, sender and title texts, their text group, and a Lottie
 * animation view. inflate creates the layout detached, optionally adds it to a parent, then hands
 * it to bind. bind looks up each child by ID and builds the holder only if every one is found.
 * Callers read the public final fields once inflate or bind returns, and none of them change after
 * construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ViewGiftAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgBorderBottom;

  @NonNull
  public final View bgBorderTop;

  @NonNull
  public final AppCompatTextView giftAnimationGiftCount;

  @NonNull
  public final AppCompatImageView giftAnimationGiftIcon;

  @NonNull
  public final AppCompatTextView giftAnimationGiftSender;

  @NonNull
  public final ConstraintLayout giftAnimationGiftTextGroup;

  @NonNull
  public final AppCompatTextView giftAnimationGiftTitle;

  @NonNull
  public final LottieAnimationView giftAnimationLottieView;

  public ViewGiftAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgBorderBottom, @NonNull View bgBorderTop,
      @NonNull AppCompatTextView giftAnimationGiftCount,
      @NonNull AppCompatImageView giftAnimationGiftIcon,
      @NonNull AppCompatTextView giftAnimationGiftSender,
      @NonNull ConstraintLayout giftAnimationGiftTextGroup,
      @NonNull AppCompatTextView giftAnimationGiftTitle,
      @NonNull LottieAnimationView giftAnimationLottieView) {
    this.rootView = rootView;
    this.bgBorderBottom = bgBorderBottom;
    this.bgBorderTop = bgBorderTop;
    this.giftAnimationGiftCount = giftAnimationGiftCount;
    this.giftAnimationGiftIcon = giftAnimationGiftIcon;
    this.giftAnimationGiftSender = giftAnimationGiftSender;
    this.giftAnimationGiftTextGroup = giftAnimationGiftTextGroup;
    this.giftAnimationGiftTitle = giftAnimationGiftTitle;
    this.giftAnimationLottieView = giftAnimationLottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater derive layout params from
    // parent without adding the view. Attaching is left to the flag below, and bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_gift_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftAnimationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup. When any result is null, the break leaves
    // id naming the first missing view, and the code after the block reports that ID.
    missingId: {
      id = R.id.bgBorderBottom;
      View bgBorderBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBorderBottom == null) {
        break missingId;
      }

      id = R.id.bgBorderTop;
      View bgBorderTop = ViewBindings.findChildViewById(rootView, id);
      if (bgBorderTop == null) {
        break missingId;
      }

      id = R.id.giftAnimationGiftCount;
      AppCompatTextView giftAnimationGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationGiftCount == null) {
        break missingId;
      }

      id = R.id.giftAnimationGiftIcon;
      AppCompatImageView giftAnimationGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationGiftIcon == null) {
        break missingId;
      }

      id = R.id.giftAnimationGiftSender;
      AppCompatTextView giftAnimationGiftSender = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationGiftSender == null) {
        break missingId;
      }

      id = R.id.giftAnimationGiftTextGroup;
      ConstraintLayout giftAnimationGiftTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationGiftTextGroup == null) {
        break missingId;
      }

      id = R.id.giftAnimationGiftTitle;
      AppCompatTextView giftAnimationGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationGiftTitle == null) {
        break missingId;
      }

      id = R.id.giftAnimationLottieView;
      LottieAnimationView giftAnimationLottieView = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationLottieView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a ConstraintLayout
      // throws ClassCastException here, only after every child was found.
      return new ViewGiftAnimationBinding((ConstraintLayout) rootView, bgBorderBottom, bgBorderTop,
          giftAnimationGiftCount, giftAnimationGiftIcon, giftAnimationGiftSender,
          giftAnimationGiftTextGroup, giftAnimationGiftTitle, giftAnimationLottieView);
    }
    // Reached only through a break. For example, if the giftAnimationGiftIcon lookup returns null,
    // id still holds R.id.giftAnimationGiftIcon, and the message carries that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
