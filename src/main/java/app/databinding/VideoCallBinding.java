/*
 * Declares the data binding contract for the item_video_call layout, exposing six views from the
 * card item and one bindable UICallState. The bind and inflate overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated forms. Those call
 * ViewDataBinding with the item_video_call layout ID and cast the result. The call state is
 * assigned through the abstract setCallState and read back from mCallState.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import to.valreza.android.R;
import to.valreza.android.ui.model.videoCalling.UICallState;

public abstract class VideoCallBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardItem;

    @NonNull
    public final ImageView goldIcon;

    @NonNull
    public final TextView goldText;

    @NonNull
    public final ImageView leadingIcon;

    /**
     * Null until setCallState assigns it; getCallState returns whatever is stored, including null.
     */
    @Bindable
    public UICallState mCallState;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The view parameters come in the order goldIcon, leadingIcon, goldText, which differs from
     * the field declaration order, so callers must pass them positionally in exactly this order.
     */
    public VideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardItem, ImageView goldIcon, ImageView leadingIcon, TextView goldText,
            TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardItem = cardItem;
        this.goldIcon = goldIcon;
        this.leadingIcon = leadingIcon;
        this.goldText = goldText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setCallState(@Nullable UICallState callState);

    public static VideoCallBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoCallBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoCallBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoCallBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast requires the binding created for item_video_call to be this type; any other
        // binding throws ClassCastException.
        return (VideoCallBinding)ViewDataBinding.bind(component, view, R.layout.item_video_call);
    }

    @Deprecated
    @NonNull
    public static VideoCallBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // Inflates detached with a null parent, so the caller must add the root to a container.
        return (VideoCallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_video_call, null, false, component);
    }

    @NonNull
    @Deprecated
    public static VideoCallBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToParent,
            @Nullable final Object component) {
        return (VideoCallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_video_call, root, attachToParent, component);
    }

    @Nullable
    public UICallState getCallState() {
        return mCallState;
    }
}
