/* Stand-in for the SDK's Gson provider (obfuscated u3.i_2). */
package u3;

import com.google.gson.Gson;

public final class i_2 {
    public static Gson a() {
        return new Gson();
    }
}
