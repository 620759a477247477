/*
 * Exposes every ImageStyleModel constant, in declaration order, as an EnumEntries list built once
 * at class load.
 */
package app.nointernet.compose;

import app.image.model.ImageStyleModel;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class PromptStyleOptions {
  public static final EnumEntries<ImageStyleModel> entries = EnumEntriesKt.enumEntries(ImageStyleModel.values());
}
