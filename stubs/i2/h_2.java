/* Stand-in for bolts' Continuation (obfuscated i2.h_2): the step run when a task completes. */
package i2;

public interface h_2<TIn, TOut> {
    TOut a(j_2<TIn> task) throws Exception;
}
