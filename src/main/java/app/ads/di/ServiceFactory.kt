/*
 * Builds the SDK's use-case, event-observer and measurement objects from a Koin scope, with one
 * factory lambda per object. Each lambda takes a Scope and a ParametersHolder, ignores the
 * parameters, and fills every constructor argument by calling scope.get(). Koin resolves each
 * argument by the type Kotlin infers for that constructor position. Where bindings share a type,
 * named(...) qualifiers pick one, so those bindings must be registered under exactly these
 * strings. Nothing is resolved until a lambda is invoked, and the object keeps no state beyond the
 * lambdas.
 */
package app.ads.di

import com.unity3d.ads.core.domain.GetAndroidUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.core.domain.om.AndroidOmFinishSession
import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred
import com.unity3d.ads.core.domain.om.AndroidOmStartSession

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin single definitions for the SDK's use cases, event observers and Open Measurement helpers.
 */
object ServiceFactory {
    /**
     * Both untyped get() calls take their types from AndroidOmFinishSession's constructor
     * parameters; if either type has no binding, Koin throws when this lambda runs.
     */
    val androidOmFinishSession = { scope: Scope, _: ParametersHolder ->
        AndroidOmFinishSession(
            scope.get(),
            scope.get()
        )
    }
    val androidOmImpressionOccurred = { scope: Scope, _: ParametersHolder ->
        AndroidOmImpressionOccurred(
            scope.get(),
            scope.get()
        )
    }
    val androidOmStartSession = { scope: Scope, _: ParametersHolder ->
        AndroidOmStartSession(
            scope.get(),
            scope.get()
        )
    }
    /**
     * The single argument is resolved by type alone, so no qualifier ties it to a particular
     * binding.
     */
    val androidTransactionData = { scope: Scope, _: ParametersHolder ->
        GetAndroidTransactionData(scope.get())
    }
    /**
     * If two of these five constructor parameters share a type, each of those positions receives
     * the same unqualified binding; only a named qualifier could tell them apart.
     */
    val androidUniversalRequestSharedData = { scope: Scope, _: ParametersHolder ->
        GetAndroidUniversalRequestSharedData(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
    /**
     * Two arguments resolved by type; the order matters only for the constructor, not for Koin's
     * lookup.
     */
    val cachedAsset = { scope: Scope, _: ParametersHolder ->
        GetCachedAsset(
            scope.get(),
            scope.get()
        )
    }
    val commonTransactionRequest =
        { scope: Scope, _: ParametersHolder ->
            GetCommonTransactionRequest(scope.get())
        }
    /**
     * Uses neither the scope nor the parameters, so building this object needs no bindings.
     */
    val commonWebViewBridge = { _: Scope, _: ParametersHolder ->
        GetCommonWebViewBridgeUseCase()
    }
    /**
     * Has no dependencies, like commonWebViewBridge.
     */
    val diagnosticEventBatchRequest =
        { _: Scope, _: ParametersHolder ->
            GetDiagnosticEventBatchRequest()
        }
    /**
     * Only the third argument is qualified, with "default_dispatcher"; the other five resolve by
     * type. If the constructor's parameter order changes, the qualified call must move to match.
     */
    val diagnosticEventObserver =
        { scope: Scope, _: ParametersHolder ->
            DiagnosticEventObserver(
                scope.get(),
                scope.get(),
                scope.get(named("default_dispatcher")),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
    val diagnosticEventRequest =
        { scope: Scope, _: ParametersHolder ->
            GetDiagnosticEventRequest(
                scope.get()
            )
        }
    /**
     * Invoking this lambda resolves its three arguments first, so a failure in any of their
     * definitions surfaces when EventObservers is requested.
     */
    val eventObservers =
        { scope: Scope, _: ParametersHolder ->
            EventObservers(
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
    /**
     * Only the fourth argument is qualified, with "init_scope", a qualifier not used by any other
     * definition here.
     */
    val handleAndroidGatewayInitializationResponse =
        { scope: Scope, _: ParametersHolder ->
            HandleAndroidGatewayInitializationResponse(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(named("init_scope"))
            )
        }
    val handleAndroidGatewayUniversalResponse = { scope: Scope, _: ParametersHolder ->
        HandleAndroidGatewayUniversalResponse(
            scope.get(),
            scope.get()
        )
    }
    val handleGatewayAndroidEventResponse = { scope: Scope, _: ParametersHolder ->
        HandleGatewayAndroidEventResponse()
    }
    /**
     * One argument resolved by type.
     */
    val initRequestPolicy = { scope: Scope, _: ParametersHolder ->
        GetInitRequestPolicy(scope.get())
    }
    /**
     * Fifteen arguments: the first takes the "default_dispatcher" binding, the fourth takes the
     * "init_req" binding, and the other thirteen resolve by type. Inserting a constructor
     * parameter before the fourth position would shift which slot each qualifier fills.
     */
    val initializeAndroidBoldSdk = { scope: Scope, _: ParametersHolder ->
        InitializeAndroidBoldSDK(
            scope.get(named("default_dispatcher")),
            scope.get(),
            scope.get(),
            scope.get(named("init_req")),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
    /**
     * One argument resolved by type.
     */
    val latestWebViewConfiguration =
        { scope: Scope, _: ParametersHolder ->
            GetLatestWebViewConfiguration(scope.get())
        }
    /**
     * The first argument takes the "main_dispatcher" binding; the remaining six resolve by type.
     */
    val legacyShowUseCase =
        { scope: Scope, _: ParametersHolder ->
            LegacyShowUseCase(
                scope.get(named("main_dispatcher")),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
    /**
     * Two arguments resolved by type.
     */
    val operativeEventApi =
        { scope: Scope, _: ParametersHolder ->
            GetOperativeEventApi(
                scope.get(),
                scope.get()
            )
        }
    /**
     * The second of five arguments takes the "default_dispatcher" binding, the same qualifier used
     * by the other event observers and InitializeAndroidBoldSDK.
     */
    val operativeEventObserver =
        { scope: Scope, _: ParametersHolder ->
            OperativeEventObserver(
                scope.get(),
                scope.get(named("default_dispatcher")),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
    /**
     * Four arguments resolved by type alone.
     */
    val operativeEventRequest =
        { scope: Scope, _: ParametersHolder ->
            GetOperativeEventRequest(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
    /**
     * One argument resolved by type.
     */
    val operativeEventRequestPolicy =
        { scope: Scope, _: ParametersHolder ->
            GetOperativeEventRequestPolicy(
                scope.get()
            )
        }
    /**
     * One argument resolved by type, like the other policy definitions.
     */
    val otherRequestPolicy =
        { scope: Scope, _: ParametersHolder ->
            GetOtherRequestPolicy(
                scope.get()
            )
        }
    /**
     * The trailing comma after the only argument is legal Kotlin and changes nothing.
     */
    val privacyUpdateRequest =
        { scope: Scope, _: ParametersHolder ->
            GetPrivacyUpdateRequest(
                scope.get(),
            )
        }
    /**
     * The second argument takes the "other_req" binding. TransactionEventObserver asks for the
     * same qualifier, so both receive one instance if that binding is declared as a single.
     */
    val sendPrivacyUpdateRequest =
        { scope: Scope, _: ParametersHolder ->
            SendPrivacyUpdateRequest(
                scope.get(),
                scope.get(named("other_req")),
                scope.get()
            )
        }
    /**
     * Six arguments with three qualifiers: "default_dispatcher" at position two, "other_req" at
     * five and "iap_transaction.pb" at six; positions one, three and four resolve by type.
     */
    val transactionEventObserver =
        { scope: Scope, _: ParametersHolder ->
            TransactionEventObserver(
                scope.get(),
                scope.get(named("default_dispatcher")),
                scope.get(),
                scope.get(),
                scope.get(named("other_req")),
                scope.get(named("iap_transaction.pb")),
            )
        }
    /**
     * The second argument takes the "init_req" binding, the same qualifier
     * InitializeAndroidBoldSDK uses at its fourth position.
     */
    val triggerAndroidInitializationCompletedRequest =
        { scope: Scope, _: ParametersHolder ->
            TriggerAndroidInitializationCompletedRequest(
                scope.get(),
                scope.get(named("init_req")),
                scope.get(),
                scope.get()
            )
        }
    /**
     * The only argument takes the "main_dispatcher" binding, which LegacyShowUseCase also
     * requests.
     */
    val triggerInitializeListener =
        { scope: Scope, _: ParametersHolder ->
            TriggerInitializeListener(
                scope.get(named("main_dispatcher"))
            )
        }
    /**
     * Two arguments resolved by type.
     */
    val universalRequestEventSender =
        { scope: Scope, _: ParametersHolder ->
            UniversalRequestEventSender(
                scope.get(),
                scope.get()
            )
        }
}
