/*
 * Hands channel traffic straight to the registered handlers. send gives its reply before
 * returning, unlike Flutter, where Dart's answer arrives asynchronously.
 */
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the Flutter engine, which runs the app's Dart screens and can't be had here. It
 * only carries channel traffic between the Android side and whatever plays the Dart side.
 */
public final class FlutterEngine {
    private final Map<String, l2.c_2> methodCallHandlers = new HashMap<>();
    private final Map<String, Function<Object, Object>> messageHandlers = new HashMap<>();

    public void setMethodCallHandler(String channel, l2.c_2 handler) {
        methodCallHandlers.put(channel, handler);
    }

    /** The Dart side calls a method on the Android side. */
    public void invokeMethod(String channel, String method, Object arguments, k2.k_2 result) {
        l2.c_2 handler = methodCallHandlers.get(channel);
        if (handler == null) {
            result.b();
        } else {
            handler.o(new m1.e0_2(method, arguments), result);
        }
    }

    /** The Dart side answers the messages sent on channel with handler. */
    public void setMessageHandler(String channel, Function<Object, Object> handler) {
        messageHandlers.put(channel, handler);
    }

    /** The Android side sends a message to the Dart side; reply gets null when nothing listens. */
    public void send(String channel, Object message, l2.k_2 reply) {
        Function<Object, Object> handler = messageHandlers.get(channel);
        reply.r(handler == null ? null : handler.apply(message));
    }
}
