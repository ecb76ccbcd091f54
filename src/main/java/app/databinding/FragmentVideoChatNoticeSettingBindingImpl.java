/*
 * Binds the video chat notice settings screen's text field to a VideoChatNoticeSettingViewModel in
 * both directions. executeBindings copies the noticeText MutableLiveData into inputNotice, and
 * noticeTextListener copies typed text back into that same LiveData. Three dirty bits drive the
 * pass: 0x1 when the notice text changed, 0x2 when the view model was replaced, and 0x4 for a full
 * refresh. Any of them makes the text be read again, but only the full refresh attaches the text
 * watcher. Flags change under the instance lock, and requestRebind then schedules executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import to.valreza.android.R;

public class FragmentVideoChatNoticeSettingBindingImpl extends FragmentSettingVideoChatNoticeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Slots 2 and 3 hold views that have ids but no binding expressions; slot 0 is rootLayout
        // and slot 1 is inputNotice.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoChatNoticeSetting, 2);
        sViewsWithIds.put(R.id.titleToggle, 3);
    }

    // writes the edited notice text back into the view model
    public androidx.databinding.InverseBindingListener noticeTextListener = new androidx.databinding.InverseBindingListener() {
        // If the view model or its noticeText LiveData is null, the typed text is dropped.
        @Override
        public void onChange() {
            // current text of inputNotice
            java.lang.String inputNoticeGetTextString = TextViewBindingAdapter.getTextString(inputNotice);
            // viewModel
            to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingViewModel viewModel = FragmentVideoChatNoticeSettingBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.getNoticeTextState()
                androidx.lifecycle.MutableLiveData<java.lang.String> wViewModelGetNoticeText = viewModel.getNoticeTextState();
                // viewModel.getNoticeTextState() != null
                boolean wViewModelGetNoticeTextJavaLangObjectNull = (wViewModelGetNoticeText) != (null);

                if(wViewModelGetNoticeTextJavaLangObjectNull) {
                    // viewModel.getNoticeTextState().setValue(callbackArg_0)
                    wViewModelGetNoticeText.setValue(((java.lang.String) (inputNoticeGetTextString)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public FragmentVideoChatNoticeSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentVideoChatNoticeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only slot 0, the noticeText LiveData, is observed.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.inputNotice.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because the read mask 0x7 includes it, so a full refresh
                // both reloads the text and attaches the watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50, the id that setViewModel reports, is accepted; any other id returns false.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingViewModel Vm) {
        // The field is written before bit 0x2 is set, so the scheduled pass reads the new view
        // model.
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNoticeTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onNoticeTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> VmNoticeText, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets the bit and counts as a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together, so changes made during the pass schedule a new
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoticeTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoticeText = null;
        to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.noticeText
                    viewModelNoticeText = viewModel.getNoticeTextState();
                }
                // Moves the observer for slot 0 to the current LiveData; with no view model, the
                // null argument stops observing.
                updateLiveDataRegistration(0, viewModelNoticeText);


                if (viewModelNoticeText != null) {
                    // read viewModel.noticeText.getValue()
                    viewModelNoticeTextGetValue = viewModelNoticeText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no value, null is passed as the text.
            TextViewBindingAdapter.setText(this.inputNotice, viewModelNoticeTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh, so the watcher is attached once on the first pass. The
            // listener reads this.viewModel at each change, so it works with a view model set later.
            TextViewBindingAdapter.setTextWatcher(this.inputNotice, null, null, null, noticeTextListener);
        }
    }
    /* dirty flags
        0x1L: viewModel.noticeText
        0x2L: viewModel
        0x4L: all bindings
    */
}
