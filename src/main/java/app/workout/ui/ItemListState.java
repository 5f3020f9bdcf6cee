/*
 * A Prompt carrying a list of items and the ResultCallback that receives the choice. Both are
 * stored as given and not copied.
 */
package app.workout.ui;

import app.offlinevoice.ResultCallback;
import java.util.ArrayList;

public final class ItemListState extends Prompt {
  public final ArrayList items;
  public final ResultCallback selector;

  public ItemListState(ArrayList items, ResultCallback selector) {
    this.items = items;
    this.selector = selector;
  }
}
