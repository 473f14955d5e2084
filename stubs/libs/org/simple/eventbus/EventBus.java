/* Stand-in for AndroidEventBus (org.simple.eventbus): delivers an event to every registered method whose tag matches and whose parameter type takes the event. */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object[]> mSubscriptions = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (s == null || m.getParameterTypes().length != 1) continue;
                m.setAccessible(true);
                mSubscriptions.add(new Object[]{subscriber, m, s});
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = mSubscriptions.size() - 1; i >= 0; i--)
            if (mSubscriptions.get(i)[0] == subscriber) mSubscriptions.remove(i);
    }

    /**
     * Only the tagged form exists in this stub, unlike AndroidEventBus, whose post(event) sends
     * under its default tag; here a null tag matches no subscriber, since each subscriber's tag is
     * compared to it with equals.
     */
    public void post(final Object event, String tag) {
        if (event == null) return;
        List<Object[]> matches = new ArrayList<>();
        synchronized (this) {
            for (Object[] sub : mSubscriptions) {
                Subscriber s = (Subscriber) sub[2];
                if (s.tag().equals(tag) && box(((Method) sub[1]).getParameterTypes()[0]).isInstance(event)) matches.add(sub);
            }
        }
        for (final Object[] sub : matches) {
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    try {
                        ((Method) sub[1]).invoke(sub[0], event);
                    } catch (Exception e) {
                        Log.e("EventBus", "delivery failed", e);
                    }
                }
            };
            ThreadMode mode = ((Subscriber) sub[2]).mode();
            if (mode == ThreadMode.POST) call.run();
            else if (mode == ThreadMode.ASYNC) new Thread(call).start();
            else new Handler(Looper.getMainLooper()).post(call);
        }
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        return c == short.class ? Short.class : c == byte.class ? Byte.class : Character.class;
    }
}
