/*
 * Keeps the post detail screen's views in step with a PostDetailViewModel: the toolbar title, the
 * reply bar's visibility, the reply target row, the reply editor's text, hint and enabled state,
 * and the submit button. Each of eight LiveData values from the view model gets a local field
 * slot. A change in slot N sets bit N of dirtyFlags, and setViewModel and invalidateAll set bits 8
 * and 9. requestRebind leads to executeBindings, which takes and clears the flags, re-reads only
 * the LiveData whose bits are set and writes only the views that depend on them. Text typed into
 * the reply editor travels the other way, through replyInputCallback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.feed.PostDetailViewModel;

public class PostDetailBindingImpl extends PostDetailBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Views listed here are found by id and placed in the given binding slot, 7 to 11; slots 0
        // to 6 are filled by mapBindings from the views' binding tags.
        viewIds.put(R.id.toolBar, 7);
        viewIds.put(R.id.postDetailList, 8);
        viewIds.put(R.id.replyLayout, 9);
        viewIds.put(R.id.releaseReplyTargetButton, 10);
        viewIds.put(R.id.replyInputLayout, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final ConstraintLayout replyLayout2;
    // listeners
    public InverseBindingListener replyInputCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited reply text back into the view model.
            String replyInputCallbackGetTextString = TextViewBindingAdapter.getTextString(replyEditText);
            // A local copy makes the null check and the call use the same object; with no view
            // model, or a null LiveData, the typed text is dropped.
            PostDetailViewModel viewModel = PostDetailBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> vmReplyInputMutable = viewModel.getReplyInputMutable();
                if (vmReplyInputMutable != null) {
                    vmReplyInputMutable.setValue(replyInputCallbackGetTextString);
                }
            }
        }
    };
    // Bits 0-7 track the view model's LiveData fields, bit 8 the view model, bit 9 the initial bind.
    public long dirtyFlags = -1L;

    public PostDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of binding slots, indices 0 to 11, which the other constructor reads
        // back out of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    public PostDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up is the count of observed LiveData slots, matching ids 0 to 7 in
        // onFieldChange and updateLiveDataRegistration. Views go to the superclass by slot index,
        // e.g. slot 8 is the RecyclerView and slot 4 the reply EditText.
        super(bindingComponent, root, 8
            , (RecyclerView) bindings[8]
            , (Button) bindings[10]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (Button) bindings[5]
            , (Toolbar) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarTitle = (TextView) bindings[1];
        this.toolbarTitle.setTag(null);
        this.replyLayout2 = (ConstraintLayout) bindings[6];
        this.replyLayout2.setTag(null);
        this.replyEditText.setTag(null);
        this.replyTargetDesc.setTag(null);
        this.replyTargetLayout.setTag(null);
        this.submitReplyButton.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full pass with bit 9 set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 9 alone forces a full pass: every mask
                // tested in executeBindings includes 0x200, so every LiveData is re-read and every
                // view written.
                dirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 50 is handled, the same id setViewModel announces through
            // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
            if (50 == variableId) {
                setViewModel((PostDetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PostDetailViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass that follows sees the new
        // view model. Bit 0x100 is in every per-slot mask, so all eight LiveData are looked up and
        // registered again.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
        // cast below holds only while those slot numbers and this switch stay paired; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onVmIsLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onVmToolbarTitleChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onVmReplyHintChanged((LiveData<String>) object, fieldId);
            case 3 :
                return onVmReplyContentChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onVmIsTargetReplyExistChanged((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onVmIsReplyContentBlankChanged((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onVmReplyEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onVmTargetReplyDescChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }
    // A field id of 0 means the whole LiveData value changed.
    public final boolean onVmIsLoadingChanged(LiveData<Boolean> vmIsLoading, int fieldId) {
        // Other field ids report no change. A true result makes the base class request a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Slot 0 maps to bit 0x1, and each handler below uses bit 1 << slot, e.g.
                        // slot 3 sets 0x8 and slot 7 sets 0x80.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVmToolbarTitleChanged(LiveData<String> vmToolbarTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVmReplyHintChanged(LiveData<String> vmReplyHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVmReplyContentChanged(MutableLiveData<String> vmReplyContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // This slot holds the MutableLiveData that replyInputCallback writes, so
                        // typing in the reply editor can set this bit.
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVmIsTargetReplyExistChanged(LiveData<Boolean> vmIsTargetReplyExist, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVmIsReplyContentBlankChanged(LiveData<Boolean> vmIsReplyContentBlank, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVmReplyEnabledChanged(LiveData<Boolean> vmReplyEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVmTargetReplyDescChanged(LiveData<String> vmTargetReplyDesc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // this pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PostDetailViewModel viewModel = this.viewModel;
        String vmReplyHintValue;
        String vmReplyContentValue;
        String vmTargetReplyDescValue;
        boolean vmIsReplyContentBlankValueInverse;
        String vmToolbarTitleValue;
        int replyTargetLayoutVisibility;
        int replyLayoutVisibility;
        boolean vmReplyEnabledValue;
        // 0x3ff covers bits 0 to 9. If none is set, nothing is read, and since every write below
        // also needs one of these bits, no view is touched.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // A value is read when its own bit, bit 8 or bit 9 is set; 0x301 is slot 0 plus those
            // two. Example: a title change alone sets 0x2, which meets 0x302 but not 0x301, so
            // only the title is re-read and written.
            long loadingDirtyFlags = dirtyFlags & 0x301L;
            // GONE is the reply target row's default; it becomes VISIBLE only when the
            // target-exists value is true.
            replyTargetLayoutVisibility = View.GONE;
            if (loadingDirtyFlags != 0) {
                LiveData<Boolean> vmIsLoading;
                if (viewModel != null) {
                    vmIsLoading = viewModel.isLoadingLive();
                }
                else {
                    vmIsLoading = null;
                }
                // Registering slot 0 on the current LiveData moves the observer off any LiveData
                // from an earlier view model; passing null leaves the slot unobserved.
                updateLiveDataRegistration(0, vmIsLoading);
                // safeUnbox turns a null or unset value into false. Example: loading true gives
                // replyLayout2 VISIBLE, while false or null gives GONE.
                boolean vmIsLoadingValue = ViewDataBinding.safeUnbox(vmIsLoading != null ? vmIsLoading.getValue() : null);
                if (loadingDirtyFlags != 0) {
                    dirtyFlags |= vmIsLoadingValue ? 0x800L : 0x400L;
                }
                if (!vmIsLoadingValue) {
                    replyLayoutVisibility = View.GONE;
                }
                else {
                    replyLayoutVisibility = View.VISIBLE;
                }
            }
            else {
                // Not applied, because the write under mask 0x301 cannot run when those bits are
                // unset.
                replyLayoutVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<String> vmToolbarTitle;
                if (viewModel != null) {
                    vmToolbarTitle = viewModel.getToolbarTitleLive();
                }
                else {
                    vmToolbarTitle = null;
                }
                updateLiveDataRegistration(1, vmToolbarTitle);
                if (vmToolbarTitle != null) {
                    vmToolbarTitleValue = vmToolbarTitle.getValue();
                }
                else {
                    vmToolbarTitleValue = null;
                }
            }
            else {
                vmToolbarTitleValue = null;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<String> vmReplyHint;
                if (viewModel != null) {
                    vmReplyHint = viewModel.getReplyInputHintLive();
                }
                else {
                    vmReplyHint = null;
                }
                updateLiveDataRegistration(2, vmReplyHint);
                if (vmReplyHint != null) {
                    vmReplyHintValue = vmReplyHint.getValue();
                }
                else {
                    vmReplyHintValue = null;
                }
            }
            else {
                vmReplyHintValue = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<String> vmReplyContent;
                if (viewModel != null) {
                    vmReplyContent = viewModel.getReplyInputMutable();
                }
                else {
                    vmReplyContent = null;
                }
                updateLiveDataRegistration(3, vmReplyContent);
                if (vmReplyContent != null) {
                    vmReplyContentValue = vmReplyContent.getValue();
                }
                else {
                    vmReplyContentValue = null;
                }
            }
            else {
                vmReplyContentValue = null;
            }
            long targetReplyDirtyFlags = dirtyFlags & 0x310L;
            if (targetReplyDirtyFlags != 0) {
                LiveData<Boolean> vmIsTargetReplyExist;
                if (viewModel != null) {
                    vmIsTargetReplyExist = viewModel.getTargetReplyExistLive();
                }
                else {
                    vmIsTargetReplyExist = null;
                }
                updateLiveDataRegistration(4, vmIsTargetReplyExist);
                boolean vmIsTargetReplyExistValue = ViewDataBinding.safeUnbox(vmIsTargetReplyExist != null ? vmIsTargetReplyExist.getValue() : null);
                if (targetReplyDirtyFlags != 0) {
                    dirtyFlags |= vmIsTargetReplyExistValue ? 0x2000L : 0x1000L;
                }
                if (vmIsTargetReplyExistValue) {
                    replyTargetLayoutVisibility = View.VISIBLE;
                }
            }
            else {
                // Not applied, because the 0x310 write below needs a bit that is unset in this
                // branch.
                replyTargetLayoutVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<Boolean> vmIsReplyContentBlank;
                if (viewModel != null) {
                    vmIsReplyContentBlank = viewModel.getReplyBlankLive();
                }
                else {
                    vmIsReplyContentBlank = null;
                }
                updateLiveDataRegistration(5, vmIsReplyContentBlank);
                // Inverts the blank flag: blank true disables submit and blank false enables it. A
                // null value unboxes to false, so it also enables submit.
                vmIsReplyContentBlankValueInverse = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(vmIsReplyContentBlank != null
                    ? vmIsReplyContentBlank.getValue() : null));
            }
            else {
                vmIsReplyContentBlankValueInverse = false;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<Boolean> vmReplyEnabled;
                if (viewModel != null) {
                    vmReplyEnabled = viewModel.getReplyEnabledLive();
                }
                else {
                    vmReplyEnabled = null;
                }
                updateLiveDataRegistration(6, vmReplyEnabled);
                vmReplyEnabledValue = ViewDataBinding.safeUnbox(vmReplyEnabled != null ? vmReplyEnabled.getValue() : null);
            }
            else {
                vmReplyEnabledValue = false;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<String> vmTargetReplyDesc;
                if (viewModel != null) {
                    vmTargetReplyDesc = viewModel.getTargetReplyDescLive();
                }
                else {
                    vmTargetReplyDesc = null;
                }
                updateLiveDataRegistration(7, vmTargetReplyDesc);
                if (vmTargetReplyDesc != null) {
                    vmTargetReplyDescValue = vmTargetReplyDesc.getValue();
                }
                else {
                    vmTargetReplyDescValue = null;
                }
            }
            else {
                vmTargetReplyDescValue = null;
            }
        }
        else {
            vmTargetReplyDescValue = null;
            vmReplyEnabledValue = false;
            replyLayoutVisibility = 0;
            replyTargetLayoutVisibility = 0;
            vmIsReplyContentBlankValueInverse = false;
            vmToolbarTitleValue = null;
            vmReplyHintValue = null;
            vmReplyContentValue = null;
        }
        // Each view is written under the same mask used to read its value, so a default computed
        // in an unread branch never reaches a view.
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.toolbarTitle, vmToolbarTitleValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.replyLayout2.setVisibility(replyLayoutVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.replyEditText, vmReplyContentValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.replyEditText.setHint(vmReplyHintValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.replyEditText.setEnabled(vmReplyEnabledValue);
        }
        // The text watcher is attached only on passes with bit 9 set, so it is attached on the
        // constructor's first pass, and setViewModel alone does not attach it again.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.replyEditText, null, null, null, replyInputCallback);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.replyTargetDesc, vmTargetReplyDescValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.replyTargetLayout.setVisibility(replyTargetLayoutVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.submitReplyButton.setEnabled(vmIsReplyContentBlankValueInverse);
        }
    }
}
