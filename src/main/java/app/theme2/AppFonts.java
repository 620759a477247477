package app.theme2;

import androidx.compose.ui.platform.z1_2;

import app.database.j0_2;

import d2.l0_2;
import d2.x_2;

import l0.t3_2;

/**
 * Font families shared by every AppTypography, built once when the class loads.
 */
public abstract class AppFonts {
    public static final x_2 robotoFamily;
    public static final x_2 monoFamily;
    public static final x_2 righteousFamily;
    public static final t3_2 defaultStyle;

    static {
        // This one loader instance is shared by every font entry below.
        e2.a_2 fontLoader = new e2.a_2();
        // One font name shared by all four Roboto weights
        j0_2 roboto = new j0_2("Roboto");
        x_2 fontFamily = new x_2(vi.r_2.b1(new d2.r_2[]{db.a_2.i(roboto, fontLoader, null, 12), db.a_2.i(roboto, fontLoader, l0_2.h, 8), db.a_2.i(roboto, fontLoader, l0_2.i, 8), db.a_2.i(roboto, fontLoader, l0_2.j, 8)}));
        robotoFamily = fontFamily;
        // monoFamily and righteousFamily each hold one entry; AppTypography pairs them with
        // l0_2.k_3 and l0_2.h, matching what each entry declares.
        x_2 fontFamily2 = new x_2(vi.r_2.b1(new d2.r_2[]{db.a_2.i(new j0_2("Major Mono Display"), fontLoader, l0_2.k_3, 8)}));
        monoFamily = fontFamily2;
        x_2 fontFamily3 = new x_2(vi.r_2.b1(new d2.r_2[]{db.a_2.i(new j0_2("Righteous"), fontLoader, l0_2.h, 8)}));
        righteousFamily = fontFamily3;
        defaultStyle = new t3_2(z1_2.H);
    }
}
