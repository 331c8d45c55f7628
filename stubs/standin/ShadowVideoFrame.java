/*
 * Stand-in for the SDK's native engine, which cannot be had here (see README.md): VideoFrame's
 * natives. A frame's geometry follows from the format, size, width and height that it was made
 * with: "I420" is planar (a full-size Y plane, then quarter-size Cb and Cr planes); any other
 * format is one packed plane of size / height bytes a row.
 */
package standin;

import com.mibevo.MibevoClient.Device.VideoFrame;
import com.mibevo.MibevoClient.Endpoint.MediaFormat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(VideoFrame.class)
public class ShadowVideoFrame {
    @RealObject
    private VideoFrame real;

    @Implementation
    protected long constructFromKnownFormatWithExternalBufferNative(MediaFormat fmt, byte[] buffer, long bufferSize, long width, long height) {
        long ptr = Engine.create(real);
        String format = fmt == null ? null : fmt.name;
        set(ptr, "format", format);
        set(ptr, "size", bufferSize);
        set(ptr, "width", width);
        set(ptr, "height", height);
        set(ptr, "timestamp", System.currentTimeMillis());
        set(ptr, "elapsedTime", 0L);
        if ("I420".equals(format)) {
            long chromaWidth = (width + 1) / 2;
            long chromaHeight = (height + 1) / 2;
            plane(ptr, "Y", width, height, 0);
            plane(ptr, "Cb", chromaWidth, chromaHeight, width * height);
            plane(ptr, "Cr", chromaWidth, chromaHeight, width * height + chromaWidth * chromaHeight);
        } else {
            set(ptr, "widthY", width);
            set(ptr, "heightY", height);
            set(ptr, "pitchY", height == 0 ? 0 : bufferSize / height);
            set(ptr, "sizeY", bufferSize);
        }
        return ptr;
    }

    private static void set(long ptr, String name, Object value) {
        Engine.get(ptr).values.put(name, value);
    }

    /** One plane of pitch = width bytes a row; its data lies at offset in the frame's buffer. */
    private static void plane(long ptr, String plane, long width, long height, long offset) {
        set(ptr, "width" + plane, width);
        set(ptr, "height" + plane, height);
        set(ptr, "pitch" + plane, width);
        set(ptr, "size" + plane, width * height);
        set(ptr, "offset" + plane, offset);
        set(ptr, "data" + plane, offset);
    }

    /** What the frame holds under name; 0 for an unknown handle and for a plane that it lacks. */
    private static long get(long ptr, String name) {
        Object value = Engine.stored(ptr, name);
        return value == null ? 0 : (Long) value;
    }

    @Implementation
    protected long constructCopyNative(long rPtr) {
        return Engine.copy(rPtr, real);
    }

    @Implementation
    protected void destructNative(long objPtr) {
        Engine.destroy(objPtr);
    }

    @Implementation
    protected long getDataYNative(long objPtr) {
        return get(objPtr, "dataY");
    }

    @Implementation
    protected long getDataCbNative(long objPtr) {
        return get(objPtr, "dataCb");
    }

    @Implementation
    protected long getDataCrNative(long objPtr) {
        return get(objPtr, "dataCr");
    }

    @Implementation
    protected long getSizeYNative(long objPtr) {
        return get(objPtr, "sizeY");
    }

    @Implementation
    protected long getSizeCbNative(long objPtr) {
        return get(objPtr, "sizeCb");
    }

    @Implementation
    protected long getSizeCrNative(long objPtr) {
        return get(objPtr, "sizeCr");
    }

    @Implementation
    protected long getSizeNative(long objPtr) {
        return get(objPtr, "size");
    }

    @Implementation
    protected long getWidthNative(long objPtr) {
        return get(objPtr, "width");
    }

    @Implementation
    protected long getHeightNative(long objPtr) {
        return get(objPtr, "height");
    }

    @Implementation
    protected long getWidthYNative(long objPtr) {
        return get(objPtr, "widthY");
    }

    @Implementation
    protected long getWidthCbNative(long objPtr) {
        return get(objPtr, "widthCb");
    }

    @Implementation
    protected long getWidthCrNative(long objPtr) {
        return get(objPtr, "widthCr");
    }

    @Implementation
    protected long getHeightYNative(long objPtr) {
        return get(objPtr, "heightY");
    }

    @Implementation
    protected long getHeightCbNative(long objPtr) {
        return get(objPtr, "heightCb");
    }

    @Implementation
    protected long getHeightCrNative(long objPtr) {
        return get(objPtr, "heightCr");
    }

    @Implementation
    protected long getPitchYNative(long objPtr) {
        return get(objPtr, "pitchY");
    }

    @Implementation
    protected long getPitchCbNative(long objPtr) {
        return get(objPtr, "pitchCb");
    }

    @Implementation
    protected long getPitchCrNative(long objPtr) {
        return get(objPtr, "pitchCr");
    }

    @Implementation
    protected long getOffsetYNative(long objPtr) {
        return get(objPtr, "offsetY");
    }

    @Implementation
    protected long getOffsetCbNative(long objPtr) {
        return get(objPtr, "offsetCb");
    }

    @Implementation
    protected long getOffsetCrNative(long objPtr) {
        return get(objPtr, "offsetCr");
    }

    @Implementation
    protected long getElapsedTimeNative(long objPtr) {
        return get(objPtr, "elapsedTime");
    }

    @Implementation
    protected long getTimestampNative(long objPtr) {
        return get(objPtr, "timestamp");
    }

    @Implementation
    protected String getFormatNative(long objPtr) {
        return Engine.stored(objPtr, "format");
    }
}
