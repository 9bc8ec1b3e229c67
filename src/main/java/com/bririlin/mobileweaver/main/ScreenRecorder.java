/*
 * Mirrors the screen into an ImageReader and turns each frame into a JPEG handed to
 * WebServer.sendFrame. The constructor does all the setup and starts capture at once; a dedicated
 * HandlerThread receives the reader's callbacks, so copying, compressing and the network writes in
 * sendFrame all run off the UI thread, one frame at a time. stop tears down in order: display,
 * reader, projection, then the thread.
 */
package com.bririlin.mobileweaver.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;

/** Captures the screen through a MediaProjection and hands each frame to the server as a JPEG. */
class ScreenRecorder implements ImageReader.OnImageAvailableListener {
    /**
     * Scale of 0 to 100 passed to Bitmap.compress; lower means smaller frames and coarser images.
     */
    private static final int JPEG_QUALITY = 60;

    private final MediaProjection projection;
    private final WebServer server;
    private final HandlerThread thread = new HandlerThread("screen-recorder");
    private final ImageReader reader;
    final VirtualDisplay display;

    ScreenRecorder(Context context, MediaProjection projection, WebServer server) {
        this.projection = projection;
        this.server = server;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        // Holds at most two images; each one is closed right after its pixels are copied, so
        // acquireNextImage never finds the reader full.
        reader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        reader.setOnImageAvailableListener(this, handler);
        // Android 14 refuses to capture for a projection that has no callback.
        projection.registerCallback(new MediaProjection.Callback() {
        }, handler);
        // The virtual display mirrors the screen and renders straight into the reader's surface,
        // at the screen's own size and density.
        display = projection.createVirtualDisplay("screen", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, handler);
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
        Image image = imageReader.acquireNextImage();
        if (image == null) {
            return;
        }
        // A row may be longer than the image is wide: copy whole rows, then crop.
        Image.Plane plane = image.getPlanes()[0];
        // Worked example: width 1080 with rowStride 4352 and pixelStride 4 gives a 1088-pixel-wide
        // bitmap, so the buffer copy lines up row by row; the next line crops it back to 1080.
        Bitmap rows = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), image.getHeight(), Bitmap.Config.ARGB_8888);
        rows.copyPixelsFromBuffer(plane.getBuffer());
        Bitmap frame = Bitmap.createBitmap(rows, 0, 0, image.getWidth(), image.getHeight());
        // Closed before compressing, which frees the reader's slot during the slow encode and
        // send.
        image.close();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpeg);
        // sendFrame writes to every viewer on this thread, so a slow viewer delays the next frame.
        server.sendFrame(jpeg.toByteArray());
    }

    void stop() {
        // The display is released first, so it stops rendering into the reader's surface before
        // the reader is closed.
        display.release();
        reader.close();
        projection.stop();
        thread.quitSafely();
    }
}
