package app.nointernet.compose;

import app.image.model.ImageStyle;

public abstract class PromptStyleOptions {
  /**
   * Built once from ImageStyle.values(), so the order follows the declaration order.
   */
  public static final bj.b_2 entries = fj.b_2.p0(ImageStyle.values());
}
