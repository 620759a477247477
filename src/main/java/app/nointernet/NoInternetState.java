/*
 * Immutable screen state holding a single isTrying flag; equality and hashing depend only on that
 * flag, with true hashing to 1 and false to 0.
 */
package app.nointernet;

public final class NoInternetState {
  public final boolean isTrying;

  public NoInternetState(boolean isTrying) {
    this.isTrying = isTrying;
  }

  @Override()
  public boolean equals(Object p0) {
    if (this == p0) {
      return true;
    }
    if (!(p0 instanceof NoInternetState)) {
      return false;
    }
    NoInternetState other = (NoInternetState) p0;
    return isTrying == other.isTrying;
  }

  @Override()
  public int hashCode() {
    return isTrying ? 1 : 0;
  }

  @Override()
  public String toString() {
    return "NoInternetState(isTrying=" + isTrying + ")";
  }
}
