/*
 * Performs the store-info request that queryStoreInfo submits. It calls getStoreInfo on the
 * client's bound service with the client's API version and package name, extracts the response
 * code and store text, logs the outcome, and posts a StoreInfoRunnable through the client's
 * executor. A RemoteException is thrown to the executor, and this class then posts no result.
 */
package com.lanrania.sdk.iap;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

import p3.Logger;

import r3.StoreInfoListener;

class StoreInfoTask implements Callable<Void> {

  final PurchaseClientImpl outer;
  final Bundle requestBundle;
  final StoreInfoListener listener;

  StoreInfoTask(PurchaseClientImpl outer, Bundle requestBundle, StoreInfoListener listener) {
    this.outer = outer;
    this.requestBundle = requestBundle;
    this.listener = listener;
  }

  @Override
  public Void call() throws RemoteException {
    final int apiVersion = outer.getApiVersion();
    Bundle responseData =
        outer.service.getStoreInfo(
            apiVersion,
            outer.context.getPackageName(),
            requestBundle);

    final int responseCode = BillingUtils.getResponseCode(responseData, "PurchaseClientImpl");
    final String storeInfo = BillingUtils.extractStoreInfo(responseData);

    Logger.verbose("PurchaseClientImpl",
      responseCode == 0
        ? "Successfully get store information: " + storeInfo
        : "Error get store information. Response code: " + responseCode);

    // The store text is posted with any response code, so a failed call can deliver whatever
    // extractStoreInfo returned.
    outer.executor.post(new StoreInfoRunnable(this, responseCode, storeInfo));
    return null;
  }
}
