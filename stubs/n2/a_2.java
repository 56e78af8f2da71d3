/* Stand-in for the partner API's credentials callback (obfuscated n2.a_2). */
package n2;

public interface a_2 {
    void b(r2.c_2 credentials, String country);

    void a(t2.d_2 error);
}
