/*
 * Holds the views of the watermark settings screen for data binding: a barrier, an on/off switch
 * with its title, and the bindable view model. Writing the model is left to a subclass's
 * setViewModel, while getViewModel only reads the field back. Every static bindView and
 * inflateFrom helper ends in the base class's bind or inflateInternal for
 * fragment_watermark_config. Each one passes either a given binding component or DataBindingUtil's
 * default one, then casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.setting.watermark.WatermarkConfigViewModel;

public abstract class FragmentWatermarkConfigBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final SwitchCompat isWatermarkEnabledSwitch;

  @NonNull
  public final AppCompatTextView isWatermarkEnabledTitle;

  /**
   * Read back by getViewModel. It is null until a model is stored, and storing it is left to the
   * subclass's setViewModel.
   */
  @Bindable
  protected WatermarkConfigViewModel viewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields; the three views are stored exactly as given.
   */
  public FragmentWatermarkConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, SwitchCompat isWatermarkEnabledSwitch,
      AppCompatTextView isWatermarkEnabledTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.isWatermarkEnabledSwitch = isWatermarkEnabledSwitch;
    this.isWatermarkEnabledTitle = isWatermarkEnabledTitle;
  }

  public abstract void setViewModel(@Nullable WatermarkConfigViewModel viewModel);

  @Nullable
  public WatermarkConfigViewModel getViewModel() {
    return viewModel;
  }

  public static FragmentWatermarkConfigBinding bindView(@NonNull View view) {
    // Uses the default component registered with DataBindingUtil, so callers need no component of
    // their own.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatermarkConfigBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind looks up the binding for this view and layout id; the cast assumes that binding is of
    // this type.
    return (FragmentWatermarkConfigBinding)bind(bindingComponent, view, R.layout.fragment_watermark_config);
  }

  @NonNull
  public static FragmentWatermarkConfigBinding inflateFrom(@NonNull LayoutInflater layoutInflater) {
    // Falls through to the two-argument overload, so the layout is inflated with no parent and is
    // not attached.
    return inflateFrom(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWatermarkConfigBinding inflateFrom(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated tree is added to viewGroup
    // during inflation.
    return inflateFrom(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWatermarkConfigBinding inflateFrom(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentWatermarkConfigBinding)inflateInternal(layoutInflater, R.layout.fragment_watermark_config, viewGroup, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentWatermarkConfigBinding inflateFrom(@NonNull LayoutInflater layoutInflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the inflated screen detached, ready for the
    // caller to place.
    return (FragmentWatermarkConfigBinding)inflateInternal(layoutInflater, R.layout.fragment_watermark_config, null, false, bindingComponent);
  }
}
