// Paper API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import lombok.SneakyThrows;
import org.bukkit.event.*;

public class PluginManager {
    private final Map<Method, Listener> handlers = new HashMap<>();

    public void registerEvents(Listener listener, org.bukkit.plugin.java.JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
    }

    @SneakyThrows
    public void callEvent(Object event) {
        // Handlers run in hash order, with no priorities or ignoreCancelled, unlike Bukkit.
        for (Method method : handlers.keySet())
            if (method.getParameterTypes()[0].isInstance(event)) method.invoke(handlers.get(method), event);
    }
}
