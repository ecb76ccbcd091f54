/*
 * Wraps the item_preview_audio layout with a ConstraintLayout root and four child views: a play
 * button, a loading wave icon, a progress bar and a status text. inflate builds the view tree and
 * passes it to bind. bind looks up each child by id and either returns a filled binding or throws
 * if any child is missing. The binding holds no state beyond these final view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class AudioPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton audioPlayButton;

  @NonNull
  public final ImageView iconWaveLoading;

  @NonNull
  public final ProgressBar playProgress;

  @NonNull
  public final TextView textAudioStatus;

  public AudioPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton audioPlayButton, @NonNull ImageView iconWaveLoading,
      @NonNull ProgressBar playProgress, @NonNull TextView textAudioStatus) {
    this.rootView = rootView;
    this.audioPlayButton = audioPlayButton;
    this.iconWaveLoading = iconWaveLoading;
    this.playProgress = playProgress;
    this.textAudioStatus = textAudioStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params; attaching is
    // done explicitly on the next lines.
    View root = inflater.inflate(R.layout.item_preview_audio, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // missing, so one error path after the block serves all four views.
    missingId: {
      id = R.id.audioPlayButton;
      AppCompatImageButton audioPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayButton == null) {
        break missingId;
      }

      id = R.id.iconWaveLoading;
      ImageView iconWaveLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconWaveLoading == null) {
        break missingId;
      }

      id = R.id.playProgress;
      ProgressBar playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.textAudioStatus;
      TextView textAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (textAudioStatus == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; a different root type fails here with a
      // ClassCastException.
      return new AudioPreviewBinding((ConstraintLayout) rootView, audioPlayButton, iconWaveLoading,
          playProgress, textAudioStatus);
    }
    // Converts the numeric id into its resource name, so the message names the view that is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
