/*
 * Declares the views of the bookmark management screen: a header with a select-all check box, a
 * list, an empty-list text, a submit area and a toolbar. It also declares two bindable variables,
 * an intent listener and uiState of type StateFlow<BookmarkManagementHomeUiState>. A concrete subclass
 * implements both setters and turns the stored values into view updates. The static inflate and
 * bind overloads all end in the library call for layout fragment_bookmark_management, use the
 * default component when none is supplied, and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeUiIntentListener;
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeUiState;
import kotlinx.coroutines.flow.StateFlow;

public abstract class FragmentBookmarkManagementBinding extends ViewDataBinding {

  /**
   * A constraint Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group configLayoutGroup;

  @NonNull
  public final AppCompatTextView emptyListLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatCheckBox selectAllCheckBox;

  @NonNull
  public final View selectAllCheckBoxClickable;

  @NonNull
  public final View selectAllCheckBoxDivider;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final View submitButtonDivider;

  @NonNull
  public final ConstraintLayout submitButtonLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds what setIntentListener stored; getIntentListener returns it and may return null.
   */
  @Bindable
  protected BookmarkManagementHomeUiIntentListener intentListener;

  /**
   * Holds what setUiState stored; it may be null until setUiState is called.
   */
  @Bindable
  protected StateFlow<BookmarkManagementHomeUiState> uiState;

  public FragmentBookmarkManagementBinding(final Object _bindingComponent,
      final View _root, final int _localFieldCount,
      final Group configLayoutGroup, final AppCompatTextView emptyListLayout,
      final ConstraintLayout headerLayout, final RecyclerView list,
      final AppCompatCheckBox selectAllCheckBox,
      final View selectAllCheckBoxClickable,
      final View selectAllCheckBoxDivider, final MaterialButton submitButton,
      final View submitButtonDivider,
      final ConstraintLayout submitButtonLayout, final Toolbar toolbar) {
    // The eleven views are assigned in parameter order after the superclass is built with
    // _localFieldCount observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.configLayoutGroup = configLayoutGroup;
    this.emptyListLayout = emptyListLayout;
    this.headerLayout = headerLayout;
    this.list = list;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectAllCheckBoxClickable = selectAllCheckBoxClickable;
    this.selectAllCheckBoxDivider = selectAllCheckBoxDivider;
    this.submitButton = submitButton;
    this.submitButtonDivider = submitButtonDivider;
    this.submitButtonLayout = submitButtonLayout;
    this.toolbar = toolbar;
  }

  @androidx.annotation.Nullable
  public BookmarkManagementHomeUiIntentListener getIntentListener() {
    return intentListener;
  }

  @androidx.annotation.Nullable
  public StateFlow<BookmarkManagementHomeUiState> getUiState() {
    return uiState;
  }

  public abstract void setIntentListener(
      @androidx.annotation.Nullable final BookmarkManagementHomeUiIntentListener intentListener);

  /**
   * Declared abstract, so storing uiState and reacting to it is left to the subclass.
   */
  public abstract void setUiState(@androidx.annotation.Nullable final StateFlow<BookmarkManagementHomeUiState> uiState);

  @NonNull
  public static FragmentBookmarkManagementBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookmarkManagementBinding inflate(@NonNull final LayoutInflater inflater,
      @androidx.annotation.Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookmarkManagementBinding inflate(@NonNull final LayoutInflater inflater,
      @androidx.annotation.Nullable final ViewGroup root, final boolean attachToRoot,
      @androidx.annotation.Nullable final Object component) {
    // The cast assumes the library returns a subclass of this type for
    // fragment_bookmark_management; otherwise it throws ClassCastException.
    return (FragmentBookmarkManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bookmark_management, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBookmarkManagementBinding inflate(@NonNull final LayoutInflater inflater,
      @androidx.annotation.Nullable final Object component) {
    return (FragmentBookmarkManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bookmark_management, null, false, component);
  }

  public static FragmentBookmarkManagementBinding bind(@NonNull final View view) {
    // view must be the root of fragment_bookmark_management.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookmarkManagementBinding bind(@NonNull final View view,
      @androidx.annotation.Nullable final Object component) {
    return (FragmentBookmarkManagementBinding) ViewDataBinding.bind(component, view, R.layout.fragment_bookmark_management);
  }
}
