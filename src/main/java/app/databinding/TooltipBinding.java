/*
 * Holds typed references to a tooltip: a bubble with its text and a new label, plus top and bottom
 * pointer images, all inside a LinearLayoutCompat root. inflate builds the layout unattached, and
 * bind then checks each of the five children in turn. The first child not found stops the walk and
 * raises a NullPointerException naming it, so a returned binding never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import to.valreza.android.R;

public final class TooltipBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bubble;

  @NonNull
  public final AppCompatTextView bubbleTextView;

  @NonNull
  public final AppCompatTextView newLabel;

  @NonNull
  public final AppCompatImageView pointBottom;

  @NonNull
  public final AppCompatImageView pointTop;

  public TooltipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bubble, @NonNull AppCompatTextView bubbleTextView,
      @NonNull AppCompatTextView newLabel, @NonNull AppCompatImageView pointBottom,
      @NonNull AppCompatImageView pointTop) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.bubbleTextView = bubbleTextView;
    this.newLabel = newLabel;
    this.pointBottom = pointBottom;
    this.pointTop = pointTop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent must stay false here. The layout's root parameters are then
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root that bind casts. When
    // attachToParent is true the root is added with addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.view_valreza_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the error names the first
      // one, bubble before bubbleTextView and so on.
      id = R.id.bubble;
      LinearLayoutCompat bubble = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.bubbleTextView;
      AppCompatTextView bubbleTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bubbleTextView == null) {
        break missingId;
      }

      id = R.id.newLabel;
      AppCompatTextView newLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      id = R.id.pointBottom;
      AppCompatImageView pointBottom = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointBottom == null) {
        break missingId;
      }

      id = R.id.pointTop;
      AppCompatImageView pointTop = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointTop == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if a caller binds a view whose top element is not a
      // LinearLayoutCompat.
      return new TooltipBinding((LinearLayoutCompat) rootView, bubble, bubbleTextView,
          newLabel, pointBottom, pointTop);
    }
    // The id left over from the failed lookup is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
