/* Stand-in for the SDK's Gson provider (obfuscated u3.i_2). */
package u3;

public final class i_2 {
    public static h7.j_2 a() {
        return new h7.j_2();
    }
}
