/*
 * Delivers a finished store-info query to its StoreInfoListener, using the client that started it
 * to turn the response code into a BillingResult.
 */
package com.lanrania.sdk.iap;

class StoreInfoRunnable implements Runnable {

  final StoreInfoTask task;
  final int responseCode;
  final String storeInfo;

  StoreInfoRunnable(StoreInfoTask task, int responseCode, String storeInfo) {
    this.task = task;
    this.responseCode = responseCode;
    this.storeInfo = storeInfo;
  }

  @Override
  public void run() {
    task.listener.onStoreInfoResponse(task.outer.buildResult(responseCode), storeInfo);
  }
}
