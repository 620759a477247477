package app.navigation;

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec;

/**
 * Has no members of its own; it only names DirectionDestinationSpec.
 */
public interface AppRoute extends DirectionDestinationSpec {
}
