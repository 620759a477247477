/*
 * Builds two t0.e_2 values once at class load, each from a fixed int, a content object and false,
 * exposed as primaryPreset and secondaryPreset.
 */
package app.nointernet.compose;

import app.compose.ui.l_2;

public abstract class PromptPresets {
  public static final t0.e_2 primaryPreset;

  public static final t0.e_2 secondaryPreset;

  static {
    l_2 primaryContent = l_2.C;
    primaryPreset = new t0.e_2(-1683711661, primaryContent, false);
    a_2 secondaryContent = a_2.f;
    secondaryPreset = new t0.e_2(1809374364, secondaryContent, false);
  }
}
