/* Stand-in for the SDK's class factory (obfuscated f3.b_2): b makes the class a config names through
 * its no-argument constructor. */
package f3;

public class b_2 {
    public static final b_2 b = new b_2();

    public Object a(c_2 config) throws Exception {
        return Class.forName(config.j()).getConstructor().newInstance();
    }
}
