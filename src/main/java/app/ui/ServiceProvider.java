/*
 * Builds a data store on each get(): it takes a Context from a holder and a client and a data
 * source from two cached providers, then passes them, wrapped, to DataStoreFactory.create.
 */
package app.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import client.Client;
import clientadapter.ClientAdapters;
import datastore.DataSource;
import datastore.DataSourceWrapper;
import app.ui2.DataStoreFactory;
import inject.CachedSource;
import inject.InstanceSource;
import tasks.ContextTask;

import com.google.android.gms.internal.measurement.gh_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zn0;

public final class ServiceProvider implements InstanceSource {
  public final Object contextHolder;
  public final Object clientProvider;
  public final Object dataProvider;

  // View-binding form: the button is not kept.
  public ServiceProvider(ConstraintLayout layout, Button button, AppCompatImageView icon, TextView label) {
    this.contextHolder = layout;
    this.clientProvider = icon;
    this.dataProvider = label;
  }

  public ServiceProvider(gh_2 contextHolder, CachedSource clientProvider, CachedSource dataProvider) {
    this.contextHolder = contextHolder;
    this.clientProvider = clientProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    Context context = (Context) ((gh_2) this.contextHolder).x;
    final Client client = (Client) ((CachedSource) this.clientProvider).get();
    final DataSource data = (DataSource) ((CachedSource) this.dataProvider).get();

    // getClass() on a null reference throws NullPointerException, so these three calls reject a
    // missing context, client or data source before anything is built.
    context.getClass();
    client.getClass();
    data.getClass();

    // The data source is passed twice, directly and inside a DataSourceWrapper within zn0, and the
    // context goes into a ContextTask with the argument 1.
    return DataStoreFactory.create(data, new zn0(new DataSourceWrapper(data)), ClientAdapters.from(client),
        new ContextTask(1, context));
  }
}
