/*
 * Binds to an external in-app purchase service through its AIDL stub and forwards product,
 * purchase, acknowledge, consume and store-info requests to it. startConnection must run first: it
 * binds, and onServiceConnected starts SupportCheckTask, which reads the service app's metadata,
 * asks whether billing is supported, and sets connectionState to 2 only on a response of 0 or 10.
 * The query, acknowledge, consume, store-info and purchase-flow requests check isReady first and
 * report 1007 without touching the service. Service calls run as tasks on the shared AsyncExecutor
 * with a timeout runnable, and listener callbacks go out through executor.post. Purchase results
 * arrive later through resultReceiver, which verifies each signature before calling the
 * PurchasesUpdatedListener.
 */
package com.lanrania.sdk.iap;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import n3.InAppBillingService;

import p3.AsyncExecutor;
import p3.InstallException;
import p3.InstallerConfig;
import p3.InstallerUtils;
import p3.Logger;

import r3.AcknowledgePurchaseListener;
import r3.AcknowledgePurchaseParams;
import r3.ConnectionListener;
import r3.ConsumePurchaseListener;
import r3.ConsumePurchaseParams;
import r3.DownloadFlowListener;
import r3.IapException;
import r3.ProductDetailsListener;
import r3.PurchaseFlowParams;
import r3.PurchasesResponseListener;
import r3.PurchasesUpdatedListener;
import r3.QueryProductDetailsParams;
import r3.SignatureVerifier;
import r3.StoreInfoListener;
import r3.SubscriptionManagementParams;

public class PurchaseClientImpl extends BillingClient {

  private static final String TAG = "PurchaseClientImpl";

  // Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed.
  private int connectionState = 0;

  /**
   * Created anew by each startConnection that gets past its early checks. endConnection
   * invalidates it, and isReady needs it to be non-null.
   */
  private BillingServiceConnection connection;

  /**
   * Supplies the package name of the purchase service app. startConnection binds to it,
   * SupportCheckTask reads that app's metadata, and launchDownloadFlow passes the whole object to
   * ProxyActivity.
   */
  private InstallerConfig connectionInfo;

  /**
   * Holds the application context, not the caller's. It is package-private so StoreInfoTask can
   * read the package name, and endConnection sets it to null.
   */
  Context context;

  /**
   * Sent to the service in every request's extra bundle and as an extra on the bind intent.
   */
  private final String libraryVersion;

  /**
   * Binder proxy set in onServiceConnected. It goes back to null when the support check fails or
   * times out, when the service disconnects, and in endConnection. It is package-private for
   * StoreInfoTask.
   */
  InAppBillingService service;

  /**
   * When this is empty, verifyPurchase2 accepts every signature without checking it.
   */
  private String base64PublicKey;

  /**
   * Holds the PurchasesUpdatedListener. It is registered with the context in startConnection and
   * unregistered in endConnection.
   */
  private ListenerHolder listenerHolder;

  /**
   * Set by SupportCheckTask from featureVersion. It selects API version 7 over 6 in getApiVersion
   * and gates subscription requests with 1008.
   */
  private boolean subscriptionsSupported = false;

  /**
   * Overwritten by SupportCheckTask with the service app's "feature:iap" metadata, with 6 passed
   * as the default.
   */
  private int featureVersion = 6; // default is IAP V6 version.

  /**
   * Runs service calls as timed tasks and posts listener callbacks. It is package-private so
   * StoreInfoTask can post through it.
   */
  final AsyncExecutor executor = new AsyncExecutor();

  /**
   * Both result receivers are built on this handler, so their onReceiveResult calls run on it.
   */
  final private Handler handler = executor.getMainHandler();

  /**
   * Handed to ProxyActivity by launchPurchaseFlow. It receives the purchase flow's result code and
   * purchase bundle once that flow ends.
   */
  private final ResultReceiver resultReceiver =
      new ResultReceiver(handler) {
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
          PurchasesUpdatedListener listener = listenerHolder.getListener();

          if (listener == null) {
            Logger.warn(TAG, "PurchasesUpdatedListener is null - no way to return the response.");
            return;
          }

          // parsePurchases may yield null. In that case the loop is skipped and the listener gets
          // the null list with the flow's result code.
          List<Purchase> purchases = BillingUtils.parsePurchases(resultData);
          try {
            if (purchases != null) {
              // One bad signature fails the whole batch: the listener then gets 1002 and a null
              // list instead of any purchase.
              for (Purchase purchase : purchases) {
                if (!verifyPurchase2(purchase.getPurchaseData(), purchase.getSignature())) {
                  Logger.warn(TAG, "A signature verification error has occurred.");
                  throw new IapException(1002);
                }
              }
            }
            listener.onPurchasesUpdated(buildResult(resultCode), purchases);
          } catch (IapException e) {
            // if signature is incorrect, purchase list will be null..
            listener.onPurchasesUpdated(buildResult(e.getResponseCode()), null);
          }
        }
      };

  /**
   * Fixes the library version string that is reported to the service.
   */
  PurchaseClientImpl(
      Context context, String base64PublicKey, PurchasesUpdatedListener purchasesUpdatedListener) {
    this(context, base64PublicKey, purchasesUpdatedListener, "21.01.00");
  }

  private PurchaseClientImpl(
      Context context,
      String base64PublicKey,
      PurchasesUpdatedListener purchasesUpdatedListener,
      String libraryVersion) {
    // Only the application context is kept, so the client does not retain the caller's Activity.
    this.context = context.getApplicationContext();
    this.connectionInfo = new InstallerConfig(this.context);
    this.listenerHolder = new ListenerHolder(base64PublicKey, purchasesUpdatedListener);
    this.base64PublicKey = base64PublicKey;
    this.libraryVersion = libraryVersion;
  }

  /**
   * Returns true without checking when no public key was given. Otherwise it returns
   * SignatureVerifier's answer, and any IapException goes to the caller, which reports its code.
   */
  private boolean verifyPurchase2(String signedData, String signature) throws IapException {
    boolean isVerified = true;
    if (TextUtils.isEmpty(base64PublicKey)) {
      Logger.verbose(
          TAG, "verifyPurchase() - base64PublicKey is empty!");
    } else {
      isVerified = SignatureVerifier.verify(base64PublicKey, signedData, signature);
    }

    return isVerified;
  }

  /**
   * Used when submitTask returns no Future. It reports 2 while disconnected or closed (state 0 or
   * 3) and 6 otherwise; for example, it gives 6 during state 1 or 2.
   */
  private BillingResult resultForConnectionState() {
    return buildResult(
        connectionState == 0 || connectionState == 3
            ? 2
            : 6);
  }

  /**
   * Returns 7 once SupportCheckTask found a feature version of 7 or more, and 6 otherwise. Every
   * service call uses it, except a consume by order ID, which forces 5.
   */
  final int getApiVersion() {
    return subscriptionsSupported ? 7 : 6;
  }

  final BillingResult buildResult(int responseCode) {
    return BillingUtils.createResult(responseCode);
  }

  /**
   * Used by launchPurchaseFlow so that a failure reaches both the PurchasesUpdatedListener, with a
   * null list, and the caller's return value.
   */
  private BillingResult notifyResult(BillingResult result) {
    PurchasesUpdatedListener listener = listenerHolder.getListener();

    listener.onPurchasesUpdated(result, null);
    return result;
  }

  /** Service connection to the in-app purchase service. */
  private final class BillingServiceConnection implements ServiceConnection {
    /**
     * Guards listener and invalidated between invalidate and the callbacks and support check that
     * read them.
     */
    private final Object lock = new Object();
    private ConnectionListener listener;
    /**
     * Once set, SupportCheckTask returns at once, without touching the service, the state or the
     * listener.
     */
    private boolean invalidated = false;

    private BillingServiceConnection(ConnectionListener listener) {
      this.listener = listener;
    }

    /**
     * The listener is read under the lock only when the posted runnable runs. A result posted
     * before endConnection is therefore dropped if invalidate cleared the listener in the
     * meantime.
     */
    private void notifyConnectionResult(final BillingResult result) {
      executor.post(
          new Runnable() {
            @Override
            public void run() {
              synchronized (lock) {
                if (listener != null) {
                  listener.onSetupFinished(result);
                }
              }
            }
          });
    }

    void invalidate() {
      synchronized (lock) {
        listener = null;
        invalidated = true;
      }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      Logger.verbose(TAG, "Purchasing service connected.");
      // The proxy is stored before the support check, but isReady stays false until the check sets
      // state 2.
      PurchaseClientImpl.this.service = InAppBillingService.Stub.asInterface(service);

      // The check gets 30 seconds. On timeout, the runnable resets the state and the service and
      // reports 1009.
      Future future = executor.submitTask(new SupportCheckTask(),
              30000L,
              new Runnable() {
                @Override
                public void run() {
                  connectionState = 0;
                  PurchaseClientImpl.this.service = null;
                  notifyConnectionResult(buildResult(1009));
                }
              });

      // With no Future returned, the listener gets the state-based code. State is still 1 here, so
      // that code is 6.
      if (future == null) {
        notifyConnectionResult(resultForConnectionState());
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      Logger.warn(TAG, "Purchasing service disconnected");
      // Clears the outer field, so isReady turns false. Because state drops to 0, startConnection
      // may bind again.
      service = null;
      connectionState = 0;
      synchronized (lock) {
        if (listener != null) {
          listener.onServiceDisconnected();
        }
      }
    }

    private class SupportCheckTask implements Callable<Void> {
      @Override
      public Void call() {

        // If endConnection came first, the check is skipped entirely and no result is sent.
        synchronized (lock) {
          if (invalidated) {
            return null;
          }
        }

        // Starts at 3, so a failure before isBillingSupported returns reports 3, unless the
        // patch-code branch has already changed it to 11.
        int billingResult = 3;
        try {
          final String packageName = context.getPackageName();
          final Bundle extraBundle = BillingUtils.createSupportBundle(libraryVersion);

          // feature version needs to be controlled
          featureVersion =
              InstallerUtils.getIntMetadata(context,
                      connectionInfo.getPackageName(),
                      "feature:iap",
                      6);

          final int patchcode =
              InstallerUtils.getIntMetadata(context,
                      connectionInfo.getPackageName(),
                      "iap:patchcode",
                      0);

          // A patch code below 1, including the default of 0 when the metadata is absent, stops
          // the check with 11 and leaves the client disconnected.
          if (patchcode < 1) {
            Logger.warn(TAG, "The patch code is low and needs to be updated.");
            billingResult = 11;
            throw new InstallException(11);
          }

          // The query always uses API version 7 and type "subscription", whatever featureVersion
          // is.
          billingResult =
              service.isBillingSupported(7, packageName, "subscription", extraBundle);

          subscriptionsSupported = featureVersion < 7 ? false : true;

          if (!subscriptionsSupported) {
            Logger.verbose(
                TAG, "In-app purchasing API does not support subscription on this device.");
          }

          // Only 0 or 10 counts as connected. For example, a response of 3 leaves state 0, clears
          // the service and reports 3.
          connectionState =
              !(billingResult == 0
                  || billingResult == 10)
                  ? 0
                  : 2;

          if (0 == connectionState) {
            service = null;
          }

        } catch (Exception e) {
          Logger.error(
              TAG, "Exception while checking if purchasing is supported; try to reconnect", e);
          // Any exception, including the patch-code one, resets the client to disconnected.
          // billingResult keeps the last value assigned, 3 or 11, unless isBillingSupported had
          // already returned.
          connectionState = 0;
          service = null;
        }

        // Reached on success and failure alike, so each check that gets past the invalidated test
        // sends exactly one result.
        notifyConnectionResult(buildResult(billingResult));
        return null;
      }
    }
  }

  /**
   * Called from the task in queryProductDetailsAsync2. It queries the service batch by batch and
   * returns at the first failure, discarding any details already gathered.
   */
  private ProductDetails.Result queryProductDetailsInternal(
      final String productType, final List<String> productIds) {

    List<ProductDetails> productDetailsList = new ArrayList<ProductDetails>();

    final Bundle extraBundle = BillingUtils.createProductDetailsBundle(libraryVersion);

    // Batches hold at most 20 IDs. For example, 45 IDs make three calls covering indices 0-20,
    // 20-40 and 40-45.
    final int MAX_PRODUCT_IDS_BATCH_SIZE = 20;
    int startIndex = 0;
    // An empty list makes no service call and returns 0 with an empty list.
    int totalNumProducts = productIds.size();
    while (startIndex < totalNumProducts) {
      int endIndex = startIndex + MAX_PRODUCT_IDS_BATCH_SIZE;
      if (endIndex > totalNumProducts) {
        endIndex = totalNumProducts;
      }

      // Split the product IDs into batches.
      ArrayList<String> productIdsBatch =
          new ArrayList<String>(productIds.subList(startIndex, endIndex));
      Bundle skusBundle = new Bundle();
      skusBundle.putStringArrayList("productDetailList", productIdsBatch);

      try {
        final int apiVersion = getApiVersion();
        Bundle skuDetailsResponse =
            service.getProductDetails(
                apiVersion,
                context.getPackageName(),
                productType,
                skusBundle,
                extraBundle);

        // A null response bundle is reported as 4, the same code as a missing detail list.
        if (skuDetailsResponse == null) {
          return new ProductDetails.Result(buildResult(4), null);
        }

        final int responseCode = BillingUtils.getResponseCode(skuDetailsResponse, TAG);
        if (responseCode != 0) {
          return new ProductDetails.Result(buildResult(responseCode), null);
        }

        // Parse sku detail list from skuDetailsResponse
        final List<String> responseList = skuDetailsResponse.getStringArrayList("productDetailList");
        if (responseList == null) {
          Logger.warn(
              TAG, "Bundle returned from queryProductDetailsAsync() contains null product detail List.");
          return new ProductDetails.Result(
              buildResult(4), null);
        }

        // A single unparsable entry fails the whole query with 1001.
        for (String thisResponse : responseList) {
          try {
            ProductDetails productDetails = new ProductDetails(thisResponse);
            Logger.verbose(TAG, "Got product details: " + productDetails);
            productDetailsList.add(productDetails);
          } catch (JSONException e) {
            Logger.warn(
                TAG, "Got a JSON exception trying to decode ProductDetail.");
            return new ProductDetails.Result(buildResult(1001), null);
          }
        }

      } catch (Exception e) {
        Logger.warn(
            TAG, "Got exception trying to get product details: " + e + "; try to reconnect");
        // Remote and other failures end the query with 1007, and gathered details are discarded.
        return new ProductDetails.Result(buildResult(1007), null);
      }

      startIndex += MAX_PRODUCT_IDS_BATCH_SIZE;
    }

    return new ProductDetails.Result(buildResult(0), productDetailsList);
  }

  /**
   * Pages through owned purchases until the continuation key comes back null or empty, parsing and
   * verifying each one. The first error returns with a null list, and purchases from earlier pages
   * are discarded.
   */
  private Purchase.Result queryPurchasesInternal(final String productType) {

    Logger.verbose(TAG, "Querying owned items, item type: " + productType);

    final List<Purchase> purchaseList = new ArrayList<Purchase>();

    final Bundle extraBundle = BillingUtils.createPurchasesBundle(libraryVersion);

    // Fixed for all pages, so a change to subscriptionsSupported mid-query does not affect it.
    final int apiVersion = getApiVersion();
    String continuationKey = null;

    do {
      try {
        Bundle purchasesResponse =
            service.getPurchases(
                apiVersion, this.context.getPackageName(), productType, continuationKey, extraBundle);

        final int responseCode =
            BillingUtils.getResponseCodeFor(purchasesResponse, TAG, "getPurchases()");
        if (responseCode != 0) {
          return new Purchase.Result(buildResult(responseCode), null);
        }

        ArrayList<String> ownedProductIds =
            purchasesResponse.getStringArrayList("productIdList");

        ArrayList<String> purchaseDataList =
            purchasesResponse.getStringArrayList("purchaseDetailList");

        ArrayList<String> signatureList =
            purchasesResponse.getStringArrayList("purchaseSignatureList");

        // The three lists are read by the same index. A missing list raises NullPointerException,
        // which is reported as 1001. A productId or signature list shorter than the data list
        // fails in the generic catch as 1007.
        for (int i = 0; i < purchaseDataList.size(); ++i) {
          final String productId = ownedProductIds.get(i);
          final String purchaseData = purchaseDataList.get(i);
          final String signature = signatureList.get(i);
          Logger.verbose(TAG, "Product is owned: " + productId);

          Purchase purchase = null;
          try {
            purchase = new Purchase(purchaseData, signature, "");
          } catch (JSONException e) {
            Logger.warn(TAG, "Got an exception trying to decode the purchase: " + e);
            return new Purchase.Result(buildResult(1001), null);
          }

          // Verify the purchase signature.
          if (!verifyPurchase2(purchaseData, signature)) {
            Logger.warn(TAG, "A signature verification error has occurred.");
            return new Purchase.Result(
                buildResult(1002), null);
          }

          purchaseList.add(purchase);
        }

        // Set loop condition to the next continuation token extracted from response bundle.
        continuationKey = purchasesResponse.getString("continuationKey");
        Logger.verbose(TAG, "Continuation key: " + continuationKey);

      } catch (NullPointerException e) {
        Logger.warn(TAG, "Got an exception trying to decode the purchase: " + e);
        return new Purchase.Result(buildResult(1001), null);
      } catch (IapException e) {
        Logger.warn(TAG, "Got an IapException trying to decode the purchase: " + e);
        return new Purchase.Result(buildResult(e.getResponseCode()), null);
      } catch (Exception e) {
        Logger.warn(
            TAG, "Got exception trying to get purchases: " + e + "; try to reconnect");
        return new Purchase.Result(buildResult(1007), null);
      }

    } while (!TextUtils.isEmpty(continuationKey));

    return new Purchase.Result(buildResult(0), purchaseList);
  }

  /**
   * Runs inside the task from acknowledgePurchase. Every outcome is posted to the listener once;
   * the purchase is included whenever the service answered, even with a nonzero code.
   */
  private void acknowledgePurchaseInternal(
      final AcknowledgePurchaseParams request, final AcknowledgePurchaseListener listener) {
    final Purchase localAck = request.getPurchase();
    try {
      String pt = localAck.getPurchaseToken();
      Logger.verbose(TAG, "Acknowledging purchaseToken: " + pt);

      Bundle extraBundle = BillingUtils.createAcknowledgeBundle(request, libraryVersion);

      final int apiVersion = getApiVersion();
      Bundle response =
          service.acknowledgePurchase(apiVersion, context.getPackageName(), pt, extraBundle);
      int responseCode = BillingUtils.getResponseCode(response, TAG);

      if (responseCode == 0) {
        Logger.verbose(TAG, "Successfully acknowledged purchaseToken: " + pt);
      } else {
        Logger.verbose(
            TAG,
            "Error acknowledging purchaseData with purchaseToken. Response code: "
                + responseCode);
      }

      postAcknowledgeResult(responseCode, localAck, listener);
    } catch (Exception e) {
      Logger.warn(TAG, "Error acknowledging purchaseData; ex: " + e);
      // Exceptions report 1007 with a null purchase.
      postAcknowledgeResult(1007, null, listener);
    }
  }

  /**
   * Runs inside the task from consumePurchase and reports through postConsumeResult, like
   * acknowledgePurchaseInternal.
   */
  private void consumePurchaseInternal(
      final ConsumePurchaseParams request, final ConsumePurchaseListener listener) {
    final Purchase localPurchase = request.getPurchase();
    try {
      final int apiVersion = getApiVersion();
      String token = localPurchase.getPurchaseToken();
      int version = apiVersion;

      // Without a purchase token, use the order ID with API version 5.
      if (TextUtils.isEmpty(token)) {
        // For example, with API version 7 and no token, the call goes out as version 5 with the
        // order ID. consumePurchase lets this through only when an order ID exists.
        version = 5;
        token = localPurchase.getOrderId();
      }

      Logger.verbose(TAG, "Consuming api: " + version + ", purchaseToken: " + token);

      Bundle extraBundle = BillingUtils.createConsumeBundle(request, libraryVersion);

      int responseCode =
          BillingUtils.getResponseCode(
              service.consumePurchase(
                  version,
                  context.getPackageName(),
                  token,
                  extraBundle), TAG);

      String msg = "Error consuming purchaseData with purchaseToken. Response code: "
                + responseCode;
        if (responseCode == 0) {
        msg = "Successfully consumed purchaseToken: " + token;
      }
      Logger.verbose(TAG, msg);

      // The purchase is posted back even for a nonzero code. Only an exception replaces it with
      // null and 1007.
      postConsumeResult(responseCode, localPurchase, listener);
    } catch (Exception e) {
      Logger.warn(TAG, "Error consuming purchaseData; ex: " + e);
      postConsumeResult(1007, null, listener);
    }
  }

  /**
   * Posts through the executor so the listener is not called inside the task itself.
   */
  private void postAcknowledgeResult(
      final int responseCode, final Purchase purchase, final AcknowledgePurchaseListener listener) {
    executor.post(
        new Runnable() {
          @Override
          public void run() {
            listener.onAcknowledged(buildResult(responseCode), purchase);
          }
        });
  }

  private void postConsumeResult(
      final int responseCode, final Purchase purchase, final ConsumePurchaseListener listener) {
    executor.post(
        new Runnable() {
          @Override
          public void run() {
            listener.onConsumed(buildResult(responseCode), purchase);
          }
        });
  }

  /**
   * Validation runs on the caller's thread and calls the listener directly for 1007 and 1003. Only
   * the service call runs as a 30-second task, and its timeout runnable reports 1009.
   */
  @Override
  public void acknowledgePurchase(
      final AcknowledgePurchaseParams params, final AcknowledgePurchaseListener listener) {

    if (!isReady()) {
      listener.onAcknowledged(buildResult(1007), null);
      return;
    }

    // Input parameter validation check.
    Purchase purchase = params.getPurchase();

    if (purchase == null) {
      Logger.warn(
          TAG, "Please fix the input params. PurchaseData can't be null.");
      listener.onAcknowledged(buildResult(1003), null);
      return;
    }

    if (TextUtils.isEmpty(purchase.getPurchaseToken())) {
      Logger.warn(
          TAG,
          "Please fix the input params. purchaseData with purchaseToken can't be null.");
      listener.onAcknowledged(buildResult(1003), null);
      return;
    }

    Callable<Void> task = new Callable<Void>() {
      @Override
      public Void call() {
        acknowledgePurchaseInternal(params, listener);
        return null;
      }
    };

    Future future = executor.submitTask(task, 30000L, new Runnable() {
      @Override
      public void run() {
        listener.onAcknowledged(buildResult(1009), null);
      }
    });

    // No Future: report the state-based code. Since isReady passed, state is normally 2, which
    // gives 6.
    if (future == null) {
      listener.onAcknowledged(resultForConnectionState(), null);
    }
  }

  /**
   * Follows the same pattern as acknowledgePurchase, but a purchase that has only an order ID,
   * with no token, is accepted.
   */
  @Override
  public void consumePurchase(
      final ConsumePurchaseParams params, final ConsumePurchaseListener listener) {

    if (!isReady()) {
      listener.onConsumed(buildResult(1007), null);
      return;
    }

    // Input parameter validation check.
    Purchase purchase = params.getPurchase();

    if (purchase == null) {
      Logger.warn(
          TAG,"Please fix the input params. PurchaseData can't be null.");
      listener.onConsumed(buildResult(1003), null);
      return;
    }

    if (TextUtils.isEmpty(purchase.getPurchaseToken()) &&
        TextUtils.isEmpty(purchase.getOrderId())) {
      Logger.warn(
          TAG,"Please fix the input params. purchaseData with purchaseToken can't be null.");
      listener.onConsumed(buildResult(1003), null);
      return;
    }

    Callable<Void> task = new Callable<Void>() {
      @Override
      public Void call() {
        consumePurchaseInternal(params, listener);
        return null;
      }
    };

    Future future = executor.submitTask(task, 30000L, new Runnable() {
      @Override
      public void run() {
        listener.onConsumed(buildResult(1009), null);
      }
    });

    if (future == null) {
      listener.onConsumed(resultForConnectionState(), null);
    }
  }

  /**
   * Tears down in a fixed order: drop the listener registration, invalidate the connection so
   * pending callbacks and the support check stay silent, unbind, then shut the executor down. The
   * finally block marks the client closed even if a step throws, so startConnection will refuse to
   * reuse it.
   */
  @Override
  public void endConnection() {
    try {
      listenerHolder.unregister(context);
      if (connection != null) {
        connection.invalidate();
      }
      // Unbinding happens only while a service proxy is held; after a failed check or a
      // disconnect, the service is already null.
      if (connection != null && service != null) {
        Logger.verbose(TAG, "Unbinding from service.");
        context.unbindService(connection);

        connection = null;
      }
      service = null;
      context = null;

      // shutdown executor.
      executor.shutdown();

    } catch (Exception e) {
      Logger.warn(TAG, "There was an exception while ending connection: " + e);
    } finally {
      connectionState = 3;
    }
  }

  /**
   * The service call and its normal result are handled by StoreInfoTask. This method only covers
   * the not-ready, timeout (1009) and no-Future cases.
   */
  @Override
  public void queryStoreInfo(final StoreInfoListener listener) {

    if (!isReady()) {
      listener.onStoreInfoResponse(buildResult(1007), null);
      return;
    }

    final Bundle extraBundle = BillingUtils.createStoreInfoBundle(libraryVersion);

    Future future =
        executor.submitTask(
            new StoreInfoTask(this, extraBundle, listener),
            30000L,
            new Runnable() {
              @Override
              public void run() {
                listener.onStoreInfoResponse(buildResult(1009), null);
              }
            });

    if (future == null) {
      listener.onStoreInfoResponse(resultForConnectionState(), null);
    }
  }

  /**
   * True only after a successful support check, and before any disconnect, check failure or
   * endConnection resets one of these three fields.
   */
  @Override
  public boolean isReady() {

    return connectionState == 2
        && PurchaseClientImpl.this.service != null
        && connection != null;
  }

  /**
   * Needs no connection. It builds a view URI from the app's package name and, when a purchase
   * token is present, a purchase_token query parameter, then passes it to startActivity.
   */
  @Override
  public void showSubscriptionManagement(
      Activity activity, SubscriptionManagementParams params) {

    StringBuilder builder = new StringBuilder();
    builder.append("onestore://common/subscription/payment/");
    builder.append(context.getPackageName());

    if (params != null) {
      if (params.getPurchase() != null) {
        if (params.getPurchase().getPurchaseToken() != null) {
          builder.append("?purchase_token=").append(params.getPurchase().getPurchaseToken());
        }
      }
    }

    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.toString())));
      Logger.warn(TAG, "The subscription management screen was launched.");

    } catch (Exception e) {
      // A failure to start the activity, such as when no app handles the URI, is only logged; the
      // caller is not told.
      Logger.warn(TAG, "The payment module update is required!", e);
    }
  }

  /**
   * Validates params, fetches a buy intent from the service with a 5-second wait, then opens
   * ProxyActivity with the PendingIntent and resultReceiver. Every failure is both sent to the
   * PurchasesUpdatedListener and returned. Success returns 0, and the purchases arrive later
   * through resultReceiver.
   */
  @Override
  public BillingResult launchPurchaseFlow(final Activity activity, PurchaseFlowParams params) {

    if (!isReady()) {
      return notifyResult(buildResult(1007));
    }

    final String productId = params.getProductId();
    final String productName = params.getProductName();
    final String productType = params.getProductType();
    final String payload = params.getPayload();

    if (productId == null) {
      Logger.warn(
          TAG, "Please fix the input params. product ID can't be null.");
      return notifyResult(buildResult(1003));
    }

    if (productType == null) {
      Logger.warn(
          TAG,
          "Please fix the input params. product type can't be null.");
      return notifyResult(buildResult(1003));
    }

    if ("all".equals(productType)) {
      Logger.warn(
          TAG,
          "ProductType.ALL is not supported. This is supported only by the launchPurchaseFlow.");
      return notifyResult(buildResult(1003));
    }

    // The limit counts bytes in the platform default charset, so it can allow fewer than 200
    // characters: 101 two-byte characters already exceed it.
    if (payload != null && payload.getBytes().length > 200) {
      Logger.warn(
          TAG,
          "Please fix the input params. payload can't be over size.");
      return notifyResult(buildResult(1003));
    }

    // Checked only after the generic input checks, so a subscription request with bad input
    // reports 1003 rather than 1008.
    if ("subscription".equals(productType) && !subscriptionsSupported) {
      Logger.warn(
          TAG,
          "Current client doesn't support subscriptions.");
      return notifyResult(buildResult(1008));
    }

    // Any update type other than 0 needs the token of the purchase being replaced.
    if (params.getUpdateType() != 0 && TextUtils.isEmpty(params.getOldPurchaseToken())) {
      Logger.warn(
          TAG,
          "Must need oldPurchaseToken for using the subscription update api.");
      return notifyResult(buildResult(1003));
    }

    Logger.verbose(
        TAG,
        "Constructing buy intent for " + productId + ", item type: " + productType);

    final Bundle extraBundle = BillingUtils.createBuyBundle(params, libraryVersion);

    final int apiVersion = getApiVersion();

    Callable<Bundle> task = new Callable<Bundle>() {
      @Override
      public Bundle call() throws RemoteException {
        return service.getBuyIntent(apiVersion,
                context.getPackageName(),
                productId,
                productName,
                productType,
                payload,
                extraBundle);
      }
    };

    // Submitted with no timeout runnable; the 5-second wait in future.get enforces the limit
    // instead.
    Future<Bundle> future = executor.submitTask(task, 5000L, null);

    try {

      assert future != null;

      // Blocks the calling thread for up to 5 seconds. A timeout or cancellation reports 1009; an
      // exception thrown by getBuyIntent arrives wrapped and is reported as 1007.
      Bundle buyIntentBundle = future.get(5000L, TimeUnit.MILLISECONDS);

      // Extract the response code from buyIntentBundle
      int responseCode =
          BillingUtils.getResponseCode(buyIntentBundle, TAG);

      if (responseCode != 0) {
        Logger.warn(
            TAG,
            "Unable to buy item, Error response code: " + responseCode);
        return notifyResult(buildResult(responseCode));
      }

      // Construct a PendingIntent from the buy intent
      final PendingIntent pendingIntent =
          BillingUtils.createPendingIntent(activity,
                  (Intent) buyIntentBundle.getParcelable("purchaseIntent"));

      // Start the ProxyActivity
      Intent intent = new Intent(activity, ProxyActivity.class);
      // ProxyActivity gets the receiver, so the flow's outcome comes back to resultReceiver rather
      // than to this method.
      intent.putExtra("result_receiver", resultReceiver);
      intent.putExtra("purchaseIntent", pendingIntent);
      activity.startActivity(intent);

    } catch (TimeoutException | CancellationException e) {
      Logger.warn(
          TAG,
          "Time out while launching purchasing flow: "
          + "; for productId: "
          + productId + "; try to reconnect");
      return notifyResult(buildResult(1009));
    } catch (Exception e) {
      Logger.warn(
          TAG,
        "Exception while launching purchasing flow: "
          + "; for productId: "
          + productId + "; try to reconnect", e);
      return notifyResult(buildResult(1007));
    }

    return buildResult(0);
  }

  /**
   * Needs no connection. ProxyActivity gets connectionInfo and a one-off receiver that turns its
   * result code into a BillingResult for the listener.
   */
  @Override
  public void launchDownloadFlow(Activity activity, DownloadFlowListener listener) {

    ResultReceiver downloadResultReceiver =
          new ResultReceiver(handler) {
              @Override
              protected void onReceiveResult(int resultCode, Bundle resultData) {
                  if (listener != null) {
                      listener.onDownloadFlowResult(buildResult(resultCode));
                  }
              }
          };

    Intent intent = new Intent(activity, ProxyActivity.class);
    intent.setAction("com.lanrania.sdk.ACTION_DOWNLOAD");
    intent.putExtra("result_receiver", downloadResultReceiver);
    intent.putExtra("connection_info", connectionInfo);
    activity.startActivity(intent);
  }

  /**
   * The subscription check runs before the empty-type check. A null ID list is rejected, but an
   * empty one is passed on and comes back as 0 with an empty list.
   */
  @Override
  public void queryProductDetailsAsync2(
      final QueryProductDetailsParams queryProductDetailsParams,
      final ProductDetailsListener listener) {
    if (!isReady()) {
      listener.onProductDetailsResponse(
          buildResult(1007), null);
      return;
    }

    final String productType = queryProductDetailsParams.getProductType();
    final List productIds = queryProductDetailsParams.getProductIds();

    // Input parameter validation check.
    if ("subscription".equals(productType) && !subscriptionsSupported) {
      Logger.warn(
          TAG, "Current client doesn't support subscriptions.");
      listener.onProductDetailsResponse(
          buildResult(1008), null);
      return;
    }

    if (TextUtils.isEmpty(productType)) {
      Logger.warn(
          TAG,
          "Please fix the input params. Product type can't be empty.");
      listener.onProductDetailsResponse(buildResult(1003), null);
      return;
    }

    if (productIds == null) {
      Logger.warn(
          TAG,
          "Please fix the input params. The list of Product IDs can't be empty.");
      listener.onProductDetailsResponse(buildResult(1003), null);
      return;
    }

    // The task both queries and posts the result. If it overruns 30 seconds, the timeout runnable
    // reports 1009.
    Callable<Void> task = new Callable<Void>() {
      @Override
      public Void call() {
        ProductDetails.Result result =
            queryProductDetailsInternal(productType, productIds);

        executor.post(
            new Runnable() {
              @Override
              public void run() {
                listener.onProductDetailsResponse(result.getResult(),
                    result.getProductDetails());
              }
            });
        return null;
      }
    };

    Future future =
        executor.submitTask(task, 30000L, new Runnable() {
          @Override
          public void run() {
            listener.onProductDetailsResponse(
                buildResult(1009), null);
          }
        });

    if (future == null) {
      listener.onProductDetailsResponse(resultForConnectionState(), null);
    }
  }

  /**
   * Same flow as queryProductDetailsAsync2, but the work is done by queryPurchasesInternal.
   */
  @Override
  public void queryPurchasesAsync(
      final String productType, final PurchasesResponseListener listener) {

    if (!isReady()) {
      listener.onQueryPurchasesResponse(
          buildResult(1007), null);
      return;
    }

    // Input parameter Validation check.
    if ("subscription".equals(productType) && !subscriptionsSupported) {
      Logger.warn(
          TAG,
          "Current client doesn't support subscriptions.");
      listener.onQueryPurchasesResponse(
          buildResult(1008), null);
      return;
    }

    if (TextUtils.isEmpty(productType)) {
      Logger.warn(
          TAG, "Please provide a valid Product type.");
      listener.onQueryPurchasesResponse(buildResult(1003), null);
      return;
    }

    // "all" only produces a warning; it is sent to the service unchanged.
    if ("all".equals(productType)) {
      Logger.warn(
          TAG,
          "Requesting ProductType as ALL returns only INAPP results.");
    }

    Callable<Void> task =
        new Callable<Void>() {
          @Override
          public Void call() {
            Purchase.Result result = queryPurchasesInternal(productType);

            executor.post(
                new Runnable() {
                  @Override
                  public void run() {
                    listener.onQueryPurchasesResponse(result.getResult(), result.getPurchases());
                  }
                });
            return null;
          }
        };

    Future future = executor.submitTask(task, 30000L, new Runnable() {
      @Override
      public void run() {
        listener.onQueryPurchasesResponse(buildResult(1009), null);
      }
    });

    if (future == null) {
      listener.onQueryPurchasesResponse(resultForConnectionState(), null);
    }
  }

  /**
   * Checks run in a fixed order: already ready returns 0, connecting returns 5, closed returns
   * 1009, and a missing service app returns 1010. Only then does state become 1. A successful bind
   * returns without calling the listener, which then hears from the support check; a refused bind
   * or an exception resets state to 0 and reports 3, 11, 9 or 2.
   */
  @Override
  public void startConnection(final ConnectionListener listener) {

    // If already connected Simply return success.
    if (isReady()) {
      Logger.verbose(
          TAG, "Service connection is valid. No need to re-initialize.");
      listener.onSetupFinished(buildResult(0));
      return;
    }

    // Check for in-progress connection
    if (connectionState == 1) {
      Logger.warn(
          TAG,
          "Client is already in the process of connecting to purchasing service.");
      listener.onSetupFinished(buildResult(5));
      return;
    }

    if (connectionState == 3) {
      Logger.warn(
          TAG,
          "Client was already closed and can't be reused. Please create another instance.");
      listener.onSetupFinished(buildResult(1009));
      return;
    }

    final String packageName = connectionInfo.getPackageName();

    // Check whether in-app purchasing service is installed or not.
    if (!InstallerUtils.isInstalled(context, packageName)) {
      listener.onSetupFinished(buildResult(1010));
      return;
    }

    // Set before binding, so a second call made during the bind gets 5.
    connectionState = 1;

    listenerHolder.register(context);

    Logger.verbose(TAG,"Starting in-app purchase client setup.");

    // A fresh connection object is used per attempt, so invalidating an old one cannot silence
    // this one.
    connection = new BillingServiceConnection(listener);

    try {
      final Intent serviceIntent =
          new Intent("com.lanrania.extern.iap.GlobalInAppService.ACTION").setPackage(packageName);

      serviceIntent.putExtra("inAppSdkLibraryVersion", libraryVersion);

      // Extract the target Component name from queried ResolveInfo
      ServiceInfo serviceInfo = InstallerUtils.resolveService(context, serviceIntent).serviceInfo;

      String componentPackageName = serviceInfo.packageName;
      String componentClassName = serviceInfo.name;

      ComponentName componentName = new ComponentName(componentPackageName, componentClassName);

      // create a new service intent with component name and needed extras.
      Intent newServiceIntent = new Intent(serviceIntent);
      newServiceIntent.setComponent(componentName);
      newServiceIntent.putExtra("inAppSdkLibraryVersion", libraryVersion);

      if (context.bindService(newServiceIntent, connection, Context.BIND_AUTO_CREATE)) {
        Logger.verbose(
            TAG, "Service was bonded successfully.");
        return;
      } else {
        connectionState = 0;
        Logger.warn(TAG, "Connection to Purchase service is blocked.");
        listener.onSetupFinished(buildResult(3));
      }
    } catch (InstallException e) {
      connectionState = 0;
      Logger.warn(
          TAG,
          "Purchase service unavailable on device. " + ": " + e.getCode());

      listener.onSetupFinished(buildResult(11));
    } catch (SecurityException se) {
      connectionState = 0;
      Logger.warn(
          TAG, "Purchase service security exception");
      listener.onSetupFinished(buildResult(9));

    } catch (Exception e) {
      connectionState = 0;
      Logger.error(TAG,"Purchase service exception: ", e);
      listener.onSetupFinished(buildResult(2));
    }
  }
}
