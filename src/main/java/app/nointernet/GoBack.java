/*
 * Stateless navigation event shared as INSTANCE; all instances are equal and return one constant
 * hash code.
 */
package app.nointernet;

public final class GoBack extends NavigationEvent {
  public GoBack() {
    super();
  }

  public static final GoBack INSTANCE = new GoBack();

  @Override()
  public boolean equals(Object other) {
    if ((this == other)) {
      return true;
    }
    if (!(other instanceof GoBack)) {
      return false;
    }
    return true;
  }

  @Override()
  public int hashCode() {
    return -912806421;
  }

  @Override()
  public String toString() {
    return "GoBack";
  }
}
