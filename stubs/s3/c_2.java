/* Stand-in for the VPN service's transport listener registry (obfuscated s3.c_2). */
package s3;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<e_2> f = new ArrayList<>();
}
