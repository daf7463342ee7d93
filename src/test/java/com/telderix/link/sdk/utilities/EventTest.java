package com.telderix.link.sdk.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EventTest {

    @Test
    void listenersGetDispatchesInOrderUntilRemoved() {
        Event<String> event = new Event<>();
        List<String> received = new ArrayList<>();
        Event.ListenerRegistration first = event.add((sender, args) -> received.add("1:" + sender + ":" + args));
        EventListener<String> second = (sender, args) -> received.add("2:" + args);
        event.add(second);

        event.dispatch("s", "a");
        first.remove();
        event.dispatch("s", "b");
        event.remove(second);
        event.dispatch("s", "c");

        assertEquals(List.of("1:s:a", "2:a", "2:b"), received);
    }

    @Test
    void aListenerMayRemoveItselfDuringADispatch() {
        Event<String> event = new Event<>();
        List<String> received = new ArrayList<>();
        Event.ListenerRegistration[] self = new Event.ListenerRegistration[1];
        self[0] = event.add((sender, args) -> {
            received.add(args);
            self[0].remove();
        });
        event.add((sender, args) -> received.add("other " + args));

        event.dispatch(this, "x");
        event.dispatch(this, "y");

        assertEquals(List.of("x", "other x", "other y"), received);
    }
}
