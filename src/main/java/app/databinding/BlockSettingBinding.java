/*
 * Typed handle for the fragment_block_setting layout, exposing the blockedList RecyclerView, the
 * swipeLayout SwipeRefreshLayout and a bindable BlockSettingViewModel. The static bind and inflate
 * overloads all pass the layout id to ViewDataBinding.bind or inflateInternal, and the shorter
 * ones supply DataBindingUtil's default component. setViewModel is abstract, so storing the model
 * and scheduling a rebind is left to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import to.valreza.android.R;
import to.valreza.android.ui.setting.block.BlockSettingViewModel;

public abstract class BlockSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView blockedList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @Bindable
  public BlockSettingViewModel mViewModel;

  public BlockSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView blockedList, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockedList = blockedList;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setViewModel(@Nullable BlockSettingViewModel viewModel);

  @Nullable
  public BlockSettingViewModel getViewModel() {
    return mViewModel;
  }

  public static BlockSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlockSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from fragment_block_setting.
    return (BlockSettingBinding)bind(component, view, R.layout.fragment_block_setting);
  }

  @NonNull
  public static BlockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BlockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BlockSettingBinding)inflateInternal(inflater, R.layout.fragment_block_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BlockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root has no parent, and no layout parameters from one,
    // until the caller adds it.
    return (BlockSettingBinding)inflateInternal(inflater, R.layout.fragment_block_setting, null, false, component);
  }
}
