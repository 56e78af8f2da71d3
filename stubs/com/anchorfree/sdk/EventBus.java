/* Stand-in for the SDK's event bus: a(event) hands the event to each subscriber. */
package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus {
    public final List<Consumer<Object>> subscribers = new ArrayList<>();

    public void a(Object event) {
        for (Consumer<Object> subscriber : subscribers) {
            subscriber.accept(event);
        }
    }
}
