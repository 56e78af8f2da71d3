/* Stand-in for the SDK's service constants (obfuscated r3.m_2). */
package r3;

public final class m_2 {
    public static final int j = 0;
}
