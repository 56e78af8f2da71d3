/* Stand-in for jsoup's ParseSettings (obfuscated h8.f_2); jsoup's defaults apply. */
package h8;

public final class f_2 {
}
