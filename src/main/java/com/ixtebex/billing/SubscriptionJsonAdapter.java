/*
 * Converts a Subscription to and from a JSON object with snake_case keys for Moshi. The
 * constructor gets one delegate adapter per field type and builds a JsonReader.Options whose index
 * order matches the switch in fromJson. fromJson accepts keys in any order, keeps the last value
 * of a repeated key, skips unknown keys and, once the object ends, checks that the five required
 * fields appeared; toJson writes all eight keys in a fixed order.
 */
package com.ixtebex.billing;

import com.squareup.moshi.internal.Util;

import errors.BindingErrors;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class SubscriptionJsonAdapter extends JsonAdapter {
  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<Boolean> booleanAdapter;

  public final JsonAdapter<Boolean> nullableBooleanAdapter;

  public final JsonAdapter<Long> nullableLongAdapter;

  public final JsonReader.Options options;

  public SubscriptionJsonAdapter(Moshi moshi) {
    Class<String> stringClass = String.class;
    Set<Annotation> stringJsonAnnotations = Collections.emptySet();
    // The last argument is the property name Moshi reports in its error messages.
    this.stringAdapter = moshi.adapter(stringClass, stringJsonAnnotations, "productId");
    // Required flags use the primitive boolean adapter; flags that may be absent or null use the
    // boxed one.
    this.booleanAdapter = moshi.adapter(boolean.class, stringJsonAnnotations, "isExpiringInApp");
    this.nullableBooleanAdapter = moshi.adapter(Boolean.class, stringJsonAnnotations, "hasSyncedWithServer");
    this.nullableLongAdapter = moshi.adapter(Long.class, stringJsonAnnotations, "nextBillingDate");
    // Each name's position is the index selectName returns, so case 0 is sku_id and case 7 is
    // is_expiring_in_server; reordering this list without the cases would mix up fields.
    this.options = JsonReader.Options.of("sku_id", "token", "is_expiring_in_app", "is_acknowledged_in_app", "has_synced_with_server", "is_validated_in_server", "next_billing_date", "is_expiring_in_server");
  }

  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String productId = null;
    String token = null;
    // Boxed locals start as null, so null after the loop means the key never appeared.
    Boolean isExpiringInApp = null;
    Boolean isAcknowledgedInApp = null;
    Boolean hasSyncedWithServer = null;
    Boolean isValidatedInServer = null;
    Long nextBillingDate = null;
    Boolean isExpiringInServer = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // -1 means an unknown key; skipping both name and value keeps the reader on the next key.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;

        case 0:
          productId = this.stringAdapter.fromJson(reader);
          if (productId == null) {
            // An explicit JSON null in a required field fails at once, naming both the property
            // and the JSON key.
            throw Util.unexpectedNull("productId", "sku_id", reader);
          }
          break;

        case 1:
          token = this.stringAdapter.fromJson(reader);
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader);
          }
          break;

        case 2:
          isExpiringInApp = this.booleanAdapter.fromJson(reader);
          if (isExpiringInApp == null) {
            throw Util.unexpectedNull("isExpiringInApp", "is_expiring_in_app", reader);
          }
          break;

        case 3:
          isAcknowledgedInApp = this.booleanAdapter.fromJson(reader);
          if (isAcknowledgedInApp == null) {
            throw Util.unexpectedNull("isAcknowledgedInApp", "is_acknowledged_in_app", reader);
          }
          break;

        // This key, next_billing_date and is_expiring_in_server may be null or absent and then
        // stay null.
        case 4:
          hasSyncedWithServer = this.nullableBooleanAdapter.fromJson(reader);
          break;

        case 5:
          isValidatedInServer = this.booleanAdapter.fromJson(reader);
          if (isValidatedInServer == null) {
            throw Util.unexpectedNull("isValidatedInServer", "is_validated_in_server", reader);
          }
          break;

        case 6:
          nextBillingDate = this.nullableLongAdapter.fromJson(reader);
          break;

        case 7:
          isExpiringInServer = this.nullableBooleanAdapter.fromJson(reader);
          break;

      }
    }
    reader.endObject();
    // A required key that never appeared fails with missingProperty; these checks run after
    // endObject, so the whole object has been consumed.
    if (productId == null) {
      throw Util.missingProperty("productId", "sku_id", reader);
    }
    if (token == null) {
      throw Util.missingProperty("token", "token", reader);
    }
    if (isExpiringInApp == null) {
      throw Util.missingProperty("isExpiringInApp", "is_expiring_in_app", reader);
    }
    if (isAcknowledgedInApp == null) {
      throw Util.missingProperty("isAcknowledgedInApp", "is_acknowledged_in_app", reader);
    }
    if (isValidatedInServer == null) {
      throw Util.missingProperty("isValidatedInServer", "is_validated_in_server", reader);
    }
    return new Subscription(productId, token, isExpiringInApp, isAcknowledgedInApp, hasSyncedWithServer, isValidatedInServer, nextBillingDate, isExpiringInServer);
  }

  @Override
  public final void toJson(JsonWriter writer, Object object) throws IOException {
    Subscription value = (Subscription) object;
    if (value != null) {
      writer.beginObject();
      writer.name("sku_id");
      this.stringAdapter.toJson(writer, value.getSkuId());
      writer.name("token");
      this.stringAdapter.toJson(writer, value.getToken());
      writer.name("is_expiring_in_app");
      this.booleanAdapter.toJson(writer, value.isExpiringInApp());
      writer.name("is_acknowledged_in_app");
      this.booleanAdapter.toJson(writer, value.isAcknowledgedInApp());
      writer.name("has_synced_with_server");
      this.nullableBooleanAdapter.toJson(writer, value.hasSyncedWithServer());
      writer.name("is_validated_in_server");
      this.booleanAdapter.toJson(writer, value.isValidatedInServer());
      writer.name("next_billing_date");
      this.nullableLongAdapter.toJson(writer, value.getNextBillingDate());
      writer.name("is_expiring_in_server");
      this.nullableBooleanAdapter.toJson(writer, value.isExpiringInServer());
      writer.endObject();
    } else {
      // A null Subscription is not written; it goes to BindingErrors.fail instead.
      BindingErrors.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter" + '(' + "Subscription" + ')';
  }

}
