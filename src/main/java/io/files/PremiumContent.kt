/*
 * Shows the premium screen from the view model's uiState. It lists one card per BillingPeriod with
 * its price, and a single button whose label and enabled state come from comparing the selected
 * plan with the active one. Close and back events from the view model go to textCallback. A button
 * press clears storeUnavailable, then buyOrManage starts a coroutine in the view model's scope.
 * That coroutine either opens subscription management or launches the billing flow. Afterwards
 * storeHasProduct checks whether the request could have reached the store, and if not the error
 * text is shown.
 */
package io.files

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.callback.TextCallback
import app.di.hilt.hiltViewModel
import app.prem.billing.GoBack
import app.prem.billing.LaunchBillingFlow
import app.prem.billing.PremEvent
import app.prem.billing.PremManageSubscription
import app.premium.tasks.PremViewModelAction
import app.premium.tasks.delayedEmitCoroutine
import billing.BillingPeriod
import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The premium screen's route; passing it to the screen's TextCallback leaves the screen. */
private const val PREM_ROUTE = "prem_route"

/**
 * The premium screen: the three plans with their store prices, the chosen plan, and one button
 * that buys it (or manages the running subscription). Without a store (no prices loaded) a buy
 * request ends quietly and nothing changes.
 */
@Composable
fun PremiumContent(
    viewModel: PremViewModel = hiltViewModel(),
    textCallback: TextCallback,
) {
    // Reading uiState through collectAsState recomposes the screen on every new state, so the
    // labels, prices and card borders below always match the latest value.
    val state by viewModel.uiState.collectAsState()
    // This is null when the context chain holds no Activity; the buy path then reports the store
    // as unavailable instead of launching billing.
    val activity = LocalContext.current.findActivity()
    // Set when a buy request found no store to go to (the user stays unpaid).
    var storeUnavailable by remember { mutableStateOf(false) }

    // UpsertEvents (close button) and GoBack leave the screen.
    LaunchedEffect(viewModel) {
        // The effect is keyed on viewModel, so this loop starts again only if a different view
        // model instance is passed; events other than the two below are ignored here.
        for (event in viewModel.events) {
            if (event == PremEvent.UpsertEvents || event == GoBack.INSTANCE) {
                textCallback.invoke(PREM_ROUTE)
            }
        }
    }

    // The buy button pulses while animations are on.
    val pulse = remember { Animatable(1f) }
    // pulse starts at 1f and is read by the button's scale modifier. Keying on isAnimEnabled
    // restarts the helper with the current state each time the switch changes.
    LaunchedEffect(state.isAnimEnabled) {
        delayedEmitCoroutine(state, 1000L, pulse, 1.06f, 700, 1f)
    }

    val selected = state.selectedTypePurchase
    val active = state.activeTypePurchase
    val samePlan = active == selected
    // A running day pass can't be bought again or managed.
    val buyEnabled = !(samePlan && selected == BillingPeriod.DAY)
    // Worked cases: selected WEEK with active WEEK gives manage_remium; DAY with active DAY gives
    // premium_active and a disabled button; DAY with nothing active gives buy_now; MONTHS with
    // active DAY gives subscribe_now.
    val buttonText = stringResource(
        when {
            samePlan && selected == BillingPeriod.DAY -> R.string.premium_active
            samePlan -> R.string.manage_remium
            selected == BillingPeriod.DAY -> R.string.buy_now
            else -> R.string.subscribe_now
        }
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.prem_title),
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.weight(1f),
            )
            // Action index 0 is taken by the close button, and plan cards use ordinal + 1, so the
            // two kinds of action never share an index.
            IconButton(onClick = PremViewModelAction(viewModel, 0)) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.prem_close))
            }
        }
        Text(text = stringResource(R.string.prem_benefits), style = MaterialTheme.typography.bodyMedium)

        // A plan whose price is missing from state.prices shows the fallback text. For example,
        // the plan with ordinal 2 sends action 3.
        BillingPeriod.entries.forEach { plan ->
            PlanOption(
                title = stringResource(planTitle(plan)),
                price = state.prices[plan] ?: stringResource(R.string.prem_price_unknown),
                isSelected = plan == selected,
                isActive = plan == active,
                onClick = PremViewModelAction(viewModel, plan.ordinal + 1),
            )
        }

        // The weighted spacer takes the leftover height, which keeps the buy button and the error
        // text at the bottom of the column.
        Spacer(Modifier.weight(1f))

        // The lambda captures selected and samePlan from this composition. Clearing the flag
        // before launching hides an earlier error while the new attempt runs.
        Button(
            onClick = {
                storeUnavailable = false
                viewModel.viewModelScope.buyOrManage(viewModel, activity, selected, samePlan) { storeUnavailable = true }
            },
            enabled = buyEnabled,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .scale(pulse.value),
        ) {
            Text(buttonText)
        }
        // The message stays visible until the next button press resets the flag.
        if (storeUnavailable) {
            Text(
                text = stringResource(R.string.prem_store_unavailable),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}

/** Same plan as the running subscription: manage it in the store; otherwise buy the plan. */
@Suppress("UNCHECKED_CAST")
private fun CoroutineScope.buyOrManage(
    viewModel: PremViewModel,
    activity: Activity?,
    plan: BillingPeriod,
    samePlan: Boolean,
    onStoreUnavailable: () -> Unit,
) {
    // The coroutine runs in viewModelScope, so it is not cancelled when the screen recomposes or
    // leaves composition. onStoreUnavailable writes Compose state from this coroutine.
    launch(viewModel.dispatcher) {
        // A same-plan day pass never gets here from the screen, because its button is disabled; so
        // only a running subscription is managed.
        if (samePlan && plan != BillingPeriod.DAY) {
            (PremManageSubscription(viewModel, null) as suspend (CoroutineScope) -> Any?).invoke(this)
        } else if (activity != null) {
            // The store check runs after the launch call returns and reads the client and product
            // lists as they are at that moment.
            LaunchBillingFlow(viewModel, activity, plan)()
            // The request reached the store only with a ready client that knows the plan's product;
            // otherwise nothing was launched and no purchase result will come.
            if (!storeHasProduct(viewModel, plan)) onStoreUnavailable()
        } else {
            // The billing flow needs an Activity, so without one the request fails immediately.
            onStoreUnavailable()
        }
    }
}

/**
 * Returns false when purchase is not a BillingManager, when the client is not ready, or when the
 * matching product list is null or lacks the plan's productId. A "subs" plan is looked up in
 * subscriptionsFlow; every other type is looked up in inAppFlow.
 */
private fun storeHasProduct(viewModel: PremViewModel, plan: BillingPeriod): Boolean {
    val billing = viewModel.purchase as? BillingManager ?: return false
    if (!billing.billingClient.isReady) return false
    val products = if (plan.productType == "subs") billing.subscriptionsFlow.value else billing.inAppFlow.value
    return products.orEmpty().any { it.productId == plan.productId }
}

@Composable
private fun PlanOption(
    title: String,
    price: String,
    isSelected: Boolean,
    isActive: Boolean,
    onClick: () -> Unit,
) {
    // The selected card gets a 2 dp primary border and the others a 1 dp outline border; the whole
    // card is clickable.
    OutlinedCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        border = BorderStroke(
            if (isSelected) 2.dp else 1.dp,
            if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
        ),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                // This reuses the premium_active string that the buy button also uses.
                if (isActive) {
                    Text(
                        stringResource(R.string.premium_active),
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
            }
            Text(price, style = MaterialTheme.typography.titleMedium)
        }
    }
}

/**
 * The when has no else branch, so adding a BillingPeriod entry will not compile until it is given
 * a title here.
 */
private fun planTitle(plan: BillingPeriod): Int = when (plan) {
    BillingPeriod.DAY -> R.string.prem_plan_day
    BillingPeriod.WEEK -> R.string.prem_plan_week
    BillingPeriod.MONTHS -> R.string.prem_plan_month
}

/**
 * Activity is tested first because an Activity is itself a ContextWrapper. Each wrapper is then
 * unwrapped through baseContext until an Activity or a plain Context, which yields null, is
 * reached.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
