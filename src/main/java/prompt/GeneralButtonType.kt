package prompt

/**
 * The label/action of the panel's main button.
 */
enum class GeneralButtonType {
    CONTINUE,
    DESCRIBE,
    GENERATE,
}
