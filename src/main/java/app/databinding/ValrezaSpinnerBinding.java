/*
 * Holds references to the views of a spinner widget whose root is a ThreeStatesConstraintLayout.
 * It has a selected-item row with an icon, title and arrow, and a scrollable list of selectable
 * items. inflate builds the view_valreza_spinner layout and passes its root to bind, which finds
 * each child by id and fails on the first one missing. rootView and rootLayout are the same
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;
import to.valreza.android.ui.common.ThreeStatesConstraintLayout;

public final class ValrezaSpinnerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ThreeStatesConstraintLayout rootView;

  @NonNull
  public final ThreeStatesConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView selectableItemList;

  @NonNull
  public final NestedScrollView selectableListLayout;

  @NonNull
  public final AppCompatImageView selectedItemArrow;

  @NonNull
  public final AppCompatImageView selectedItemIcon;

  @NonNull
  public final ConstraintLayout selectedItemLayout;

  @NonNull
  public final AppCompatTextView selectedItemTitle;

  public ValrezaSpinnerBinding(@NonNull ThreeStatesConstraintLayout rootView,
      @NonNull ThreeStatesConstraintLayout rootLayout, @NonNull RecyclerView selectableItemList,
      @NonNull NestedScrollView selectableListLayout, @NonNull AppCompatImageView selectedItemArrow,
      @NonNull AppCompatImageView selectedItemIcon, @NonNull ConstraintLayout selectedItemLayout,
      @NonNull AppCompatTextView selectedItemTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.selectableItemList = selectableItemList;
    this.selectableListLayout = selectableListLayout;
    this.selectedItemArrow = selectedItemArrow;
    this.selectedItemIcon = selectedItemIcon;
    this.selectedItemLayout = selectedItemLayout;
    this.selectedItemTitle = selectedItemTitle;
  }

  @Override
  @NonNull
  public ThreeStatesConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValrezaSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValrezaSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view; addView then attaches it only when asked. With attachToParent true the parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_valreza_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValrezaSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched when the block breaks, so the thrown message names the
    // first missing child.
    missingId: {
      // The root doubles as the root layout, so this cast throws ClassCastException if bind
      // receives a view of another type.
      ThreeStatesConstraintLayout rootLayout = (ThreeStatesConstraintLayout) rootView;

      id = R.id.selectableItemList;
      RecyclerView selectableItemList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectableItemList == null) {
        break missingId;
      }

      id = R.id.selectableListLayout;
      NestedScrollView selectableListLayout = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectableListLayout == null) {
        break missingId;
      }

      id = R.id.selectedItemArrow;
      AppCompatImageView selectedItemArrow = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectedItemArrow == null) {
        break missingId;
      }

      id = R.id.selectedItemIcon;
      AppCompatImageView selectedItemIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectedItemIcon == null) {
        break missingId;
      }

      id = R.id.selectedItemLayout;
      ConstraintLayout selectedItemLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectedItemLayout == null) {
        break missingId;
      }

      id = R.id.selectedItemTitle;
      AppCompatTextView selectedItemTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectedItemTitle == null) {
        break missingId;
      }

      // All six children were found by this point, so every field of the binding is non-null.
      return new ValrezaSpinnerBinding((ThreeStatesConstraintLayout) rootView, rootLayout,
          selectableItemList, selectableListLayout, selectedItemArrow, selectedItemIcon,
          selectedItemLayout, selectedItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
