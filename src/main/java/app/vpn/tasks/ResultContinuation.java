package app.vpn.tasks;

import com.anchorfree.sdk.RemoteConfigLoader;

/*
 * Task continuation of a fresh remote config load. The task result is the access token: the config is
 * requested through kind 0 of ContinuationHandler and stored through kind 5 of ContinuationRouter,
 * whose task is returned.
 */
public final class ResultContinuation implements i2.h_2 {
    public final RemoteConfigLoader remoteConfigLoader;

    public ResultContinuation(RemoteConfigLoader remoteConfigLoader) {
        this.remoteConfigLoader = remoteConfigLoader;
    }

    @Override
    public final Object a(i2.j_2 task) {
        i2.j_2 configTask = (i2.j_2) new ContinuationHandler(remoteConfigLoader.a).a(task);
        return configTask.e(new ContinuationRouter(remoteConfigLoader), remoteConfigLoader.f, null);
    }
}
