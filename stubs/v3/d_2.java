/* Stand-in for the SDK's service holder (obfuscated v3.d_2): d is the bound VPN service. */
package v3;

public class d_2 {
    public Object d;
}
