/* Stand-in for the SDK's remote config loader: session a, state source b, carrier c, config store d,
 * event bus e, executor f. */
package com.anchorfree.sdk;

import bolts.Task;

import java.util.concurrent.Executor;

import app.vpn.tasks.SessionState;

public class RemoteConfigLoader {
    public static final a4.g_2 g = new a4.g_2("RemoteConfigLoader");
    public SessionState a;
    public b_2 b;
    public String c;
    public RemoteConfigRepository d;
    public EventBus e;
    public Executor f = Task.UI_THREAD_EXECUTOR;
}
