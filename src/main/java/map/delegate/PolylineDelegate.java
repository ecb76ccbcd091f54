/*
 * Binder interface for a map polyline. Its calls read and write the points, colour, width,
 * z-index, pattern, joint type, end caps, visibility, clickability, geodesic flag and tag. Each
 * call may throw RemoteException, because an implementation may run in another process. Caps
 * travel as ObjectHandle and tags as ObjectWrapper.
 */
package map.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import model.ObjectHandle;
import model.PatternItem;
import wrapper.ObjectWrapper;

public interface PolylineDelegate extends IInterface {
    /**
     * Caps are exchanged as ObjectHandle values, and getStartCap returns the same type.
     */
    void setStartCap(ObjectHandle startCap) throws RemoteException;

    ObjectHandle getEndCap() throws RemoteException;

    List<LatLng> getPoints() throws RemoteException;

    int getColor() throws RemoteException;

    void setColor(int color) throws RemoteException;

    void setJointType(int jointType) throws RemoteException;

    /**
     * getPatternCount reports a count separately from the list that getPattern returns.
     */
    void setPattern(List<PatternItem> pattern) throws RemoteException;

    int getJointType() throws RemoteException;

    void setEndCap(ObjectHandle endCap) throws RemoteException;

    int getPatternCount() throws RemoteException;

    /**
     * The tag travels as an ObjectWrapper, and setTag accepts the same type.
     */
    ObjectWrapper getTag() throws RemoteException;

    String getId() throws RemoteException;

    float getWidth() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    float getZIndex() throws RemoteException;

    void setTag(ObjectWrapper tag) throws RemoteException;

    void setPoints(List<LatLng> points) throws RemoteException;

    void remove() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    boolean isClickable() throws RemoteException;

    List<PatternItem> getPattern() throws RemoteException;

    void setGeodesic(boolean isGeodesic) throws RemoteException;

    boolean isGeodesic() throws RemoteException;

    ObjectHandle getStartCap() throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    void setWidth(float width) throws RemoteException;

    /**
     * Compares this polyline with another delegate. The answer comes from the implementation, not
     * from Java reference equality.
     */
    boolean isSameAs(PolylineDelegate delegate) throws RemoteException;
}
