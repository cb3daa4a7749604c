/*
 * An RxJava Function that forwards a backend response to one of the static result handlers on
 * BackendServiceImpl. An index fixed at construction picks the handler, so one class serves as the
 * mapping step for many different calls, and the owning service is passed to whichever handler
 * runs. The response is cast to BackendResponse before dispatch, and the handler's result is
 * returned unchecked as R.
 */
package at.melnemex.mbanking.services.backend;

import at.melnemex.mbanking.services.backend.model.responses.BackendResponse;

public final class BackendResponseRouter<R> implements io.reactivex.functions.Function<Object, R> {
  /**
   * The index picks the handler for the whole life of this instance; the numbers are a contract
   * with the code that creates routers, so renumbering the cases would silently send existing
   * callers to other handlers.
   */
  public BackendResponseRouter(BackendServiceImpl backendService, int i) {
    this.index = i;
    this.service = backendService;
  }

  @Override
  public final R apply(Object response) {
    // The cast to R is unchecked: if the chosen handler returns a type other than the one the
    // caller's stream expects, the ClassCastException appears downstream where the value is used,
    // not here.
    return (R) route(response);
  }

  /**
   * Any input that is not a BackendResponse throws ClassCastException at the cast in the chosen
   * case.
   */
  private Object route(Object response) {
    switch (this.index) {
         case 0:
            return BackendServiceImpl.callGetKycState(this.service, (BackendResponse)response);
         case 1:
            return BackendServiceImpl.callGetAuthorizationDevices(this.service, (BackendResponse)response);
         case 2:
            return BackendServiceImpl.callCreateAuthorizationDevice(this.service, (BackendResponse)response);
         case 3:
            return BackendServiceImpl.callUpdateAccountBalanceTurnoverPushNotificationSetting(this.service, (BackendResponse)response);
         case 4:
            return BackendServiceImpl.callGetElectronicCashLimitDocuments(this.service, (BackendResponse)response);
         case 5:
            return BackendServiceImpl.callGetBigDataSettings(this.service, (BackendResponse)response);
         case 6:
            return BackendServiceImpl.eboxMessageConversationResult(this.service, (BackendResponse)response);
         case 7:
            return BackendServiceImpl.updateContactDataResult(this.service, (BackendResponse)response);
         case 8:
            return BackendServiceImpl.updatePinReorderCardState2(this.service, (BackendResponse)response);
         case 9:
            return BackendServiceImpl.createAuthorizationDeviceTransactionResult(this.service, (BackendResponse)response);
         case 10:
            return BackendServiceImpl.updatePushNotificationSetting2(this.service, (BackendResponse)response);
         case 11:
            return BackendServiceImpl.changeStatementCategory2(this.service, (BackendResponse)response);
         case 12:
            return BackendServiceImpl.privatraOnboardingResult(this.service, (BackendResponse)response);
         case 13:
            return BackendServiceImpl.getEboxMessageAttachment2(this.service, (BackendResponse)response);
         case 14:
            return BackendServiceImpl.callChangeAuthorizationDeviceState(this.service, (BackendResponse)response);
         case 15:
            return BackendServiceImpl.runUpdatePushNotificationRegistration(this.service, (BackendResponse)response);
         case 16:
            return BackendServiceImpl.getAffirmationNetigateAgreement2(this.service, (BackendResponse)response);
         case 17:
            return BackendServiceImpl.callUpdateAffirmationNetigateAgreement(this.service, (BackendResponse)response);
         case 18:
            return BackendServiceImpl.callGetEBoxMessages(this.service, (BackendResponse)response);
         case 19:
            return BackendServiceImpl.callUpdateContactDataSettings(this.service, (BackendResponse)response);
         case 20:
            return BackendServiceImpl.invokeSync(this.service, (BackendResponse)response);
         case 21:
            return BackendServiceImpl.callGetPfmInitializationData(this.service, (BackendResponse)response);
         case 22:
            return BackendServiceImpl.templatesResult(this.service, (BackendResponse)response);
         case 23:
            return BackendServiceImpl.callGetDirectDebitReturnTransactionResult(this.service, (BackendResponse)response);
         case 24:
            return BackendServiceImpl.callGetEboxAgreement(this.service, (BackendResponse)response);
         case 25:
            return BackendServiceImpl.contactDataResult(this.service, (BackendResponse)response);
         case 26:
            return BackendServiceImpl.updateGeoControlStateResult(this.service, (BackendResponse)response);
         case 27:
            return BackendServiceImpl.getCreditCardAccounts2(this.service, (BackendResponse)response);
         case 28:
            return BackendServiceImpl.updateBlockCreditCardStateResult(this.service, (BackendResponse)response);
         // Every index outside 0 to 28, negatives included, lands here, so a wrong index runs the
         // strong authentication handler instead of failing.
         default:
            return BackendServiceImpl.callGetStrongAuthentication(this.service, (BackendResponse)response);
      }
   }

   /**
    * Read on every apply call; public and final, set only by the constructor.
    */
   public final int index;
   /**
    * Passed as the first argument to every handler.
    */
   public final BackendServiceImpl service;
}
