package h;

/** Compiler-outlined string join. */
public final class f_2 {
    public static String a(String first, String second) {
        return first + second;
    }
}
