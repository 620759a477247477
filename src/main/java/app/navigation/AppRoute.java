package app.navigation;

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec;

/**
 * Has no members of its own; it only combines uh.a_2 and e_2.
 */
public interface AppRoute extends DirectionDestinationSpec {
}
