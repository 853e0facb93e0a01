package io.channel.plugin.android.extension

/**
 * The receiver, or other when the receiver is null.
 */
infix fun <T> T?.orElse(other: T): T = this ?: other

/**
 * onTrue when the receiver is true, else onFalse.
 */
fun <T> Boolean.ifTrue(onTrue: T, onFalse: T): T = if (this) onTrue else onFalse

@JvmName("ifTrueOf")
fun <T> ifTrue(condition: Boolean, onTrue: T, onFalse: T): T = condition.ifTrue(onTrue, onFalse)

/**
 * The list with item appended, or the list itself when item is null.
 */
fun <T> List<T>.plusIfNotNull(item: T?): List<T> = if (item == null) this else this + item

/**
 * Whether the receiver equals one of the values.
 */
fun <T> T.oneOf(vararg values: T): Boolean = values.contains(this)
