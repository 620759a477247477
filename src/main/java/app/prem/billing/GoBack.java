/*
 * Singleton ImageEvent with no data: equality is by class, the hash is constant and toString
 * returns the class name.
 */
package app.prem.billing;

public final class GoBack extends ImageEvent {
    public static final GoBack INSTANCE = new GoBack();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GoBack) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1354375362;
    }

    @Override
    public final String toString() {
        return "GoBack";
    }
}
