package io.channel.plugin.android.enumerate

/**
 * When a view's binders are unbound: VIEW on every detach from the window, ACTIVITY only once the
 * host activity is finishing.
 */
enum class BindingLifecycle {
    VIEW,
    ACTIVITY,
}
