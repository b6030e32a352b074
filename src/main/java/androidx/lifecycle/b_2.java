package androidx.lifecycle;

/**
 * Links observers into a chain: each node delivers an event to its own observer, then passes it to
 * the next node b.
 */
public final class b_2 implements k_2 {
    public final DefaultLifecycleObserver a;
    public final b_2 b;

    public b_2(DefaultLifecycleObserver observer, b_2 observerNode) {
        this.a = observer;
        this.b = observerNode;
    }

    public final void g(LifecycleOwner lifecycleOwner, f_2 event) {
        int ordinal = event.ordinal();
        DefaultLifecycleObserver defaultLifecycleObserver = this.a;
        // The cases follow f_2's declaration order, so reordering f_2 changes which callback runs.
        switch (ordinal) {
            case 0:
                defaultLifecycleObserver.onCreate(lifecycleOwner);
                break;
            case 1:
                defaultLifecycleObserver.onStart(lifecycleOwner);
                break;
            case 2:
                defaultLifecycleObserver.onResume(lifecycleOwner);
                break;
            case 3:
                defaultLifecycleObserver.onPause(lifecycleOwner);
                break;
            case 4:
                defaultLifecycleObserver.onStop(lifecycleOwner);
                break;
            case 5:
                defaultLifecycleObserver.onDestroy(lifecycleOwner);
                break;
            case 6:
                // ON_ANY stops here: j is called and the rest of the chain is not reached.
                k1.a_2.j("ON_ANY must not been send by anybody");
                return;
        }
        b_2 observerNode = this.b;
        if (observerNode != null) {
            observerNode.g(lifecycleOwner, event);
        }
    }
}
