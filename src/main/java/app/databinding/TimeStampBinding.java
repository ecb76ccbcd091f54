/*
 * Binds a timestamp row with two variables: deleted, id 18 and bit 0x1, which sets the timestamp's
 * visibility, and text, id 42 and bit 0x2, which sets its text. invalidateAll replaces the flags
 * with 0x4 for a full pass. executeBindings takes the flags and clears them under the lock, then
 * updates only the properties whose bits are set. The msgLayout slot is bound as a nested
 * MergeChatItemMyDeletedBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import to.valreza.android.R;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;

public class TimeStampBinding extends ChatItemMyDeletedMsgBinding  {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // msgLayout is found by id into slot 2; slot 0 is the root and slot 1 the timestamp.
        sViewsWithIds.put(R.id.msgLayout, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TimeStampBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TimeStampBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[2] != null ? (MergeChatItemMyDeletedBinding) MergeChatItemMyDeletedBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeStamp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 makes the next pass apply both text and visibility.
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
        // The cast throws a ClassCastException if the value's type doesn't match the id; unknown
        // ids return false.
        if (18 == variableId) {
            setDeleted((java.lang.Boolean) variable);
        }
        else if (42 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeleted(@Nullable java.lang.Boolean isTimeStampVisible) {
        // The value stored in mDeleted is what decides whether timeStamp is visible.
        this.mDeleted = isTimeStampVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String timeStampString) {
        this.mText = timeStampString;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together so a setter racing with this pass sets a bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean deleted = mDeleted;
        java.lang.String text = mText;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeleted = false;

        // 0x5 means deleted changed or a full pass is pending.
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(deleted)
                androidxDatabindingViewDataBindingSafeUnboxDeleted = androidx.databinding.ViewDataBinding.safeUnbox(deleted);
        }

        // 0x6 means text changed or a full pass is pending. Example: after only setText the flags
        // are 0x2, so the text updates while 0x2 & 0x5 is 0 and visibility is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.timeStamp, text);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.timeStamp.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxDeleted));
        }
    }
    // bit 0x1: visibility flag changed, bit 0x2: text changed, bit 0x4: full rebind pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
