package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class PurchasedMediaListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout albumSliderLayout;

  @NonNull
  public final TextView listStatusText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final Toolbar toolBar;

  public PurchasedMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout albumSliderLayout, @NonNull TextView listStatusText,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView mediaList,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.albumSliderLayout = albumSliderLayout;
    this.listStatusText = listStatusText;
    this.loadingProgress = loadingProgress;
    this.mediaList = mediaList;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchased_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedMediaListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.album_slider_layout;
      LinearLayout albumSliderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (albumSliderLayout == null) {
        break missingId;
      }

      id = R.id.listStatusText;
      TextView listStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listStatusText == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.mediaList;
      RecyclerView mediaList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new PurchasedMediaListBinding((ConstraintLayout) rootView, albumSliderLayout,
          listStatusText, loadingProgress, mediaList, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
