// Stand-in for com.kelin.mvvmlight:library (MVVMLight for Android), which is not served by Maven
// Central. Written from the app's callers: an in-process message bus. A recipient registers an
// action under a token, either with no message (Action0, reached by sendNoMsg(token)) or for a
// message type (Action1<T>, reached by send(message, token) when the message is of that type).
// Delivery is synchronous, on the sender's thread, to every matching registration in the order
// they were made. unregister removes a recipient's registrations (all, or those under one token).
package com.kelin.mvvmlight.messenger;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class Messenger {

    private static volatile Messenger defaultInstance;

    /**
     * The app-wide messenger. View models may also make their own with new Messenger() and hand
     * it to their item view models, so that messages stay within one screen.
     */
    public static Messenger getDefault() {
        if (defaultInstance == null) {
            synchronized (Messenger.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Messenger();
                }
            }
        }
        return defaultInstance;
    }

    private static final class Registration {
        final Object recipient;
        final Object token;
        final Class<?> type;
        final Action0 action0;
        final Action1<Object> action1;

        Registration(Object recipient, Object token, Class<?> type, Action0 action0, Action1<Object> action1) {
            this.recipient = recipient;
            this.token = token;
            this.type = type;
            this.action0 = action0;
            this.action1 = action1;
        }
    }

    private final List<Registration> registrations = new ArrayList<>();

    public Messenger() {
    }

    /**
     * action runs on every sendNoMsg(token).
     */
    public void register(Object recipient, Object token, Action0 action) {
        if (recipient == null || action == null) {
            return;
        }
        synchronized (registrations) {
            registrations.add(new Registration(recipient, token, null, action, null));
        }
    }

    /**
     * action runs on every send(message, token) whose message is a tClass.
     */
    @SuppressWarnings("unchecked")
    public <T> void register(Object recipient, Object token, Class<T> tClass, Action1<T> action) {
        if (recipient == null || action == null) {
            return;
        }
        synchronized (registrations) {
            registrations.add(new Registration(recipient, token, tClass, null, (Action1<Object>) action));
        }
    }

    /**
     * Runs the Action0 registrations made under token.
     */
    public void sendNoMsg(Object token) {
        for (Registration r : snapshot()) {
            if (r.action0 != null && equal(r.token, token) && isRegistered(r)) {
                r.action0.call();
            }
        }
    }

    /**
     * Hands message to the Action1 registrations made under token for the message's type.
     */
    public <T> void send(T message, Object token) {
        for (Registration r : snapshot()) {
            if (r.action1 != null && equal(r.token, token)
                    && (message == null || r.type == null || r.type.isInstance(message))
                    && isRegistered(r)) {
                r.action1.call(message);
            }
        }
    }

    /**
     * Removes every registration of recipient.
     */
    public void unregister(Object recipient) {
        if (recipient == null) {
            return;
        }
        synchronized (registrations) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                if (registrations.get(i).recipient == recipient) {
                    registrations.remove(i);
                }
            }
        }
    }

    /**
     * Removes the registrations recipient made under token.
     */
    public void unregister(Object recipient, Object token) {
        if (recipient == null) {
            return;
        }
        synchronized (registrations) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration r = registrations.get(i);
                if (r.recipient == recipient && equal(r.token, token)) {
                    registrations.remove(i);
                }
            }
        }
    }

    // A handler may register or unregister while a message is delivered, so delivery walks a copy
    // and skips registrations removed in the meantime.
    private List<Registration> snapshot() {
        synchronized (registrations) {
            return new ArrayList<>(registrations);
        }
    }

    private boolean isRegistered(Registration r) {
        synchronized (registrations) {
            for (Registration each : registrations) {
                if (each == r) {
                    return true;
                }
            }
            return false;
        }
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
