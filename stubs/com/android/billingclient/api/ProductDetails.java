// Stand-in for Play Billing's product details (Play Billing is not served from Maven Central): the
// product id a query asked for.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
