/*
 * Four static t0.e_2 keys, each built from a fixed int, a member of n2.j_2 or t.l_2, and false.
 */
package app.grid.draw;

public abstract class NavTransitions {
    public static final t0.e_2 enterKey = new t0.e_2(-2107956036, n2.j_2.j, false);
    public static final t0.e_2 exitKey = new t0.e_2(-622517837, n2.j_2.k_3, false);
    public static final t0.e_2 popEnterKey = new t0.e_2(1924266548, n2.j_2.l, false);
    public static final t0.e_2 popExitKey = new t0.e_2(-1576144812, t.l_2.B, false);
}
