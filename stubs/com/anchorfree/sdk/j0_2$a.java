/* Stand-in for the network watcher's callback (j0_2$a, as compiled): this$0 is its watcher. */
package com.anchorfree.sdk;

public class j0_2$a {
    public j0_2 this$0;
}
