/* Stand-in for jsoup's ParseErrorList (obfuscated h8.e_2); the parse keeps no errors. */
package h8;

public final class e_2 {
}
