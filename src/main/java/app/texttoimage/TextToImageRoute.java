/*
 * Describes the navigation graph under route "textToImage": it has no nested graphs, starts at
 * TextToImageDestination, and exposes a route-to-destination map built once when the class loads.
 */
package app.texttoimage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import destinations.TextToImageDestination;

import com.ramcosta.composedestinations.spec.NavGraphSpec;
import com.ramcosta.composedestinations.spec.Route;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class TextToImageRoute implements NavGraphSpec {
    public static final TextToImageRoute INSTANCE = new TextToImageRoute();
    public static final LinkedHashMap routeMap;

    @Override // NavGraphSpec
    public final String getRoute() {
        return "textToImage";
    }

    @Override // NavGraphSpec
    public final List getNestedNavGraphs() {
        return CollectionsKt.emptyList();
    }

    @Override // NavGraphSpec
    public final Route getStartRoute() {
        return TextToImageDestination.INSTANCE;
    }

    static {
        Iterable destinations = (Iterable) CollectionsKt.listOf(TextToImageDestination.INSTANCE);
        int v0 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(destinations, 10));
        // The capacity is never below 16, whatever mapCapacity derives from the list size.
        LinkedHashMap linkedHashMap = new LinkedHashMap(v0 < 16 ? 16 : v0);
        // Because the key never changes, a later destination would replace an earlier one; with
        // the one destination listed, the map holds one entry.
        for (Object element : destinations) {
            // Each destination is keyed by the same route constant
            linkedHashMap.put("text_to_image_route", element);
        }
        routeMap = linkedHashMap;
    }

    @Override // NavGraphSpec
    public final Map getDestinationsByRoute() {
        // Returns the same map instance on every call, so a change made through it is seen by all
        // callers.
        return routeMap;
    }
}
