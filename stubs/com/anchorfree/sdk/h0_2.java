/* Stand-in for the SDK's result reporter (obfuscated h0_2). */
package com.anchorfree.sdk;

import bolts.Task;

public final class h0_2 {
    /** Hands the task's error, or else its result, to the callback. */
    public static void a(n3.e_2 callback, Task task) {
        if (task.isFaulted()) {
            callback.a(p3.n_2.cast(task.getError()));
        } else {
            callback.b(task.getResult());
        }
    }
}
