/*
 * Holds a ComposeView and a handle view from the compose_frame_fill_width layout, and has no
 * bindable variables of its own. Four inflate overloads and two bind overloads all end in the base
 * class with this layout id. The overloads without a component argument fill in the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeFrameFillWidthBinding extends ViewDataBinding {
	@NonNull
	public final ComposeView composeView;

	@NonNull
	public final View handle;

	public ComposeFrameFillWidthBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ComposeView composeView, View handle) {
		// Stores the two views exactly as given; the constructor does not check them, so the
		// subclass decides what is passed.
		super(_bindingComponent, _root, _localFieldCount);
		this.composeView = composeView;
		this.handle = handle;
	}

	@NonNull
	public static ComposeFrameFillWidthBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ComposeFrameFillWidthBinding inflate(@NonNull LayoutInflater inflater,
			@androidx.annotation.Nullable Object component) {
		// A null root means the new tree's root gets no layout params from a parent; use the
		// overload that takes root when those params are needed.
		return (ComposeFrameFillWidthBinding) ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.compose_frame_fill_width, null, false, component);
	}

	@NonNull
	public static ComposeFrameFillWidthBinding inflate(@NonNull LayoutInflater inflater,
			@androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ComposeFrameFillWidthBinding inflate(@NonNull LayoutInflater inflater,
			@androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
		return (ComposeFrameFillWidthBinding) ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.compose_frame_fill_width, root, attachToRoot, component);
	}

	public static ComposeFrameFillWidthBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ComposeFrameFillWidthBinding bind(@NonNull View view,
			@androidx.annotation.Nullable Object component) {
		// Wraps views already inflated from compose_frame_fill_width and casts the base class's
		// result to this type.
		return (ComposeFrameFillWidthBinding)bind(component, view, to.valreza.android.R.layout.compose_frame_fill_width);
	}
}
