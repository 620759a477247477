/*
 * Shows the privacy policy held in the view model's state as one scrolling text, with titles made
 * bold and links made clickable. textInfoModels finds where each title and link sits in the full
 * text, and buildPolicyText applies those spans to the full text by offset. Back goes through
 * GoBackReference to the view model, and its event flow is read by TextInfoCollector, which
 * receives the screen's callback.
 */
package app.textinfo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.callback.TextCallback
import app.di.hilt.hiltViewModel
import com.lanvivan.artiflow.features.textinfo.presentation.viewmodel.TextInfoViewModel
import privacy.model.PrivacyPolicyModel
import textinfo.GoBackReference
import textinfo.Link
import textinfo.TextInfoCollector
import textinfo.TextInfoModel
import textinfo.Title

/**
 * The text-info screen (privacy policy): the policy text with its titles in bold and its links
 * clickable. Back asks the view model to go back (GoBackReference); its [TextInfoEvent] leaves the
 * screen through [vm] with this route (TextInfoCollector).
 */
@Composable
fun TextInfoScreen(vm: TextCallback) {
    val viewModel: TextInfoViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()

    // remember(viewModel) keeps one back callback across recompositions and makes a new one only
    // when the view model instance changes.
    BackHandler(onBack = remember(viewModel) { GoBackReference(viewModel) })
    // The collection starts when the screen enters composition and is cancelled when it leaves or
    // when the view model changes.
    LaunchedEffect(viewModel) {
        TextInfoCollector(viewModel.eventFlow, vm).collect()
    }

    // While the policy model is still null the composable returns early, so nothing is drawn until
    // it loads.
    val model = state.privacyPolicyModel ?: return
    Text(
        text = buildPolicyText(model),
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    )
}

/** The spans of the titles and links, at the first place each occurs in the full text. */
fun textInfoModels(model: PrivacyPolicyModel): List<TextInfoModel> {
    // Titles are added before links, so after the stable sort below a title and a link that start
    // at the same index keep that order.
    val spans = ArrayList<TextInfoModel>()
    model.titles.titleList.forEach { title ->
        val start = model.fullText.indexOf(title)
        // Empty titles are skipped because indexOf("") is 0, which would give an empty span at the
        // start; text not found gives -1 and is skipped too. For "Intro Terms", the title "Terms"
        // starts at 6.
        if (title.isNotEmpty() && start >= 0) spans.add(TextInfoModel(start, Title(model.titles.indicator), title))
    }
    model.textLinks.textLinkList.forEach { link ->
        val start = model.fullText.indexOf(link.text)
        if (link.text.isNotEmpty() && start >= 0) spans.add(TextInfoModel(start, Link(model.textLinks.indicator, link.link), link.text))
    }
    // Only the first occurrence of each text is styled; later repeats stay plain.
    return spans.sortedBy { it.startIndex }
}

private fun buildPolicyText(model: PrivacyPolicyModel): AnnotatedString = buildAnnotatedString {
    // The full text is appended first, so the start and end indexes of each span refer to
    // positions in it.
    append(model.fullText)
    textInfoModels(model).forEach { span ->
        when (val type = span.typeText) {
            is Title -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), span.startIndex, span.endIndex)
            is Link -> addLink(
                LinkAnnotation.Url(type.link, TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))),
                span.startIndex,
                span.endIndex,
            )
        }
    }
}
