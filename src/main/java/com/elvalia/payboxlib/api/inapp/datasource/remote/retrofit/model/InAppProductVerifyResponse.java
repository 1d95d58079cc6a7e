/*
 * Immutable record of four values passed once to the constructor and read back through getters: an
 * invoice token, a transaction id, a product id and a credit status object. Nothing is checked, so
 * any of them may be null.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model;

public final class InAppProductVerifyResponse {

  private final String invoice_token;
  private final String transaction_id;
  private final String product_id;
  /**
   * Stored under the name credit, though the constructor takes it as inAppProductCreditStatus;
   * getCredit returns it.
   */
  private final InAppProductCreditStatus credit;

  public InAppProductVerifyResponse(String invoice_token, String transaction_id, String product_id,
      InAppProductCreditStatus inAppProductCreditStatus) {
    this.invoice_token = invoice_token;
    this.transaction_id = transaction_id;
    this.product_id = product_id;
    credit = inAppProductCreditStatus;
  }

  public final InAppProductCreditStatus getCredit() {
    return credit;
  }

  public final String getInvoice_token() {
    return invoice_token;
  }

  public final String getProduct_id() {
    return product_id;
  }

  public final String getTransaction_id() {
    return transaction_id;
  }
}
