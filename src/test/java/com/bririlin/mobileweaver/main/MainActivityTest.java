/*
 * Robolectric tests that drive MainActivity through its binding and talk to its real server over
 * loopback. launch recovers the binding from the root view's tag, startServerOn types a port and
 * clicks the server button, and request, readAll and readHeaders speak raw HTTP to the server.
 * Because the server reports from its own threads through runOnUiThread, await polls while idling
 * the main looper so those posted updates land. The @Before method resets MainViewModel's static
 * observables, which would otherwise carry one test's port and server state into the next.
 */
package com.bririlin.mobileweaver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bririlin.mobileweaver.R;
import com.bririlin.mobileweaver.databinding.FragmentMainBinding;
import com.bririlin.mobileweaver.main.viewModel.MainViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private FragmentMainBinding binding;

    /**
     * The static fields live as long as the test process, not the activity.
     */
    @Before
    public void resetStatics() {
        MainViewModel.webServerPort.set(8080);
        MainViewModel.isServerRunning.set(false);
        MainViewModel.localIpText.set("");
    }

    private void launch() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Relies on the binding being stored as the plain tag of the content view's first child.
        binding = (FragmentMainBinding) activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0).getTag();
    }

    private void setWifiIp(String ip) throws Exception {
        // A shadow WifiInfo lets the test set the address the view model reads through
        // WifiManager.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    private static void idle() {
        // Runs every task posted to the main looper, such as rebinding and runOnUiThread work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 tries of 20 ms, about five seconds, idling each time so posted UI updates
        // apply; the final assert fails the test if the condition never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The text view `offset` places from `view` in its parent. */
    private static TextView sibling(View view, int offset) {
        ViewGroup parent = (ViewGroup) view.getParent();
        return (TextView) parent.getChildAt(parent.indexOfChild(view) + offset);
    }

    private static int freePort() throws IOException {
        // Port 0 lets the system pick a free port; the try block closes the socket so the server
        // can bind that port next.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private void startServerOn(int port) {
        // Typing into the port field updates webServerPort before the click reads it.
        binding.tvLocalPort.setText(String.valueOf(port));
        binding.btnServer.performClick();
        idle();
    }

    private static Socket request(int port, String path) throws IOException {
        Socket socket = new Socket("127.0.0.1", port);
        // A read that gets no data then fails after five seconds instead of hanging the test.
        socket.setSoTimeout(5000);
        socket.getOutputStream().write(("GET " + path + " HTTP/1.1\r\nHost: phone\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        return socket;
    }

    private static String readAll(Socket socket) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads until the server closes, which it does right after answering "/" or a 404.
        socket.getInputStream().transferTo(out);
        return out.toString(StandardCharsets.ISO_8859_1);
    }

    /** Reads up to and including the blank line that ends a block of headers. */
    private static String readHeaders(InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        // Reads one byte at a time so nothing past the headers is consumed; the JPEG bytes that
        // follow are then read directly.
        while (!text.toString().endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b == -1) {
                throw new IOException("closed after: " + text);
            }
            text.append((char) b);
        }
        return text.toString();
    }

    @Test
    public void screenOpensBoundAndEachBindingFormBinds() {
        launch();
        // The first part checks the state bound at launch: default port, stopped server, disabled
        // record button and Wi-Fi mode selected.
        assertSame(MainViewModel.class, binding.getVm().getClass());
        assertEquals("8080", binding.tvLocalPort.getText().toString());
        assertEquals(activity.getString(R.string.start_server), binding.btnServer.getText().toString());
        assertEquals(activity.getString(R.string.service_stopped), sibling(binding.btnRecord, 1).getText().toString());
        assertFalse(binding.btnRecord.isEnabled());
        assertTrue(binding.modeViewWifi.isSelected());
        assertFalse(binding.modeViewHotspot.isSelected());

        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        // Covers every way to create the binding: plain inflate, inflate under a parent without
        // and with attaching, and binding an already inflated view.
        FragmentMainBinding[] bindings = {
                FragmentMainBinding.inflate(inflater),
                FragmentMainBinding.inflate(inflater, parent, false),
                FragmentMainBinding.inflate(inflater, parent, true),
                FragmentMainBinding.bind(inflater.inflate(R.layout.fragment_main, null)),
        };
        assertSame(bindings[2].getRoot(), parent.getChildAt(0));
        MainViewModel vm = new MainViewModel(activity);
        for (FragmentMainBinding each : bindings) {
            // Id 1 sets the view model, as getVm then shows; id 2 is refused with false.
            assertTrue(each.setVariable(1, vm));
            assertSame(vm, each.getVm());
            assertFalse(each.setVariable(2, vm));
            // Runs the pending rebind so hasPendingBindings clears and the port text is filled in.
            idle();
            assertFalse(each.hasPendingBindings());
            assertEquals("8080", each.tvLocalPort.getText().toString());
        }
        // Binding a view that was not inflated from the layout throws.
        assertThrows(RuntimeException.class, () -> FragmentMainBinding.bind(new FrameLayout(activity)));
    }

    @Test
    public void refreshShowsTheCurrentWifiAddress() throws Exception {
        // Set before launch because the view model reads the address in its constructor.
        setWifiIp("192.168.1.23");
        launch();
        assertEquals("192.168.1.23", binding.tvLocalIp.getText().toString());

        setWifiIp("192.168.1.42");
        binding.imgRefreshIp.performClick();
        idle();
        assertEquals("192.168.1.42", binding.tvLocalIp.getText().toString());
    }

    @Test
    public void modeViewsSwitchTheNetworkAndItsAddress() throws Exception {
        setWifiIp("192.168.1.23");
        launch();

        binding.modeViewHotspot.performClick();
        idle();
        assertEquals(1, binding.getVm().mode.get());
        assertTrue(binding.modeViewHotspot.isSelected());
        assertFalse(binding.modeViewWifi.isSelected());
        String hotspotIp = binding.tvLocalIp.getText().toString();
        // The hotspot address depends on the host, so the test only checks that it belongs to a
        // non-loopback interface there.
        NetworkInterface own = NetworkInterface.getByInetAddress(InetAddress.getByName(hotspotIp));
        assertTrue(hotspotIp, own != null && !own.isLoopback());

        binding.modeViewWifi.performClick();
        idle();
        assertEquals(0, binding.getVm().mode.get());
        assertTrue(binding.modeViewWifi.isSelected());
        assertFalse(binding.modeViewHotspot.isSelected());
        // Switching back re-reads Wi-Fi and shows its address again.
        assertEquals("192.168.1.23", binding.tvLocalIp.getText().toString());
    }

    @Test
    public void typedPortSetsTheServerPortAndOtherTextKeepsIt() {
        launch();
        binding.tvLocalPort.setText("9090");
        idle();
        assertEquals(9090, MainViewModel.webServerPort.get());

        // Empty text is no number, so the port keeps its last value, 9090.
        binding.tvLocalPort.setText("");
        idle();
        assertEquals(9090, MainViewModel.webServerPort.get());
    }

    @Test
    public void serverStartsServesThePageAndStops() throws Exception {
        launch();
        int port = freePort();
        startServerOn(port);
        assertTrue(readAll(request(port, "/")).contains("src=\"/stream\""));
        // Any path other than "/" and "/stream" gets a 404.
        assertTrue(readAll(request(port, "/other")).startsWith("HTTP/1.0 404"));
        assertEquals(activity.getString(R.string.service_started_on) + " " + binding.tvLocalIp.getText() + ":" + port + " "
                + activity.getString(R.string.started), sibling(binding.btnRecord, 1).getText().toString());
        assertEquals(activity.getString(R.string.stop_server), binding.btnServer.getText().toString());
        assertTrue(binding.btnRecord.isEnabled());

        binding.btnServer.performClick();
        idle();
        // After stopping, the port refuses connections.
        assertThrows(ConnectException.class, () -> new Socket("127.0.0.1", port));
        assertEquals(activity.getString(R.string.service_stopped), sibling(binding.btnRecord, 1).getText().toString());
    }

    @Test
    public void portInUseLeavesTheServerStopped() throws Exception {
        launch();
        // The socket stays open during the click, so the server's bind fails and the toast
        // appears.
        try (ServerSocket taken = new ServerSocket(0)) {
            startServerOn(taken.getLocalPort());
        }
        assertFalse(MainViewModel.isServerRunning.get());
        assertEquals(activity.getString(R.string.start_server), binding.btnServer.getText().toString());
        assertEquals(activity.getString(R.string.port_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void streamViewersAreCountedAndListed() throws Exception {
        launch();
        int port = freePort();
        startServerOn(port);
        // The count text is the view placed just before the list.
        TextView count = sibling(binding.recyclerViewConn, -1);
        Socket first = request(port, "/stream");
        Socket second = request(port, "/stream");
        // Waits because each viewer is reported from a server thread and applied through the main
        // looper.
        await(() -> binding.recyclerViewConn.getChildCount() == 2);
        assertEquals("2 " + activity.getString(R.string.conn_devices), count.getText().toString());
        assertEquals("127.0.0.1", ((TextView) binding.recyclerViewConn.getChildAt(0)).getText().toString());

        // Closing makes that viewer's serve thread read end-of-stream and remove it.
        first.close();
        await(() -> binding.recyclerViewConn.getChildCount() == 1);
        assertEquals("1 " + activity.getString(R.string.conn_devices), count.getText().toString());

        binding.btnServer.performClick();
        // Stopping the server clears all viewers and reports an empty list.
        await(() -> binding.recyclerViewConn.getChildCount() == 0);
        // The second viewer received only the response headers before stop closed it, so its text
        // ends with the blank line.
        assertTrue(readAll(second).endsWith("\r\n\r\n"));
    }

    /**
     * Takes the capture intent that the record button started and feeds a result for it back to
     * the activity.
     */
    private void answerCaptureRequest(int resultCode, Intent data) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertNotNull(request);
        shadow.receiveResult(request.intent, resultCode, data);
        idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordingStreamsFramesAsJpeg() throws Exception {
        launch();
        int port = freePort();
        startServerOn(port);
        Socket viewer = request(port, "/stream");
        InputStream in = viewer.getInputStream();
        // Consumes the response headers so the next read starts at the first part.
        assertTrue(readHeaders(in).contains("multipart/x-mixed-replace"));

        binding.btnRecord.performClick();
        // A cancelled answer gives no projection, so no recorder starts.
        answerCaptureRequest(Activity.RESULT_CANCELED, null);
        assertFalse(binding.getVm().isRecorderRunning.get());

        Binder token = new Binder();
        // A fake projection binder that answers every call: flags come back unchanged, the task id
        // is -1, boolean methods return true and all others null.
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IMediaProjection.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder": return token;
                        case "applyVirtualDisplayFlags": return args[0];
                        case "getTaskId": return -1;
                        default: return method.getReturnType() == boolean.class ? true : null;
                    }
                });
        // Lets the binder hand back the proxy when queried in the same process.
        token.attachInterface(projection, IMediaProjection.class.getName());
        binding.btnRecord.performClick();
        // The token goes under the extra that getMediaProjection reads to build the projection.
        answerCaptureRequest(Activity.RESULT_OK, new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token));
        assertTrue(binding.getVm().isRecorderRunning.get());
        assertEquals(activity.getString(R.string.stop_record), binding.btnRecord.getText().toString());

        // Drawing on the virtual display's surface yields an image in the recorder's reader, which
        // it sends as a frame.
        Surface screen = activity.recorder.display.getSurface();
        Canvas canvas = screen.lockCanvas(null);
        canvas.drawColor(Color.RED);
        screen.unlockCanvasAndPost(canvas);
        assertTrue(readHeaders(in).contains("Content-Type: image/jpeg"));
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals(0xFF, in.read());
        assertEquals(0xD8, in.read());

        // Read before stopping, since stop releases the display; the check below then finds it
        // gone.
        int displayId = activity.recorder.display.getDisplay().getDisplayId();
        binding.btnRecord.performClick();
        idle();
        assertFalse(binding.getVm().isRecorderRunning.get());
        assertNull(activity.getSystemService(DisplayManager.class).getDisplay(displayId));
        // Stops the server so its threads and port end with the test.
        binding.btnServer.performClick();
        idle();
    }
}
