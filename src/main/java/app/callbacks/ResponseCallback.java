/*
 * Holds the arguments captured by one of two constructors and, when b is called with a result
 * object, acts on it according to variant. The first constructor sets variant 0 and stores a
 * VellaBexController, an app list and two strings; the second sets variant 1 and stores two
 * strings, a SuggestionOption and a WritingAssistantController. target and extra hold different
 * types per variant, so the casts in b depend on which constructor built the instance.
 */
package app.callbacks;

import app.errors.ParseError;
import app.ui.controllers.WritingAssistantController;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.writingassistant.SuggestionOption;
import com.ixtebex.writingassistant.WritingAssistantApiResponse;
import java.util.List;

public final class ResponseCallback implements nu.l_2 {
  // 0: promoted tiles parse error handler, otherwise: writing assistant response handler
  public final int variant;
  public final Object target;
  public final Object extra;
  public final String firstText;
  public final String secondText;

  /**
   * Variant 0: firstText is checked against the controller's current searchQuery, and secondText
   * is the source passed to showLocalApps.
   */
  public ResponseCallback(VellaBexController vellaBexController, String str, List<?> list, String str2) {
    this.variant = 0;
    this.target = vellaBexController;
    this.firstText = str;
    this.extra = list;
    this.secondText = str2;
  }

  /**
   * Variant 1: both strings and the suggestion option go to apiResponse.apply, and extra is the
   * controller that receives the response.
   */
  public ResponseCallback(String str, String str2, SuggestionOption suggestionOption, WritingAssistantController writingAssistantController) {
    this.variant = 1;
    this.firstText = str;
    this.secondText = str2;
    this.target = suggestionOption;
    this.extra = writingAssistantController;
  }

  @Override
  public final Object b(Object obj) {
    // obj must match the variant, a ParseError for 0 and a WritingAssistantApiResponse otherwise,
    // or the cast throws ClassCastException.
    switch (this.variant) {
      case 0:
        VellaBexController vellaBexController = (VellaBexController) this.target;
        List apps = (List) this.extra;
        ParseError error = (ParseError) obj;
        // The error is logged before the checks, whether or not local apps end up shown.
        VellaBexController.logParseError(error);
        String searchQuery = vellaBexController.searchQuery;
        String str = this.firstText;
        if (ou.j.a(str, searchQuery) && !ou.j.a(vellaBexController.lastQuery, vellaBexController.searchQuery)) {
          // lastQuery is updated before showLocalApps runs, so a later callback tests its second
          // condition against the new value.
          vellaBexController.lastQuery = str;
          String source = this.secondText;
          vellaBexController.showLocalApps(source, apps);
        }
        return zt.e0_2.a;
      default:
        SuggestionOption suggestionOption = (SuggestionOption) this.target;
        WritingAssistantController writingAssistantController = (WritingAssistantController) this.extra;
        WritingAssistantApiResponse apiResponse = (WritingAssistantApiResponse) obj;
        // The order is reset flags, apply, then hand off, so handleResponse receives the response
        // after apply has run on it.
        SubscriptionManager.resetSubscriptionFlags(apiResponse.getSubscriptionState());
        apiResponse.apply(this.firstText, this.secondText, suggestionOption);
        writingAssistantController.handleResponse(apiResponse);
        return zt.e0_2.a;
    }
  }
}
