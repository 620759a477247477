package prompt

/**
 * Which panel the text-to-image screen shows under the prompt: the styles grid, the prompt
 * field, or neither. The order matters: STYLES(0), PROMPT(1), NONE(2).
 */
enum class GenerationMode {
    STYLES,
    PROMPT,
    NONE,
}
