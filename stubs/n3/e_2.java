/* Stand-in for the SDK's public result callback (obfuscated n3.e_2). */
package n3;

public interface e_2<T> extends a_2<T> {
}
