/*
 * Coroutine scope for presenters that hands out the context of a wrapped scope, built once per
 * instance.
 */
package io.channel.plugin.android.base.presenter;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.coroutines.CoroutineContext;

public final class PresenterScope implements CoroutineScope {
    private final CoroutineScope delegate;

    public PresenterScope() {
        // With a supervisor job, a failing child leaves its siblings running; the immediate main
        // dispatcher runs work at once when already on the main thread.
        delegate = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return delegate.getCoroutineContext();
    }
}
