/*
 * Runs one of nine behaviours chosen by caseIndex, taking inputs from the two captured values and
 * the three call arguments. For caseIndex 0 to 3, invoke casts the first two arguments and passes
 * them to composeCase, which builds and returns a modifier or node through the composer. Each
 * value composeCase stores in a composer slot is read back first and rebuilt only when the slot is
 * empty or a checked input changes. Case 4 puts a typeface span on a Spannable, cases 5, 6 and 8
 * upward emit menu, premium-button and bottom-bar content, and case 7 turns bitmaps into events.
 * Every case except 0 to 3 returns the value held in ui.g0_2.a.
 */
package app.compose.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import android.util.Log
import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel
import common.CommonUi
import components.Components
import events.BitmapsNotReady
import events.BitmapsReady
import events.PathsReady
import home.HomeIcons
import image.ImageItem
import kotlin.jvm.internal.Lambda
import l0.s3_2
import menu.MenuAction
import menu.MenuIcons
import plan.PlanType
import premium.PremiumState
import retouch.RetouchController
import screens.Screen
import screenstate.ScreenState
import app.compose.ui.h1_2
import app.compose.ui.l1_2
import app.compose.ui.r0_2
import app.compose.ui.r_2
import app.compose.ui.v1_2

// Shared body for several lambdas; caseIndex selects which one runs.
class ScreenActionLambda(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) : Lambda<Any?>(3), gj.f_2 {

    /**
     * Only invoke calls this, for caseIndex 0 to 3, with the third argument dropped. Each branch
     * brackets its steps with b0 calls and closing s(false) calls, so when editing a branch keep
     * every opening call together with its closing call.
     */
    fun composeCase(p: x0.p_2, composer: l0.l_2): x0.p_2 {
        // Sentinel returned by the composer for slots that hold no remembered value yet
        val empty = l0.k_2.b
        val curComposer = composer as l0.p_2
        when (caseIndex) {
            0 -> {
                curComposer.b0(-353972293)
                // A null first capture falls back to v1_2.a before a is applied to it with the
                // second capture.
                val copy = ((firstCapture as h1_2?) ?: v1_2.a)
                    .a(secondCapture as w.l_2, curComposer)

                curComposer.b0(1157296644)
                val state = curComposer.g(copy)
                var it = curComposer.Q()

                // A new l1_2 is built only when g returns true for copy or the slot is still
                // empty; otherwise the stored instance is returned, so the same copy gives back
                // the same object on later calls.
                if (state || it === empty) {
                    it = l1_2(copy)
                    curComposer.n0(it)
                }
                curComposer.s(false)
                val result = it as l1_2
                curComposer.s(false)
                return result
            }

            1 -> {
                curComposer.b0(-102778667)
                curComposer.b0(773894976)
                curComposer.b0(-492369756)
                var it = curComposer.Q()

                // The wrapper is created only when its slot is empty and is kept after that, so
                // later calls reuse the same b value rather than asking yf.b_2.A for a new one.
                if (it === empty) {
                    val scope = yf.b_2.A(curComposer)
                    it = l0.b0_2(scope)
                    curComposer.n0(it)
                }
                curComposer.s(false)
                val coroutineScope = (it as l0.b0_2).b
                curComposer.s(false)

                curComposer.b0(-492369756)
                it = curComposer.Q();
                if (it === empty) {
                    // The holder starts from P0(null) and is stored once; r_2 and e0.h2_2 both
                    // receive this same holder, so anything written through one is seen by the
                    // other.
                    it = db.a_2.P0(null)
                    curComposer.n0(it)
                }
                curComposer.s(false)
                val wrappedZoomFactor = it as l0.h1_2

                val lambda = db.a_2.Z0(
                    firstCapture as gj.c_2,
                    curComposer
                )

                val state = secondCapture as w.m_2

                curComposer.b0(922652220)
                // Kotlin's or on Booleans does not short-circuit, so g runs for both inputs on
                // every call, even when the first one already returned true.
                val changed = curComposer.g(wrappedZoomFactor) or curComposer.g(state)
                it = curComposer.Q()
                if (changed || it === empty) {
                    // This r_2 with tag 11 is reused until g reports a change in either input, and
                    // is then replaced with one built from the current pair.
                    it = r_2(11, wrappedZoomFactor, state)
                    curComposer.n0(it)
                }
                val function = it as gj.c_2
                curComposer.s(false)
                yf.b_2.c(
                    state,
                    function,
                    curComposer
                )
                // The returned modifier gets the state once directly and once inside the e0.h2_2,
                // together with the stored scope, the holder and the lambda from Z0.
                val result = n1.k0_2.a(
                    x0.p_2.Companion,
                    state,
                    e0.h2_2(
                        coroutineScope,
                        wrappedZoomFactor,
                        state,
                        lambda,
                        null
                    ),
                )
                curComposer.s(false)
                return result
            }

            2 -> {
                curComposer.b0(759876635)
                val showGradient = firstCapture as gj.a_2
                val infiniteTransition = g0.k0_2.a
                // The l call takes the composer and two keys, and what it returns is tested
                // against the empty sentinel in the same way as a Q read.
                var it = q4.a0_2.l(curComposer, -1589795249, -492369756)
                if (it === empty) {
                    it = db.a_2.d0(showGradient)
                    curComposer.n0(it)
                }
                curComposer.s(false)
                val yOffsetPx = it as s3_2

                curComposer.b0(-492369756)
                it = curComposer.Q()
                // The s.d_2 is built from the y value read at that moment and only when the slot
                // is empty, so later changes to yOffsetPx do not rebuild it.
                if (it === empty) {
                    val y1 = (yOffsetPx.getValue() as c1.e_2).a

                    val it2 = g0.k0_2.b
                    val it3 = g0.k0_2.c

                    it = s.d_2(
                        c1.e_2(y1),
                        it2,
                        c1.e_2(it3),
                        8
                    )
                    curComposer.n0(it)
                }
                curComposer.s(false)
                val gradientBrush = it as s.d_2

                // Both stored objects go to g0.j0_2 here, and yf.b_2.n receives it together with
                // ui.g0_2.a.
                yf.b_2.n(
                    ui.g0_2.a,
                    g0.j0_2(
                        yOffsetPx,
                        gradientBrush, null
                    ),
                    curComposer
                )

                val b0 = gradientBrush.c
                curComposer.s(false)
                val it1 = secondCapture as gj.c_2

                curComposer.b0(1227294510)
                val state = curComposer.g(b0)
                it = curComposer.Q()

                // The provider is rebuilt only when b0, the c field of gradientBrush, changes; the
                // second capture then receives it, and its result is cast to the modifier type.
                if (state || it === empty) {
                    it = y.s_2(b0, 3)
                    curComposer.n0(it)
                }
                val provider = it as gj.a_2
                curComposer.s(false)

                val result = it1.invoke(provider) as x0.p_2
                curComposer.s(false)
                return result
            }

            else -> {
                // The node is created once and kept, while each call writes the first capture into
                // a and links it again to the current request.
                var it = q4.a0_2.l(curComposer, 374375707, -492369756)

                if (it === empty) {
                    it = n1.d0_2()
                    curComposer.n0(it)
                }
                curComposer.s(false)

                val it1 = it as n1.d0_2
                it1.a = firstCapture as gj.c_2

                val it2 = secondCapture as n1.j0_2?
                val it3 = it1.b
                // Detach the previous request before linking the new one
                if (it3 != null) {
                    it3.b = null
                }
                // The two objects point at each other: the node's b holds the request and the
                // request's b holds the node. A null second capture leaves the node with no link
                // once the old one has been cleared.
                it1.b = it2
                if (it2 != null) {
                    it2.b = it1
                }
                curComposer.s(false)
                return it1
            }
        }
    }

    /**
     * Each branch casts the arguments to the types it expects, so arguments of the wrong type make
     * the cast throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = ui.g0_2.a
        when (caseIndex) {
            0, 1, 2, 3 -> {
                val modifier = p1 as x0.p_2
                val composer = p2 as l0.l_2
                (p3 as Number).toInt()
                return this.composeCase(
                    modifier,
                    composer
                )
            }

            4 -> {
                val spanStyle = p1 as y1.y_2
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()

                val spannable = firstCapture as Spannable
                val customFont = secondCapture as gj.g_2
                val mCustomFontName = spanStyle.f
                // A missing weight, style or synthesis value falls back to d2.l0_2.h, 0 or 1
                // before the typeface lookup.
                val mFontWeight = spanStyle.c ?: d2.l0_2.h
                val mFontStyle = d2.f0_2(spanStyle.d?.a ?: 0)
                val mFontSynthesis = d2.h0_2(spanStyle.e?.a ?: 1)

                val selectedTypeFace =
                    customFont.d(mCustomFontName, mFontWeight, mFontStyle, mFontSynthesis) as Typeface

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from taking in text that is later
                // inserted exactly at start or end.
                spannable.setSpan(
                    b2.n_2(selectedTypeFace),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            5 -> {
                val menuScope = p1 as x.v_2
                val composer = p2 as l0.l_2
                val menuId = (p3 as Number).toInt()
                // Options are emitted unless menuId masked with 0x51 equals 0x10 and H returns
                // true, in which case V is called instead; for example 0x10 passes the mask test,
                // while 0x11 masks to 0x11 and does not.
                if ((menuId and 0x51) == 0x10 && (composer as l0.p_2).H()) {
                    (composer as l0.p_2).V()
                } else {
                    val modifier = x0.p_2.Companion
                    val onAction = firstCapture as gj.c_2
                    val item = secondCapture as ImageItem
                    // All three options use the same base modifier, callback and item; only the
                    // number 1, 2 or 3 in MenuAction tells the download, delete and share actions
                    // apart.
                    Components.MenuOption(
                        Components.clickable(modifier, MenuAction(onAction, item, 1), true),
                        MenuIcons.download,
                        R.string.download,
                        composer,
                        48,
                        0
                    )
                    Components.MenuOption(
                        Components.clickable(modifier, MenuAction(onAction, item, 2), true),
                        MenuIcons.delete,
                        R.string.delete,
                        composer,
                        48,
                        0
                    )
                    Components.MenuOption(
                        Components.clickable(modifier, MenuAction(onAction, item, 3), true),
                        MenuIcons.share,
                        R.string.share,
                        composer,
                        48,
                        0
                    )
                }
            }

            6 -> {
                val context = p1 as Activity
                val composer = p2 as l0.l_2
                (p3 as Number).toInt()
                val curComposer = composer as l0.p_2
                curComposer.b0(1492289688)
                val isShowAdsBannerState = firstCapture as s3_2

                val userSubscriptionInfo = (isShowAdsBannerState.getValue() as PremiumState)
                val selectedPlanType = userSubscriptionInfo.selectedPlan
                val subscriptionPlanType = userSubscriptionInfo.currentPlan

                // This is true only when the current plan read through ScreenState equals the
                // selected plan and that plan is DAY; the alpha then falls to the dimens
                // disabledAlpha, otherwise it stays at 1.0f.
                val isUserSubscribed =
                    (ScreenState.read(isShowAdsBannerState).currentPlan == selectedPlanType && selectedPlanType ==
                            PlanType.DAY)
                val targetAlpha =
                    if (isUserSubscribed) CommonUi.dimens(curComposer).disabledAlpha else 1.0f
                curComposer.s(false)
                val bannerHeight = db.a_2.B(targetAlpha, curComposer)
                val modifier = androidx.compose.foundation.layout.a_2.s(
                    androidx.compose.ui.draw.a_2.a(
                        androidx.compose.foundation.layout.a_2.u(
                            androidx.compose.foundation.layout.c_2.d(x0.p_2.Companion),
                            0.0f,
                            0.0f,
                            0.0f,
                            CommonUi.spacing(curComposer).bottomPadding,
                            7
                        ),
                        bannerHeight
                    ),
                    CommonUi.spacing(curComposer).horizontalPadding,
                    0.0f,
                    2
                )
                // This is false only when the current plan equals the selected plan and the
                // selected plan is DAY, and it goes to ActionButton as its fourth argument.
                val shouldShowPremiumBanner = subscriptionPlanType != selectedPlanType ||
                        selectedPlanType != PlanType.DAY
                val premViewModel = secondCapture as PremViewModel
                val onBuyAction =
                    r0_2(20, premViewModel, context)
                val buttonText: String
                // When the plans match, ordinal 0 shows premium_active and ordinals 1 or 2 show
                // manage_remium. When they differ, 0 shows buy_now and 1 or 2 show subscribe_now.
                // For example, a matching plan with ordinal 2 gets manage_remium.
                if (subscriptionPlanType == selectedPlanType) {
                    curComposer.b0(1492290849)
                    val ordinal = selectedPlanType.ordinal
                    if (ordinal != 0) {
                        // Any ordinal above 2 opens and closes one more group and then throws u_2,
                        // so a new plan type needs its own branch here and in the else branch
                        // below.
                        if (ordinal != 1 && ordinal != 2) {
                            curComposer.b0(1492276534)
                            curComposer.s(false)
                            throw androidx.fragment.app.u_2()
                        }
                        curComposer.b0(1492291094)
                        buttonText = db.a_2.h1(
                            R.string.manage_remium,
                            curComposer
                        )
                        curComposer.s(false)
                    } else {
                        curComposer.b0(1492290969)
                        buttonText = db.a_2.h1(
                            R.string.premium_active,
                            curComposer
                        )
                        curComposer.s(false)
                    }
                    curComposer.s(false)
                } else {
                    curComposer.b0(1492291233)
                    val ordinal = selectedPlanType.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                curComposer.b0(1492276534)
                                curComposer.s(false)
                                throw androidx.fragment.app.u_2()
                            }
                            curComposer.b0(1492291525)
                            buttonText = db.a_2.h1(
                                R.string.subscribe_now,
                                curComposer
                            )
                            curComposer.s(false)
                        } else {
                            curComposer.b0(1492291420)
                            buttonText = db.a_2.h1(
                                R.string.subscribe_now,
                                curComposer
                            )
                            curComposer.s(false)
                        }
                    } else {
                        curComposer.b0(1492291323)
                        buttonText = db.a_2.h1(
                            R.string.buy_now,
                            curComposer
                        )
                        curComposer.s(false)
                    }
                    curComposer.s(false)
                }
                Components.ActionButton(
                    modifier,
                    null,
                    null,
                    shouldShowPremiumBanner,
                    onBuyAction,
                    null,
                    false,
                    buttonText,
                    null,
                    curComposer,
                    0,
                    358
                )
            }

            7 -> {
                val retouchBitmap: Bitmap? = p1 as Bitmap?
                val retouchApiBitmap: Bitmap? = p2 as Bitmap?
                val paths = p3 as List<*>?
                Log.d("RetouchScreen", "callbackBitmapsReady retouchBitmap != null: " + (retouchBitmap != null))
                Log.d("RetouchScreen", "callbackBitmapsReady retouchApiBitmap != null: " + (retouchApiBitmap != null))

                val controller = firstCapture as RetouchController
                Log.d(
                    "RetouchScreen",
                    "callbackBitmapsReady controller.canRedo != null: " + (controller.canRedo.getValue() as Boolean)
                )

                // Events are sent only when both bitmaps are non-null and controller.isReady is
                // true, BitmapsReady first and then PathsReady. In every other case one
                // BitmapsNotReady is sent and the paths are dropped.
                if (retouchBitmap != null && retouchApiBitmap != null && controller.isReady.getValue() as Boolean) {
                    (secondCapture as gj.c_2).invoke(
                        BitmapsReady(
                            retouchBitmap,
                            retouchApiBitmap
                        )
                    )
                    (secondCapture as gj.c_2).invoke(
                        PathsReady(
                            paths
                        )
                    )
                } else {
                    val onEvent = secondCapture as gj.c_2
                    val screen = Screen.RETOUCH_IMAGE
                    onEvent.invoke(
                        BitmapsNotReady()
                    )
                }
            }

            else -> {
                val bottomBarScope = p1 as x.f1_2
                val navController = p2 as l0.l_2
                var changed = (p3 as Number).toInt()
                // When bits 0xE of the third argument are all zero, they are filled from g on
                // bottomBarScope: 4 if it returns true, otherwise 2.
                if ((changed and 0xE) == 0) {
                    changed = changed or if ((navController as l0.p_2).g(bottomBarScope)) 4 else 2
                }

                // Emitting is skipped when the masked bits equal 0x12 and H is true; for example,
                // 0x10 with g false becomes 0x12 and may skip, while 0x14 masks to 0x10 and always
                // emits.
                if ((changed and 0x5B) == 0x12 && (navController as l0.p_2).H()) {
                    (navController as l0.p_2).V()

                } else {
                    val state = firstCapture as s3_2

                    val startDestination = CommonUi.currentRoute(state)
                    // The first item is selected when currentRoute gives image_to_image_route, but
                    // the second compares the raw value of state with history_route, so each item
                    // reads the route in its own way.
                    val selected = startDestination == "image_to_image_route"
                    val enter = androidx.navigation.compose.r_2(secondCapture as u3.s0_2, 2)
                    // flags keeps only the 0xE bits of changed and sets 0xC00; for example,
                    // changed 4 gives 0xC04, which both items receive.
                    val flags = changed and 0xE or 0xC00
                    CommonUi.BottomBarItem(
                        bottomBarScope,
                        selected,
                        enter,
                        HomeIcons.imageToImage,
                        navController,
                        flags
                    )

                    // This call is made between the two items, with the scope's f1_2.a applied to
                    // the base modifier and 1.0f.
                    androidx.compose.foundation.layout.a_2.d(
                        x.f1_2.a(bottomBarScope, x0.p_2.Companion, 1.0f),
                        navController
                    )

                    val canUseHistory = (state.getValue() as String) == "history_route"
                    CommonUi.BottomBarItem(
                        bottomBarScope,
                        canUseHistory,
                        androidx.navigation.compose.r_2(secondCapture as u3.s0_2, 3),
                        HomeIcons.history,
                        navController,
                        flags
                    )
                }
            }
        }
        return unit
    }
}
