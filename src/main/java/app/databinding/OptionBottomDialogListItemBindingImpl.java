/*
 * Data-binding implementation for an option bottom-dialog row that shows an icon, a title and a
 * divider, driven by an OptionBottomDialogListItem and an enabled flag. Each setter stores its
 * value, sets a dirty bit under the object lock and requests a rebind: 0x1 for the item, 0x2 for
 * enabled, and 0x4 for a full refresh from invalidateAll. executeBindings then snapshots and
 * clears the bits and updates only the views whose inputs are dirty. The constructor calls
 * invalidateAll, so the first pass writes every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.model.dialog.OptionBottomDialogListItem;
import to.valreza.android.utils.BindingAdaptersKt;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OptionBottomDialogListItemBindingImpl extends OptionBottomDialogListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Puts startGuideline in slot 4 of the array that mapBindings fills; slots 0 to 3 are read by
     * position in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.startGuideline, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4, which both the
     * 0x5 and 0x6 masks match.
     */
    public long mDirtyFlags = -1L;

    public OptionBottomDialogListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OptionBottomDialogListItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2], (Guideline) bindings[4]);
        // Clears the views' binding tags after mapping; setRootTag then links this binding to
        // root.
        this.buttonIcon.setTag(null);
        this.buttonTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 selects the item and 15 the enabled flag; any other id returns false, so callers can
        // tell the variable was not consumed.
        if (20 == variableId) {
            setItem((OptionBottomDialogListItem) variable);
        } else if (15 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable OptionBottomDialogListItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Despite the parameter name, this value only drives the divider's visibility in
     * executeBindings.
     */
    @Override
    public void setEnabled(@Nullable Boolean IsDividerVisible) {
        this.mEnabled = IsDividerVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing here triggers a
        // rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are read and zeroed under the lock, a setter that runs during binding
        // re-marks its bit and is applied on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionBottomDialogListItem item = this.mItem;
        String buttonTitleString = null;
        @ColorInt
        int buttonColor = 0;
        Boolean enabled = this.mEnabled;
        int buttonIconVisibility = 0;
        Drawable icon = null;
        Integer buttonIcon = null;
        int buttonTitleRes = 0;
        boolean hasButtonIcon = false;
        boolean enabledBooleanValueOfDataEnabled = false;

        // 0x5 matches an item change or a full refresh; a setEnabled call alone (flags 0x2) skips
        // this block and leaves the icon and title untouched.
        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                // 读取项目。getIcon（getroot（）.getContext（））
                icon = item.getIcon(getRoot().getContext());
                // 读取项目getButtonColor（getroot（）.getContext）
                buttonColor = item.getButtonColor(getRoot().getContext());
                // 读项目。getButtonIcon（）
                buttonIcon = item.getButtonIcon();
                // 读取项目。getButtonTitle（）
                buttonTitleRes = item.getButtonTitle();
            }

            hasButtonIcon = buttonIcon != null;
            buttonTitleString = buttonTitleRes != 0 ? getRoot().getContext().getString(buttonTitleRes) : null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasButtonIcon) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // A null button icon hides the icon view with GONE, so it takes no space; otherwise
            // the view is VISIBLE.
            buttonIconVisibility = hasButtonIcon ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Boolean into false.
            enabledBooleanValueOfDataEnabled = ViewDataBinding.safeUnbox(enabled);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon tint is applied only on API 21 and above; the icon drawable, visibility and
            // title are set on every version.
            if (getBuildSdkInt() >= 21) {

                this.buttonIcon.setImageTintList(Converters.convertColorToColorStateList(buttonColor));
            }

            ImageViewBindingAdapter.setImageDrawable(this.buttonIcon, icon);

            this.buttonIcon.setVisibility(buttonIconVisibility);

            this.buttonTitle.setTextColor(buttonColor);
            TextViewBindingAdapter.setText(this.buttonTitle, buttonTitleString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for an enabled change or a full refresh; setEnabled(true) alone sets 0x2, so
            // only this call executes.
            BindingAdaptersKt.setVisibleFlag(this.divider, enabledBooleanValueOfDataEnabled);
        }
    }
}
