package com.garbenor.core;

import android.content.Context;

/**
 * Holds the factory class the application chose for the IM screens' title bars.
 */
public class BaseUIProvider {

    private static Class<? extends SimpleBaseUIFactory> sFactoryClass;

    public static void setBaseUIFactoryClass(Class<? extends SimpleBaseUIFactory> factoryClass) {
        sFactoryClass = factoryClass;
    }

    /**
     * A new factory for the given screen, built through the factory's (Context) constructor.
     */
    public static SimpleBaseUIFactory getBaseUIFactory(Context context) {
        // With no class set, screens get no back button.
        if (sFactoryClass == null) {
            return null;
        }
        try {
            // A new factory on every call; the class needs a public (Context) constructor, else
            // IllegalStateException.
            return sFactoryClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + sFactoryClass.getName(), e);
        }
    }
}
