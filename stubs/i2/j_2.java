/* Stand-in for bolts' Task (obfuscated i2.j_2), handing the work to com.parse.bolts' Task. */
package i2;

import java.util.concurrent.Executor;

import bolts.CancellationToken;
import bolts.Task;

public final class j_2<T> {
    /** The executor the SDK's steps run on: Android's main thread. */
    public static final Executor i = Task.UI_THREAD_EXECUTOR;
    final Task<T> task;

    j_2(Task<T> task) {
        this.task = task;
    }

    public static <T> j_2<T> j(T result) {
        return new j_2<>(Task.forResult(result));
    }

    public static <T> j_2<T> i(Exception error) {
        return new j_2<>(Task.forError(error));
    }

    public T l() {
        return task.getResult();
    }

    public Exception k() {
        return task.getError();
    }

    public boolean o() {
        return task.isFaulted();
    }

    public boolean m() {
        return task.isCancelled();
    }

    /** continueWith: the step's result completes the task returned. */
    public <R> j_2<R> e(h_2<T, R> step, Executor executor, CancellationToken token) {
        return new j_2<>(task.continueWith(done -> step.a(new j_2<>(done)), executor, token));
    }

    /** continueWithTask: the task returned follows the task that the step returns. */
    public <R> j_2<R> g(h_2<T, j_2<R>> step, Executor executor, CancellationToken token) {
        return new j_2<>(task.continueWithTask(done -> {
            j_2<R> next = step.a(new j_2<>(done));
            return next == null ? null : next.task;
        }, executor, token));
    }
}
