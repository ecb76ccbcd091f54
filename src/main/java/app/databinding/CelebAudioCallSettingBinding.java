/*
 * Binds the celeb audio call setting fragment layout, whose root frame holds a single ComposeView.
 * inflate creates the hierarchy, and bind fails fast with a NullPointerException naming the id
 * when the ComposeView lookup returns null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class CelebAudioCallSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public CelebAudioCallSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelebAudioCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelebAudioCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_celeb_audio_call_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelebAudioCallSettingBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks to the error below, and success returns from inside it.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Unchecked cast: the root view must be a FrameLayout, or this throws ClassCastException.
      return new CelebAudioCallSettingBinding((FrameLayout) rootView, composeView);
    }
    // id still holds the failed lookup's resource, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
