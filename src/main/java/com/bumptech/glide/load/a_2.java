package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Each method tries the parsers in list order and returns the first definite answer: an
 * orientation other than -1, or a type other than UNKNOWN.
 */
public abstract class a_2 {

  private interface g_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  private interface h_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }

  public static int a(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder rewinder, final ArrayPool pool) throws IOException {
    return d(list, new g_2() {
      @Override
      public int a(ImageHeaderParser imageHeaderParser) throws IOException {
        // Each parser reads through a fresh stream on a rewound descriptor. The stream is released
        // and the descriptor rewound again whether parsing succeeds or throws.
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
        rewinder.rewindAndGet();
        return orientation;
      }
    });
  }

  public static int b(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool pool) throws IOException {
    // Null input gives -1, the same result as no parser recognising the data.
    if (inputStream == null) {
      return -1;
    }
    // Every parser must start at the same position, which needs mark/reset, so streams without it
    // are wrapped in a buffered stream.
    if (!inputStream.markSupported()) {
      inputStream = new RecyclableBufferedInputStream(inputStream, pool);
    }
    final InputStream inputStream2 = inputStream;
    // A parser may read up to 5242880 bytes (5 MiB) before reset. Past that limit the mark may be
    // lost and reset can fail.
    inputStream2.mark(5242880);
    return d(list, new g_2() {
      @Override
      public int a(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
          return imageHeaderParser.getOrientation(inputStream2, pool);
        } finally {
          // The reset runs even when the parser throws, so the stream returns to the mark.
          inputStream2.reset();
        }
      }
    });
  }

  public static int c(List<ImageHeaderParser> list, final ByteBuffer byteBuffer, final ArrayPool pool) throws IOException {
    if (byteBuffer == null) {
      return -1;
    }
    return d(list, new g_2() {
      @Override
      public int a(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
          return imageHeaderParser.getOrientation(byteBuffer, pool);
        } finally {
          // This runs after every parser, including one that throws, before the next parser is
          // tried.
          byteBuffer.rewind();
        }
      }
    });
  }

  /**
   * An empty list returns -1 without reading anything. An IOException from any parser ends the
   * search and propagates.
   */
  private static int d(List<ImageHeaderParser> list, g_2 reader) throws IOException {
    int size = list.size();
    for (int i = 0; i < size; i++) {
      int parse = reader.a(list.get(i));
      if (parse != -1) {
        return parse;
      }
    }
    return -1;
  }

  public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder rewinder, final ArrayPool pool) throws IOException {
    return h(list, new h_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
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

  public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool pool) throws IOException {
    if (inputStream == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    if (!inputStream.markSupported()) {
      inputStream = new RecyclableBufferedInputStream(inputStream, pool);
    }
    final InputStream inputStream2 = inputStream;
    inputStream2.mark(5242880);
    return h(list, new h_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
          return imageHeaderParser.getType(inputStream2);
        } finally {
          inputStream2.reset();
        }
      }
    });
  }

  public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return h(list, new h_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
          return imageHeaderParser.getType(byteBuffer);
        } finally {
          byteBuffer.rewind();
        }
      }
    });
  }

  /**
   * This mirrors d: an empty list or no recognising parser yields UNKNOWN.
   */
  private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> list, h_2 reader) throws IOException {
    int size = list.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser.ImageType parse = reader.a(list.get(i));
      if (parse != ImageHeaderParser.ImageType.UNKNOWN) {
        return parse;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
