/* Stand-in for the SDK's remote file loader (obfuscated w2.h0_2). */
package w2;

public final class h0_2 {
}
