/* Stand-in for the SDK's transport config provider (obfuscated n0_2): source f, executor j. */
package com.anchorfree.sdk;

import bolts.Task;

import java.util.concurrent.Executor;

public class n0_2 {
    public static final Executor j = Task.UI_THREAD_EXECUTOR;
    public b0_2 f;
}
