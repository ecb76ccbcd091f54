/*
 * Base bottom-sheet dialog that performs one-time Dagger field injection into a
 * ReceivedBirthdayGiftDialogFragment and hands out a ContextWrapper built from the host context.
 * Both onAttach overloads run initializeInjection before injectIfNecessary, so componentContext
 * exists before the component is fetched through generatedComponent(), which calls componentManager(). getContext and
 * onGetLayoutInflater then give out the derived context in place of the raw one. The fields
 * componentContext, disableGetContextFix, componentManager and injected carry state between these
 * calls.
 */
package to.valreza.android.ui.dialog.birthday;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.annotation.MainThread;

import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBirthdayDialogFragment<T> extends ValrezaBottomSheetDialogFragment<T> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltBirthdayDialogFragment(T initialState){
        super(initialState);
    }

    @Override
    public final FragmentComponentManager componentManager(){
        // Double-checked locking. The volatile field makes the unlocked read see a fully built
        // object, and the second check under componentLock stops two threads from each creating
        // one, so componentManager() always returns one instance per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initializeInjection() {
        // This runs only once. After componentContext is set, later calls change neither field, so
        // disableGetContextFix keeps the value read on the first call.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNecessary() {
        if (!injected) {
            // The flag is set before injecting, so injection happens at most once even though both
            // onAttach overloads call this method. If injectFragment throws, it is not retried.
            injected = true;
            // Both casts fail with ClassCastException unless generatedComponent() yields a
            // BirthdayDialogFragmentComponent and UnsafeCasts.unsafeCast(this) yields a
            // ReceivedBirthdayGiftDialogFragment.
            BirthdayDialogFragmentComponent component = (BirthdayDialogFragmentComponent) generatedComponent();
            ReceivedBirthdayGiftDialogFragment fragment = ((ReceivedBirthdayGiftDialogFragment) UnsafeCasts.unsafeCast(this));
            component.injectFragment(fragment);
        }
    }

    @Override
    public Context getContext() {
        // Before attachment there is no context, unless the get-context fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Once past the null check, the first call also sets componentContext, so callers get the
        // derived wrapper rather than the superclass context.
        initializeInjection();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeInjection();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the context from FragmentComponentManager.createContextWrapper, so views inflated by this fragment
        // use that context instead of the host's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Reattachment check. If a wrapper already exists, FragmentComponentManager.findActivity of it must be the same activity
        // object; otherwise false and this message go to Preconditions.checkState.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeInjection();
        injectIfNecessary();
    }
}
