/*
 * Declares a one-method test on a View, plus seven empty final subclasses of the empty
 * ViewPredicateBase; none of them implement accepts.
 */
package app.settings.bridge;

import android.view.View;

public interface ViewPredicate {
    boolean accepts(View v);

    final class Beta extends ViewPredicateBase {}
    final class Gamma extends ViewPredicateBase {}
    final class Delta extends ViewPredicateBase {}
    final class Epsilon extends ViewPredicateBase {}
    final class Zeta extends ViewPredicateBase {}
    final class Eta extends ViewPredicateBase {}
    final class Theta extends ViewPredicateBase {}

    abstract class ViewPredicateBase {}
}
