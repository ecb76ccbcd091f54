/*
 * Declares the data-binding holder for the rank-list screen: its empty text, progress bar, Compose
 * list and toolbar, plus a bindable uiState holding MyRankListUiState values. The implementing
 * class supplies setUiState, while getUiState only reads the field. Every inflateView and bindView
 * overload funnels into ViewDataBinding with this layout's resource id, using DataBindingUtil's
 * default component when the caller passes none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.model.rank.MyRankListUiState;

public abstract class MyRankListActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView listEmptyText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ComposeView myRankList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the value last given to setUiState in the implementing class, or null before the first
   * call.
   */
  @Bindable
  @Nullable
  public kotlinx.coroutines.flow.StateFlow<MyRankListUiState> uiState;

  /**
   * The views arrive already located and are only stored here. _localFieldCount sizes the table
   * ViewDataBinding keeps for observed local fields.
   */
  public MyRankListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView listEmptyText, ProgressBar loadingProgress, ComposeView myRankList,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listEmptyText = listEmptyText;
    this.loadingProgress = loadingProgress;
    this.myRankList = myRankList;
    this.toolbar = toolbar;
  }

  public abstract void setUiState(@Nullable kotlinx.coroutines.flow.StateFlow<MyRankListUiState> uiState);

  @Nullable
  public kotlinx.coroutines.flow.StateFlow<MyRankListUiState> getUiState() {
    return uiState;
  }

  @NonNull
  public static MyRankListActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    // Falls back to whatever default component DataBindingUtil holds at call time.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyRankListActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyRankListActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, a
    // non-null root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_rank_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyRankListActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_rank_list, null, false, component);
  }

  public static MyRankListActivityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyRankListActivityBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding.bind creates for this layout id is a
    // MyRankListActivityBinding.
    return (MyRankListActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_rank_list);
  }
}
