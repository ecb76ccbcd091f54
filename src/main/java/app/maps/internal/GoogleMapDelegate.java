/*
 * Binder-style interface to one map. It covers camera queries and updates, overlay creation, map
 * type and layer switches, listener registration, and lifecycle calls from onCreate to onDestroy.
 * Camera updates travel as IObjectWrapper values, the type that CameraUpdateFactoryDelegate returns. Each
 * overlay adder takes a model options object and returns that overlay's delegate. The
 * listener setters take the callback interfaces declared next to this one, several of which have
 * Stub classes that unpack incoming transactions into their methods. An instance reaches clients
 * through OnMapReadyCallback.onMapReady or MapViewDelegate.getMapDelegate.
 */
package app.maps.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import map.delegate.CircleDelegate;
import map.delegate.GroundOverlayDelegate;
import map.delegate.MarkerDelegate;
import map.delegate.PolygonDelegate;
import map.delegate.PolylineDelegate;
import map.delegate.TileOverlayDelegate;

public interface GoogleMapDelegate extends IInterface {

    public CameraPosition getCameraPosition() throws RemoteException;

    public float getMaxZoomLevel() throws RemoteException;

    public float getMinZoomLevel() throws RemoteException;

    /**
     * Applies cameraUpdate with no callback. animateCamera takes the same IObjectWrapper plus a CancelableCallback
     * callback, and animateCameraWithDuration adds an int duration.
     */
    public void moveCamera(IObjectWrapper cameraUpdate) throws RemoteException;

    public void animateCamera(IObjectWrapper cameraUpdate, CancelableCallback callback)
            throws RemoteException;

    public void animateCameraWithDuration(IObjectWrapper cameraUpdate, int duration,
                                          CancelableCallback callback) throws RemoteException;

    public void stopAnimation() throws RemoteException;

    public MarkerDelegate addMarker(MarkerOptions options) throws RemoteException;

    public PolylineDelegate addPolyline(PolylineOptions options) throws RemoteException;

    public PolygonDelegate addPolygon(PolygonOptions options) throws RemoteException;

    public CircleDelegate addCircle(CircleOptions options) throws RemoteException;

    public GroundOverlayDelegate addGroundOverlay(GroundOverlayOptions options)
            throws RemoteException;

    public TileOverlayDelegate addTileOverlay(TileOverlayOptions options) throws RemoteException;

    public void clear() throws RemoteException;

    public int getMapType() throws RemoteException;

    /**
     * The map type is a plain int, and this interface places no range on it.
     */
    public void setMapType(int mapType) throws RemoteException;

    public boolean isTrafficEnabled() throws RemoteException;

    public void setTrafficEnabled(boolean enabled) throws RemoteException;

    public boolean isIndoorEnabled() throws RemoteException;

    /**
     * Unlike the other setters, setIndoorEnabled returns a boolean.
     */
    public boolean setIndoorEnabled(boolean enabled) throws RemoteException;

    public boolean isMyLocationEnabled() throws RemoteException;

    public void setMyLocationEnabled(boolean enabled) throws RemoteException;

    public Location getMyLocation() throws RemoteException;

    /**
     * LocationSourceDelegate.Stub is the receiving side of this argument: code 1 reaches activate
     * with a LocationChangeListener, and code 2 reaches deactivate.
     */
    public void setLocationSource(LocationSourceDelegate locationSource) throws RemoteException;

    public UiSettingsDelegate getUiSettings() throws RemoteException;

    public ProjectionDelegate getProjection() throws RemoteException;

    public void setOnCameraChangeListener(OnCameraChangeListener listener) throws RemoteException;

    public void setOnMapClickListener(OnMapClickListener listener) throws RemoteException;

    public void setOnMapLongClickListener(OnMapLongClickListener listener) throws RemoteException;

    public void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

    public void setOnMarkerDragListener(OnMarkerDragListener listener) throws RemoteException;

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener)
            throws RemoteException;

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) throws RemoteException;

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener)
            throws RemoteException;

    public void setOnInfoWindowAdapter(InfoWindowAdapter listener) throws RemoteException;

    /**
     * setInfoWindowContent takes an IObjectWrapper, the same type used for camera updates.
     */
    public void setInfoWindowContent(IObjectWrapper content) throws RemoteException;

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) throws RemoteException;

    public void setOnCameraIdleListener(OnCameraIdleListener listener) throws RemoteException;

    /**
     * The camera-move listeners differ in payload: move-started receives an int reason, while
     * move, idle and canceled take no arguments.
     */
    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener)
            throws RemoteException;

    public void setOnCameraMoveListener(OnCameraMoveListener listener) throws RemoteException;

    /**
     * This setter takes an OnCameraMoveCanceledListener, while setOnCameraMoveCanceledListener
     * below takes an OnCameraMoveCanceledCallback, so the two register different types.
     */
    public void setOnCameraMoveCanceledListenerWrapper(OnCameraMoveCanceledListener listener)
            throws RemoteException;

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener)
            throws RemoteException;

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener)
            throws RemoteException;

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener)
            throws RemoteException;

    /**
     * Results arrive through SnapshotReadyCallback. Its stub routes code 1 to onSnapshotReady with
     * a Bitmap and code 2 to onSnapshotFrame with an IObjectWrapper.
     */
    public void snapshot(SnapshotReadyCallback listener) throws RemoteException;

    public void snapshotWithRegion(SnapshotReadyCallback listener, IObjectWrapper bitmap)
            throws RemoteException;

    /**
     * The padding arguments run in left, top, right, bottom order, so swapping two of them pads
     * the wrong edge.
     */
    public void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    /**
     * These calls mirror the Android component lifecycle one to one, with Bundle arguments for
     * created and saved state.
     */
    public void onCreate(Bundle savedInstanceState) throws RemoteException;

    /**
     * The map is handed to the callback rather than returned. OnMapReadyCallbackStub shows it
     * arriving as a binder, used directly when it is local and wrapped in BaseActivity otherwise.
     */
    public void getMapAsync(OnMapReadyCallback callback) throws RemoteException;

    public void onEnterAmbient(Bundle ambientDetails) throws RemoteException;

    public void onExitAmbient() throws RemoteException;

    public void onStart() throws RemoteException;

    public void onStop() throws RemoteException;

    public void onResume() throws RemoteException;

    public void onPause() throws RemoteException;

    public void onDestroy() throws RemoteException;

    public void onSaveInstanceState(Bundle savedInstanceState) throws RemoteException;

    public void onLowMemory() throws RemoteException;

    public IndoorBuildingDelegate getIndoorBuilding() throws RemoteException;

    public boolean isBuildingsEnabled() throws RemoteException;

    /**
     * Zoom preferences are floats, like the values from getMinZoomLevel and getMaxZoomLevel;
     * nothing here checks the minimum against the maximum.
     */
    public void setMaxZoomPreference(float maxZoomPreference) throws RemoteException;

    public void setMinZoomPreference(float minZoomPreference) throws RemoteException;

    public void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener)
            throws RemoteException;

    public void setOnPolygonClickListener(OnPolygonClickListener listener) throws RemoteException;

    public void setOnPolylineClickListener(OnPolylineClickListener listener)
            throws RemoteException;

    public void setOnCircleClickListener(OnCircleClickListener listener) throws RemoteException;

    public void setLatLngBoundsForCameraTarget(LatLngBounds latLngBounds) throws RemoteException;

    public void setOnCameraMoveCanceledListener(OnCameraMoveCanceledCallback listener)
            throws RemoteException;

    public boolean isCompassEnabled() throws RemoteException;

    public void setCompassEnabled(boolean enabled) throws RemoteException;

    public void setZoomControlsEnabled(boolean enabled) throws RemoteException;

    /**
     * setMapStyle returns a boolean while setMapStyleId returns nothing, so only the first reports
     * an outcome to the caller.
     */
    public boolean setMapStyle(MapStyleOptions options) throws RemoteException;

    public void setMapStyleId(String styleString) throws RemoteException;

    public void setOnTileOverlayCreatedListener(OnTileOverlayCreatedListener listener)
            throws RemoteException;

    /**
     * finishInit is a separate call with no arguments; nothing in this interface enforces when it
     * is made.
     */
    public void finishInit() throws RemoteException;
}
