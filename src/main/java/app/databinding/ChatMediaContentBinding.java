/*
 * Holds the views of the chat media message layout plus two bindable values, a media message and a
 * piece of text, for a subclass that turns them into view state. Callers get an instance from
 * inflate, which builds the layout_chat_content_media views, or from bind, which wraps views
 * already built from that layout. The constructor only stores the views it is given. The setters
 * are abstract, so every write that should refresh the views must go through setMedia or setText,
 * while the getters just read the fields back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import to.valreza.android.ui.model.chat.ChatUi;

public abstract class ChatMediaContentBinding extends ViewDataBinding {
	@NonNull
	public final MaterialButton actionButton;

	@NonNull
	public final TextView mediaCount;

	@NonNull
	public final RecyclerView mediaList;

	@NonNull
	public final RoundableLayout mediaViewConstraint;

	@NonNull
	public final TextView originalPrice;

	@NonNull
	public final ImageView originalPriceIcon;

	@NonNull
	public final TextView purchaseTimeLeftLayout;

	@NonNull
	public final TextView setMediaPrice;

	@NonNull
	public final ImageView setMediaPriceIcon;

	@NonNull
	public final ConstraintLayout setMediaPriceLayout;

	@NonNull
	public final TextView setMediaPriceTitle;

	@NonNull
	public final ComposeView textComposeView;

	/**
	 * Public and writable, but assigning it directly skips setMedia, so no rebind follows.
	 * getMedia returns whatever was last stored here, which is null until something is set.
	 */
	@Bindable
	protected ChatUi.MediaMsg media;

	@Bindable
	protected CharSequence text;

	public ChatMediaContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
			MaterialButton actionButton, TextView mediaCount, RecyclerView mediaList,
			RoundableLayout mediaViewConstraint, TextView originalPrice, ImageView originalPriceIcon,
			TextView purchaseTimeLeftLayout, TextView setMediaPrice, ImageView setMediaPriceIcon,
			ConstraintLayout setMediaPriceLayout, TextView setMediaPriceTitle, ComposeView textComposeView) {
		// The local field count is passed on unchanged and sizes the base class's table of
		// observed fields, so it must match what the subclass registers.
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.mediaCount = mediaCount;
		this.mediaList = mediaList;
		this.mediaViewConstraint = mediaViewConstraint;
		this.originalPrice = originalPrice;
		this.originalPriceIcon = originalPriceIcon;
		this.purchaseTimeLeftLayout = purchaseTimeLeftLayout;
		this.setMediaPrice = setMediaPrice;
		this.setMediaPriceIcon = setMediaPriceIcon;
		this.setMediaPriceLayout = setMediaPriceLayout;
		this.setMediaPriceTitle = setMediaPriceTitle;
		this.textComposeView = textComposeView;
	}

	public abstract void setMedia(@androidx.annotation.Nullable ChatUi.MediaMsg media);

	@androidx.annotation.Nullable
	public ChatUi.MediaMsg getMedia() {
		return media;
	}

	public abstract void setText(@androidx.annotation.Nullable CharSequence text);

	@androidx.annotation.Nullable
	public CharSequence getText() {
		return text;
	}

	@NonNull
	public static ChatMediaContentBinding inflate(@NonNull LayoutInflater inflater) {
		// Fills in the default binding component, then builds a detached tree with no parent that
		// is not attached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ChatMediaContentBinding inflate(@NonNull LayoutInflater inflater,
			@androidx.annotation.Nullable Object component) {
		// With a null root, the new tree's root gets no layout params from a parent; callers that
		// need them should use the overload that takes a ViewGroup.
		return (ChatMediaContentBinding) ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.layout_chat_content_media, null, false, component);
	}

	@NonNull
	public static ChatMediaContentBinding inflate(@NonNull LayoutInflater inflater,
			@androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
		// When attachToRoot is true, the new tree is added to root; when it is false, root only
		// supplies layout params.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ChatMediaContentBinding inflate(@NonNull LayoutInflater inflater,
			@androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
		return (ChatMediaContentBinding) ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.layout_chat_content_media, root, attachToRoot, component);
	}

	public static ChatMediaContentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ChatMediaContentBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
		return (ChatMediaContentBinding)bind(component, view, to.valreza.android.R.layout.layout_chat_content_media);
	}
}
