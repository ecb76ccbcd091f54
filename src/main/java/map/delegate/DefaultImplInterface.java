/*
 * Type of StubBase.defaultImpl: a local implementation of a delegate interface that may be set
 * to stand in for the remote side.
 */
package map.delegate;

import android.os.IInterface;

public interface DefaultImplInterface extends IInterface {
}
