package io.channel.plugin.android.model.entity

/** A form in a message: its questions, and whether the user has submitted it. */
data class Form(
    val inputs: List<FormInput>? = null,
    val submitted: Boolean? = null,
)

data class FormInput(
    val label: String? = null,
)
