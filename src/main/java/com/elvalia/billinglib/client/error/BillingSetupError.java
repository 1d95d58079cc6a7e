/*
 * A Throwable that carries a billing setup error message and also keeps it in a private field.
 */
package com.elvalia.billinglib.client.error;

import androidx.annotation.NonNull;

public final class BillingSetupError extends Throwable {

  private final String error;

  public BillingSetupError(@NonNull String error) {
    super(error);
    this.error = error;
  }
}
