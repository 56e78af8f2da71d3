/* Stand-in for bolts' on-success step (obfuscated i2.l_2): a faulted or cancelled task passes on as
 * it is, any other goes to the continuation, whose task is the result. */
package i2;

import bolts.CancellationToken;
import bolts.Task;

public final class l_2<T, R> implements h_2<T, j_2<R>> {
    private final h_2<T, j_2<R>> continuation;

    public l_2(j_2<T> task, CancellationToken token, h_2<T, j_2<R>> continuation) {
        this.continuation = continuation;
    }

    @Override
    public j_2<R> a(j_2<T> task) throws Exception {
        if (task.o()) {
            return j_2.i(task.k());
        }
        if (task.m()) {
            return new j_2<>(Task.<R>cancelled());
        }
        return continuation.a(task);
    }
}
