/* Stand-in for the SDK's precondition helper (obfuscated g3.a_2). */
package g3;

import java.util.Objects;

public final class a_2 {
    public static <T> T b(T value) {
        return Objects.requireNonNull(value);
    }
}
