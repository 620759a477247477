package app.navigation;

import uh.e_2;

/**
 * Has no members of its own; it only combines uh.a_2 and e_2.
 */
public interface AppRoute extends uh.a_2, e_2 {
}
