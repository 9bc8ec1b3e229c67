/*
 * Builds the main screen, binds it to a MainViewModel and drives two toggles: the server button
 * starts or stops a WebServer on the view model's port, and the record button asks for
 * screen-capture permission so that onActivityResult can create a ScreenRecorder feeding frames to
 * the running server. The server reports its connections from its own threads, and those reports
 * are posted to the UI thread to update the count and the list. Stopping the server always stops
 * the recorder first, and onDestroy stops both, so no recorder outlives the server it writes to.
 */
package com.bririlin.mobileweaver.main;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bririlin.mobileweaver.R;
import com.bririlin.mobileweaver.databinding.FragmentMainBinding;
import com.bririlin.mobileweaver.main.viewModel.MainViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    /**
     * Lets onActivityResult ignore every result but the capture permission answer.
     */
    private static final int REQUEST_SCREEN_CAPTURE = 1;

    private MainViewModel vm;
    private final ConnAdapter connAdapter = new ConnAdapter();
    /**
     * Null means not running; both buttons decide between start and stop by testing these fields.
     */
    WebServer server;
    ScreenRecorder recorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentMainBinding binding = FragmentMainBinding.inflate(getLayoutInflater());
        // The view model reads the current address in its constructor, so the screen shows it from
        // the first bind.
        vm = new MainViewModel(this);
        binding.setVm(vm);
        setContentView(binding.getRoot());
        binding.recyclerViewConn.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewConn.setAdapter(connAdapter);
        binding.btnServer.setOnClickListener(v -> {
            if (server == null) {
                startServer();
            } else {
                stopServer();
            }
        });
        binding.btnRecord.setOnClickListener(v -> {
            if (recorder == null) {
                MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                // The user's answer arrives later in onActivityResult, which builds the recorder
                // only then.
                startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_SCREEN_CAPTURE);
            } else {
                stopRecorder();
            }
        });
    }

    private void startServer() {
        try {
            // The constructor opens the port before returning, so an IOException leaves server
            // null and isServerRunning false. The listener runs on the server's threads, hence
            // runOnUiThread before touching views; each report is a fresh list, so the adapter can
            // keep it.
            server = new WebServer(MainViewModel.webServerPort.get(), addresses -> runOnUiThread(() -> {
                vm.serverConnCount.set(addresses.size());
                connAdapter.setAddresses(addresses);
            }));
            MainViewModel.isServerRunning.set(true);
        } catch (IOException e) {
            Toast.makeText(this, R.string.port_unavailable, Toast.LENGTH_LONG).show();
        }
    }

    private void stopServer() {
        // The recorder writes to this server through sendFrame, so it is stopped before the server
        // closes.
        stopRecorder();
        server.stop();
        server = null;
        MainViewModel.isServerRunning.set(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SCREEN_CAPTURE) {
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        MediaProjection projection = manager.getMediaProjection(resultCode, data);
        // getMediaProjection gives null when the user refused; a server stopped while the dialog
        // was open also ends here, because the recorder needs one to send to.
        if (projection == null || server == null) {
            Toast.makeText(this, R.string.record_refused, Toast.LENGTH_LONG).show();
            return;
        }
        // ScreenRecorder starts capturing in its constructor, so nothing else is needed to begin
        // streaming.
        recorder = new ScreenRecorder(this, projection, server);
        vm.isRecorderRunning.set(true);
    }

    private void stopRecorder() {
        // Does nothing when no recorder runs, which lets stopServer call it unconditionally.
        if (recorder != null) {
            recorder.stop();
            recorder = null;
            vm.isRecorderRunning.set(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (server != null) {
            stopServer();
        }
        super.onDestroy();
    }

    /** The connected devices, one row each by address. */
    private static class ConnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Replaced by reference, never copied or edited, and notifyDataSetChanged redraws every
         * row.
         */
        private List<String> addresses = new ArrayList<>();

        void setAddresses(List<String> addresses) {
            this.addresses = addresses;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps each plain TextView.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(addresses.get(position));
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }
    }
}
