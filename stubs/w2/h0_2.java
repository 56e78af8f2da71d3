/* Stand-in for the SDK's remote file loader (obfuscated w2.h0_2): its logger b. */
package w2;

public final class h0_2 {
    public static final a4.g_2 b = new a4.g_2("FileLoader");
}
