/*
 * Stand-in for the Play services maps marker delegate interface (an internal class of the SDK that
 * its served jars expose under no usable name). The marker listeners only receive and pass it on,
 * so it declares no call of its own.
 */
package map.delegate;

import android.os.IInterface;

public interface MarkerDelegate extends IInterface {
}
