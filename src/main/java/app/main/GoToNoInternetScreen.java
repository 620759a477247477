/*
 * Stateless navigation event to the no-internet screen, shared as the singleton INSTANCE; equals
 * accepts any instance of the class, which matches the constant hashCode.
 */
package app.main;

public final class GoToNoInternetScreen extends MainNavigationEvent {
  public GoToNoInternetScreen() {
    super();
  }

  public static final GoToNoInternetScreen INSTANCE = new GoToNoInternetScreen();

  @Override()
  public boolean equals(Object other) {
    if ((this == other)) {
      return true;
    }
    if (!(other instanceof GoToNoInternetScreen)) {
      return false;
    }
    return true;
  }

  @Override()
  public int hashCode() {
    return 297310829;
  }

  @Override()
  public String toString() {
    return "GoToNoInternetScreen";
  }
}
