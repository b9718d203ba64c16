package app.ui.compat;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.clusterdev.malayalamkeyboard.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class KeyDispatchHelper {
  /**
   * Reflection results are cached in static fields. The flags record that a lookup was tried, so a
   * failed lookup is not repeated.
   */
  public static Method onMenuKeyEventMethod;
  public static Field onKeyListenerField;
  public static boolean menuKeyLookupDone;
  public static boolean keyListenerLookupDone;

  /** Receives a key event that is dispatched through this helper. */
  public interface KeyEventFallback {
    boolean dispatchKeyEvent(KeyEvent event);
  }

  /**
   * Below API 28, sends the key event to the view registered for its key code in the
   * {@link ViewUtils.UnhandledKeyEvents} tag of the given view, creating the tag if it is missing.
   * The same event is only handled once.
   *
   * @param view The view whose tag holds the registrations.
   * @param event The key event.
   * @return {@code true} if a view was registered for the key code.
   */
  public static boolean dispatchToRegisteredView(View view, KeyEvent event) {
    // From API 28 the platform handles this itself, so only older versions use the view tag.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      ViewUtils.UnhandledKeyEvents tag =
          (ViewUtils.UnhandledKeyEvents) view.getTag(R.id.tag_unhandled_key_event_manager);
      if (tag == null) {
        tag = new ViewUtils.UnhandledKeyEvents();
        view.setTag(R.id.tag_unhandled_key_event_manager, tag);
      }
      Reference<?> lastEvent = tag.lastEvent;
      // The same event object arriving again is ignored. It is held weakly so the tag does not
      // keep the event alive.
      if (lastEvent == null || lastEvent.get() != event) {
        tag.lastEvent = new WeakReference<>(event);
        if (tag.capturedViews == null) {
          tag.capturedViews = new SparseArray<>();
        }
        SparseArray<WeakReference<View>> capturedViews = tag.capturedViews;
        WeakReference<View> target = null;
        // A key-up releases the view registered for that key.
        if (event.getAction() == KeyEvent.ACTION_UP) {
          // The view registered for this key is unregistered on key-up, but it still receives that
          // key-up.
          int index = capturedViews.indexOfKey(event.getKeyCode());
          if (index >= 0) {
            target = capturedViews.valueAt(index);
            capturedViews.removeAt(index);
          }
        }
        if (target == null) {
          target = capturedViews.get(event.getKeyCode());
        }
        if (target != null) {
          View targetView = target.get();
          // A collected or detached view gets nothing, yet the method still returns true because a
          // registration existed.
          if (targetView != null && targetView.isAttachedToWindow()) {
            ViewUtils.UnhandledKeyEvents.dispatchToView(targetView, event);
          }
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Dispatches a key event. From API 28 the event goes straight to the fallback; below it, an
   * activity or dialog callback gets the platform dispatch path (including the action bar's menu
   * key handling and a dialog's key listener), otherwise the view and then the fallback are tried.
   *
   * @param fallback The fallback component.
   * @param view  A {@link View} hosting this dispatcher.
   * @param root  The window callback the event is routed through.
   * @param event The key event.
   * @return {@code true} if the handler consumed the key event; {@code false} otherwise. */
  @SuppressLint("LambdaLast")
  public static boolean dispatchKeyEventCompat(KeyEventFallback fallback, View view, Window.Callback root, KeyEvent event) {
    // With a null fallback nothing is dispatched and false is returned.
    if (fallback != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return fallback.dispatchKeyEvent(event);
      }
      if (root instanceof Activity) {
        Activity activity = (Activity)root;
        // This follows the platform order: user interaction first, then the action bar menu key,
        // then the window.
        activity.onUserInteraction();
        Window window = activity.getWindow();
        if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
          ActionBar actionBar = activity.getActionBar();
          if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
            // The flag is set even when the method is not found, so reflection runs at most once
            // per process.
            if (!menuKeyLookupDone) {
              try {
                onMenuKeyEventMethod = actionBar.getClass()
                    .getMethod(
                        "onMenuKeyEvent",
                        KeyEvent.class
                    );
              } catch (NoSuchMethodException e) {
                // Well, we tried.
              }
              menuKeyLookupDone = true;
            }
            if (onMenuKeyEventMethod != null) {
              try {
                Object result = onMenuKeyEventMethod.invoke(actionBar, event);
                // Only a non-null Boolean true consumes the event; anything else falls through to
                // the window.
                if (result != null && (Boolean)result == true) return true;
              } catch (IllegalAccessException | InvocationTargetException e) {
                // Well, we tried.
              }
            }
          }
        }
        // The window gets the event first, then the decor fallback, then the activity's own key
        // callbacks.
        if (window.superDispatchKeyEvent(event)) return true;
        View decor = window.getDecorView();
        if (ViewUtils.dispatchKeyEventFallback(decor, event)) return true;
        return event.dispatch(activity, decor != null
            ? decor.getKeyDispatcherState() : null, activity);
      }

      if (root instanceof Dialog) {
        Dialog dialog = (Dialog)root;
        DialogInterface.OnKeyListener keyListener = null;
        if (!keyListenerLookupDone) {
          try {
            // The dialog's private key listener is read so that it gets the first chance, as in
            // the platform dialog dispatch.
            onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
            onKeyListenerField.setAccessible(true);
          } catch (NoSuchFieldException e) {
            // Well, we tried
          }
          keyListenerLookupDone = true;
        }
        if (onKeyListenerField != null) {
          try {
            keyListener = (DialogInterface.OnKeyListener)onKeyListenerField
                .get(dialog);
          } catch (IllegalAccessException e) {
            // Well, we tried
          }
        }
        if (keyListener != null && keyListener.onKey(dialog,
            event.getKeyCode(), event)) return true;
        Window window = dialog.getWindow();
        if (window.superDispatchKeyEvent(event)) return true;
        View decor = window.getDecorView();
        if (ViewUtils.dispatchKeyEventFallback(decor, event)) return true;
        return event.dispatch(dialog, decor != null
            ? decor.getKeyDispatcherState() : null, dialog);
      } else if (view != null
         && ViewUtils.dispatchKeyEventFallback(view, event) 
         || fallback.dispatchKeyEvent(event)) {
        // && binds tighter than ||, so the fallback runs when view is null or when the view did
        // not consume the event.
        return true;
      }
    }
    return false;
  }
}
