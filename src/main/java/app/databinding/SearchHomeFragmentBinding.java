/*
 * Declares the view fields and bindable variables for the search home fragment layout, along with
 * the factory methods that create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_search_home. bind attaches to a view
 * already inflated from that layout. The concrete binding the library picks for the layout
 * supplies the setters that push the intent listener, query flow and UI state flow into the views;
 * the getters only return what the m fields currently hold.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import to.valreza.android.R;
import to.valreza.android.ui.model.search.SearchHomeIntentListener;
import to.valreza.android.ui.model.search.SearchHomeUiState;

public abstract class SearchHomeFragmentBinding extends ViewDataBinding {
  /**
   * The view references are final and assigned once in the constructor, so they stay the ones
   * resolved from the inflated layout for the lifetime of the binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final SwipeRefreshLayout explorePostSwipeRefreshLayout;

  @NonNull
  public final RecyclerView postList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MaterialButton searchInputClearButton;

  @NonNull
  public final AppCompatImageView searchInputIcon;

  @NonNull
  public final View searchInputLayout;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final SwipeRefreshLayout searchSwipeRefreshLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * These hold the bindable variables. They start null, and the getters return null until a value
   * is stored in them.
   */
  @Bindable
  public SearchHomeIntentListener mIntentListener;

  @Bindable
  public MutableStateFlow<String> mQuery;

  @Bindable
  public StateFlow<SearchHomeUiState> mUiState;

  public SearchHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton backButton, MaterialButton cancelButton,
      SwipeRefreshLayout explorePostSwipeRefreshLayout, RecyclerView postList, EditText searchInput,
      MaterialButton searchInputClearButton, AppCompatImageView searchInputIcon, View searchInputLayout,
      RecyclerView searchList, SwipeRefreshLayout searchSwipeRefreshLayout,
      ConstraintLayout toolbar) {
    // _localFieldCount tells the base class how many observable field slots the concrete binding
    // reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.explorePostSwipeRefreshLayout = explorePostSwipeRefreshLayout;
    this.postList = postList;
    this.searchInput = searchInput;
    this.searchInputClearButton = searchInputClearButton;
    this.searchInputIcon = searchInputIcon;
    this.searchInputLayout = searchInputLayout;
    this.searchList = searchList;
    this.searchSwipeRefreshLayout = searchSwipeRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and when views rebind.
   * getIntentListener reads mIntentListener directly, so a setter that does not write that field
   * leaves the getter returning the older value.
   */
  public abstract void setIntentListener(@androidx.annotation.Nullable SearchHomeIntentListener intentListener);

  @androidx.annotation.Nullable
  public SearchHomeIntentListener getIntentListener() {
    return mIntentListener;
  }

  public abstract void setQuery(@androidx.annotation.Nullable MutableStateFlow<String> query);

  @androidx.annotation.Nullable
  public MutableStateFlow<String> getQuery() {
    return mQuery;
  }

  public abstract void setUiState(@androidx.annotation.Nullable StateFlow<SearchHomeUiState> uiState);

  @androidx.annotation.Nullable
  public StateFlow<SearchHomeUiState> getUiState() {
    return mUiState;
  }

  @NonNull
  public static SearchHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and, through the overload below, creates an
    // unattached root (null parent, no attach).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_search_home through the data binding library and
    // returns the binding created for it. The type argument only fixes the static return type.
    return ViewDataBinding.<SearchHomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_search_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<SearchHomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_search_home, null, false, component);
  }

  public static SearchHomeFragmentBinding bind(@NonNull View view) {
    // Use only on a view inflated from R.layout.fragment_search_home. The cast in the next
    // overload throws ClassCastException if the library maps the view to a different binding
    // class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHomeFragmentBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
    return (SearchHomeFragmentBinding)bind(component, view, R.layout.fragment_search_home);
  }
}
