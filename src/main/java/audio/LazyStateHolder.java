/*
 * EMPTY_STATE is created once, from a fresh StateConfig passed to another StateConfig constructor,
 * and is shared by every user.
 */
package audio;

public interface LazyStateHolder {
    public static final StateConfig EMPTY_STATE = createEmptyState();

    static StateConfig createEmptyState() {
        StateConfig parameterBuilder = new StateConfig();
        return new StateConfig(parameterBuilder);
    }
}
