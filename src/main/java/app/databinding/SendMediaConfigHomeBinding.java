/*
 * Holds the views of the home step for setting up media sent in a chat room, plus a bindable
 * SendMediaConfigViewModel. The views cover an expiration choice of three button and radio pairs,
 * a message input, six preset price buttons, a price input with an error label, a target section,
 * a unify price checkbox and a next button. The inflate overloads route to the base class with
 * R.layout.fragment_send_media_config_home and the default component. The deprecated forms take an
 * explicit component. bind wraps a view that is already inflated. setViewModel is abstract, so the
 * object returned carries the binding logic; this class only stores references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import to.valreza.android.R;
import to.valreza.android.component.TextArea;
import to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel;

public abstract class SendMediaConfigHomeBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cvMention;
    /**
     * Expiration uses both MaterialButton and AppCompatRadioButton fields for no limit, one day
     * and one week. Nothing in this class links a button to its radio or keeps only one checked.
     */
    @NonNull
    public final MaterialButton sendMediaConfigHomeExpirationButtonNoLimit;
    @NonNull
    public final MaterialButton sendMediaConfigHomeExpirationButtonOneDay;
    @NonNull
    public final MaterialButton sendMediaConfigHomeExpirationButtonOneWeek;
    @NonNull
    public final ConstraintLayout sendMediaConfigHomeExpirationLayout;
    @NonNull
    public final AppCompatRadioButton sendMediaConfigHomeExpirationRadioButtonNoLimit;
    @NonNull
    public final AppCompatRadioButton sendMediaConfigHomeExpirationRadioButtonOneDay;
    @NonNull
    public final AppCompatRadioButton sendMediaConfigHomeExpirationRadioButtonOneWeek;
    @NonNull
    public final AppCompatTextView sendMediaConfigHomeExpirationTitle;
    /**
     * TextArea comes from the app's own component package, not the platform, so its text API is
     * whatever that class defines.
     */
    @NonNull
    public final TextArea sendMediaConfigHomeMessageInput;
    @NonNull
    public final AppCompatTextView sendMediaConfigHomeMessageTitle;
    @NonNull
    public final MaterialButton sendMediaConfigHomeNextButton;
    /**
     * Six preset price buttons, 0 to 5, kept as separate fields with no array, so code that walks
     * the presets must name each one.
     */
    @NonNull
    public final MaterialButton sendMediaConfigHomePriceButton0;
    @NonNull
    public final MaterialButton sendMediaConfigHomePriceButton1;
    @NonNull
    public final MaterialButton sendMediaConfigHomePriceButton2;
    @NonNull
    public final MaterialButton sendMediaConfigHomePriceButton3;
    @NonNull
    public final MaterialButton sendMediaConfigHomePriceButton4;
    @NonNull
    public final MaterialButton sendMediaConfigHomePriceButton5;
    @NonNull
    public final ConstraintLayout sendMediaConfigHomePriceButtonGroup;
    /**
     * The price input, its error label and its layout are only stored here; nothing in this class
     * shows, hides or fills the error.
     */
    @NonNull
    public final TextArea sendMediaConfigHomePriceInput;
    @NonNull
    public final AppCompatTextView sendMediaConfigHomePriceInputError;
    @NonNull
    public final ConstraintLayout sendMediaConfigHomePriceLayout;
    @NonNull
    public final AppCompatTextView sendMediaConfigHomePriceTitle;
    @NonNull
    public final AppCompatTextView sendMediaConfigHomeTargetDesc;
    @NonNull
    public final AppCompatTextView sendMediaConfigHomeTargetLabel;
    @NonNull
    public final ConstraintLayout sendMediaConfigHomeTargetLayout;
    @NonNull
    public final AppCompatTextView sendMediaConfigHomeTargetTitle;
    /**
     * The unify price checkbox and its label are separate views, so a tap on the label only
     * toggles the box if the layout or caller wires that up.
     */
    @NonNull
    public final AppCompatCheckBox sendMediaConfigHomeUnifyPriceCheckBox;
    @NonNull
    public final AppCompatTextView sendMediaConfigHomeUnifyPriceLabel;
    @NonNull
    public final ConstraintLayout sendMediaConfigHomeUnifyPriceLayout;

    /**
     * Nothing in this class writes it; getViewModel returns it as it stands, null until a subclass
     * sets it.
     */
    @androidx.databinding.Bindable
    protected SendMediaConfigViewModel viewModel;

    /**
     * Ten parameters are MaterialButtons and several more share a type, so arguments are matched
     * by position alone. Swapping two of the same type still compiles but stores the wrong view in
     * a field. _localFieldCount goes unchanged to ViewDataBinding.
     */
    public SendMediaConfigHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cvMention, MaterialButton sendMediaConfigHomeExpirationButtonNoLimit
        , MaterialButton sendMediaConfigHomeExpirationButtonOneDay
        , MaterialButton sendMediaConfigHomeExpirationButtonOneWeek
        , ConstraintLayout sendMediaConfigHomeExpirationLayout
        , AppCompatRadioButton sendMediaConfigHomeExpirationRadioButtonNoLimit
        , AppCompatRadioButton sendMediaConfigHomeExpirationRadioButtonOneDay
        , AppCompatRadioButton sendMediaConfigHomeExpirationRadioButtonOneWeek
        , AppCompatTextView sendMediaConfigHomeExpirationTitle
        , TextArea sendMediaConfigHomeMessageInput, AppCompatTextView sendMediaConfigHomeMessageTitle
        , MaterialButton sendMediaConfigHomeNextButton, MaterialButton sendMediaConfigHomePriceButton0
        , MaterialButton sendMediaConfigHomePriceButton1, MaterialButton sendMediaConfigHomePriceButton2
        , MaterialButton sendMediaConfigHomePriceButton3, MaterialButton sendMediaConfigHomePriceButton4
        , MaterialButton sendMediaConfigHomePriceButton5
        , ConstraintLayout sendMediaConfigHomePriceButtonGroup, TextArea sendMediaConfigHomePriceInput
        , AppCompatTextView sendMediaConfigHomePriceInputError, ConstraintLayout sendMediaConfigHomePriceLayout
        , AppCompatTextView sendMediaConfigHomePriceTitle, AppCompatTextView sendMediaConfigHomeTargetDesc
        , AppCompatTextView sendMediaConfigHomeTargetLabel, ConstraintLayout sendMediaConfigHomeTargetLayout
        , AppCompatTextView sendMediaConfigHomeTargetTitle
        , AppCompatCheckBox sendMediaConfigHomeUnifyPriceCheckBox
        , AppCompatTextView sendMediaConfigHomeUnifyPriceLabel, ConstraintLayout sendMediaConfigHomeUnifyPriceLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvMention = cvMention;
        this.sendMediaConfigHomeExpirationButtonNoLimit = sendMediaConfigHomeExpirationButtonNoLimit;
        this.sendMediaConfigHomeExpirationButtonOneDay = sendMediaConfigHomeExpirationButtonOneDay;
        this.sendMediaConfigHomeExpirationButtonOneWeek = sendMediaConfigHomeExpirationButtonOneWeek;
        this.sendMediaConfigHomeExpirationLayout = sendMediaConfigHomeExpirationLayout;
        this.sendMediaConfigHomeExpirationRadioButtonNoLimit = sendMediaConfigHomeExpirationRadioButtonNoLimit;
        this.sendMediaConfigHomeExpirationRadioButtonOneDay = sendMediaConfigHomeExpirationRadioButtonOneDay;
        this.sendMediaConfigHomeExpirationRadioButtonOneWeek = sendMediaConfigHomeExpirationRadioButtonOneWeek;
        this.sendMediaConfigHomeExpirationTitle = sendMediaConfigHomeExpirationTitle;
        this.sendMediaConfigHomeMessageInput = sendMediaConfigHomeMessageInput;
        this.sendMediaConfigHomeMessageTitle = sendMediaConfigHomeMessageTitle;
        this.sendMediaConfigHomeNextButton = sendMediaConfigHomeNextButton;
        this.sendMediaConfigHomePriceButton0 = sendMediaConfigHomePriceButton0;
        this.sendMediaConfigHomePriceButton1 = sendMediaConfigHomePriceButton1;
        this.sendMediaConfigHomePriceButton2 = sendMediaConfigHomePriceButton2;
        this.sendMediaConfigHomePriceButton3 = sendMediaConfigHomePriceButton3;
        this.sendMediaConfigHomePriceButton4 = sendMediaConfigHomePriceButton4;
        this.sendMediaConfigHomePriceButton5 = sendMediaConfigHomePriceButton5;
        this.sendMediaConfigHomePriceButtonGroup = sendMediaConfigHomePriceButtonGroup;
        this.sendMediaConfigHomePriceInput = sendMediaConfigHomePriceInput;
        this.sendMediaConfigHomePriceInputError = sendMediaConfigHomePriceInputError;
        this.sendMediaConfigHomePriceLayout = sendMediaConfigHomePriceLayout;
        this.sendMediaConfigHomePriceTitle = sendMediaConfigHomePriceTitle;
        this.sendMediaConfigHomeTargetDesc = sendMediaConfigHomeTargetDesc;
        this.sendMediaConfigHomeTargetLabel = sendMediaConfigHomeTargetLabel;
        this.sendMediaConfigHomeTargetLayout = sendMediaConfigHomeTargetLayout;
        this.sendMediaConfigHomeTargetTitle = sendMediaConfigHomeTargetTitle;
        this.sendMediaConfigHomeUnifyPriceCheckBox = sendMediaConfigHomeUnifyPriceCheckBox;
        this.sendMediaConfigHomeUnifyPriceLabel = sendMediaConfigHomeUnifyPriceLabel;
        this.sendMediaConfigHomeUnifyPriceLayout = sendMediaConfigHomeUnifyPriceLayout;
    }

    /**
     * Declared without a body; the instance returned by inflate or bind supplies it.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable SendMediaConfigViewModel ViewModel);

    @androidx.annotation.Nullable
    public SendMediaConfigViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only lends layout
     * parameters.
     */
    @NonNull
    public static SendMediaConfigHomeBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed to inflateInternal as is, so a null component means no custom
     * binding adapters are supplied.
     */
    @NonNull
    @Deprecated
    public static SendMediaConfigHomeBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<SendMediaConfigHomeBinding>inflateInternal(inflater, R.layout.fragment_send_media_config_home, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the inflated view is detached, as with a null root and attachToRoot
     * false.
     */
    @NonNull
    public static SendMediaConfigHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SendMediaConfigHomeBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<SendMediaConfigHomeBinding>inflateInternal(inflater, R.layout.fragment_send_media_config_home, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static SendMediaConfigHomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the base class returning a binding of this type for this layout's id.
     */
    @Deprecated
    public static SendMediaConfigHomeBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        return (SendMediaConfigHomeBinding)bind(component, view, R.layout.fragment_send_media_config_home);
    }
}
