/*
 * Base bottom-sheet dialog that performs one-time Dagger field injection into a
 * ReceivedBirthdayGiftDialogFragment and hands out a ContextWrapper built from the host context.
 * Both onAttach overloads run initializeInjection before injectIfNecessary, so componentContext
 * exists before the component is fetched through t(), which calls n(). getContext and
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

import androidx.lifecycle.v0_2;

import dagger.hilt.android.internal.managers.g_2;

import hq.a_2;

import androidx.annotation.MainThread;

import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment;

import uq.d_2;
import uq.f_2;
import uq.i_2;

public abstract class HiltBirthdayDialogFragment<T> extends ValrezaBottomSheetDialogFragment<T> implements d_2 {
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile g_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltBirthdayDialogFragment(T initialState){
        super(initialState);
    }

    @Override
    public final g_2 n(){
        // Double-checked locking. The volatile field makes the unlocked read see a fully built
        // object, and the second check under componentLock stops two threads from each creating
        // one, so n() always returns one instance per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public g_2 createComponentManager() {
        return new g_2(this);
    }

    public final void initializeInjection() {
        // This runs only once. After componentContext is set, later calls change neither field, so
        // disableGetContextFix keeps the value read on the first call.
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            disableGetContextFix = a_2.a(super.getContext());
        }
    }

    public void injectIfNecessary() {
        if (!injected) {
            // The flag is set before injecting, so injection happens at most once even though both
            // onAttach overloads call this method. If injectFragment throws, it is not retried.
            injected = true;
            // Both casts fail with ClassCastException unless t() yields a
            // BirthdayDialogFragmentComponent and i_2.a(this) yields a
            // ReceivedBirthdayGiftDialogFragment.
            BirthdayDialogFragmentComponent component = (BirthdayDialogFragmentComponent) t();
            ReceivedBirthdayGiftDialogFragment fragmentTmp = ((ReceivedBirthdayGiftDialogFragment) i_2.a(this));
            component.injectFragment((ReceivedBirthdayGiftDialogFragment)fragmentTmp);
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
    public v0_2.b_2 getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
        // The inflater is cloned with the context from g_2.c, so views inflated by this fragment
        // use that context instead of the host's.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public final Object t() {
        return n().t();
    }

    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Reattachment check. If a wrapper already exists, g_2.d of it must be the same activity
        // object; otherwise false and this message go to f_2.d.
        f_2.d(
                wrapper == null || g_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeInjection();
        injectIfNecessary();
    }
}
