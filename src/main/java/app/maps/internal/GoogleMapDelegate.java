/*
 * Binder-style interface to one map. It covers camera queries and updates, overlay creation, map
 * type and layer switches, listener registration, and lifecycle calls from onCreate to onDestroy.
 * Camera updates travel as d_2 values, the type that CameraUpdateFactoryDelegate returns. Each
 * overlay adder takes an options object from package mi and returns a handle from package ei. The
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

import rh.d_2;

public interface GoogleMapDelegate extends IInterface {

    public CameraPosition getCameraPosition() throws RemoteException;

    public float getMaxZoomLevel() throws RemoteException;

    public float getMinZoomLevel() throws RemoteException;

    /**
     * Applies cameraUpdate with no callback. animateCamera takes the same d_2 plus a GradientSpan
     * callback, and animateCameraWithDuration adds an int duration.
     */
    public void moveCamera(d_2 cameraUpdate) throws RemoteException;

    public void animateCamera(d_2 cameraUpdate, GradientSpan callback)
            throws RemoteException;

    public void animateCameraWithDuration(d_2 cameraUpdate, int duration,
                                          GradientSpan callback) throws RemoteException;

    public void stopAnimation() throws RemoteException;

    public ei.b0_2 addMarker(mi.r_2 options) throws RemoteException;

    public ei.h0_2 addPolyline(mi.x_2 options) throws RemoteException;

    public ei.e0_2 addPolygon(mi.v_2 options) throws RemoteException;

    /**
     * ei.d_2 is written fully qualified because the imported d_2 is rh.d_2, the camera-update
     * type; the two are different types.
     */
    public ei.d_2 addCircle(mi.f0_2 options) throws RemoteException;

    public ei.s_2 addGroundOverlay(mi.l_2 options)
            throws RemoteException;

    public ei.p_2 addTileOverlay(mi.f_2 options) throws RemoteException;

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

    public void setOnMapClickListener(FeedListEventListener listener) throws RemoteException;

    public void setOnMapLongClickListener(OnMapLongClickListener listener) throws RemoteException;

    public void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

    public void setOnMarkerDragListener(OnMarkerDragListener listener) throws RemoteException;

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener)
            throws RemoteException;

    public void setOnInfoWindowLongClickListener(SnapHelperCompat listener) throws RemoteException;

    public void setOnInfoWindowCloseListener(CommunityGuidelineDialogFragment listener)
            throws RemoteException;

    public void setOnInfoWindowAdapter(SubscriptionEventListener listener) throws RemoteException;

    /**
     * setInfoWindowContent takes a d_2, the same type used for camera updates.
     */
    public void setInfoWindowContent(d_2 content) throws RemoteException;

    public void setOnMapLoadedCallback(ListItemEventListener callback) throws RemoteException;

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

    public void setOnMyLocationButtonClickListener(IndoorBuildingDelegate listener)
            throws RemoteException;

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener)
            throws RemoteException;

    /**
     * Results arrive through SnapshotReadyCallback. Its stub routes code 1 to onSnapshotReady with
     * a Bitmap and code 2 to onSnapshotFrame with a d_2.
     */
    public void snapshot(SnapshotReadyCallback listener) throws RemoteException;

    public void snapshotWithRegion(SnapshotReadyCallback listener, d_2 bitmap)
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

    public ei.v_2 getIndoorBuilding() throws RemoteException;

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

    public void setOnCircleClickListener(SubscriptionListAdapter listener) throws RemoteException;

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
    public boolean setMapStyle(mi.p_2 options) throws RemoteException;

    public void setMapStyleId(String styleString) throws RemoteException;

    public void setOnTileOverlayCreatedListener(OnTileOverlayCreatedListener listener)
            throws RemoteException;

    /**
     * finishInit is a separate call with no arguments; nothing in this interface enforces when it
     * is made.
     */
    public void finishInit() throws RemoteException;
}
