package app.texttoimage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import destinations.TextToImageDestination;

import uh.g_2;
import uh.j_2;

import vi.s_2;
import vi.x_2;

/**
 * Route named "textToImage" whose destination is TextToImageDestination.
 */
public final class TextToImageRoute implements g_2 {
    public static final TextToImageRoute INSTANCE = new TextToImageRoute();
    public static final LinkedHashMap routeMap;

    @Override // uh.g_2
    public final String a() {
        return "textToImage";
    }

    @Override // uh.g_2
    public final List b() {
        return x_2.b;
    }

    @Override // uh.g_2
    public final j_2 g() {
        return TextToImageDestination.INSTANCE;
    }

    static {
        Iterable destinations = (Iterable) sg.a_2.k0(TextToImageDestination.INSTANCE);
        int v0 = sk.b_2.v0(s_2.L0(destinations, 10));
        // Initial capacity is never below 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap(v0 < 16 ? 16 : v0);
        for (Object element : destinations) {
            // Each destination is keyed by the same route constant
            linkedHashMap.put("text_to_image_route", element);
        }
        // The key repeats, so a later destination replaces an earlier one and the map holds at
        // most one entry.
        routeMap = linkedHashMap;
    }

    @Override // uh.g_2
    public final Map h() {
        return routeMap;
    }
}
