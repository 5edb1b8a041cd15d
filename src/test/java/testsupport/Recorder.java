/*
 * A fake view for presenter tests: a dynamic proxy of the interface V. It records the name of
 * every call in order, plus the arguments of the latest call for each name. await blocks through
 * Backend.await until a call appears, and args returns the stored arguments, or null if the method
 * was never called.
 */
package testsupport;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A view handed to a presenter that records each call.
 */
public class Recorder<V> {
    public final V view;
    public final List<String> calls = new CopyOnWriteArrayList<>();
    private final Map<String, Object[]> args = new ConcurrentHashMap<>();

    public Recorder(Class<V> type) {
        view = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, arguments) -> {
            calls.add(method.getName());
            args.put(method.getName(), arguments == null ? new Object[0] : arguments);
            // Every call returns null, so an interface method with a primitive return type throws
            // NullPointerException when called.
            return null;
        }));
    }

    /**
     * Waits for the call and answers its first argument (null for none).
     */
    @SuppressWarnings("unchecked")
    public <T> T await(String method) {
        Backend.await(() -> calls.contains(method));
        Object[] a = args.get(method);
        // a is the argument array of the latest call to the method, and the cast to T is
        // unchecked.
        return a.length == 0 ? null : (T) a[0];
    }

    public Object[] args(String method) {
        return args.get(method);
    }
}
