/* Stand-in for a transport's config (obfuscated b4.h_2). */
package b4;

public class h_2 {
}
