package prompt

/**
 * The step of the text-to-image screen: picking a style, typing the prompt, or idle.
 * The order matters: ModeChangeHandler's switch table reads the ordinals STYLES(0) (styles shown,
 * GENERATE), PROMPT(1) (styles hidden, CONTINUE) and NONE(2) (the reset).
 */
enum class GenerationMode {
    STYLES,
    PROMPT,
    NONE,
}
