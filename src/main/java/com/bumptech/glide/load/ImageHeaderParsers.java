/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type. The
 * image can come from a file descriptor, a stream or a byte buffer. Each public method wraps its
 * source in an OrientationReader or TypeReader, which feeds one parser and then puts the source
 * back at its start. firstOrientation or firstType then walks the list and stops at the first
 * parser that gives a known answer. All parsers share one source, so that reset step is what lets
 * the next parser see the header again, and an IOException from any parser ends the walk and
 * reaches the caller.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class ImageHeaderParsers {

  /**
   * Callback form of one orientation read, so the three source kinds can share firstOrientation.
   */
  private interface OrientationReader {
    int read(ImageHeaderParser parser) throws IOException;
  }

  private interface TypeReader {
    ImageHeaderParser.ImageType read(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Each parser gets a fresh buffered stream over the descriptor, opened after rewindAndGet so
   * that it starts at byte 0.
   */
  public static int getOrientation(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder rewinder, final ArrayPool pool) throws IOException {
    return firstOrientation(list, new OrientationReader() {
      @Override
      public int read(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        int orientation;
        try {
          stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
          orientation = imageHeaderParser.getOrientation(stream, pool);
        } catch (Throwable th) {
          if (stream != null) {
            stream.release();
          }
          rewinder.rewindAndGet();
          throw th;
        }
        stream.release();
        // Rewinds again after a successful read so the caller gets the descriptor back at its
        // start.
        rewinder.rewindAndGet();
        return orientation;
      }
    });
  }

  public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool pool) throws IOException {
    if (inputStream == null) {
      return -1;
    }
    // Replaying the header for each parser needs mark and reset, so a stream without them is
    // wrapped in a buffered stream that has them.
    if (!inputStream.markSupported()) {
      inputStream = new RecyclableBufferedInputStream(inputStream, pool);
    }
    final InputStream inputStream2 = inputStream;
    // A parser may read up to MARK_READ_LIMIT bytes (5 MiB) before reset. Past that limit the
    // mark may be lost and reset can fail.
    inputStream2.mark(ImageHeaderParserUtils.MARK_READ_LIMIT);
    return firstOrientation(list, new OrientationReader() {
      @Override
      public int read(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
          return imageHeaderParser.getOrientation(inputStream2, pool);
        } finally {
          // Reset runs even when the parser throws, which returns the stream to the mark set
          // above.
          inputStream2.reset();
        }
      }
    });
  }

  public static int getOrientation(List<ImageHeaderParser> list, final ByteBuffer byteBuffer, final ArrayPool pool) throws IOException {
    if (byteBuffer == null) {
      return -1;
    }
    return firstOrientation(list, new OrientationReader() {
      @Override
      public int read(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
          return imageHeaderParser.getOrientation(byteBuffer, pool);
        } finally {
          // rewind sets the position to 0 and drops any mark, so every parser starts at index 0 of
          // the buffer.
          byteBuffer.rewind();
        }
      }
    });
  }

  private static int firstOrientation(List<ImageHeaderParser> list, OrientationReader reader) throws IOException {
    int size = list.size();
    // Example: with three parsers returning -1, 6 and 3, the walk returns 6 and never calls the
    // third; an empty list returns -1 at once.
    for (int i = 0; i < size; i++) {
      int parse = reader.read(list.get(i));
      if (parse != -1) {
        return parse;
      }
    }
    return -1;
  }

  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder rewinder, final ArrayPool pool) throws IOException {
    return firstType(list, new TypeReader() {
      @Override
      public ImageHeaderParser.ImageType read(ImageHeaderParser imageHeaderParser) throws IOException {
        // Same per-parser open, release and rewind as the descriptor getOrientation, but it asks
        // only for the type.
        RecyclableBufferedInputStream stream = null;
        ImageHeaderParser.ImageType type;
        try {
          stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
          type = imageHeaderParser.getType(stream);
        } catch (Throwable th) {
          if (stream != null) {
            stream.release();
          }
          rewinder.rewindAndGet();
          throw th;
        }
        stream.release();
        rewinder.rewindAndGet();
        return type;
      }
    });
  }

  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool pool) throws IOException {
    if (inputStream == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    if (!inputStream.markSupported()) {
      inputStream = new RecyclableBufferedInputStream(inputStream, pool);
    }
    final InputStream inputStream2 = inputStream;
    inputStream2.mark(ImageHeaderParserUtils.MARK_READ_LIMIT);
    return firstType(list, new TypeReader() {
      @Override
      public ImageHeaderParser.ImageType read(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
          return imageHeaderParser.getType(inputStream2);
        } finally {
          inputStream2.reset();
        }
      }
    });
  }

  /**
   * Takes no ArrayPool, matching the parser's getType(ByteBuffer), which is given none.
   */
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return firstType(list, new TypeReader() {
      @Override
      public ImageHeaderParser.ImageType read(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
          return imageHeaderParser.getType(byteBuffer);
        } finally {
          byteBuffer.rewind();
        }
      }
    });
  }

  /**
   * This mirrors firstOrientation: an empty list or no recognising parser yields UNKNOWN.
   */
  private static ImageHeaderParser.ImageType firstType(List<ImageHeaderParser> list, TypeReader reader) throws IOException {
    int size = list.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser.ImageType parse = reader.read(list.get(i));
      // UNKNOWN plays the role that -1 has for orientation: any other type ends the walk.
      if (parse != ImageHeaderParser.ImageType.UNKNOWN) {
        return parse;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
