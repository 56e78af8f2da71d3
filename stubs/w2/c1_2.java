/* Stand-in for the SDK's remote-config-changed event (obfuscated w2.c1_2). */
package w2;

public class c1_2 {
}
