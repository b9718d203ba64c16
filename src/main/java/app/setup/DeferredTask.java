/*
 * Runnable whose run picks one of four jobs by cond, and each job casts target to a different
 * type, so the caller must pair cond and target correctly. Case 0 marks a ServiceHolder for the
 * type-in audio, opens the component of a KeyboardApp constant, queues handler message 0 and sets
 * polling. Case 1 treats target as a Context: on API 33 and newer it seeds the system locales from
 * stored ones before enabling the locales holder service, then sets i.f_2.E. Case 2 calls e on its
 * target. Any other cond calls z0(3, false) through the media callback, and only when the
 * callback's owner has d set.
 */
package app.setup;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;

import app.keyboards.KeyboardApp;

import j6.i0_2;

import java.lang.ref.WeakReference;

public final class DeferredTask implements Runnable {

  public final int cond;

  public final Object target;

  public DeferredTask(int i, Object obj) {
    this.cond = i;
    this.target = obj;
  }

  @Override
  public final void run() {
    switch (this.cond) {
      case 0: {
        ServiceHolder serviceHolder = (ServiceHolder) this.target;
        serviceHolder.playTypeAudio = true;
        ServiceHolder.openComponent(serviceHolder, KeyboardApp.GBOARD.getComponentName(), false);
        Handler handler = serviceHolder.handler;
        int handlerState = ServiceHolder.SetupHandler.state;
        // Message 0 reaches the handler 200 ms after this run.
        handler.sendMessageDelayed(handler.obtainMessage(0), 200L);
        serviceHolder.polling = true;
        return;
      }
      case 1: {
        // Copies the stored app locales to the system once before enabling the locales holder service.
        Context context = (Context) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
          ComponentName componentName = new ComponentName(context,
                  "androidx.appcompat.app.AppLocalesMetadataHolderService");
          // State 1 is COMPONENT_ENABLED_STATE_ENABLED, so the locale copy happens only while the
          // holder service is not yet enabled.
          if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
            w3.h_2 locales;
            resolved: {
              if (sdkInt >= 33) {
                y.b<WeakReference<i.f_2>> delegates = i.f_2.F;
                y.e_2 iterator = delegates.new a_2();
                // The first delegate that still exists and has a context decides the result: a
                // non-null locale service gives its locale list, and a null service or running out
                // of delegates falls back to w3.h_2.b_4.
                while (true) {
                  Object localeManager;
                  if (iterator.hasNext()) {
                    i.f_2 delegate = (i.f_2) ((WeakReference) iterator.next()).get();
                    if (delegate == null) {
                      continue;
                    }
                    Context delegateContext = delegate.c();
                    if (delegateContext == null) {
                      continue;
                    }
                    localeManager = delegateContext.getSystemService("locale");
                  } else {
                    localeManager = null;
                  }
                  if (localeManager != null) {
                    LocaleList list = i.f_2.b.a(localeManager);
                    locales = new w3.h_2(new w3.k_2(list));
                    break resolved;
                  }
                  break;
                }
                locales = w3.h_2.b_4;
              } else {
                locales = i.f_2.B;
                if (locales == null) {
                  locales = w3.h_2.b_4;
                }
              }
            }
            // Stored locales are pushed only when the list is empty, so locales already set are
            // not overwritten.
            if (locales.a.isEmpty()) {
              String storedLocales = o3.e_2.b(context);
              Object localeManager = context.getSystemService("locale");
              if (localeManager != null) {
                i.f_2.b.b(localeManager, i.f_2.a_2.a(storedLocales));
              }
            }
            // Enables the component with flag 1, DONT_KILL_APP, so the app process is not stopped
            // by the change.
            context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
          }
        }
        // Set on every run of case 1, including below API 33 and when the service was already
        // enabled.
        i.f_2.E = true;
        return;
      }
      case 2:
        ((i0_2.a_2) this.target).e();
        return;
      default: {
        androidx.media3.exoplayer.a_2.a_3 callback = (androidx.media3.exoplayer.a_2.a_3) this.target;
        if (callback.this$0.d) {
            ((androidx.media3.exoplayer.d_2.a_2) callback.a).this$0.z0(3, false);
            return;
        }
        return;
      }
    }
  }
}
