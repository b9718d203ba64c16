package app.settings2;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.ui.TypingFragment;

import app.analytics.AnalyticsEvents;

import dynamicevent.AnalyticsEvent;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Click handler for the layouts setting: logs SETTINGS_LAYOUTS_CLICKED, navigates up from the
 * typing fragment, then always selects tab 0.
 */
public final class LayoutsNavigationHandler implements nu.l_2 {
  public final TypingFragment fragment;

  public LayoutsNavigationHandler(TypingFragment value) {
    this.fragment = value;
  }

  @Override
  public final Object b(Object argument) {
    View it = (View) argument;
    int unused = TypingFragment.INITIAL_VALUE;

    // Throws NullPointerException on a null view before anything is logged.
    it.getClass();
    AnalyticsEvents.logEvent(AnalyticsEvent.SETTINGS_LAYOUTS_CLICKED);
    x4.n_2 nHost = this.fragment;
    w7.j navController = k0.j.b(nHost);
    Activity activity = navController.b_4;
    // Up navigation; handles the case where the screen was opened through a deep link
    if (navController.g() == 1) {
      Intent intent;
      BaseBundle extras;
      if (activity != null && (intent = activity.getIntent()) != null) {
        extras = intent.getExtras();
      } else {
        extras = null;
      }
      // With no deep-link id array in the intent, it walks parents upward from the current
      // destination. It acts on the first parent whose K differs from the id of the child just
      // left.
      if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
        w7.e0_2 current = navController.f();
        current.getClass();
        int childId = current.G;
        for (w7.k0_2 parent = current.y_3; parent != null; parent = parent.y_3) {
          if (parent.K != childId) {
            Bundle args = new Bundle();
            // The deep-link intent and matched arguments are attached only when the activity's
            // intent carries data.
            if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
              args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
              w7.k0_2 graph = navController.j(navController.g);
              w7.e0_2.b match = graph.z(new fn.y_2(Objects.requireNonNull(activity.getIntent())), true, graph);
              if ((match != null ? match.y : null) != null) {
                args.putAll(match.x.b(match.y));
              }
            }
            w7.a0_2 builder = new w7.a0_2(navController);
            int parentId = parent.G;
            ArrayList destinations = builder.d;
            // The builder list is cleared so the rebuilt stack holds only that parent destination.
            destinations.clear();
            destinations.add(new w7.a0_2.a_2(parentId, null));
            if (builder.c != null) {
              builder.c();
            }
            builder.b.putExtra("android-support-nav:controller:deepLinkExtras", args);
            builder.a().c();
            // The activity is finished only after builder.a().c() has run, and only if one exists.
            if (activity != null) {
              activity.finish();
            }
            break;
          }
          childId = parent.G;
        }
      } else if (navController.f) {
        activity.getClass();
        Intent intent1 = activity.getIntent();
        Bundle extras1 = intent1.getExtras();
        extras1.getClass();
        int[] intArray = extras1.getIntArray("android-support-nav:controller:deepLinkIds");
        intArray.getClass();
        ArrayList list = new ArrayList<>(intArray.length);
        for (int id : intArray) {
          list.add(Integer.valueOf(id));
        }
        ArrayList parcelableArrayList = extras1.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
        int intValue = ((Number) au.v_2.y(list)).intValue();
        if (parcelableArrayList != null) {
          Bundle firstArgs = (Bundle) au.v_2.y(parcelableArrayList);
        }
        if (!list.isEmpty()) {
          w7.e0_2 destination = w7.j.d(intValue, navController.h(), false);
          if (destination instanceof w7.k0_2) {
            int graphFlag = w7.k0_2.M;
            intValue = ((w7.e0_2) vu.k_2.h(vu.l_2.f((w7.k0_2) destination, w7.j0_2.y))).G;
          }
          w7.e0_2 current = navController.f();
          // Rebuilds only when the resolved id equals the current destination's id. Otherwise no
          // navigation happens here, and only the tab is selected.
          if (current != null && intValue == current.G) {
            w7.a0_2 builder = new w7.a0_2(navController);
            Bundle args = w3.c_2.a(new zt.o_2<>("android-support-nav:controller:deepLinkIntent", intent1));
            Bundle deepLinkExtras = extras1.getBundle("android-support-nav:controller:deepLinkExtras");
            if (deepLinkExtras != null) {
              args.putAll(deepLinkExtras);
            }
            builder.b.putExtra("android-support-nav:controller:deepLinkExtras", args);
            int size = list.size();
            int index = 0;
            int cursor = 0;
            while (cursor < size) {
              Object element = list.get(cursor);
              cursor++;
              int nextIndex = index + 1;
              if (index < 0) {
                au.r_2.q();
                throw null;
              }
              int destinationId = ((Number) element).intValue();
              // deepLinkArgs is indexed in step with the id list, so an args list shorter than the
              // ids throws IndexOutOfBoundsException.
              Bundle destinationArgs = parcelableArrayList != null ? (Bundle) parcelableArrayList.get(index) : null;
              w7.a0_2.a_2 entry = new w7.a0_2.a_2(destinationId, destinationArgs);
              builder.d.add(entry);
              if (builder.c != null) {
                builder.c();
              }
              index = nextIndex;
            }
            builder.a().c();
            activity.finish();
          }
        }
      }
    } else {
      // The branch taken when g() is not 1.
      navController.n();
    }
    ((HomeActivity) nHost.c0()).binding.tabBar.setSelectedTab(0);
    return zt.e0_2.a;
  }
}
