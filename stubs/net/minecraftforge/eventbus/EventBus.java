// Stand-in for Forge's EventBus: dispatches each event to the subscribers of its type.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final Map<Object, List<Method>> listeners = new LinkedHashMap<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        listeners.putIfAbsent(target, Arrays.stream(type.getDeclaredMethods())
                .filter(m -> m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass)
                .toList());
    }

    @Override
    public void post(Object event) {
        listeners.forEach((target, methods) -> {
            for (Method method : methods) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        // The exception is wrapped here; Forge's bus rethrows a listener's
                        // exception unwrapped.
                        throw new IllegalStateException(e);
                    }
                }
            }
        });
    }
}
