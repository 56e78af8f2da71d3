/* Stand-in for the VPN transport (obfuscated b4.s0_2; a VPN engine part, not rebuilt): the listeners
 * subscribed to it. */
package b4;

import java.util.ArrayList;
import java.util.List;

public class s0_2 {
    public final List<s3.e_2> listeners = new ArrayList<>();

    public void b(s3.e_2 listener) {
        listeners.add(listener);
    }

    public void o(s3.e_2 listener) {
        listeners.remove(listener);
    }
}
