/*
 * Function0 that reads the seek-bar item's settings name each time it is invoked, passes it to
 * layoutBlock and returns Unit.INSTANCE, the same pattern as BottomSpaceNameNotifier but for the
 * seek-bar view.
 */
package app.settings2;

import com.ixtebex.settings.ui.SettingsItemSeekBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsNameNotifier implements Function0<Unit> {
  public final Function1 layoutBlock;
  public final SettingsItemSeekBarView seekBarView;

  public SettingsNameNotifier(Function1 layoutBlock, SettingsItemSeekBarView seekBarView) {
    this.layoutBlock = layoutBlock;
    this.seekBarView = seekBarView;
  }

  @Override
  public final Unit invoke() {
    String name = seekBarView.getSettingsName();
    this.layoutBlock.invoke(name);

    return Unit.INSTANCE;
  }
}
