/*
 * Gives typed access to a date separator row made of a container, a text view and three line
 * views, from a layout whose views merge into a caller-supplied parent. Unlike a normal inflate,
 * the root here is the parent itself, so the binding's root is whatever ViewGroup was passed in.
 * bind walks the five required ids in order and, on the first one that is absent, throws with that
 * view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class DateSeparatorBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout dateSeparator;

  @NonNull
  public final TextView dateSeparatorText;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final View separatorLineLeft;

  @NonNull
  public final View separatorLineRight;

  public DateSeparatorBinding(@NonNull View rootView, @NonNull ConstraintLayout dateSeparator,
      @NonNull TextView dateSeparatorText, @NonNull View separatorLine,
      @NonNull View separatorLineLeft, @NonNull View separatorLineRight) {
    this.rootView = rootView;
    this.dateSeparator = dateSeparator;
    this.dateSeparatorText = dateSeparatorText;
    this.separatorLine = separatorLine;
    this.separatorLineLeft = separatorLineLeft;
    this.separatorLineRight = separatorLineRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DateSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, because a merge layout cannot be inflated without
    // a parent to receive its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // merge layout: the views are added straight into the parent, which becomes the root
    inflater.inflate(R.layout.merge_chat_item_topper, parent);
    // bind is given the parent because the merged views have no single top view of their own.
    return bind(parent);
  }

  @NonNull
  public static DateSeparatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each lookup, so a break carries the id of the view that was not found
      // to the error below.
      id = R.id.dateSeparator;
      ConstraintLayout dateSeparator = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateSeparator == null) {
        break missingId;
      }

      id = R.id.dateSeparatorText;
      TextView dateSeparatorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateSeparatorText == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.separatorLineLeft;
      View separatorLineLeft = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (separatorLineLeft == null) {
        break missingId;
      }

      id = R.id.separatorLineRight;
      View separatorLineRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (separatorLineRight == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View can serve as the root here, unlike the
      // bindings that cast it to a layout type.
      return new DateSeparatorBinding(rootView, dateSeparator, dateSeparatorText, separatorLine,
          separatorLineLeft, separatorLineRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
