/* Stand-in for the SDK's listener hub (obfuscated a3.d_2): d, the state listeners. */
package a3;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<n3.h_2> d = new ArrayList<>();
}
