/* Stand-in for the partner API's VPN credentials (obfuscated r2.c_2). */
package r2;

public class c_2 {
    public String username;
    public String password;
}
