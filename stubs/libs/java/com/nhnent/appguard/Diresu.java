/*
 * Stand-in for NHN AppGuard's Diresu (the anti-tamper SDK's entry point; the SDK is not served by
 * any registry). The app calls only s(uid), which tags the AppGuard session with the signed-in
 * user's id. The SDK's own integrity and anti-debug checks run inside the real SDK and are not
 * here: this stand-in only keeps the uid it was given, and reports no check as passed.
 */
package com.nhnent.appguard;

public final class Diresu {

    private static volatile String userId;

    private Diresu() {
    }

    /** Tags the session with the user id. */
    public static void s(String uid) {
        userId = uid;
    }
}
