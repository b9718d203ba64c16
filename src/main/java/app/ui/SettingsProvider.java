package app.ui;

import android.content.Context;

import androidx.core.widget.NestedScrollView;

import com.ixtebex.settings.ui.SettingsSwitchItemView;
import com.google.android.gms.internal.measurement.gh_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zn0;

import inject.InstanceFactory;
import inject.InstanceProvider;
import providers.ContextCallback;
import runtime.ExecutionContext;
import scopes.Scopes;
import serial.DataSerializer;
import store.DefaultData;
import store.StoreFactory;

public final class SettingsProvider implements InstanceFactory {
  public final Object contextProvider;
  public final Object preferenceProvider;

  public SettingsProvider(NestedScrollView view, SettingsSwitchItemView binding,
      SettingsSwitchItemView deletePlansOnDeletionSettingBinding) {
    this.contextProvider = binding;
    this.preferenceProvider = deletePlansOnDeletionSettingBinding;
  }

  public SettingsProvider(gh_2 context, InstanceProvider preferenceProvider) {
    this.contextProvider = context;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) ((gh_2) contextProvider).x;
    ExecutionContext preference = (ExecutionContext) ((InstanceProvider) preferenceProvider).get();
    // getClass() throws NullPointerException, so a null context or preference fails here before
    // any store is created.
    context.getClass();
    preference.getClass();
    return StoreFactory.create(DataSerializer.INSTANCE, new zn0(new DefaultData()),
        Scopes.create(preference), new ContextCallback(1, context));
  }
}
