/* Stand-in for the SDK's VPN starter (obfuscated f_2): state source c, executor e of its last step. */
package com.anchorfree.sdk;

import bolts.Task;

import java.util.concurrent.Executor;

public class f_2 {
    public b_2 c;
    public Executor e = Task.UI_THREAD_EXECUTOR;
}
