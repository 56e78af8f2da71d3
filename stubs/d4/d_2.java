/* Stand-in for the VPN start params (obfuscated d4.d_2): g the transport, h the extras, i the
 * connection's id. */
package d4;

import android.os.Bundle;

public class d_2 {
    public String g;
    public Bundle h;
    public String i;
}
