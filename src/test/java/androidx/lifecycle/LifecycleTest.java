/*
 * Checks lifecycle dispatch and the state each event leads to. In a chain of two recording
 * observers, every event must reach first and then second. ON_ANY must throw before any observer
 * runs.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LifecycleTest {
    private final List<String> calls = new ArrayList<>();

    private DefaultLifecycleObserver observer(String name) {
        // Builds a DefaultLifecycleObserver as a dynamic proxy that logs name.method for every
        // call. It returns null, which suits the void callbacks.
        return (DefaultLifecycleObserver) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DefaultLifecycleObserver.class}, (proxy, method, args) -> {
                    calls.add(name + "." + method.getName());
                    return null;
                });
    }

    @Test
    public void eachEventPassesDownTheChainInOrderAndOnAnyStopsIt() {
        // first comes before second, so the expected log alternates per event: first.onCreate,
        // then second.onCreate, then first.onStart.
        b_2 chain = new b_2(observer("first"), new b_2(observer("second"), null));
        for (f_2 event : new f_2[]{f_2.ON_CREATE, f_2.ON_START, f_2.ON_RESUME, f_2.ON_PAUSE, f_2.ON_STOP, f_2.ON_DESTROY}) {
            chain.g(null, event);
        }
        assertEquals(List.of("first.onCreate", "second.onCreate", "first.onStart", "second.onStart",
                "first.onResume", "second.onResume", "first.onPause", "second.onPause",
                "first.onStop", "second.onStop", "first.onDestroy", "second.onDestroy"), calls);

        calls.clear();
        // The throw must come before any observer is called, which the empty calls list then
        // confirms.
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class, () -> chain.g(null, f_2.ON_ANY));
        assertEquals("ON_ANY must not been send by anybody", thrown.getMessage());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void eachEventLeadsToItsState() {
        assertEquals(g.CREATED, f_2.ON_CREATE.a());
        assertEquals(g.STARTED, f_2.ON_START.a());
        assertEquals(g.RESUMED, f_2.ON_RESUME.a());
        // Downward events give the state left behind: ON_PAUSE leaves STARTED and ON_STOP leaves
        // CREATED.
        assertEquals(g.STARTED, f_2.ON_PAUSE.a());
        assertEquals(g.CREATED, f_2.ON_STOP.a());
        assertEquals(g.DESTROYED, f_2.ON_DESTROY.a());
        // ON_ANY names no single transition, so the test requires asking it for a state to throw.
        assertThrows(IllegalArgumentException.class, f_2.ON_ANY::a);
    }
}
