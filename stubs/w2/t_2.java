/* Stand-in for the SDK's server list (obfuscated w2.t_2): b looks up a carrier's servers. */
package w2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class t_2 {
    public final Servers b = new Servers();

    public static class Servers {
        public final Map<String, List<String>> byCarrier = new HashMap<>();

        public List<String> a(String carrierId) {
            return byCarrier.getOrDefault(carrierId, new ArrayList<>());
        }
    }
}
