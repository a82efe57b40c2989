// Stand-in for Play Billing's acknowledge listener (Play Billing is not served from Maven Central).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
