/* Stand-in for the SDK's transport factories (obfuscated w2.t1_2): d() is their session config. */
package w2;

import com.anchorfree.sdk.SessionConfig;

public class t1_2 {
    private SessionConfig config;

    public SessionConfig d() {
        return config;
    }
}
