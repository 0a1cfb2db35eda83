// Stand-in for Flutter (io.flutter.plugin.common.MethodChannel): there is no Flutter engine here, so
// invokeMethod records each call (channel, method, arguments) in getCalls().
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.List;

public class MethodChannel {
    /** One recorded invokeMethod call. */
    public static class Call {
        public final String channel;
        public final String method;
        public final Object arguments;

        Call(String channel, String method, Object arguments) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
        }
    }

    private static final List<Call> calls = new ArrayList<>();

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Only appends to a static list shared by every channel; unlike Flutter, nothing goes through
     * the messenger, which is never used.
     */
    public void invokeMethod(String method, Object arguments) {
        synchronized (calls) {
            calls.add(new Call(name, method, arguments));
        }
    }

    public static List<Call> getCalls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    public static void clearCalls() {
        synchronized (calls) {
            calls.clear();
        }
    }
}
