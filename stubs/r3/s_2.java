/* Stand-in for the SDK's connection status (obfuscated r3.s_2). */
package r3;

public class s_2 {
}
