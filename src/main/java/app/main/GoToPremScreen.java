/*
 * Stateless main-screen event shared through INSTANCE; all instances compare equal and return one
 * constant hash code.
 */
package app.main;

public final class GoToPremScreen extends MainScreenEvent {
  public GoToPremScreen() {
    super();
  }

  public static final GoToPremScreen INSTANCE = new GoToPremScreen();

  @Override()
  public boolean equals(Object other) {
    if ((this == other)) {
      return true;
    }
    if (!(other instanceof GoToPremScreen)) {
      return false;
    }
    return true;
  }

  @Override()
  public int hashCode() {
    return -1446175980;
  }

  @Override()
  public String toString() {
    return "GoToPremScreen";
  }
}
