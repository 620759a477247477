/*
 * Draws either a camera or upload action button, or a confirmation dialog shown while an image is
 * loading, depending on kind. For kinds 0 and 1, invoke passes its scope and composer to
 * showButton, which calls UiFunctions.actionButton with state as the Configuration and onClick as
 * the press handler. For any other kind, state must be a MainState. In that case a dialog with
 * "no" and "yes" labels is composed only while isLoadingImage is true, with onClick and an
 * ActivityCallback around the activity in p1 as its two actions.
 */
package app.image2image.ui

import android.app.Activity
import android.content.res.Configuration
import animation.VisibilityScope
import callbacks.ActivityCallback
import com.lanvivan.artiflow.R
import common.UiHelpers
import helpers.UiFunctions
import kotlin.jvm.internal.Lambda
import app.main.MainState
import runtime.ComposeContext
import theme.UiSupport

/**
 * The runtime type of state depends on kind: Configuration for kinds 0 and 1, MainState otherwise.
 * A mismatched pair makes the cast in showButton or invoke throw ClassCastException.
 */
class ActionSheetContent(
    @JvmField val state: Any?,
    @JvmField val onClick: () -> Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Lambda<Unit>(3), (Any?, Any?, Any?) -> Unit {

    /**
     * Any kind other than 0 draws the upload button, so kind 1 lands in the else branch. The last
     * flags argument moves changed left by 18 and keeps only bits 0x380000, then sets 0x30200. For
     * example, changed = 4 gives 0x100000, which or 0x30200 makes 0x130200.
     */
    fun showButton(scope: VisibilityScope, composer: ComposeContext) {
        when (kind) {
            0 -> {
                UiFunctions.actionButton(
                    null,
                    UiSupport.iconSizes(composer).cameraIconSize,
                    state as Configuration,
                    UiSupport.colors(composer).cameraButtonColor,
                    UiHelpers.stringResource(R.string.camera, composer),
                    ComposableIcons.camera,
                    onClick,
                    composer,
                    (0x380000 and (changed shl 18)) or 0x30200,
                    1
                )
            }
            else -> {
                UiFunctions.actionButton(
                    null,
                    UiSupport.iconSizes(composer).uploadIconSize,
                    state as Configuration,
                    UiSupport.colors(composer).uploadButtonColor,
                    UiHelpers.stringResource(R.string.upload_image, composer),
                    ComposableIcons.upload,
                    onClick,
                    composer,
                    (0x380000 and (changed shl 18)) or 0x30200,
                    1
                )
            }
        }
    }

    /**
     * p3 is ignored in every branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                showButton(p1 as VisibilityScope, p2 as ComposeContext)
            }
            1 -> {
                showButton(p1 as VisibilityScope, p2 as ComposeContext)
            }
            else -> {
                val activity = p1 as Activity
                val composer = p2 as ComposeContext
                // When isLoadingImage is false nothing is composed, so the dialog disappears on
                // the next pass after loading ends.
                if ((state as MainState).isLoadingImage) {
                    UiHelpers.confirmDialog(
                        null,
                        UiHelpers.stringResource(R.string.do_you_really_want_to_leave_the_app, composer),
                        null,
                        UiHelpers.stringResource(R.string.no, composer),
                        UiHelpers.stringResource(R.string.yes, composer),
                        onClick,
                        ActivityCallback(activity, 18),
                        composer,
                        (changed shl 12) and 0x70000,
                        5
                    )
                }
            }
        }
    }
}
