package ja;

import com.android.billingclient.api.BillingResult;
import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetailsResponseListener under its R8 name
 * (a: onProductDetailsResponse).
 */
public interface i_2 {
    void a(BillingResult result, List<e_2> productDetails);
}
