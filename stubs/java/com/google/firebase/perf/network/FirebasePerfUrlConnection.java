// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (com.google.firebase:firebase-perf), not served by any registry: no performance monitoring, connections are used as they are.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection itself (the real class wraps it to time the request). */
    public static Object instrument(Object connection) {
        return connection;
    }
}
