package app.vpn.tasks;

import bolts.Continuation;
import bolts.Task;

import com.anchorfree.sdk.RemoteConfigLoader;

/*
 * Task continuation of a fresh remote config load. The task result is the access token: the config is
 * requested through kind 0 of ContinuationHandler and stored through kind 5 of ContinuationRouter,
 * whose task is returned.
 */
public final class ResultContinuation implements Continuation {
    public final RemoteConfigLoader remoteConfigLoader;

    public ResultContinuation(RemoteConfigLoader remoteConfigLoader) {
        this.remoteConfigLoader = remoteConfigLoader;
    }

    @Override
    public final Object then(Task task) {
        Task configTask = (Task) new ContinuationHandler(remoteConfigLoader.a).then(task);
        return configTask.continueWith(new ContinuationRouter(remoteConfigLoader), remoteConfigLoader.f, null);
    }
}
