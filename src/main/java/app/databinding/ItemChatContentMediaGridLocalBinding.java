/*
 * Declares the views of a local chat media grid item (an image, a dimming view, an upload icon,
 * progress text and a status layout) and two bindable values: the Local media item and the upload
 * progress. Creation always goes through the data binding library with
 * R.layout.item_chat_content_media_grid_local, and the library picks the concrete subclass. That
 * subclass implements setLocal and setUploadProgress and decides how the values reach the views.
 * The getters return whatever the setters last stored, and null before that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.model.chat.ChatMediaContentUi;

public abstract class ItemChatContentMediaGridLocalBinding extends ViewDataBinding {
  @NonNull
  public final View dimmedLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView uploadIcon;

  @NonNull
  public final AppCompatTextView uploadProgressText;

  @NonNull
  public final ConstraintLayout uploadStatusLayout;

  /**
   * Set through the abstract setLocal and returned unchanged by getLocal; null until set.
   */
  @Bindable
  public ChatMediaContentUi.Local mLocal;

  /**
   * Set through setUploadProgress and returned unchanged by getUploadProgress; null until set.
   */
  @Bindable
  public kotlinx.coroutines.flow.StateFlow<String> mUploadProgress;

  /**
   * The views are passed in already resolved; _localFieldCount is the number of observable sources
   * the subclass registers.
   */
  public ItemChatContentMediaGridLocalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dimmedLayout, ImageView image, AppCompatImageView uploadIcon,
      AppCompatTextView uploadProgressText, ConstraintLayout uploadStatusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dimmedLayout = dimmedLayout;
    this.image = image;
    this.uploadIcon = uploadIcon;
    this.uploadProgressText = uploadProgressText;
    this.uploadStatusLayout = uploadStatusLayout;
  }

  public abstract void setLocal(@Nullable ChatMediaContentUi.Local local);

  @Nullable
  public ChatMediaContentUi.Local getLocal() {
    return mLocal;
  }

  public abstract void setUploadProgress(@Nullable kotlinx.coroutines.flow.StateFlow<String> uploadProgress);

  @Nullable
  public kotlinx.coroutines.flow.StateFlow<String> getUploadProgress() {
    return mUploadProgress;
  }

  @NonNull
  public static ItemChatContentMediaGridLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil and leaves the view unattached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatContentMediaGridLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatContentMediaGridLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the item layout, optionally into root, and returns the binding the
    // library maps to that layout; the cast relies on that mapping.
    return (ItemChatContentMediaGridLocalBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_media_grid_local, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemChatContentMediaGridLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemChatContentMediaGridLocalBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_media_grid_local, null, false, bindingComponent);
  }

  /**
   * The view must have been inflated from this item layout; the layout id passed on selects the
   * binding class.
   */
  public static ItemChatContentMediaGridLocalBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatContentMediaGridLocalBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemChatContentMediaGridLocalBinding)bind(bindingComponent, view, R.layout.item_chat_content_media_grid_local);
  }
}
