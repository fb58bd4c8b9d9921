// Stand-in for Firebase's executors registrar: only the shrunk executor fields the app's merged
// classes name (one scheduled executor).
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import components.Lazy;

public final class ExecutorsRegistrar {
    private ExecutorsRegistrar() {}

    public static final Lazy<ScheduledExecutorService> a = new Lazy<>(Executors.newSingleThreadScheduledExecutor());
    public static final Lazy<ScheduledExecutorService> c = a;
}
