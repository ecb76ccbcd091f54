/*
 * Declares the abstract binding for the dialog_fragment_send_gift layout. It keeps final
 * references to the layout's views and a bindable SendGiftViewModel, and leaves setViewModel to a
 * concrete subclass. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, so the caller gets an instance already wired to the
 * view tree. The overloads that take no component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the variants that take one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.gift.SendGiftViewModel;

public abstract class SendGiftDialogFragmentBinding extends ViewDataBinding {

  /**
   * Public bindable field that getViewModel returns as it is. It stays null until something
   * assigns it, so code reading it through getViewModel has to allow for null.
   */
  @androidx.databinding.Bindable
  protected SendGiftViewModel viewModel;

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final MaterialButton minusButton;

  @NonNull
  public final MaterialButton plusButton;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final AppCompatTextView sendButtonHeart;

  @NonNull
  public final AppCompatImageView sendButtonHeartIcon;

  @NonNull
  public final AppCompatTextView sendButtonTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final Guideline toolbarGuideLineEnd;

  @NonNull
  public final Guideline toolbarGuideLineStart;

  @NonNull
  public final AppCompatImageView toolbarHeartIcon;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives views that were already resolved from the layout and keeps them in final fields.
   * _localFieldCount goes to the superclass as the number of observable fields this binding can
   * track.
   */
  public SendGiftDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout amountLayout, AppCompatTextView amountText, ConstraintLayout buttonLayout,
      MaterialButton closeButton, ConstraintLayout controlLayout, MaterialButton minusButton,
      MaterialButton plusButton, MaterialButton sendButton, AppCompatTextView sendButtonHeart,
      AppCompatImageView sendButtonHeartIcon, AppCompatTextView sendButtonTitle, TabLayout tabLayout,
      ConstraintLayout toolbar, Guideline toolbarGuideLineEnd, Guideline toolbarGuideLineStart,
      AppCompatImageView toolbarHeartIcon, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.amountText = amountText;
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.controlLayout = controlLayout;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.sendButton = sendButton;
    this.sendButtonHeart = sendButtonHeart;
    this.sendButtonHeartIcon = sendButtonHeartIcon;
    this.sendButtonTitle = sendButtonTitle;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarGuideLineEnd = toolbarGuideLineEnd;
    this.toolbarGuideLineStart = toolbarGuideLineStart;
    this.toolbarHeartIcon = toolbarHeartIcon;
    this.viewPager = viewPager;
  }

  /**
   * Left to the concrete subclass, which decides how storing the model schedules a rebind. The
   * annotation allows null.
   */
  public abstract void setViewModel(@Nullable SendGiftViewModel viewModel);

  @Nullable
  public SendGiftViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SendGiftDialogFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root element's layout parameters are not
    // applied to any container. The caller has to add the returned root view itself.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SendGiftDialogFragmentBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets its layout parameters shape the inflated top view even when
    // attachToRoot is false. When attachToRoot is true, the tree is also added to root.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendGiftDialogFragmentBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal has a generic return type, so the result is assigned to this abstract type
    // without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_send_gift, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SendGiftDialogFragmentBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_send_gift, null, false, component);
  }

  public static SendGiftDialogFragmentBinding bindView(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating one. The view is expected to be
    // the root of dialog_fragment_send_gift.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendGiftDialogFragmentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind returns a plain ViewDataBinding, so this path needs an explicit cast that the inflate
    // paths do not.
    return (SendGiftDialogFragmentBinding)bind(component, view, R.layout.dialog_fragment_send_gift);
  }
}
