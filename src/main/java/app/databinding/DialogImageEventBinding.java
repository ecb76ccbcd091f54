/*
 * Plain view binding for the dialog_fragment_image_event layout, whose root is a RoundableLayout
 * with a close button, a button row, a banner image and a not-seeing-again button. inflate builds
 * the view tree and passes it to bind. bind looks up each required child by id and constructs the
 * binding only if all four are present; otherwise it throws with the resource name of the first id
 * that was missing. getRoot returns the root given to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class DialogImageEventBinding implements ViewBinding {
  @NonNull
  public final RoundableLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayoutCompat eventBannerButtonLayout;

  @NonNull
  public final AppCompatImageView eventBannerImage;

  @NonNull
  public final TextView notSeeingAgainButton;

  public DialogImageEventBinding(@NonNull RoundableLayout rootView, @NonNull TextView closeButton,
      @NonNull LinearLayoutCompat eventBannerButtonLayout,
      @NonNull AppCompatImageView eventBannerImage, @NonNull TextView notSeeingAgainButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.eventBannerButtonLayout = eventBannerButtonLayout;
    this.eventBannerImage = eventBannerImage;
    this.notSeeingAgainButton = notSeeingAgainButton;
  }

  @Override
  @NonNull
  public RoundableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the layout's own root and not the
    // parent; attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.dialog_fragment_image_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageEventBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a null result breaks out of the labelled
    // block, id still holds the view that was absent. Lookups run in order, so only the first
    // missing one is reported.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.eventBannerButtonLayout;
      LinearLayoutCompat eventBannerButtonLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (eventBannerButtonLayout == null) {
        break missingId;
      }

      id = R.id.eventBannerImage;
      AppCompatImageView eventBannerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (eventBannerImage == null) {
        break missingId;
      }

      id = R.id.notSeeingAgainButton;
      TextView notSeeingAgainButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notSeeingAgainButton == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null. The cast requires the layout root to be a
      // RoundableLayout and throws ClassCastException otherwise.
      return new DialogImageEventBinding((RoundableLayout) rootView, closeButton,
          eventBannerButtonLayout, eventBannerImage, notSeeingAgainButton);
    }
    // Example: if the banner image is absent, the first two lookups succeed, id equals
    // R.id.eventBannerImage, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
