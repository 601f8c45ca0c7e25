/*
 * Shows the outcome of a transaction or a general notice, styled by NotificationType with a
 * colour, an icon and, for some types, the amount and balance, plus a print action when a
 * PrintTask is attached. One factory passes title, message and type as arguments; the others set
 * amount, balance, task and type directly on fields. onCreate merges arguments and saved state,
 * createView lays out the view by type, and onStart either prints automatically or hands the task
 * to PrinterHolder. Printing runs on a worker thread, and the buttons come back when it fails or
 * when a successful PrinterEvent arrives over EventBus. Destroying the dialog resets the
 * activity's transaction state.
 */
package io.garvimex.tpe.dialogs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.garvimex.core.printer.PrintTask;
import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.core.printer.events.PrintStartedEvent;
import io.garvimex.core.printer.events.PrinterEvent;
import io.garvimex.tpe.R;
import io.garvimex.tpe.activities.TpeActivity;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.databinding.DialogNotificationBinding;
import io.garvimex.tpe.events.PrintTransactionsEvent;
import io.garvimex.tpe.fragments.main.SettingsFragment;
import io.garvimex.tpe.utils.PrinterUtils;
import io.garvimex.tpe.utils.Util;
import io.garvimex.tpe.utils.enums.CurrentState;
import io.garvimex.tpe.utils.enums.DialogColor;
import io.garvimex.tpe.utils.enums.DialogType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class NotificationDialog extends BaseDialog {

    public static final String TAG_TITLE = NotificationDialog.class.getSimpleName()+"_TITLE";
    private static final String TAG = NotificationDialog.class.getSimpleName();
    private static final String TAG_MESSAGE = NotificationDialog.class.getSimpleName()+"_MESSAGE";
    private static final String TAG_TYPE = NotificationDialog.class.getSimpleName()+"_TYPE";
    private static final String TAG_AMOUNT = NotificationDialog.class.getSimpleName()+"_AMOUNT";
    private static final String TAG_BALANCE = NotificationDialog.class.getSimpleName()+"_BALANCE";

    /**
     * Types are stored in bundles by ordinal, so reordering the constants changes how saved values
     * are read back.
     */
    public enum NotificationType {
        SUCCESS,
        WARNING_AMOUNT_MAX_REACHED,
        WARNING_INSUFFICIENT_MOUNT_ON_TAG,
        ERROR,
        ERROR_THROW,
        ERROR_BLOCKED,
        INFO,
    }

    private DialogNotificationBinding binding;

    private String title;
    private CharSequence message;
    private NotificationType type;
    private long amount;
    private double balance;

    /**
     * Makes sure the title is measured only once per instance.
     */
    private boolean sizeSet=false;

    /**
     * Null means the print button is hidden, nothing is printed automatically, and a manual print
     * posts a DISCONNECTED_PRINTER event.
     */
    private PrintTask task=null;

    /**
     * Becomes true after the first onStart, so automatic printing is tried only on the first
     * start; later starts just save the task again.
     */
    private boolean started=false;

    /**
     * Both are set while a print job runs and cleared by the job itself when it ends.
     */
    private Runnable dialogRunnable;
    private Thread dialogThread;

    public NotificationDialog() {
        // Required empty public constructor
    }

    /**
     * The only factory that uses arguments, so its values survive recreation through them; amount
     * and balance stay 0.
     */
    public static NotificationDialog newInstance(final String title, final CharSequence message, final NotificationType type) {

        NotificationDialog dialog = new NotificationDialog();
        Bundle args = new Bundle();
        args.putString(TAG_TITLE, title);
        args.putCharSequence(TAG_MESSAGE, message);
        args.putInt(TAG_TYPE, type.ordinal());
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * The amount is unboxed by setAmount, so it must not be null. Title and message stay null.
     */
    public static NotificationDialog newInstance(final Long amount, final double balance, final NotificationType type) {

        NotificationDialog dialog = new NotificationDialog();
        dialog.setAmount(amount);
        dialog.setBalance(balance);
        dialog.setType(type);

        return dialog;
    }

    public static NotificationDialog newInstance(final long amount, final double balance, final PrintTask printTask, final NotificationType type) {

        NotificationDialog dialog = new NotificationDialog();
        dialog.setAmount(amount);
        dialog.setBalance(balance);
        dialog.setTask(printTask);
        dialog.setType(type);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if ( args != null) {
            this.title = args.getString(TAG_TITLE);
            if (message == null) {
                this.message = args.getCharSequence(TAG_MESSAGE);
            }

            // getInt returns 0 when the key is absent, so arguments without a type resolve to
            // SUCCESS, the constant at ordinal 0.
            this.type = NotificationType.values()[args.getInt(TAG_TYPE)] ;
        }
        // Saved state is applied after the arguments, so it wins. The title is not saved and is
        // re-read from the arguments. The task is neither saved nor re-read.
        if (savedInstanceState != null) {
            this.message = savedInstanceState.getCharSequence(TAG_MESSAGE);
            this.type = NotificationType.values()[savedInstanceState.getInt(TAG_TYPE)];
            this.amount = savedInstanceState.getLong(TAG_AMOUNT);
            this.balance = savedInstanceState.getDouble(TAG_BALANCE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();


        // Registered here and unregistered in onStop, so events are received only while the dialog
        // is started.
        EventBus.getDefault().register(this);

        PrinterHolder PH=PrinterHolder.getInstance();
        boolean working=PH.isWorking();

        boolean enable=false;
        // With no task, the print button is disabled and hidden, and enable stays false.
        if(task==null) {
            enable=false;
            binding.actionPrint.setEnabled(enable);
            binding.actionPrint.setVisibility(View.INVISIBLE);
        }
        else {
            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // The auto-print preference defaults to true when it has never been written.
            enable=mPrefs.getBoolean(SettingsFragment.TAG_PRINTER_AUTO, true);
        }


        // measure(0, 0) passes UNSPECIFIED specs, so the title is measured at its natural size.
        if(binding.titleText.getVisibility()==View.VISIBLE && !sizeSet) {
            binding.titleText.measure(0, 0);
            sizeSet=true;
        }

        // Automatic printing needs all four conditions. Example: when the dialog returns from the
        // background, started is already true, so the task goes to saveTask instead. saveTask also
        // receives null when there is no task.
        if((task!=null)&&(!started)&&(enable)&&(working)) {
            printTicket();
        }
        else {
            PrinterHolder.getInstance().saveTask(task);
        }
        started=true;
    }

    @Subscribe
    private void printTicket() {
        // Without a task, it posts an event asking for the disconnected-printer dialog and prints
        // nothing.
        if(task==null) {
            EventBus.getDefault().post(new PrintTransactionsEvent(DialogType.DISCONNECTED_PRINTER));
            return;
        }

        // Both buttons are disabled so no second print or dismiss can start while this job runs.
        binding.actionPrint.setEnabled(false);
        binding.actionButton.setEnabled(false);

        // When the printer start call reports false, the buttons are restored and nothing is
        // printed.
        if(!PrinterUtils.startAdvantech()) {
            binding.actionButton.setEnabled(true);
            binding.actionPrint.setEnabled(true);
            return;
        }

        EventBus.getDefault().post(new PrintStartedEvent(true));

        // Taken here, on the main thread, since the dialog may be detached once printing ends.
        FragmentActivity activity = requireActivity();
        dialogRunnable = () -> {
            // print blocks on the worker thread. A false result re-enables the buttons on the UI
            // thread, but only if the view still exists.
            boolean result = PrinterHolder.getInstance().print(task, activity, true);
            activity.runOnUiThread(() -> {
                if (!result && binding != null) {
                    binding.actionButton.setEnabled(true);
                    binding.actionPrint.setEnabled(true);
                }
            });
            // Cleared after the UI update is posted, so a non-null dialogRunnable means a job is
            // still running.
            dialogRunnable = null;
            dialogThread = null;
        };

        dialogThread = new Thread(dialogRunnable);
        dialogThread.start();
    }

    /**
     * The print button takes the same path as automatic printing.
     */
    protected void onPrint() {
        printTicket();
    }

    @Override
    public void onStop() {

        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogNotificationBinding.inflate(inflater, container, false);

        binding.actionPrint.setOnClickListener(view -> onPrint());
        binding.actionButton.setOnClickListener(view -> onAction());

        // Every handled type uses this drawable for the action button. type must be set before the
        // view is built, because a switch on a null enum throws NullPointerException.
        Integer imageId = R.drawable.check_small_white;

        /*
         * Handle background color
         */
        switch (type) {
            // SUCCESS and WARNING_INSUFFICIENT_MOUNT_ON_TAG show amount, big image and balance.
            // ERROR_THROW shows only a big image. The rest use the title, icon and message layout.
            case SUCCESS:
                setColor(DialogColor.GREEN);
                showAmount(R.dimen.dialog_title_text_size);
                showBigImage(R.drawable.check_big_white);
                showBalance();
                setButton(imageId);
                break;
            case WARNING_INSUFFICIENT_MOUNT_ON_TAG:
                setColor(DialogColor.ORANGE);
                showAmount(R.dimen.dialog_title_text_size);
                showBigImage(R.drawable.no_money_white);
                showBalance();
                setButton(imageId);
                break;
            case WARNING_AMOUNT_MAX_REACHED:
                setColor(DialogColor.ORANGE);
                setNotificationMessage(R.drawable.cross_big_white, imageId);
                break;
            case ERROR:
                setColor(DialogColor.GREY);
                setNotificationMessage(R.drawable.exclamation_white, imageId);
                break;
            case ERROR_BLOCKED:
                setColor(DialogColor.ORANGE);
                setNotificationMessage(R.drawable.blocked_sign_white, imageId);
                break;
            case ERROR_THROW:
                setColor(DialogColor.GREY);
                showBigImage(R.drawable.tag_trash_white);
                setButton(imageId);
                break;
            case INFO:
                setColor(DialogColor.BLUE);
                setNotificationMessage(R.drawable.information_white, imageId);
                break;
            // Reached only by constants added later, since all seven current ones have cases.
            default:
                setColor(DialogColor.BLUE);
                binding.actionPrint.setVisibility(View.GONE);
                Timber.tag(TAG).w("This type of notification has not been implemented yet");
                break;
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence(TAG_MESSAGE, message);
        outState.putInt(TAG_TYPE, type.ordinal());
        outState.putLong(TAG_AMOUNT, amount);
        outState.putDouble(TAG_BALANCE, balance);
    }

    /**
     * Button used for action
     */
    public void onAction() {
        // Closing the dialog leads to onDestroy, which resets the transaction state.
        dismiss();
    }

    private void setColor(DialogColor color) {
        // The colour is resolved against the application instance rather than the fragment's
        // context.
        binding.baseLayout.setBackgroundColor(ContextCompat.getColor(TpeApplication.getInstance(), color.getColor()));
    }

    private void showAmount(int style) {
        binding.amountLayout.setVisibility(View.VISIBLE);
        // The sign follows the activity state: DEBIT_OPERATION shows negative_value, while
        // CANCEL_OPERATION or STAND_BY shows positive_value. Any other state leaves the amount
        // text as inflated.
        if (TpeActivity.getCurrentState() == CurrentState.DEBIT_OPERATION) {
            binding.amountText.setText(getResources().getString(R.string.negative_value, Util.getAmountString(amount)));
        } else if (TpeActivity.getCurrentState() == CurrentState.CANCEL_OPERATION || TpeActivity.getCurrentState() == CurrentState.STAND_BY) {
            binding.amountText.setText(getResources().getString(R.string.positive_value, Util.getAmountString(amount)));
        }
        // The dimension is read in pixels and applied to both amount views, so their sizes stay
        // matched.
        if (getActivity() != null) {
            binding.amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(style));
            binding.posAmountCredit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(style));
        }
    }

    /**
     * Big-image mode hides the title and message views; the message, if any, appears under the
     * image instead.
     */
    private void showBigImage(int id_image) {
        this.binding.bigIconImage.setImageResource(id_image);
        this.binding.bigImageLayout.setVisibility(View.VISIBLE);
        this.binding.titleLayout.setVisibility(View.GONE);
        this.binding.messageText.setVisibility(View.GONE);

        if (message != null) {
            binding.bigImageText.setVisibility(View.VISIBLE);
            binding.bigImageText.setText(message);
        }
    }

    private void showBalance() {
        this.binding.balanceLayout.setVisibility(View.VISIBLE);
        this.binding.balanceText.setText(Util.toBalance(balance));
    }

    private void setNotificationMessage(int image_id, Integer imageButtonId) {
        // A null title leaves the layout's default text.
        if (title != null) {
            binding.titleText.setText(title);
        }
        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), image_id));
        binding.messageText.setText(message);

        setButton(imageButtonId);
    }

    /**
     * A null id keeps the drawable from the layout.
     */
    private void setButton(Integer imageButtonId) {
        if (imageButtonId != null) {
            binding.actionButton.setImageDrawable(ContextCompat.getDrawable(requireActivity(), imageButtonId));
        }
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    @Subscribe
    public void onPrintFinish(final PrinterEvent event) {
        if(event==null) return;

        if(event.isSuccess()) {
            this.requireActivity().runOnUiThread(() -> {
                binding.actionPrint.setEnabled(true);
                binding.actionButton.setEnabled(true);
            });
        }

    }



    @Override
    public void onPause() {
        super.onPause();
        // Only the thread reference is dropped; the running job continues and clears both fields
        // itself.
        if (dialogRunnable != null) {
            dialogThread = null;
        }
    }

    public PrintTask getTask() {
        return task;
    }

    public void setTask(PrintTask task) {
        this.task = task;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs whatever the outcome, so closing the dialog always returns the terminal to STAND_BY
        // with no current transaction or amount.
        TpeActivity.setCurrentState(CurrentState.STAND_BY);
        TpeApplication.getInstance().setCurrentTransaction(null);
        TpeActivity.amount = null;
    }
}
