/*
 * Stand-in for the FaceUnity licence key table (the vendor-issued authorisation data the app's
 * maker builds into the app; it is not in the tree and can't be had). buildKeyTable returns an
 * empty table, so FaceUnityEffects.setup sends fuSetup with no authorisation data and a real
 * FaceUnity engine refuses it: the licence check stays in force.
 */
package to.valreza.android;

public final class DigestKeyTable {
    private DigestKeyTable() {
    }

    public static byte[] buildKeyTable() {
        return new byte[0];
    }
}
