/*
 * Calls library-style helpers directly: ImageHeaderParsers over lists of Glide parsers,
 * ManifestSessionConfigs and SessionConfigs, ConstraintResult values, and DelayedLauncher. Native
 * graphics mode makes Bitmap.compress write real JPEG and PNG bytes, and ExifInterface adds an
 * orientation to the JPEG, so the parsers read genuine headers from streams, buffers and file
 * descriptors. Skimmer is a fake parser that consumes a set number of bytes and gives no answer.
 * It shows whether each parser in a list reads from the start and whether parsing stops at the
 * first definite answer. DelayedLauncher is driven through a map-backed scheduler whose pending
 * runnables the test runs by hand.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import androidx.exifinterface.media.ExifInterface;
import androidx.work.WorkerParameters;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncher;
import androidx.work.impl.model.WorkGenerationalId;

import app.scheduling.DelayedLauncher;
import app.runner.TaskScheduler;
import app.work.ConstraintResult.ConstraintsMet;
import app.work.ConstraintResult.ConstraintsNotMet;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParsers;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import session.config.ManifestSessionConfigs;
import session.config.SessionConfigs;
import timing.TimeSpan;

/** The library-style classes, called as a caller would call them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryClassesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * One shared pool lends byte arrays to every parse in a test.
     */
    private final ArrayPool pool = new LruArrayPool();
    /**
     * A one-element list holding Glide's own parser, which answers for real images.
     */
    private final List<ImageHeaderParser> glide = List.of(new DefaultImageHeaderParser());

    /** A JPEG that Bitmap.compress writes, with EXIF orientation 6 (rotate 90) added by ExifInterface. */
    private File jpeg() throws IOException {
        // Each call overwrites the same cache file with fresh bytes.
        File file = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 16x8 bitmap: only the header matters to these tests.
            Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        return file;
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Each call wraps a newly opened read-only descriptor of the file.
     */
    private static ParcelFileDescriptorRewinder rewinder(File file) throws IOException {
        return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    @Test
    public void glidesParserGivesTheOrientationAndTypeOfRealImagesFromEachSource() throws Exception {
        File file = jpeg();
        byte[] jpeg = Files.readAllBytes(file.toPath());
        // The same bytes, given as a stream, a buffer and a descriptor, must all give orientation
        // 6.
        assertEquals(6, ImageHeaderParsers.getOrientation(glide, new ByteArrayInputStream(jpeg), pool));
        assertEquals(6, ImageHeaderParsers.getOrientation(glide, ByteBuffer.wrap(jpeg), pool));
        assertEquals(6, ImageHeaderParsers.getOrientation(glide, rewinder(file), pool));
        assertEquals(ImageType.JPEG, ImageHeaderParsers.getType(glide, new ByteArrayInputStream(jpeg), pool));
        // The ByteBuffer overload of getType takes no pool.
        assertEquals(ImageType.JPEG, ImageHeaderParsers.getType(glide, ByteBuffer.wrap(jpeg)));
        assertEquals(ImageType.JPEG, ImageHeaderParsers.getType(glide, rewinder(file), pool));
        // An ARGB_8888 bitmap written as PNG is reported as PNG_A, a PNG with alpha.
        assertEquals(ImageType.PNG_A, ImageHeaderParsers.getType(glide, new ByteArrayInputStream(png()), pool));
    }

    /** Reads this many bytes and answers nothing; with -1 it fails if it is asked at all. */
    private static final class Skimmer implements ImageHeaderParser {
        /**
         * Number of bytes consumed per call. A negative value marks a parser that must never be
         * reached, because its assertion fails on use.
         */
        final int bytes;

        Skimmer(int bytes) {
            this.bytes = bytes;
        }

        private void skim(InputStream in) throws IOException {
            assertTrue("a parser after the first answer was asked", bytes >= 0);
            // The read count is ignored: only the advance of the stream's position matters.
            in.read(new byte[bytes]);
        }

        private void skim(ByteBuffer buffer) {
            assertTrue("a parser after the first answer was asked", bytes >= 0);
            // buffer.get moves the buffer's position forward by the given number of bytes, as a
            // real read would.
            buffer.get(new byte[bytes]);
        }

        @Override public ImageType getType(InputStream is) throws IOException { skim(is); return ImageType.UNKNOWN; }
        @Override public ImageType getType(ByteBuffer bb) { skim(bb); return ImageType.UNKNOWN; }
        @Override public int getOrientation(InputStream is, ArrayPool p) throws IOException { skim(is); return -1; }
        @Override public int getOrientation(ByteBuffer bb, ArrayPool p) { skim(bb); return -1; }
        /**
         * The MPF queries read nothing and always answer false.
         */
        @Override public boolean hasJpegMpf(InputStream is, ArrayPool p) { return false; }
        @Override public boolean hasJpegMpf(ByteBuffer bb, ArrayPool p) { return false; }
    }

    @Test
    public void theFirstDefiniteAnswerWinsAndEveryParserReadsFromTheStart() throws Exception {
        File file = jpeg();
        byte[] jpeg = Files.readAllBytes(file.toPath());
        // Skimmer(4) moves the input 4 bytes into the header. DefaultImageHeaderParser can answer
        // 6 only if it reads again from byte 0, and Skimmer(-1) fails if anything is asked after
        // that answer.
        List<ImageHeaderParser> parsers = List.of(new Skimmer(4), new DefaultImageHeaderParser(), new Skimmer(-1));
        // A FileInputStream has no mark/reset of its own.
        assertEquals(6, ImageHeaderParsers.getOrientation(parsers, new FileInputStream(file), pool));
        assertEquals(ImageType.JPEG, ImageHeaderParsers.getType(parsers, new FileInputStream(file), pool));
        // The same two checks with buffers: the default parser must see the buffer from its start
        // after the skimmer has advanced it.
        assertEquals(6, ImageHeaderParsers.getOrientation(parsers, ByteBuffer.wrap(jpeg), pool));
        assertEquals(ImageType.JPEG, ImageHeaderParsers.getType(parsers, ByteBuffer.wrap(jpeg)));
        // Robolectric's Os.lseek does not move a descriptor, so here the first parser reads nothing.
        parsers = List.of(new Skimmer(0), new DefaultImageHeaderParser(), new Skimmer(-1));
        assertEquals(6, ImageHeaderParsers.getOrientation(parsers, rewinder(file), pool));
        assertEquals(ImageType.JPEG, ImageHeaderParsers.getType(parsers, rewinder(file), pool));
    }

    @Test
    public void nullInputAnEmptyListOrNoAnswerGiveMinusOneAndUnknown() throws Exception {
        // The null is cast to pick the stream or buffer overload. Both kinds of null input give
        // the no-answer values.
        assertEquals(-1, ImageHeaderParsers.getOrientation(glide, (InputStream) null, pool));
        assertEquals(-1, ImageHeaderParsers.getOrientation(glide, (ByteBuffer) null, pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(glide, (InputStream) null, pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(glide, (ByteBuffer) null));

        byte[] jpeg = Files.readAllBytes(jpeg().toPath());
        // With no parsers, even a valid JPEG gives -1 and UNKNOWN.
        assertEquals(-1, ImageHeaderParsers.getOrientation(Collections.emptyList(), new ByteArrayInputStream(jpeg), pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(Collections.emptyList(), ByteBuffer.wrap(jpeg)));

        // Plain text bytes, which the parser cannot recognise as any image type.
        byte[] text = "not an image at all".getBytes();
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(glide, new ByteArrayInputStream(text), pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(glide, ByteBuffer.wrap(text)));
        assertEquals(-1, ImageHeaderParsers.getOrientation(glide, ByteBuffer.wrap(png()), pool)); // a PNG has no orientation
    }

    @Test
    public void manifestSessionConfigsReadTheMetaDataAndNullForAbsentKeys() {
        // With no meta-data in the manifest, each getter returns null and fetchConfigs returns
        // Unit.
        ManifestSessionConfigs none = new ManifestSessionConfigs(app);
        assertNull(none.getSessionEnabled());
        assertNull(none.getSessionRestartTimeout());
        assertNull(none.getSessionSamplingRate());
        assertSame(Unit.INSTANCE, none.fetchConfigs(null));

        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_sessions_enabled", false);
        metaData.putInt("firebase_sessions_sessions_restart_timeout", 1800);
        metaData.putDouble("firebase_sessions_sampling_rate", 0.25);
        // The package info Robolectric keeps is changed in place, so the next
        // ManifestSessionConfigs reads these three keys.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        ManifestSessionConfigs set = new ManifestSessionConfigs(app);
        assertEquals(Boolean.FALSE, set.getSessionEnabled());
        // The timeout comes back as an object whose getSeconds gives 1800, written here as 30 *
        // 60.
        assertEquals(30 * 60, set.getSessionRestartTimeout().getSeconds());
        assertEquals(Double.valueOf(0.25), set.getSessionSamplingRate());
    }

    @Test
    public void sessionConfigsAndConstraintResultsCompareByValue() {
        // Arguments in the order sessionEnabled, sessionSamplingRate, sessionRestartTimeout,
        // cacheDuration, cacheUpdatedTime, as the toString below shows.
        SessionConfigs configs = new SessionConfigs(true, 0.5, 1800, 3600, 99L);
        assertEquals(new SessionConfigs(true, 0.5, 1800, 3600, 99L), configs);
        assertEquals(new SessionConfigs(true, 0.5, 1800, 3600, 99L).hashCode(), configs.hashCode());
        assertNotEquals(new SessionConfigs(true, 0.5, 1800, 3600, 98L), configs);
        assertNotEquals(new SessionConfigs(false, 0.5, 1800, 3600, 99L), configs);
        // Null fields compare equal to each other, so two all-null configs are equal.
        assertEquals(new SessionConfigs(null, null, null, null, null), new SessionConfigs(null, null, null, null, null));
        // A fixed hash pins the way the fields are combined, so a change to that combination fails
        // here.
        assertEquals(1136854351, new SessionConfigs(true, null, null, null, null).hashCode());
        assertEquals("SessionConfigs(sessionEnabled=true, sessionSamplingRate=0.5, sessionRestartTimeout=1800, "
                + "cacheDuration=3600, cacheUpdatedTime=99)", configs.toString());

        // ConstraintsNotMet compares by its int argument, and ConstraintsMet.INSTANCE equals no
        // ConstraintsNotMet.
        assertEquals(new ConstraintsNotMet(7), new ConstraintsNotMet(7));
        assertEquals(new ConstraintsNotMet(7).hashCode(), new ConstraintsNotMet(7).hashCode());
        assertNotEquals(new ConstraintsNotMet(7), new ConstraintsNotMet(8));
        assertNotEquals(ConstraintsMet.INSTANCE, new ConstraintsNotMet(7));
    }

    /**
     * Every token uses generation 0; stopWork below tells tokens apart by identity.
     */
    private static StartStopToken token(String workId) {
        return new StartStopToken(new WorkGenerationalId(workId, 0));
    }

    @Test
    public void delayedLauncherStopsATokensWorkAfterTheDelayUnlessCancelled() {
        // LinkedHashMap keeps the scheduling order, and each runnable's delay is kept so it can be
        // checked.
        Map<Runnable, Long> pending = new LinkedHashMap<>();
        TaskScheduler scheduler = new TaskScheduler() {
            @Override public void schedule(long delayMillis, Runnable runnable) { pending.put(runnable, delayMillis); }
            @Override public void cancel(Runnable runnable) { pending.remove(runnable); }
        };
        List<String> stops = new ArrayList<>();
        StartStopToken first = token("first"), second = token("second");
        // The launcher schedules through the fake scheduler and reports stops to this
        // WorkLauncher; startWork does nothing.
        DelayedLauncher launcher = new DelayedLauncher(scheduler, new WorkLauncher() {
            @Override public void startWork(StartStopToken token, WorkerParameters.RuntimeExtras extras) { }
            @Override public void stopWork(StartStopToken token, int reason) {
                // Identity comparison labels each stop with the token's work and the reason it was
                // given.
                stops.add((token == first ? "first" : token == second ? "second" : "?") + " " + reason);
            }
        });

        launcher.schedule(first);
        launcher.schedule(second);
        // Both tokens wait 90 minutes: 90 * 60 * 1000 = 5,400,000 ms.
        assertEquals(List.of(90 * 60 * 1000L, 90 * 60 * 1000L), new ArrayList<>(pending.values()));
        launcher.cancel(first);
        // Cancelling a token that was never scheduled removes nothing, so only second's runnable
        // remains.
        launcher.cancel(token("other"));
        assertEquals(1, pending.size());
        // Running the remaining runnable does what the scheduler would do after the delay: it
        // stops second's work with reason 3.
        pending.keySet().iterator().next().run();
        assertEquals(List.of("second 3"), stops);
    }
}
