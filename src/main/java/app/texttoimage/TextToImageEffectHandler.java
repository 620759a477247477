package app.texttoimage;

import callback.NavigationHandler;
import app.callback.TextCallback;

import navigation3.ActiveFeatureToggle;
import navigation3.PremiumNavigator;

import app.texttoimage2.GoBack;
import app.texttoimage2.GoToPremScreen;
import app.texttoimage2.OnActiveTextToImageFeature;
import texttoimage2.UiEvent;

import ui.g0_2;

/**
 * Reacts to one UiEvent: toggles the feature, opens the premium screen or reports a route change.
 * Any other event is ignored.
 */
public final class TextToImageEffectHandler extends aj.h_2 implements gj.e_2 {
    public final NavigationHandler $navigationHandler;
    public final ActiveFeatureToggle $onToggle;
    public final TextCallback $onRouteChange;
    public Object currentEvent;

    public TextToImageEffectHandler(ActiveFeatureToggle onToggle, NavigationHandler navigationHandler, TextCallback onRouteChange, yi.d_2 continuation) {
        super(2, continuation);
        this.$onToggle = onToggle;
        this.$navigationHandler = navigationHandler;
        this.$onRouteChange = onRouteChange;
    }

    @Override
    public final yi.d_2 create(Object obj, yi.d_2 continuation) {
        TextToImageEffectHandler textToImageEffectHandler = new TextToImageEffectHandler(this.$onToggle, this.$navigationHandler, this.$onRouteChange, continuation);
        // The event arrives as the block's argument and is stored so invokeSuspend can read it.
        textToImageEffectHandler.currentEvent = obj;
        return textToImageEffectHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh handler bound to this event and runs it at once. The result of
        // invokeSuspend is discarded and Unit is returned.
        TextToImageEffectHandler handler = (TextToImageEffectHandler) create((UiEvent) obj, (yi.d_2) continuation);
        g0_2 unit = g0_2.a;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zi.a_2 suspended = zi.a_2.COROUTINE_SUSPENDED;
        sk.b_2.T0(result);
        UiEvent event = (UiEvent) this.currentEvent;
        // The GoToPremScreen branch casts $navigationHandler to PremiumNavigator; any other
        // NavigationHandler throws ClassCastException there.
        if (event instanceof OnActiveTextToImageFeature) {
            this.$onToggle.onChange.invoke(Boolean.valueOf(((OnActiveTextToImageFeature) event).active));
        } else if (event instanceof GoToPremScreen) {
            ((PremiumNavigator) this.$navigationHandler).openPremium();
        } else if (event instanceof GoBack) {
            // Reports the same route constant used as the key in TextToImageRoute.routeMap.
            this.$onRouteChange.invoke("text_to_image_route");
        }
        return g0_2.a;
    }
}
