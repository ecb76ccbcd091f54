/*
 * Binder interface for a map polyline. Its calls read and write the points, colour, width,
 * z-index, pattern, joint type, end caps, visibility, clickability, geodesic flag and tag. Each
 * call may throw RemoteException, because an implementation may run in another process. Caps
 * travel as Cap and tags as IObjectWrapper.
 */
package map.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface PolylineDelegate extends IInterface {
    /**
     * Caps are exchanged as Cap values, and getStartCap returns the same type.
     */
    void setStartCap(Cap startCap) throws RemoteException;

    Cap getEndCap() throws RemoteException;

    List<LatLng> getPoints() throws RemoteException;

    int getColor() throws RemoteException;

    void setColor(int color) throws RemoteException;

    void setJointType(int jointType) throws RemoteException;

    /**
     * getPatternCount reports a count separately from the list that getPattern returns.
     */
    void setPattern(List<PatternItem> pattern) throws RemoteException;

    int getJointType() throws RemoteException;

    void setEndCap(Cap endCap) throws RemoteException;

    int getPatternCount() throws RemoteException;

    /**
     * The tag travels as an IObjectWrapper, and setTag accepts the same type.
     */
    IObjectWrapper getTag() throws RemoteException;

    String getId() throws RemoteException;

    float getWidth() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    float getZIndex() throws RemoteException;

    void setTag(IObjectWrapper tag) throws RemoteException;

    void setPoints(List<LatLng> points) throws RemoteException;

    void remove() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    boolean isClickable() throws RemoteException;

    List<PatternItem> getPattern() throws RemoteException;

    void setGeodesic(boolean isGeodesic) throws RemoteException;

    boolean isGeodesic() throws RemoteException;

    Cap getStartCap() throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    void setWidth(float width) throws RemoteException;

    /**
     * Compares this polyline with another delegate. The answer comes from the implementation, not
     * from Java reference equality.
     */
    boolean isSameAs(PolylineDelegate delegate) throws RemoteException;
}
