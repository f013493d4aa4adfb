// Stand-in for Otto's Bus (com.squareup:otto, not served): post(event) calls, on the posting thread,
// every @Subscribe method of the registered objects whose single parameter type accepts the event.
package com.squareup.otto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Bus {

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public void register(Object object) {
        if (!subscribers.contains(object)) {
            subscribers.add(object);
        }
    }

    /**
     * The real Bus throws for an object never registered.
     */
    public void unregister(Object object) {
        subscribers.remove(object);
    }

    /**
     * Nested posts run at once and unhandled events vanish; the real Bus queues nested posts and
     * wraps unhandled events in DeadEvent.
     */
    public void post(Object event) {
        for (Object subscriber : subscribers) {
            for (Method method : handlers(subscriber.getClass())) {
                if (method.getParameterTypes()[0].isInstance(event) && subscribers.contains(subscriber)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException("Could not dispatch event: " + event.getClass() + " to " + method, e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    private static List<Method> handlers(Class<?> type) {
        List<Method> found = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    found.add(method);
                }
            }
        }
        return found;
    }
}
