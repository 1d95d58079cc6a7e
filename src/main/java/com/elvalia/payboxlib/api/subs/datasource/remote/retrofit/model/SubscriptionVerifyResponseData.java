/*
 * Immutable record of nine values set once by the constructor and exposed through matching
 * getters: ids and a token as strings, a numeric status code, two status names and two timestamps.
 * Nothing is validated, so every field may be null.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model;

public final class SubscriptionVerifyResponseData {
  private final String invoice_token;
  private final String transaction_id;
  private final String user_id;
  private final String product_id;
  /**
   * Held as a boxed Float, so a missing code stays null; unboxing it to a float in a caller throws
   * NullPointerException.
   */
  private final Float main_status_code;
  private final String status_name;
  private final String sub_status_name;
  /**
   * Start and end are boxed Long values stored as given; the constructor neither checks them for
   * null nor checks that end follows start.
   */
  private final Long start_date;
  private final Long end_date;

  public SubscriptionVerifyResponseData(String invoice_token, String transaction_id, String user_id,
      String product_id, Float main_status_code, String status_name, String sub_status_name,
      Long start_date, Long end_date) {
    this.invoice_token = invoice_token;
    this.transaction_id = transaction_id;
    this.user_id = user_id;
    this.product_id = product_id;
    this.main_status_code = main_status_code;
    this.status_name = status_name;
    this.sub_status_name = sub_status_name;
    this.start_date = start_date;
    this.end_date = end_date;
  }

  public final Long getEnd_date() {
    return end_date;
  }

  public final String getInvoice_token() {
    return invoice_token;
  }

  public final Float getMain_status_code() {
    return main_status_code;
  }

  public final String getProduct_id() {
    return product_id;
  }

  public final Long getStart_date() {
    return start_date;
  }

  public final String getStatus_name() {
    return status_name;
  }

  public final String getSub_status_name() {
    return sub_status_name;
  }

  public final String getTransaction_id() {
    return transaction_id;
  }

  public final String getUser_id() {
    return user_id;
  }
}
