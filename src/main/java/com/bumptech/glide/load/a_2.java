/*
 * Works out an image's type or orientation by giving the same source to each ImageHeaderParser in
 * list order until one returns a definite answer. The public entry points handle input streams,
 * byte buffers and rewindable file descriptors. Each one wraps a single parser call in an f_2 or
 * g_2 callback that also restores the source afterwards, then passes that callback to c
 * (orientation) or g (type), which run the loop. Restoring the source after every parser lets the
 * next parser read from the same starting point.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * This class is meant as a utility class to abstract the operations to read an image's header for
 * it's type and orientation from any source natively supported by {@link ImageHeaderParser} being
 * input streams, byte buffers or parcel file descriptors.
 *
 * <p>Note, reads from input streams are capped at 5 MB.
 */
public final class a_2 {

  /**
   * The maximum number of bytes read from a given stream while it can still be reset for the next
   * parser.
   */
  public static final int a = 5 * 1024 * 1024; // 5 MB

  /**
   * Reads orientation from a file descriptor. Before each parser runs, the rewinder is rewound and
   * a fresh buffered stream is built over its descriptor, so the parsers never share a read
   * position.
   */
  @RequiresApi(21)
  public static int a(
      @NonNull final List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    return c(
        parsers,
        new f_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                      byteArrayPool);
              return parser.getOrientation(is, byteArrayPool);
            } finally {
              // Closing the wrapper is best effort: a close failure is swallowed so it cannot hide
              // the parser's result or exception.
              if (is != null) {
                try {
                  is.close();
                } catch (IOException ignored) {
                  // do nothing
                }
              }
              // The descriptor is rewound again inside finally, even when the parser threw, so the
              // next reader starts at the beginning.
              rewinder.rewindAndGet();
            }
          }
        });
  }

  /**
   * Returns -1 for a null stream, the same value c returns when no parser recognises the data.
   */
  public static int b(
      @NonNull final List<ImageHeaderParser> parsers,
      @Nullable InputStream inputStream,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    if (inputStream == null) {
      // We can't determine the image orientation without any data.
      return -1;
    }
    // Every parser must start at the same byte, which needs mark and reset. A stream without mark
    // support is therefore wrapped in a buffered stream that has it, with buffers drawn from
    // byteArrayPool.
    if (!inputStream.markSupported()) {
      inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
    }
    // The mark allows a bytes (5 MB) of reading; under InputStream's contract, reset may throw
    // IOException if a parser reads further than that.
    inputStream.mark(a);
    final InputStream markedStream = inputStream;
    return c(
        parsers,
        new f_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(
                  markedStream,
                  byteArrayPool);
            } finally {
              // Reset runs in finally, so the stream is back at the mark even when getOrientation
              // throws and the exception leaves c.
              markedStream.reset();
            }
          }
        });
  }

  /**
   * Returns the first result other than -1. For example, if the parsers return -1, 6 and 3, the
   * result is 6 and the third parser is never called. An empty list, or all -1 results, gives -1.
   * An IOException from a callback ends the loop and propagates.
   */
  public static int c(
      @NonNull List<ImageHeaderParser> parsers, f_2 callback)
      throws IOException {
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      final int orientation = callback.a(parser);
      if (orientation != -1) {
        return orientation;
      }
    }
    return -1;
  }

  /**
   * Same per-parser rewind and fresh-stream scheme as a, but asks each parser for the image type.
   */
  @NonNull
  @RequiresApi(21)
  public static ImageHeaderParser.ImageType d(
          @NonNull List<ImageHeaderParser> parsers,
          @NonNull final ParcelFileDescriptorRewinder rewinder,
          @NonNull final ArrayPool byteArrayPool) throws IOException {
    return g(parsers, new g_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                  byteArrayPool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException ignored) {
              // do nothing
            }
          }
          rewinder.rewindAndGet();
        }
      }
    });
  }

  @NonNull
  public static ImageHeaderParser.ImageType e(
          @NonNull final List<ImageHeaderParser> parsers,
          @Nullable InputStream inputStream,
          @NonNull final ArrayPool byteArrayPool)
          throws IOException {
    // With no data, the answer is UNKNOWN and no parser is consulted.
    if (inputStream == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    // Gets the same mark support treatment as b, so every parser reads the stream from the mark.
    if (!inputStream.markSupported()) {
      inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
    }
    inputStream.mark(a);
    final InputStream markedStream = inputStream;
    return g(
            parsers,
            new g_2() {
              @Override
              public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                      throws IOException {
                try {
                  return parser.getType(markedStream);
                } finally {
                  // Reset in finally returns the stream to the mark before the next parser or
                  // before an exception propagates.
                  markedStream.reset();
                }
              }
            });
  }

  @NonNull
  public static ImageHeaderParser.ImageType f(
          @NonNull final List<ImageHeaderParser> parsers,
          @Nullable final ByteBuffer buffer)
          throws IOException {
    // A null buffer gives UNKNOWN without calling any parser.
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return g(
            parsers,
            new g_2() {
              @Override
              public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                // Every parser is handed the same buffer, and its position is restored after each
                // parser.
                final int position = buffer.position();
                try {
                  return parser.getType(buffer);
                } finally {
                  buffer.position(position);
                }
              }
            });
  }

  /**
   * Returns the first type that is not UNKNOWN. With an empty list, or when every parser answers
   * UNKNOWN, the result is UNKNOWN. An IOException from a callback stops the loop.
   */
  @NonNull
  public static ImageHeaderParser.ImageType g(@NonNull List<ImageHeaderParser> parsers,
                                            g_2 callback)
          throws IOException {
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = callback.a(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }


  /**
   * Runs one parser against a source the caller has prepared and returns its orientation, with -1
   * meaning unknown. The implementations here restore the source before returning.
   */
  public interface f_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Type counterpart of f_2: returns the parser's ImageType, with UNKNOWN meaning "try the next
   * parser".
   */
  public interface g_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser)
            throws IOException;
  }

}
