package prompt

import androidx.annotation.StringRes
import com.lanvivan.artiflow.R

/**
 * The state of the panel's main button, with its label: CONTINUE (disabled until there is
 * something to send), DESCRIBE (open the prompt field) and GENERATE.
 */
enum class GeneralButtonType(@StringRes val label: Int) {
    CONTINUE(R.string.general_button_continue),
    DESCRIBE(R.string.general_button_describe),
    GENERATE(R.string.general_button_generate),
}
