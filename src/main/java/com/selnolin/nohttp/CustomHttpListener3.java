package com.selnolin.nohttp;

import android.content.Context;

/**
 * Listener for replies that do not come from the app server (the AMap place search): the same
 * calls as CustomHttpListener2, which reads nothing server-specific from the body either.
 */
public abstract class CustomHttpListener3<T> extends CustomHttpListener2<T> {

    public CustomHttpListener3(Context context, boolean isLoading, Class<T> clazz) {
        super(context, isLoading, clazz);
    }
}
