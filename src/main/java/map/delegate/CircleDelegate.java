/*
 * Binder interface for a map circle, defined by a LatLng center and a radius. It also exposes fill
 * and stroke colours, stroke width and pattern, z-index, visibility, clickability, hole count and
 * an IObjectWrapper tag. Each call may throw RemoteException, because the implementation may live
 * in another process.
 */
package map.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface CircleDelegate extends IInterface {
    void setFillColor(int fillColor) throws RemoteException;

    void setStrokePattern(List<PatternItem> pattern) throws RemoteException;

    LatLng getCenter() throws RemoteException;

    int getStrokeColor() throws RemoteException;

    void setStrokeColor(int strokeColor) throws RemoteException;

    void setStrokeWidth(float width) throws RemoteException;

    int getFillColor() throws RemoteException;

    /**
     * The radius is a double, unlike the float stroke width and z-index.
     */
    double getRadius() throws RemoteException;

    float getStrokeWidth() throws RemoteException;

    /**
     * Sameness is decided by the implementation from the other delegate, not by Java reference
     * equality.
     */
    boolean isSameAs(CircleDelegate delegate) throws RemoteException;

    void setCenter(LatLng center) throws RemoteException;

    /**
     * A hole count is exposed even though no call here sets holes.
     */
    int getHoleCount() throws RemoteException;

    IObjectWrapper getTag() throws RemoteException;

    String getId() throws RemoteException;

    void setRadius(double radius) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    float getZIndex() throws RemoteException;

    void setTag(IObjectWrapper tag) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    void remove() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    List<PatternItem> getStrokePattern() throws RemoteException;

    boolean isClickable() throws RemoteException;
}
