/*
 * Two-way binds a chat-room notice screen so that an edit text and a switch mirror viewModel.text
 * and viewModel.enabled. executeBindings pushes the holders' values into the views. On a full
 * invalidate it also attaches two inverse listeners that write user edits back into the same
 * holders. Changes to the holders reach onFieldChange as local fields 0 and 1 and set dirty bits
 * that the next bind consumes. The enabled value also sets whether textView is enabled.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChatroomNoticeBindingImpl extends ChatroomNoticeFragmentBinding  {

    /**
     * There are no included layouts to fill.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 and 5 are views with ids but no binding expressions. Slots 0 to 3 are the root,
     * textView, the switch and the edit text, which mapBindings finds by their tags.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.message_text, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener textAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.text: pushes the edited text into viewModel.text
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(chatNoticeEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.text
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
            // viewModel
            to.valreza.android.ui.setting.chatSetting.ChatroomNoticeViewModel viewModel = mViewModel;


            // If viewModel or its text holder is null, the edit is dropped and nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelText = viewModel.getText();

                if (viewModelText != null) {
                    viewModelText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Boxes the switch's current checked state and writes it into viewModel.enabled.
     */
    public androidx.databinding.InverseBindingListener checkedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enabled: pushes the switch state into viewModel.enabled
            boolean callbackArg_0 = chatNoticeSwitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.enabled
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabled = null;
            // viewModel
            to.valreza.android.ui.setting.chatSetting.ChatroomNoticeViewModel viewModel = mViewModel;


            // The same null rule applies: with no viewModel or no enabled holder, the change is
            // dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEnabled = viewModel.getEnabled();

                if (viewModelEnabled != null) {
                    viewModelEnabled.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ChatroomNoticeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, covering indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ChatroomNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields: 0 for viewModel.text and 1 for viewModel.enabled.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags used to find the views now held in fields.
        this.chatNoticeEditText.setTag(null);
        this.chatNoticeSwitch.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Its 0x8 bit is also what attaches the two inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8. That bit is in every mask in executeBindings and
                // is the only one that attaches the listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the only variable id of this layout. Any other id returns false and the value is
        // ignored.
        if (49 == variableId) {
            setViewModel((to.valreza.android.ui.setting.chatSetting.ChatroomNoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable to.valreza.android.ui.setting.chatSetting.ChatroomNoticeViewModel ViewModel) {
        // The new view model's holders are not registered here; executeBindings fetches and
        // registers them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so both the text and the switch are rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The indices match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        // Only fieldId 0 sets the text bit 0x1 and asks for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        // Only fieldId 0 sets the enabled bit 0x2 and asks for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-bind sets new bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        to.valreza.android.ui.setting.chatSetting.ChatroomNoticeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabled = null;
        java.lang.Boolean viewModelEnabledAndroidxLifecycleLiveDataGetValue3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextAndroidxLifecycleLiveDataGetValue = null;
        boolean viewModelEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = false;

        // 0xf is any bit at all. The inner masks decide which branches run.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means text 0x1, viewModel 0x4 or invalidate 0x8. Registration runs even with a
            // null viewModel, so the previous holder stops being observed.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
                    updateLiveDataRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.getValue()
                    viewModelTextAndroidxLifecycleLiveDataGetValue = viewModelText.getValue();
                }
            }
            // 0xe means enabled 0x2, viewModel 0x4 or invalidate 0x8.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelEnabled);


                // safeUnbox turns a null Boolean into false, so a missing holder or value yields
                // false.
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledAndroidxLifecycleLiveDataGetValue3 = viewModelEnabled.getValue();
                }


                // read viewModel.enabled.getValue() ? true : false
                viewModelEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledAndroidxLifecycleLiveDataGetValue3);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the text read above to TextViewBindingAdapter.setText with the edit text. The text is null when
            // viewModel or its holder is null.
            TextViewBindingAdapter.setText(this.chatNoticeEditText, viewModelTextAndroidxLifecycleLiveDataGetValue);
        }
        // Runs only on a full invalidate (0x8). A plain viewModel change does not attach
        // textAttrChanged and checkedAttrChanged again.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.chatNoticeEditText, null, null, null, textAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chatNoticeSwitch, null, checkedAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The same boolean goes to CompoundButtonBindingAdapter.setChecked for the switch and to textView.setEnabled. For
            // example, null in the holder passes false to both.
            CompoundButtonBindingAdapter.setChecked(this.chatNoticeSwitch, viewModelEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue);
            this.textView.setEnabled(viewModelEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel.enabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
