/*
 * Kotlin function with two actions chosen by actionId. Id 0 takes the clicked view and uses
 * NavigationHelper.navigateIfCurrent to move from typingFragment to the long press duration
 * dialog; it returns Unit. Any other id passes its string argument to StringHandler.handle and
 * returns that result.
 */
package app.settings2;

import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.TypingFragment;

import handlers.StringHandler;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TypingNavigationFunction implements Function1<Object, Object> {
  public final Object target;
  public final int actionId;

  public TypingNavigationFunction(int actionId, Object value) {
    this.actionId = actionId;
    this.target = value;
  }

  @Override
  public final Object invoke(Object argument) {
    switch (actionId) {
      default:
        StringHandler adapter = (StringHandler) target;
        String magicStringOptional = (String) argument;
        // A null string throws NullPointerException here, before it reaches the handler.
        magicStringOptional.getClass();

        return adapter.handle(magicStringOptional);

      case 0:
        TypingFragment fragment = (TypingFragment) target;
        View view = (View) argument;
        int unused = TypingFragment.INITIAL_VALUE;

        view.getClass();

        NavigationHelper.navigateIfCurrent(NavHostFragment.findNavController(fragment), R.id.typingFragment,
            R.id.action_typingFragment_to_longPressDurationDialog,
            null);
        break;
    }
    return Unit.INSTANCE;
  }
}
