/*
 * Navigation graph for the premium area with route "prem", starting at the empty destination and
 * with no nested graphs. Its destinations are indexed by route once, when the class loads, into a
 * shared map. getDestinationsByRoute returns that map directly.
 */
package premium;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ramcosta.composedestinations.spec.NavGraphSpec;
import com.ramcosta.composedestinations.spec.Route;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.navigation4.EmptyDestination;
import app.navigation4.NavDestination;
import app.navigation4.PremRoute;

public final class PremiumPlan implements NavGraphSpec {
    public static final PremiumPlan INSTANCE = new PremiumPlan();

    /**
     * Keyed by each destination's route, in array order. A repeated key would replace the earlier
     * value but keep its position.
     */
    public static final LinkedHashMap plansByKey;

    static {
        Iterable destinations = (Iterable) CollectionsKt.listOf(new NavDestination[]{
                EmptyDestination.INSTANCE,
                PremRoute.INSTANCE
        });

        // For the two destinations the size is 2, whose computed capacity is below 16, so the map
        // is created with capacity 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(destinations, 10));
        plansByKey = new LinkedHashMap(capacity < 16 ? 16 : capacity);

        for (Object obj : destinations) {
            NavDestination destination = (NavDestination) obj;
            plansByKey.put(destination.getRoute(), destination);
        }
    }

    @Override
    public List getNestedNavGraphs() {
        return CollectionsKt.emptyList();
    }

    @Override
    public Route getStartRoute() {
        return EmptyDestination.INSTANCE;
    }

    @Override
    public String getRoute() {
        return "prem";
    }

    @Override
    public Map getDestinationsByRoute() {
        // Returns the static map itself, not a copy, so any change made through it is seen by
        // every caller.
        return plansByKey;
    }
}
