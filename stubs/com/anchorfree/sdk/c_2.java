/* Stand-in for the SDK's task callbacks (obfuscated c_2). */
package com.anchorfree.sdk;

public final class c_2 {
    /** A callback that completes the task of its completion source a. */
    public static final class a_2<T> implements n3.a_2<T>, n3.b_2 {
        public final i2.o_2<T> a = new i2.o_2<>();

        @Override
        public void b(T result) {
            a.f(result);
        }

        @Override
        public void a(p3.n_2 error) {
            a.e(error);
        }

        @Override
        public void a() {
            a.f(null);
        }
    }

    /** The step that reports its task's outcome to completion. */
    public static i2.h_2<Object, Void> b(n3.b_2 completion) {
        return task -> {
            if (task.o()) {
                completion.a(p3.n_2.cast(task.k()));
            } else {
                completion.a();
            }
            return null;
        };
    }
}
