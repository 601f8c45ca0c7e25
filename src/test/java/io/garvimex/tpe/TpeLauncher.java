package io.garvimex.tpe;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import io.garvimex.daemon.DaemonInstaller;
import io.garvimex.daemon.SdkServiceStandIn;
import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.tpe.activities.TpeActivity;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.db.RoomHelper;
import io.garvimex.tpe.utils.enums.CurrentState;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric the way the terminal starts it: the content providers of the
 * manifest are created (Robolectric leaves that out), Bluetooth is on, the app's permissions are
 * granted, the daemon stand-in is installed, then TpeActivity is launched to resumed. Used by the start (StartTpe) and by the tests.
 */
public final class TpeLauncher {

    private TpeLauncher() {
    }

    /** Installs what the terminal has around the app, with the daemon stand-in given. */
    public static SdkServiceStandIn prepare(SdkServiceStandIn daemon) {
        Application application = RuntimeEnvironment.getApplication();
        // a start is a new process: the statics of the previous run go
        resetStatic(RoomHelper.class, "instance");
        resetStatic(EventBus.class, "defaultInstance");
        resetStatics(TpeActivity.class);
        resetStatics(PrinterHolder.class);
        TpeActivity.setCurrentState(CurrentState.STAND_BY);
        TpeApplication.getInstance().setNfcEnabled(false);
        TpeApplication.getInstance().setSDKInitialised(false);
        installProviders(application);
        // the terminal's Bluetooth is on, and the permissions the app asks for are granted
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return DaemonInstaller.install(application, daemon);
    }

    public static ActivityController<TpeActivity> start(SdkServiceStandIn daemon) {
        prepare(daemon);
        ActivityController<TpeActivity> controller = Robolectric.buildActivity(TpeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    public static ActivityController<TpeActivity> start() {
        return start(SdkServiceStandIn.fromDataFile());
    }

    private static void installProviders(Application application) {
        try {
            ProviderInfo[] providers = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                ProviderInfo withMetaData = application.getPackageManager().getProviderInfo(
                        new android.content.ComponentName(info.packageName, info.name), PackageManager.GET_META_DATA);
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(application, withMetaData);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every static field of the class that is neither final nor a constant goes back to its default. */
    private static void resetStatics(Class<?> type) {
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                field.setAccessible(true);
                try {
                    field.set(null, field.getType() == boolean.class ? false : field.getType() == int.class ? 0 : null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static void resetStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
