/*
 * Binds a charge-dialog image banner so that a tap on its root view calls the intent listener with
 * the current banner. The listener and banner variables are stored and flagged, but no view
 * displays them. executeBindings only installs the click callback, and only on a full refresh. The
 * click path reads both fields at tap time, so values set after the last bind are still used.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

import callback.ClickListener;

import to.valreza.android.R;

public class ChargeDialogBannerBindingImpl extends ChargeDialogBannersImageBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageView, 1);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener callback;

    public ChargeDialogBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the background image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ChargeDialogBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickListener(this, 1);
        // The ClickListener is created before invalidateAll so the first bind has a callback to
        // attach. Its source id 1 is what reaches _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag executeBindings acts on. The setters' flags 0x1 and 0x2
                // mark work but cause no view change.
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
        // Id 13 takes the listener and id 20 the banner, matching the ids each setter reports. A
        // value of the wrong type fails its cast with ClassCastException.
        if (13 == variableId) {
            setIntentListener((to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBannerIntentListener) variable);
        }
        else if (20 == variableId) {
            setImageBanner((to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBanner.ImageBanner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntentListener(@Nullable to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBannerIntentListener IntentListener) {
        this.intentListener = IntentListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setImageBanner(@Nullable to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBanner.ImageBanner Item) {
        this.imageBanner = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setImageBanner alone the flags are 0x2, so this test fails and nothing is
        // rewritten. The callback attached by the first bind stays in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(callback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are copied to locals once, so the null check and the call see the same
        // listener.
        to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBannerIntentListener intentListener = this.intentListener;
        boolean viewModelJavaLangObjectNull = false;
        to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBanner.ImageBanner imageBanner = this.imageBanner;



        // A tap with no listener does nothing. If a listener exists, a null banner is still passed
        // to it.
        viewModelJavaLangObjectNull = (intentListener) != (null);
        if (viewModelJavaLangObjectNull) {





            intentListener.onBannerClick(imageBanner);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): intentListener
        flag 1 (0x2L): imageBanner
        flag 2 (0x4L): null
    flag mapping end*/
}
