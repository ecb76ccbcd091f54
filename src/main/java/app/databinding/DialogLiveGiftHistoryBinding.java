/*
 * Abstract base binding for the live gift history dialog. It exposes the title, the gift list, the
 * title layout and the total-donation layout with its count text and icon, and holds a bindable
 * view model whose setter a subclass must supply. The static inflate and bind overloads resolve
 * the dialog's layout resource through ViewDataBinding. They use the default component unless one
 * is passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;
import to.valreza.android.ui.live.LiveGiftHistoryViewModel;

public abstract class DialogLiveGiftHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView giftHistoryTitle;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout totalDonationLayout;

  @NonNull
  public final AppCompatTextView totalDonationCount;

  @NonNull
  public final AppCompatImageView totalDonationIcon;

  @Bindable
  protected LiveGiftHistoryViewModel viewModel;

  public DialogLiveGiftHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView giftHistoryTitle, RecyclerView list,
      ConstraintLayout titleLayout, ConstraintLayout totalDonation,
      AppCompatTextView totalDonationCount, AppCompatImageView totalDonationIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftHistoryTitle = giftHistoryTitle;
    this.giftList = list;
    this.titleLayout = titleLayout;
    this.totalDonationLayout = totalDonation;
    this.totalDonationCount = totalDonationCount;
    this.totalDonationIcon = totalDonationIcon;
  }

  /**
   * getViewModel only returns the field, so the implementing subclass decides how a value reaches
   * viewModel.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable LiveGiftHistoryViewModel viewModel);

  @androidx.annotation.Nullable
  public LiveGiftHistoryViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogLiveGiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveGiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveGiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<DialogLiveGiftHistoryBinding>inflateInternal(inflater, R.layout.dialog_fragment_live_gift_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLiveGiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params apply.
    return ViewDataBinding.<DialogLiveGiftHistoryBinding>inflateInternal(inflater, R.layout.dialog_fragment_live_gift_history, null, false, component);
  }

  public static DialogLiveGiftHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveGiftHistoryBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast fails if the view's binding is of another type.
    return (DialogLiveGiftHistoryBinding)bind(component, view, R.layout.dialog_fragment_live_gift_history);
  }
}
