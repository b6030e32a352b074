/*
 * Calls the matching DefaultLifecycleObserver callback for a lifecycle event and then hands the
 * same event to the next node in a singly linked chain. Each node in turn sees the event, except
 * for ON_ANY.
 */
package androidx.lifecycle;

public final class b_2 implements k_2 {
    public final DefaultLifecycleObserver a;
    public final b_2 b;

    public b_2(DefaultLifecycleObserver observer, b_2 observerNode) {
        this.a = observer;
        this.b = observerNode;
    }

    public final void g(LifecycleOwner lifecycleOwner, f_2 event) {
        DefaultLifecycleObserver defaultLifecycleObserver = this.a;
        switch (event) {
            case ON_CREATE:
                defaultLifecycleObserver.onCreate(lifecycleOwner);
                break;
            case ON_START:
                defaultLifecycleObserver.onStart(lifecycleOwner);
                break;
            case ON_RESUME:
                defaultLifecycleObserver.onResume(lifecycleOwner);
                break;
            case ON_PAUSE:
                defaultLifecycleObserver.onPause(lifecycleOwner);
                break;
            case ON_STOP:
                defaultLifecycleObserver.onStop(lifecycleOwner);
                break;
            case ON_DESTROY:
                defaultLifecycleObserver.onDestroy(lifecycleOwner);
                break;
            // ON_ANY goes to k1.a_2.j and returns early, so no later node in the chain receives
            // it.
            case ON_ANY:
                k1.a_2.j("ON_ANY must not been send by anybody");
                return;
        }
        // The next node runs only after this observer's callback returns, so an exception thrown
        // there stops the rest of the chain.
        b_2 observerNode = this.b;
        if (observerNode != null) {
            observerNode.g(lifecycleOwner, event);
        }
    }
}
