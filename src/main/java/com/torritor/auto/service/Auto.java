package com.torritor.auto.service;

import java.lang.reflect.InvocationTargetException;

public class Auto {

    /**
     * Loads className, calls its static no-arg staticMethod and returns the result as T.
     */
    public static <T> T instanceThrow(Class<T> type, String className, String staticMethod)
            throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return type.cast(Class.forName(className).getMethod(staticMethod).invoke(null));
    }
}
