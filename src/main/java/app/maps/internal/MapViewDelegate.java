/*
 * Binder-style interface to a map view that follows the hosting component's lifecycle calls. It
 * gives access to the map either asynchronously, through getMapAsyncView with an
 * OnMapReadyCallback, or directly, through getMapDelegate. View-related arguments and results
 * travel as IObjectWrapper values.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapViewDelegate extends IInterface {

    public void onCreate(Bundle savedInstanceState) throws RemoteException;

    /**
     * Both the inflater and the container are passed as IObjectWrapper values, and the created view also
     * comes back as an IObjectWrapper.
     */
    public IObjectWrapper onCreateView(IObjectWrapper inflaterWrapper, IObjectWrapper containerWrapper,
                            Bundle savedInstanceState) throws RemoteException;

    public void onInflate() throws RemoteException;

    public void onStart() throws RemoteException;

    public void onResume() throws RemoteException;

    public void onPause() throws RemoteException;

    public void onStop() throws RemoteException;

    public void onDestroy() throws RemoteException;

    public void onLowMemory() throws RemoteException;

    public void onSaveInstanceState(Bundle savedInstanceState) throws RemoteException;

    public void getMapAsyncView(OnMapReadyCallback callback) throws RemoteException;

    /**
     * The context is passed as an IObjectWrapper, the same wrapper type used by onCreateView.
     */
    public void initialize(IObjectWrapper context, GoogleMapOptions googleMapOptions, Bundle bundle)
            throws RemoteException;

    public boolean isReady() throws RemoteException;

    public void onFinish() throws RemoteException;

    public void onRestoreInstanceState(Bundle mapViewSaveState) throws RemoteException;

    public GoogleMapDelegate getMapDelegate() throws RemoteException;
}
