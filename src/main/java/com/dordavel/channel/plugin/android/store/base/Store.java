package com.dordavel.channel.plugin.android.store.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the SDK's stores: one instance per store class, made on first use.
 */
public abstract class Store {

    private static final Map<Class<?>, Store> instances = new HashMap<>();

    /**
     * Synchronized, so concurrent first calls get one instance. Each store needs a no-argument
     * constructor; otherwise this throws IllegalStateException.
     */
    protected static synchronized <T extends Store> T getInstance(Class<T> storeClass) {
        Store store = instances.get(storeClass);
        if (store == null) {
            try {
                store = storeClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            instances.put(storeClass, store);
        }
        return storeClass.cast(store);
    }

    /** Resets every store made so far (the user's data is dropped on a new boot). */
    public static synchronized void resetAll() {
        // Only stores already made are reset; one made later starts at its initial values anyway.
        for (Store store : instances.values()) {
            store.reset();
        }
    }

    public abstract void reset();
}
