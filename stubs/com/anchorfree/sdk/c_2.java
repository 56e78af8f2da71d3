/* Stand-in for the SDK's task callbacks (obfuscated c_2). */
package com.anchorfree.sdk;

import bolts.Continuation;
import bolts.TaskCompletionSource;

public final class c_2 {
    /** A callback that completes the task of its completion source a. */
    public static final class a_2<T> implements n3.a_2<T>, n3.b_2 {
        public final TaskCompletionSource<T> a = new TaskCompletionSource<>();

        @Override
        public void b(T result) {
            a.setResult(result);
        }

        @Override
        public void a(p3.n_2 error) {
            a.setError(error);
        }

        @Override
        public void a() {
            a.setResult(null);
        }
    }

    /** The step that reports its task's outcome to completion. */
    public static Continuation<Object, Void> b(n3.b_2 completion) {
        return task -> {
            if (task.isFaulted()) {
                completion.a(p3.n_2.cast(task.getError()));
            } else {
                completion.a();
            }
            return null;
        };
    }
}
