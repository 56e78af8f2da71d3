/* Stand-in for bolts' TaskCompletionSource (obfuscated i2.o_2): a is the task it completes. */
package i2;

import bolts.TaskCompletionSource;

public final class o_2<T> {
    private final TaskCompletionSource<T> source = new TaskCompletionSource<>();
    public final j_2<T> a = new j_2<>(source.getTask());

    public void d() {
        source.setCancelled();
    }

    public void e(Exception error) {
        source.setError(error);
    }

    public void f(T result) {
        source.setResult(result);
    }
}
