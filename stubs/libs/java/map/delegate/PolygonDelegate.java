/*
 * Stand-in for the Play services maps polygon delegate interface, which the tree names but no
 * file holds: the calls PolygonDelegateProxy makes on a map polygon (points, holes, colours,
 * stroke, z-index, visibility, clickability, geodesic flag, joint type and tag).
 */
package map.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

public interface PolygonDelegate extends IInterface {
    void remove() throws RemoteException;

    String getId() throws RemoteException;

    void setPoints(List<LatLng> points) throws RemoteException;

    List<LatLng> getPoints() throws RemoteException;

    void setHoles(List holes) throws RemoteException;

    List getHoles() throws RemoteException;

    int getHoleCount() throws RemoteException;

    void setStrokeWidth(float width) throws RemoteException;

    float getStrokeWidth() throws RemoteException;

    void setStrokeColor(int color) throws RemoteException;

    int getStrokeColor() throws RemoteException;

    void setFillColor(int color) throws RemoteException;

    int getFillColor() throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    float getZIndex() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setGeodesic(boolean geodesic) throws RemoteException;

    boolean isGeodesic() throws RemoteException;

    boolean isSameAs(PolygonDelegate other) throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    boolean isClickable() throws RemoteException;

    void setJointType(int jointType) throws RemoteException;

    void setStrokePattern(List<PatternItem> pattern) throws RemoteException;

    List<PatternItem> getStrokePattern() throws RemoteException;

    int getStrokePatternCount() throws RemoteException;

    void setTag(IObjectWrapper tag) throws RemoteException;

    IObjectWrapper getTag() throws RemoteException;
}
