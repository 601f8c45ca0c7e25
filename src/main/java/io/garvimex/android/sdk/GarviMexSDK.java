/*
 * Connects an Android app to a separately installed daemon service and routes NFC tag events to
 * it. init builds one process-wide instance, stores the app identity in static fields, starts
 * binding to the daemon and registers a receiver for external-reader tag broadcasts. The
 * ServiceConnection publishes the proxy and the connected flag that the other calls read.
 * enableNfc and disableNfc start or stop either the daemon's own reader on listed terminal models
 * (by broadcast) or platform NFC through NfcHelper. Tags from either path reach registerTag, which
 * hands them to the daemon and gives the app a CashlessTag, while sync and pre-order requests run
 * on AsyncTasks and answer through callbacks.
 */
package io.garvimex.android.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.ParcelUuid;
import android.util.Log;

import io.garvimex.android.sdk.exceptions.SDKException;
import io.garvimex.android.sdk.nfc.NfcCallback;
import io.garvimex.android.sdk.tag.CashlessTag;
import io.garvimex.android.sdk.util.Logger;
import io.garvimex.android.sdk.util.PreOrderConfirmationCallback;
import io.garvimex.android.sdk.util.PreOrderResultCallback;
import io.garvimex.android.sdk.util.UploadResultOrdersCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({ "unused", "WeakerAccess" })
public final class GarviMexSDK {

	/* Broadcast action for NFC tag discovered event */
	public static final String ACTION_USB_TAG_DISCOVERED = "io.garvimex.android.nfctech.tagdiscovered";
	// parseIntent treats these broadcasts, and the USB one, as tags that carry no platform Tag
	// object, so only the intent is passed on to the daemon.
	public static final String ACTION_PAX_SDK_TAG_DISCOVERED = "io.garvimex.android.nfctech.sdkpaxtagdiscovered";
	public static final String ACTION_PX400_SDK_TAG_DISCOVERED = "io.garvimex.android.nfctech.sdkpx400tagdiscovered";

	// Called with true once the proxy exists and the app identity is registered, and with false
	// when either disconnect path clears the proxy.
	public interface ServiceConnectionChange {
		void callback(boolean connected);
	}


	// Used both to target the bind intent and to limit the start and pause broadcasts to the
	// daemon.
	private final static String DAEMON_PACKAGE_NAME = "io.garvimex.daemon";

	private final static String ACTION_SDK_START_NFC = "io.garvimex.android.nfctech.sdkstartnfc";
	private final static String ACTION_SDK_PAUSE_NFC = "io.garvimex.android.nfctech.sdkpausenfc";


	// Entries are compared with Build.MANUFACTURER + " " + Build.MODEL, so each must equal that
	// joined string exactly, case included; a matching device uses the daemon's reader instead of
	// the platform NFC adapter.
	private static final List<String> PAX_DEVICES = new ArrayList<>(Collections.singletonList("PAX A920"));
	private static final List<String> WIZARPOS_DEVICES = new ArrayList<>(Collections.singletonList("wizarPOS PX400"));

	// Set once by init and never cleared here, so later init calls return this instance and ignore
	// their identity arguments.
	private static GarviMexSDK instance;

	// Null until onServiceConnected runs and reset to null on either disconnect path; callers
	// check it, or the connected flag, before use.
	private ISDKService_Proxy sdkService;

	// init writes these before binding starts, so onServiceConnected registers the values passed
	// to the first init.
	private static String appCodeName = "Not initialized";
	private static String applicationId = "Not initialized";
	private static String versionName = "Not initialized";
	private static ServiceConnectionChange serviceConnectionChangeCallback;

	private final AtomicBoolean connected = new AtomicBoolean(false);
	private final Context appContext;

	/*
	 * Sets sdk to allow reader mode without sound
	 */
	private Boolean allowReaderMode = false;

	@SuppressWarnings("FieldCanBeLocal")
	private NfcCallback.TagCallback tagCallback;
	private NfcCallback.CashlessTag cashlessCallback;

	// Gates the receiver: tag broadcasts that arrive while this is false are dropped without
	// reaching parseIntent.
	private boolean isNfcEnabled;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			sdkService = new ISDKService_Proxy(binder);
			// The identity is registered before connected is set, so code that checks the flag
			// sees an already registered proxy.
			sdkService.registerAppIdentity(appCodeName, applicationId, versionName);
			connected.set(true);

			if (serviceConnectionChangeCallback != null) {
				serviceConnectionChangeCallback.callback(true);
			}

			// The proxy's own listener covers loss of the remote side and resets the same state as
			// onServiceDisconnected.
			sdkService.registerProxyListener(() -> {
				connected.set(false);
				sdkService = null;

				if (serviceConnectionChangeCallback != null) {
					serviceConnectionChangeCallback.callback(
							false);
				}
			});
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			connected.set(false);
			sdkService = null;
			if (serviceConnectionChangeCallback != null) {
				serviceConnectionChangeCallback.callback(false);
			}
		}
	};

	@SuppressWarnings("rawtypes")
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION_USB_TAG_DISCOVERED.equals(action) ||
					ACTION_PAX_SDK_TAG_DISCOVERED.equals(action) ||
					ACTION_PX400_SDK_TAG_DISCOVERED.equals(action)) {
				// onReceive cannot throw the checked SDKException, so failures from external
				// readers are only logged.
				try {
					if (isNfcEnabled) {
						parseIntent(intent);
					}
				}
				catch (SDKException exception){
					Logger.d("GarvimexSDK", "Exception for external reader " + exception.toString());
				}
			}
		}
	};

	public static GarviMexSDK init(Context appContext, String appCodeName, String applicationId, String versionName) {
		if (instance == null) {
			if (appContext == null) {
				throw new IllegalArgumentException("Context must not be null");
			}
			GarviMexSDK.appCodeName = appCodeName;
			GarviMexSDK.applicationId = applicationId;
			GarviMexSDK.versionName = versionName;

			// Holding the application context keeps the long-lived singleton from retaining the
			// caller's activity.
			instance = new GarviMexSDK(appContext.getApplicationContext());

			instance.connectSDKService();

			Intent checkUSB = new Intent("io.garvimex.android.nftech.checkusb");
			appContext.sendBroadcast(checkUSB);
		}

		return instance;
	}

	// The callback is stored even when the instance already exists, replacing any earlier one.
	public static GarviMexSDK init(Context appContext, String appCodeName, String applicationId, String versionName, ServiceConnectionChange serviceConnectionChangeCallback) {
		GarviMexSDK.serviceConnectionChangeCallback = serviceConnectionChangeCallback;
		return init(appContext, appCodeName, applicationId, versionName);
	}

	public <T extends NfcCallback.TagCallback> void setTagCallback(T callback) {
		this.tagCallback = callback;
	}

	public <T extends NfcCallback.CashlessTag> void setCashlessCallback(T callback) {
		this.cashlessCallback = callback;
	}

	private GarviMexSDK(Context appContext) {
		this.appContext = appContext;

		IntentFilter tagFilter = new IntentFilter();
		tagFilter.addAction(ACTION_USB_TAG_DISCOVERED);
		tagFilter.addAction(ACTION_PAX_SDK_TAG_DISCOVERED);
		tagFilter.addAction(ACTION_PX400_SDK_TAG_DISCOVERED);

		// From Android 14 an app targeting it must say whether other apps reach the receiver; the
		// external readers broadcast from their own app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			appContext.registerReceiver(receiver, tagFilter, Context.RECEIVER_EXPORTED);
		} else {
			appContext.registerReceiver(receiver, tagFilter);
		}
	}

	/**
	 * Connect to the SDK Service
	 *
	 * @return true if connected or binding started, false otherwise
	 */
	private boolean connectSDKService() {
		// Returns true when already connected or when binding was accepted; the proxy arrives
		// later through onServiceConnected, so a call made right after init may still find it
		// null.
		if (!connected.get() || sdkService == null) {
			try {
        		/* Bind the service */
				Intent intent = new Intent("garvimex.intent.action.BIND_SDK").setPackage(DAEMON_PACKAGE_NAME);
				if (appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
					return true;
				}
				// Reached when bindService refuses; disconnect only unbinds if the flag is set, so
				// the method then normally returns false.
				disconnectSDKService(appContext);
			}
			catch (Exception e) {
				connected.set(false);
				sdkService = null;
			}
			return connected.get();
		}
		return true;
	}

	/**
	 * Disconnect from the SDK Service
	 */
	private void disconnectSDKService(Context appContext) {
		if (appContext == null) {
			throw new IllegalArgumentException("Context must not be null");
		}

		// Unbinding only while connected avoids passing unbindService a connection it does not
		// hold, which makes it throw.
		if (connected.get()) {
			appContext.unbindService(connection);
			sdkService = null;
			connected.set(false);
		}
	}

	/**
	 * Enable foreground mode to receive NFC tags. With SDK.
	 *
	 * @param activity activity where reader is enabled
	 */
	public final void enableNfc(Activity activity) throws SDKException {
		if (activity == null) {
			throw new IllegalArgumentException("Activity must not be null");
		}

		// The reconnect attempt does not wait for the binding, and the reader is enabled either
		// way.
		if (!connected.get() || sdkService == null) {
			connectSDKService();
		}


		// An activity that implements a callback interface replaces the stored callback; one that
		// does not leaves the earlier callback in place.
		if (activity instanceof NfcCallback.TagCallback) {
			setTagCallback((NfcCallback.TagCallback) activity);
		}

		if (activity instanceof NfcCallback.CashlessTag) {
			setCashlessCallback((NfcCallback.CashlessTag) activity);
		}

		// Set before the reader starts so the first tag broadcast is not dropped by the receiver.
		isNfcEnabled = true;
		if (PAX_DEVICES.contains(Build.MANUFACTURER + " " + Build.MODEL) ||
				WIZARPOS_DEVICES.contains(Build.MANUFACTURER + " " + Build.MODEL)) {
			final Intent intent = new Intent(ACTION_SDK_START_NFC);
			intent.setPackage(DAEMON_PACKAGE_NAME);
			appContext.sendBroadcast(intent);
		} else {
			NfcHelper.enableNfc(activity, allowReaderMode, this::onTagFound);
		}
	}

	/**
	 * Disable foreground mode to receive NFC tags.
	 *
	 * @param activity activity where reader is enabled
	 */
	public final void disableNfc(Activity activity) throws SDKException {
		if (activity == null) {
			throw new IllegalArgumentException("Activity must not be null");
		}

		// Cleared first so broadcasts arriving during teardown are ignored.
		isNfcEnabled = false;
		if (PAX_DEVICES.contains(Build.MANUFACTURER + " " + Build.MODEL) ||
				WIZARPOS_DEVICES.contains(Build.MANUFACTURER + " " + Build.MODEL)) {
			final Intent intent = new Intent(ACTION_SDK_PAUSE_NFC);
			intent.setPackage(DAEMON_PACKAGE_NAME);
			appContext.sendBroadcast(intent);
		} else {
			NfcHelper.disableNfc(activity, allowReaderMode);
		}
	}

	/** Tries to parse the given intent for a NFC Tag.
	 *
	 * @param intent intent to parse
	 * @return {@code true} if tag found, else {@code false}
	 */
	public boolean parseIntent(Intent intent) throws SDKException {
		// When unbound the intent is not examined at all and false is returned.
		if (!connected.get()) {
			return false;
		}

		// The version packs major into the high 16 bits and minor into the low 16: 0x00010004
		// gives major 1 and minor 4, which only logs a warning; minor 3 passes silently, and any
		// major but 1 throws.
		final int sdkVersion = (int) sdkService.getSdkImplVersion();
		final int minor = sdkVersion & 0xFFFF;
		final int major = sdkVersion >> 16;
		if (major != 1) {
			throw new SDKException(SDKException.ErrorCode.OUTDATED_MAJOR_SDK_API);
		}
		else if (minor > 3) {
			// Daemon is newer than this SDK, it would be good to upgrade the SDK...
			Log.w("GarviMexSDK", "Please update your Garvimex SDK version!");
		}
		else if (minor < 3) {
			// Daemon is older, some methods might not be implemented...
			Log.e(
					"GarviMexSDK",
					"Please update your Daemon SDK version, some methods might not be implemented and throw an exception!");
		}

		// A platform Tag in the intent takes priority; external-reader broadcasts carry none and
		// fall through to the action check.
		final Tag tag = NfcHelper.getTag(intent);
		if (tag != null) {
			onTagFound(tag);
			return true;
		}

		if (ACTION_USB_TAG_DISCOVERED.equalsIgnoreCase(intent.getAction()) ||
				ACTION_PAX_SDK_TAG_DISCOVERED.equals(intent.getAction()) ||
				ACTION_PX400_SDK_TAG_DISCOVERED.equals(intent.getAction())) {
			registerTag(null, intent);
			return true;
		}

		// No NFC tag found
		return false;
	}

	// The daemon returns a ParcelUuid for the tag, and the CashlessTag pairs it with the proxy for
	// later calls.
	private void registerTag(Tag tag, Intent intent) throws SDKException {
		try {
			ParcelUuid uuid = sdkService.provideTag(tag, intent);

			CashlessTag cashlessTag = new CashlessTag(sdkService, uuid);
			// Read once into a local so a setCashlessCallback racing between the null check and
			// the call cannot leave it null.
			NfcCallback.CashlessTag cashlessCallback = this.cashlessCallback;
			if (cashlessCallback != null) {
				cashlessCallback.onCashlessTag(cashlessTag);
			}
		} catch(Exception e) {
			Logger.w("GarviMexSDK", "Unable to register tag", e);
			if (e instanceof SDKException) {
				throw e;
			}
		}
	}

	/**
	 * Notify the library that a TAG was found.
	 *
	 * @param tag tag
	 */
	public void onTagFound(final Tag tag) throws SDKException {
		// The tag callback gets the first chance; if it returns true the tag is not registered,
		// while a null callback or false passes it to registerTag with no intent.
		NfcCallback.TagCallback tagCallback = this.tagCallback;
		/* Stop when tag manager return true */
		if (tagCallback != null && tagCallback.onTagFound(tag)) {
			/* App handle the NFC tag */
			return;
		}
		registerTag(tag, null);
	}

	// When unbound the callback runs at once on the caller's thread with UPLOAD_FAILURE; otherwise
	// it runs later on the task's background thread.
	public void forceSynchronization(UploadResultOrdersCallback callback) throws SDKException {
		// Not bound yet, or the daemon disconnected: nothing can be uploaded.
		if (sdkService == null) {
			callback.callback(UploadResultOrders.UPLOAD_FAILURE);
			return;
		}
		new WaitForOrdersSync(sdkService).execute(callback);
	}

	// When unbound the callback gets a PreOrder carrying a generic ERROR instead of a daemon
	// result.
	public void getPreOrder(String uid, PreOrderResultCallback callback) {
		if (sdkService == null) {
			PreOrder preOrder = new PreOrder();
			preOrder.setCashlessError(new CashlessError(ErrorInfo.ERROR));
			callback.callback(preOrder);
			return;
		}
		new PreOrderTask(sdkService, uid).execute(callback);
	}

	public void sendPreOrderConfirmation(String uid, UUID cardUuid, PreOrderConfirmationCallback callback) {
		if (sdkService == null) {
			callback.callback(new CashlessError(ErrorInfo.ERROR));
			return;
		}
		new PreOrderConfirmationTask(sdkService, uid, cardUuid).execute(callback);
	}

	// Returns null while no service is bound.
	public ContractSettingsInfo getContractSettings(){
		return sdkService == null ? null : sdkService.getContractSettingsInfo();
	}

	public boolean isConfigValid() {
		return sdkService != null && sdkService.isConfigValid();
	}

	// The flag is read only at the next enableNfc or disableNfc on the platform NFC path.
	public void enableReaderModeNoSound() {
		allowReaderMode = true;
	}

	public void disableReaderModeNoSound() {
		allowReaderMode = false;
	}

	public void displayExternalLcdNfcReader(String text, boolean clear) throws SDKException {
		sdkService.displayExternalLcdNfcReader(text, clear);
	}

	public boolean getServiceStatusConnection(){
		return connected.get();
	}

	// Starts the sync, then polls every 200 ms while the result is UPLOAD_STARTED; two STARTED
	// replies followed by a final one deliver that final result after about 400 ms, on the
	// background thread.
	private static class WaitForOrdersSync extends AsyncTask<UploadResultOrdersCallback, Void, Void> {
		final ISDKService sdkService;

		public WaitForOrdersSync(ISDKService sdkService) {
			this.sdkService = sdkService;
		}

		@Override
		protected Void doInBackground(UploadResultOrdersCallback... callback) {
			boolean ready = false;
			sdkService.forceSynchronization();

			UploadResultOrders result;
			do {
				result = sdkService.getForceSynchronizationResult();
				if (result == UploadResultOrders.UPLOAD_STARTED) {
					try {
						Thread.sleep(200);
					} catch (InterruptedException ignored) {
					}
				}
				else {
					ready = true;
				}
			} while (!ready);

			callback[0].callback(result);
			return null;
		}
	}

	// An SDKException becomes a PreOrder with an error: CONTRACT_NOT_CONFIGURED keeps its own
	// ErrorInfo, and every other code maps to ERROR; the callback runs on the background thread.
	private static class PreOrderTask extends AsyncTask<PreOrderResultCallback, Void, Void> {
		final ISDKService sdkService;
		final String preOrderId;

		public PreOrderTask(ISDKService sdkService, String preOrderId) {
			this.sdkService = sdkService;
			this.preOrderId = preOrderId;
		}

		@Override
		protected Void doInBackground(PreOrderResultCallback... callback) {
			PreOrder preOrder;
			try {
				preOrder = sdkService.getPreOrder(preOrderId);
			} catch (SDKException e) {
				preOrder = new PreOrder();
				if (e.getErrorCode() == SDKException.ErrorCode.CONTRACT_NOT_CONFIGURED) {
					preOrder.setCashlessError(new CashlessError(ErrorInfo.CONTRACT_NOT_CONFIGURED));
				} else {
					preOrder.setCashlessError(new CashlessError(ErrorInfo.ERROR));
				}
			}

			callback[0].callback(preOrder);
			return null;
		}

		@Override
		protected void onPostExecute(Void v) {
			super.onPostExecute(v);
		}
	}

	// Uses the same error mapping as PreOrderTask; the card UUID is wrapped in a ParcelUuid for
	// the binder call.
	private static class PreOrderConfirmationTask extends AsyncTask<PreOrderConfirmationCallback, Void, Void> {
		final ISDKService sdkService;
		final UUID cardUuid;
		final String preOrderId;

		public PreOrderConfirmationTask(ISDKService sdkService, String preOrderId, UUID cardUuid) {
			this.sdkService = sdkService;
			this.cardUuid = cardUuid;
			this.preOrderId = preOrderId;
		}

		@Override
		protected Void doInBackground(PreOrderConfirmationCallback... callback) {
			CashlessError cashlessError;

			try {
				cashlessError = sdkService.sendPreOrderConfirmation(preOrderId, new ParcelUuid(cardUuid));
			} catch (SDKException e) {
				if (e.getErrorCode() == SDKException.ErrorCode.CONTRACT_NOT_CONFIGURED) {
					cashlessError = new CashlessError(ErrorInfo.CONTRACT_NOT_CONFIGURED);
				} else {
					cashlessError = new CashlessError(ErrorInfo.ERROR);
				}
			}

			callback[0].callback(cashlessError);
			return null;
		}
	}
}
