package app.events

/** The input-method service under the name the sticker preview gives it. */
typealias KeyboardService = com.ixtebex.keyboard.DeshSoftKeyboard
