/* Stand-in for the SDK's result callback (obfuscated n3.a_2): b on success, a on error. */
package n3;

public interface a_2<T> {
    void b(T result);

    void a(p3.n_2 error);
}
