/*
 * Coroutine body that turns one UiEvent into a callback: OnActiveTextToImageFeature passes its
 * active flag to $onToggle, GoToPremScreen calls openPremium on $navigationHandler, and GoBack
 * passes "text_to_image_route" to $onRouteChange. create copies the three callbacks into a new
 * handler and stores the event in currentEvent; invoke casts the event to UiEvent and runs create
 * and then invokeSuspend. Events of any other type cause no call.
 */
package app.texttoimage;

import app.callback.PremiumCallback;
import app.callback.TextCallback;

import kotlin.jvm.functions.Function1;

import app.texttoimage2.GoBack;
import app.texttoimage2.GoToPremScreen;
import app.texttoimage2.OnActiveTextToImageFeature;
import app.texttoimage2.UiEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TextToImageEffectHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumCallback $navigationHandler;
    public final Function1 $onToggle;
    public final TextCallback $onRouteChange;
    /**
     * Holds the event for this run; on a handler built by the constructor it stays null until
     * create fills a new handler, and a null event matches no branch.
     */
    public Object currentEvent;

    public TextToImageEffectHandler(Function1 onToggle, PremiumCallback navigationHandler, TextCallback onRouteChange, Continuation continuation) {
        super(2, continuation);
        this.$onToggle = onToggle;
        this.$navigationHandler = navigationHandler;
        this.$onRouteChange = onRouteChange;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TextToImageEffectHandler textToImageEffectHandler = new TextToImageEffectHandler(this.$onToggle, this.$navigationHandler, this.$onRouteChange, continuation);
        textToImageEffectHandler.currentEvent = obj;
        return textToImageEffectHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        TextToImageEffectHandler handler = (TextToImageEffectHandler) create((UiEvent) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        UiEvent event = (UiEvent) this.currentEvent;
        if (event instanceof OnActiveTextToImageFeature) {
            this.$onToggle.invoke(Boolean.valueOf(((OnActiveTextToImageFeature) event).active));
        } else if (event instanceof GoToPremScreen) {
            this.$navigationHandler.openPremium();
        } else if (event instanceof GoBack) {
            // This string is the same key under which TextToImageRoute stores its destination in
            // routeMap.
            this.$onRouteChange.invoke("text_to_image_route");
        }
        return Unit.INSTANCE;
    }
}
