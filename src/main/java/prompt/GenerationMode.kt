package prompt

/**
 * The step of the text-to-image screen: typing the prompt, picking a style, or idle.
 * The order matters (the mode handler's switch table reads ordinals): PROMPT(0) hides the styles
 * and offers CONTINUE, STYLES(1) shows the styles and offers GENERATE, NONE(2) resets the screen.
 */
enum class GenerationMode {
    PROMPT,
    STYLES,
    NONE,
}
