/*
 * Drives the send-media settings screen from a SendMediaConfigViewModel. It shows or hides the
 * audio thumbnail button, the image preview arrows and the back button, sets the title, and routes
 * five button clicks to the view model. Setting the view model, a new ui state value and
 * invalidateAll each set a dirty bit and request a rebind. executeBindings then reads and clears
 * those bits, re-reads the ui state from getUiState, keeps it observed in field slot 0, and
 * reapplies the view state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import callback.ClickListener;
import to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel;
import to.valreza.android.ui.model.sendMediaConfig.SendMediaConfigUiState;

public class SendMediaConfigBinding extends ActivitySendMediaConfigBinding implements ClickListener.ClickHandler {
	@androidx.annotation.Nullable
	public static final ViewDataBinding.IncludedLayouts includes = null;

	@androidx.annotation.Nullable
	public static final SparseIntArray viewIndices = new SparseIntArray();

	static {
		viewIndices.put(to.valreza.android.R.id.toolbarContainer, 8);
		viewIndices.put(com.appsflyer.R.id.scrollView, 9);
		viewIndices.put(to.valreza.android.R.id.previewContainer, 10);
		viewIndices.put(to.valreza.android.R.id.previewViewPager, 11);
		viewIndices.put(to.valreza.android.R.id.pageIndicator, 12);
		viewIndices.put(to.valreza.android.R.id.nav_host_fragment, 13);
	}

	@androidx.annotation.Nullable
	public final View.OnClickListener mCallback1;

	@androidx.annotation.Nullable
	public final View.OnClickListener mCallback5;

	@androidx.annotation.Nullable
	public final View.OnClickListener mCallback2;

	@androidx.annotation.Nullable
	public final View.OnClickListener mCallback4;

	@androidx.annotation.Nullable
	public final View.OnClickListener mCallback3;

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Bit 0x1 means the ui state changed, 0x2 means the view model was replaced, and 0x4 means a
	 * full invalidate. The initial -1 marks everything dirty until the constructor's invalidateAll
	 * narrows it to 0x4.
	 */
	public long dirtyFlags = -1L;

	public SendMediaConfigBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIndices));
	}

	public SendMediaConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves the single observed slot, index 0, where
		// executeBindings registers the ui state and which onFieldChange switches on.
		super(bindingComponent, root, 1
			, (MaterialButton) bindings[7]
			, (ConstraintLayout) bindings[4]
			, (MaterialButton) bindings[5]
			, (MaterialButton) bindings[6]
			, (FragmentContainerView) bindings[13]
			, (TabLayout) bindings[12]
			, (ConstraintLayout) bindings[10]
			, (ViewPager2) bindings[11]
			, (ScrollView) bindings[9]
			, (MaterialButton) bindings[1]
			, (MaterialButton) bindings[2]
			, (AppCompatTextView) bindings[3]
			, (ConstraintLayout) bindings[8]
			);
		this.audioPreviewThumbnailButton.setTag(null);
		this.imagePreviewLayout.setTag(null);
		this.imagePreviewLeftButton.setTag(null);
		this.imagePreviewRightButton.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.sendMediaConfigBackButton.setTag(null);
		this.sendMediaConfigCloseButton.setTag(null);
		this.sendMediaConfigTitle.setTag(null);
		setRootTag(root);
		// listeners
		mCallback1 = new ClickListener(this, 5);
		mCallback5 = new ClickListener(this, 3);
		mCallback2 = new ClickListener(this, 1);
		mCallback4 = new ClickListener(this, 4);
		mCallback3 = new ClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only bit 0x4 attaches the click listeners, so they are set on the first pass and
				// after each full invalidate, not on every state change.
				dirtyFlags = 0x4L;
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
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
		boolean variableSet = true;
		if (50 == variableId) {
			setViewModel((SendMediaConfigViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@androidx.annotation.Nullable SendMediaConfigViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Marks the view-model bit, then notifies id 50, the same id that setVariable accepts,
			// so observers of this binding see the new view model.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(50);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onViewModelUiStateChanged((kotlinx.coroutines.flow.StateFlow<SendMediaConfigUiState>) object, fieldId);
		}
		return false;
	}

	public final boolean onViewModelUiStateChanged(kotlinx.coroutines.flow.StateFlow<SendMediaConfigUiState> ViewModelUiState,
			int fieldId) {
		// Only field id 0, a change to the whole state value, marks the binding dirty; returning
		// false for any other id tells the caller that no rebind is needed.
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Copies and clears the flags under the lock, so a change that arrives during this pass
		// sets fresh bits and schedules another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		SendMediaConfigViewModel viewModel = mViewModel;
		String titleText = null;
		int audioPreviewThumbnailButtonVisibility = 0;
		int imagePreviewLayoutVisibility = 0;
		int sendMediaConfigBackButtonVisibility = 0;

		// Any of the three low bits recomputes everything. With a null view model or a null state,
		// all three flags stay false, so all three views go to GONE and the title is set to null.
		if ((dirtyFlags & 0x7L) != 0) {
			kotlinx.coroutines.flow.StateFlow<SendMediaConfigUiState> viewModelUiState = null;
			if (viewModel != null) {
				viewModelUiState = viewModel.getUiState();
			}
			// Re-registering on every pass moves the observation to the new flow when the view
			// model changes, and drops it when the flow is null.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);

			SendMediaConfigUiState uiStateValue = null;
			if (viewModelUiState != null) {
				uiStateValue = viewModelUiState.getValue();
			}

			boolean audioMode = false;
			boolean showImagePreviewArrow = false;
			boolean backButtonVisible = false;
			if (uiStateValue != null) {
				audioMode = uiStateValue.isAudioMode();
				titleText = uiStateValue.getTitleText(getRoot().getContext());
				showImagePreviewArrow = uiStateValue.getShowImagePreviewArrow();
				backButtonVisible = uiStateValue.getBackButtonVisible();
			}

			// one flag bit per branch taken
			dirtyFlags |= audioMode ? 0x40L : 0x20L;
			dirtyFlags |= showImagePreviewArrow ? 0x10L : 0x8L;
			dirtyFlags |= backButtonVisible ? 0x100L : 0x80L;

			// 0 and 8 are View.VISIBLE and View.GONE. When isAudioMode is true the audio thumbnail
			// button shows; when it is false the button is hidden and gives up its space.
			audioPreviewThumbnailButtonVisibility = audioMode ? View.VISIBLE : View.GONE;
			imagePreviewLayoutVisibility = showImagePreviewArrow ? View.VISIBLE : View.GONE;
			sendMediaConfigBackButtonVisibility = backButtonVisible ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlags & 0x7L) != 0) {
			this.audioPreviewThumbnailButton.setVisibility(audioPreviewThumbnailButtonVisibility);
			this.imagePreviewLayout.setVisibility(imagePreviewLayoutVisibility);
			this.sendMediaConfigBackButton.setVisibility(sendMediaConfigBackButtonVisibility);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendMediaConfigTitle, titleText);
		}
		if((dirtyFlags & 0x4L) != 0) {
			this.audioPreviewThumbnailButton.setOnClickListener(mCallback1);
			this.imagePreviewLeftButton.setOnClickListener(mCallback4);
			this.imagePreviewRightButton.setOnClickListener(mCallback5);
			this.sendMediaConfigBackButton.setOnClickListener(mCallback2);
			this.sendMediaConfigCloseButton.setOnClickListener(mCallback3);
		}
	}

	// Listener Stub Implementations
	@Override
	public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
		SendMediaConfigViewModel viewModel = mViewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = (viewModel) != (null);
		switch(callbackArg_0) {
			case 5: {
				if(viewModelJavaLangObjectNull) {
					// viewModel.openAudioThumbnailDialog()

					viewModel.openAudioThumbnailDialog();
				}
				break;
			}
			case 3: {
				if(viewModelJavaLangObjectNull) {
					// viewModel.goToNextPreview()

					viewModel.goToNextPreview();
				}
				break;
			}
			case 1: {
				if(viewModelJavaLangObjectNull) {
					// viewModel.onBackButtonClick()

					viewModel.onBackButtonClick();
				}
				break;
			}
			case 4: {
				if(viewModelJavaLangObjectNull) {
					// viewModel.goToPreviousPreview()

					viewModel.goToPreviousPreview();
				}
				break;
			}
			case 2: {
				if(viewModelJavaLangObjectNull) {
					// viewModel.onCloseClick()

					viewModel.onCloseClick();
				}
				break;
			}
		}
	}
}
