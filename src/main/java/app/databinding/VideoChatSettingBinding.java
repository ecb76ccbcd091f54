/*
 * Concrete binding for the video chat settings layout, whose single mapped view is a ComposeView.
 * The two-argument constructor maps the root's views into an array, and the array constructor
 * hands bindings[0] to the parent class as composeView. That constructor ends with invalidateAll,
 * so a rebind is requested at once. dirtyFlags is guarded by this object's lock;
 * hasPendingBindings reports it and executeBindings clears it. The view model is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.ui.setting.videochat.VideoChatSettingViewModel;

public class VideoChatSettingBinding extends FragmentSettingVideoChatBinding {

	@androidx.annotation.Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	@androidx.annotation.Nullable
	public static final SparseIntArray viewsWithIds;
	static {
		includedLayouts = null;
		viewsWithIds = null;
	}

	public long dirtyFlags = -1;

	/**
	 * @param bindingComponent The binding components to bind with
	 * @param root The root view that will contain the view to bind
	 */
	public VideoChatSettingBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The 1 is the size of the bindings array, so exactly one view, the ComposeView at index
		// 0, is collected.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
	}
	public VideoChatSettingBinding(androidx.databinding.DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		super(bindingComponent, root, 0, (ComposeView) bindings[0]);
		// The tag used to find this view during mapping is cleared once the view is held in
		// composeView.
		composeView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public void setViewModel(@androidx.annotation.Nullable VideoChatSettingViewModel ViewModel) {
		
		this.viewModel = ViewModel;
	}

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
		boolean variableSet = true;
		// Only variable id 49 is accepted; any other id returns false and leaves the view model
		// unchanged.
		if (49 == variableId) {
			setViewModel((VideoChatSettingViewModel) variable);
		}
		else {
			variableSet = false;
		}
		
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
