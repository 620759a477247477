package premium;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sg.a_2;
import sk.b_2;
import uh.g_2;
import uh.j_2;
import vi.s_2;
import vi.x_2;
import app.navigation4.EmptyDestination;
import app.navigation4.NavDestination;
import app.navigation4.PremRoute;

public final class PremiumPlan implements g_2 {
    public static final PremiumPlan INSTANCE = new PremiumPlan();

    /**
     * Keyed by each destination's a(), in array order. A repeated key would replace the earlier
     * value but keep its position.
     */
    public static final LinkedHashMap plansByKey;

    static {
        Iterable destinations = (Iterable) a_2.l0(new NavDestination[]{
                EmptyDestination.INSTANCE,
                PremRoute.INSTANCE
        });

        int capacity = b_2.v0(s_2.L0(destinations, 10));
        // Sized from the destination count but never below 16.
        plansByKey = new LinkedHashMap(capacity < 16 ? 16 : capacity);

        for (Object obj : destinations) {
            NavDestination destination = (NavDestination) obj;
            plansByKey.put(destination.a(), destination);
        }
    }

    @Override
    public List b() {
        return x_2.b;
    }

    @Override
    public j_2 g() {
        return EmptyDestination.INSTANCE;
    }

    @Override
    public String a() {
        return "prem";
    }

    /**
     * Returns the live map, not a copy.
     */
    @Override
    public Map h() {
        return plansByKey;
    }
}
