/*
 * Fills a picker cell from its six bound values. The image loads from the Media content Uri, the
 * badge shows the title and is hidden when the title is null, and the container follows visible.
 * The selected flag drives the divider's visibility, the label's drawable and the label's text,
 * which is the position number when selected and empty otherwise; selectedFrame shows only for the
 * MULTI select type. Setters each OR one bit into dirtyFlags and request a rebind, and
 * executeBindings takes and clears the flags under the lock and runs only the blocks whose mask
 * hits a set bit.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.binding.DataBindingAdapter;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;

import androidx.annotation.Nullable;

import gun0912.tedimagepicker.builder.type.SelectType;

import app.media3.Media;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class PickerItemContentBinding extends PickerItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // A null map means no view is looked up by id; all seven slots are filled from the
        // layout's binding tags.
        viewsWithIds = null;
    }

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final FrameLayout selectedFrame;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView badge;

    // Bits 0-5: selected, selectType, title, position, model, visible; bit 6: full rebind.
    public long dirtyFlags = -1;

    public PickerItemContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 frame, 1 image, 2 selectedFrame, 3 divider, 4 label, 5 container, 6
        // badge.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public PickerItemContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the inherited imageView and slot 5 the inherited container; their tags
        // are cleared below along with the rest.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (FrameLayout) bindings[5]);

        this.imageView.setTag(null);

        this.frame = ((FrameLayout) bindings[0]);
        this.frame.setTag(null);

        this.selectedFrame = ((FrameLayout) bindings[2]);
        this.selectedFrame.setTag(null);

        this.divider = ((View) bindings[3]);
        this.divider.setTag(null);

        this.label = ((TextView) bindings[4]);
        this.label.setTag(null);

        this.badge = ((TextView) bindings[6]);
        this.badge.setTag(null);

        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 6 alone reaches every block in executeBindings, because each mask there includes
            // 0x40.
            dirtyFlags = 0x40L;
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
        if (gun0912.tedimagepicker.BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (gun0912.tedimagepicker.BR.selectType == variableId) {
            setSelectType((SelectType) variable);
        }
        else if (gun0912.tedimagepicker.BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (gun0912.tedimagepicker.BR.position == variableId) {
            // Integer and Boolean values are unboxed, so null for BR.position, BR.selected or BR.visible throws
            // NullPointerException.
            setPosition((Integer) variable);
        }
        else if (gun0912.tedimagepicker.BR.model == variableId) {
            setModel((Media) variable);
        }
        else if (gun0912.tedimagepicker.BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // Bit 0 feeds the masks 0x49 and 0x41, so a change in selection updates the divider,
            // the label drawable and the label text together.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(gun0912.tedimagepicker.BR.selected);
        super.requestRebind();
    }

    @Override
    public void setSelectType(@Nullable SelectType selectType) {
        this.selectType = selectType;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(gun0912.tedimagepicker.BR.selectType);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(gun0912.tedimagepicker.BR.title);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(gun0912.tedimagepicker.BR.position);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable Media model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(gun0912.tedimagepicker.BR.model);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(gun0912.tedimagepicker.BR.visible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets a bit that stays for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.selected;
        SelectType selectType = this.selectType;
        String title = this.title;
        int position = this.position;
        Media model = this.model;
        boolean visible = this.visible;

        String integerToStringPosition = null;
        Uri modelContentUri = null;
        Drawable labelAndroidDrawableLabelTintLabelDrawableLabelDrawable = null;
        boolean titleNotNull = false;
        // Mask 0x49 is selected, position or full rebind; only these changes can alter the label
        // text.
        if ((dirtyFlags & 0x49L) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                // 0x100 marks that the position text is needed (only while selected)
                dirtyFlags |= selected ? 0x100L : 0x80L;
            }
            // Mask 0x41 is selected or full rebind; position alone does not change the drawable.
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= selected ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                // The drawable depends only on selected: R.drawable.bg_multi_image_selected when selected,
                // R.drawable.bg_multi_image_unselected otherwise, both loaded with the label's context.
                labelAndroidDrawableLabelTintLabelDrawableLabelDrawable = selected ? AppCompatResources.getDrawable(label.getContext(), gun0912.tedimagepicker.R.drawable.bg_multi_image_selected) : AppCompatResources.getDrawable(label.getContext(), gun0912.tedimagepicker.R.drawable.bg_multi_image_unselected);
            }
        }
        // Only the MULTI select type makes selectedFrame visible; any other value, or null, hides
        // it.
        boolean selectTypeMULTISelected = (dirtyFlags & 0x42L) != 0 && selectType == SelectType.MULTI;
        // titleNotNull stays false for a null title, which hides the badge; an empty string is not
        // null, so it still shows the badge.
        if ((dirtyFlags & 0x44L) != 0 && title != null) {
            titleNotNull = true;
        }
        if ((dirtyFlags & 0x50L) != 0 && model != null) {
            modelContentUri = model.getUri();
        }
        // Example: with selected true and position 3, bit 0x100 is set above, so this gives "3".
        // With selected false, 0x80 is set instead and the value stays null, which is never used.
        if ((dirtyFlags & 0x100L) != 0) {
            integerToStringPosition = String.valueOf(position);
        }

        String selectedViewTypeStringSELECTION = null;
        // When not selected the label gets an empty string rather than a number, which clears any
        // number left from an earlier selected state.
        if ((dirtyFlags & 0x49L) != 0) {
            if (!selected) {
                selectedViewTypeStringSELECTION = "";
            } else {
                selectedViewTypeStringSELECTION = integerToStringPosition;
            }
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // A null model leaves modelContentUri null, and null is what loadImage receives.
            DataBindingAdapter.loadImage(this.imageView, modelContentUri);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.selectedFrame.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(selectTypeMULTISelected));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.divider.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(selected));
            ViewBindingAdapter.setBackground(this.label, labelAndroidDrawableLabelTintLabelDrawableLabelDrawable);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.label, selectedViewTypeStringSELECTION);
        }
        // The text and its visibility share mask 0x44, so a title set to null both clears the text
        // and hides the badge in the same pass.
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.badge, title);
            this.badge.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(titleNotNull));
        }
        // Mask 0x60 is visible or full rebind; the container is the view from slot 5.
        if ((dirtyFlags & 0x60L) != 0) {
            this.container.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(visible));
        }
    }
}
