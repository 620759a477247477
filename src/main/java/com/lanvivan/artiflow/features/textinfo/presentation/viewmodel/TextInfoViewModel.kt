/*
 * Builds the text-info screen state from a navigation argument. init reads textInfoType from the
 * SavedStateHandle and, for PRIVACY_POLICY only, copies the remote-config privacy policy into a
 * PrivacyPolicyModel. The state starts with a null model, and every other type leaves it null. The
 * state is private and only init writes it, so later config changes do not reach the screen.
 */
package com.lanvivan.artiflow.features.textinfo.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import config.FirebaseConfig
import app.firebase.config.FirebaseConfigImpl
import app.model.TextInfoType
import app.textinfo.TextInfoState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import privacy.model.PrivacyPolicyModel
import privacy.model.TextLink as TextLink2
import privacy.model.TextLinks
import privacy.model.Titles
import textinfo.TextInfoArgs

class TextInfoViewModel(
    savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher,
    private val firebaseConfig: FirebaseConfig,
) : ViewModel() {

    val events: Channel<Any> = Channel()
    val eventFlow = events.receiveAsFlow()

    private val state: MutableStateFlow<TextInfoState> = MutableStateFlow(TextInfoState(privacyPolicyModel = null))
    val uiState: StateFlow<TextInfoState> = state.asStateFlow()

    init {
        // Navigation arguments lookup
        if (TextInfoArgs::class.java != TextInfoArgs::class.java) {
            error("Class ${TextInfoArgs::class.java} is not a navigation arguments class!")
        }
        // A missing argument throws RuntimeException during construction, so this ViewModel cannot
        // be created without textInfoType.
        val textInfoType = savedStateHandle.get<TextInfoType>("textInfoType")
            ?: throw RuntimeException("'textInfoType' argument is mandatory, but was not present!")
        // The when is a statement with else -> Unit, so any other TextInfoType compiles and leaves
        // the model null.
        when (textInfoType) {
            TextInfoType.PRIVACY_POLICY -> {
                state.update {
                    // The remote config value is read once at construction, and the cast requires
                    // a FirebaseConfigImpl. A null policy leaves privacyPolicy null.
                    val privacyPolicy = (firebaseConfig as FirebaseConfigImpl).privacyPolicy.value
                    it.copy(
                        privacyPolicyModel = privacyPolicy?.run {
                            // Copies field by field into the privacy.model types: the full text,
                            // the title indicator and list, and each text link as a TextLink2 with
                            // the same text and link. List order is kept, and an empty link list
                            // gives an empty list.
                            PrivacyPolicyModel(
                                fullText = this.fullText,
                                titles = Titles(
                                    indicator = this.titles.indicator,
                                    titleList = this.titles.titleList
                                ),
                                textLinks = TextLinks(
                                    indicator = this.textLinks.indicator,
                                    textLinkList = this.textLinks.textLinkList.map { link ->
                                        TextLink2(
                                            text = link.text, link = link.link
                                        )
                                    }
                                )
                            )
                        }
                    )
                }
            }

            else -> Unit
        }
    }
}
