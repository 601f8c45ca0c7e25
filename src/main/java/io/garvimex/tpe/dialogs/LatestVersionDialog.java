/*
 * Offers the user the newest version and, on acceptance, downloads a package over HTTPS into the
 * public Downloads folder and then asks the system to install it. onCreate reads the version label
 * from the arguments. createView builds one UpdateApp task and shares it between both buttons. The
 * task never touches the dialog directly: it reaches the screen only through weak references to a
 * context and the spinner, plus a dismissed flag that the decline button sets. The accept click
 * must call setContext before execute, because doInBackground dereferences both references once
 * the download ends.
 */
package io.garvimex.tpe.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import io.garvimex.core.utils.TLSSocketFactory;
import io.garvimex.tpe.R;
import io.garvimex.tpe.databinding.DialogUpdateBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class LatestVersionDialog extends BaseDialog {

    public static final String TAG = "LatestVersionDialog";

    private DialogUpdateBinding binding;
    /**
     * Set only in onCreate. It stays null when the dialog has no arguments, and becomes "latest"
     * when the arguments lack the key.
     */
    private String latestVersion;


    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance is kept across configuration changes, so latestVersion survives without
        // being written to saved state.
        setRetainInstance(true);

        Bundle extra = getArguments();
        if (extra != null) {
            latestVersion = extra.getString("latestVersion", "latest");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // With no activity there is no view, because the getString calls below need one.
        if (getActivity() == null) {
            return null;
        }

        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setCancelable(true);

        binding = DialogUpdateBinding.inflate(inflater, container, false);
        // The spinner is shown only once the accept button starts the download.
        binding.progressBar1.setVisibility(View.INVISIBLE);


        // An AsyncTask can be executed only once, so the accept button disables itself after its
        // first click; a second execute on the same task would throw IllegalStateException.
        final UpdateApp updateApp = new UpdateApp();


        binding.acceptButton.setOnClickListener(view -> {
            binding.progressBar1.setVisibility(View.VISIBLE);
            updateApp.setContext(getContext(), binding.progressBar1);
            binding.messageText.setText(getActivity().getString(R.string.update_downloading));
            binding.acceptButton.setEnabled(false);

            updateApp.execute("https://updates.example/download/tpe");
        });

        binding.declineButton.setOnClickListener(view -> {
            dismiss();
            // If a download is already running, it still completes and hides the spinner, but the
            // set flag makes it skip launching the installer.
            updateApp.setDismissDialog();
        });

        // The version label fills the placeholder in the update_description string.
        binding.messageText.setText(getActivity().getString(R.string.update_description, latestVersion));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The retained fragment outlives its views, so the binding is dropped with them.
        binding = null;
    }



    /**
     * Async tasks with context, the easy way (no leaking)
     */
    static private class UpdateApp extends AsyncTask<String,Void,Void> {

        /**
         * get() returns null once the referent has been collected.
         */
        private WeakReference<Context> context;
        private WeakReference<ProgressBar> spinner;

        /**
         * Written on the main thread by the decline button and read once in the background, after
         * the download.
         */
        private boolean dialogDismissed  = false;

        private void setContext(Context context, ProgressBar spinner){
            this.context = new WeakReference<>(context);
            this.spinner = new WeakReference<>(spinner);
        }

        private void setDismissDialog() {
            this.dialogDismissed = true;
        }

        @Override
        protected Void doInBackground(String... urls) {
            try {
                // Only the first URL passed to execute is used.
                URL url = new URL(urls[0]);
                HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                connection.setSSLSocketFactory(new TLSSocketFactory());
                connection.setRequestMethod("GET");
                connection.connect();

                String PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                File file = new File(PATH);
                // Creates the Downloads folder if it is missing; the result is not checked.
                file.mkdirs();
                File outputFile = new File(file, "ptio-tpe.apk");
                // Removes any earlier file of the same name before it is rewritten.
                if(outputFile.exists()){
                    outputFile.delete();
                }
                try (FileOutputStream fos = new FileOutputStream(outputFile);
                     InputStream is = connection.getInputStream()) {

                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    // try-with-resources closes both streams even when a read or write fails.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                    }
                }

                // Views may only be changed on the main thread, so hiding the spinner is posted to
                // a Handler on the context's main looper.
                new Handler(context.get().getMainLooper()).post(() -> spinner.get().setVisibility(View.INVISIBLE));

                if (!dialogDismissed) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The installer is pointed at the same path the bytes were written to, using
                    // the Android package MIME type.
                    intent.setDataAndType(Uri.fromFile(new File(PATH + "/ptio-tpe.apk")), "application/vnd.android.package-archive");
                    // NEW_TASK lets startActivity work from a Context that is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.get().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }
}
