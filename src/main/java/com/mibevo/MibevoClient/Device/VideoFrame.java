package com.mibevo.MibevoClient.Device;

import com.mibevo.MibevoClient.Endpoint.MediaFormat;

/**
 * Java holder for a native video frame, with a Y, Cb and Cr plane layout plus a packed byte form.
 * objPtr is the native handle and 0 means none.
 */
public class VideoFrame {
	
	private long objPtr;
	private native long constructCopyNative(long rPtr);
	private native long constructFromKnownFormatWithExternalBufferNative(MediaFormat fmt, byte[] buffer, long bufferSize, long width, long height);
	private native void destructNative(long objPtr);

	/**
	 * Idempotent. The handle is cleared after the first destroy so finalize() after dispose() does
	 * nothing.
	 */
	protected void dispose() {
		if(objPtr != 0) {
			destructNative(objPtr);
		}
		objPtr = 0;
	}

	@Override
	protected void finalize() throws Throwable {
		// super.finalize() runs even if dispose() throws.
		try{
			dispose();
		}
		finally{
			super.finalize();
		}
	}

	/**
	 * Raw native handle. It is 0 after dispose() and is only meaningful while this object is
	 * alive.
	 */
	public long GetObjectPtr(){
		return objPtr;
	}
	
	// Data for the Y plane
    public long dataY;
    
    // Data for the Cb plane
    public long dataCb;
    
    // Data for the Cr plane
    public long dataCr;
    
    // Data for the Packed plane
    public byte[] data;
    
    // Size of Y part
    public long sizeY;
    
    // Size of Cb part
    public long	 sizeCb;
    
    // Size of Cr part
    public long sizeCr;
    
    // Size of entire frame
    public long size;
    
    // Width of entire frame
    public long  width;
    
    // Height of entire frame
    public long height;
    
    // Width of Y part
    public long widthY;
    
    // Width of Cb part
    public long  widthCb;
    
    // Width of Cr part
    public long widthCr;
    
    // Height of Y part
    public long heightY;
    
    // Height of Cb part
    public long  heightCb;
    
    // Height of Cr part
    public long heightCr;
    
    // Pitch of Y part
    public long pitchY;
    
    // Pitch of Cb part
    public long pitchCb;
    
    // Pitch of Cr part
    public long pitchCr;
    
    // Offset of Y part
    public long offsetY;
    
    // Offset of Cb part
    public long offsetCb;
    
    // Offset of Cr part
    public long offsetCr;
    
    // A string representing the media format, e.g. "RGB24"
    public String format;

    // The timestamp of this frame in milliseconds
    public long elapsedTime;
    
    // The timestamp of this frame in milliseconds
    public long timestamp;

    /**
     * Wraps caller-supplied frame bytes. bufferSize, width and height are passed separately from
     * buffer, so the caller must keep them consistent with fmt. For example, a 2x2 RGB24 frame is
     * 2*2*3 = 12 bytes.
     */
    public VideoFrame(MediaFormat fmt, byte[] buffer, long bufferSize, long width, long height) {
		objPtr = constructFromKnownFormatWithExternalBufferNative(fmt, buffer, bufferSize, width, height);
	}
	
	/**
	 * Builds from a native copy of the frame at rPtr, which this instance then owns.
	 */
	public VideoFrame(long rPtr) {
		objPtr = constructCopyNative(rPtr);
	}

	private native long getDataYNative(long objPtr);
    // Get Data for the Y plane
    public long getDataY() {
        // Each getter reads from the native frame on every call. None of them read or update the
        // public fields declared above.
        return getDataYNative(objPtr);
    }

    private native long getDataCbNative(long objPtr);
    // Get Data for the Cb plane
    public long getDataCb() {
        return getDataCbNative(objPtr);
    }

    private native long getDataCrNative(long objPtr);
    // Get Data for the Cr plane
    public long getDataCr() {
        return getDataCrNative(objPtr);
    }

    private native long getSizeYNative(long objPtr);
    // Get Size of Y part
    public long getSizeY() {
        return getSizeYNative(objPtr);
    }

    private native long getSizeCbNative(long objPtr);
    // Get Size of Cb part
    public long getSizeCb() {
        return getSizeCbNative(objPtr);
    }

    private native long getSizeCrNative(long objPtr);
    // Get Size of Cr part
    public long    getSizeCr() {
        return getSizeCrNative(objPtr);
    }

    private native long getSizeNative(long objPtr);
    // Get Size of entire frame
    public long getSize() {
        return getSizeNative(objPtr);
    }

    private native long getWidthNative(long objPtr);
    // Get Width of entire frame
    public long getWidth() {
        return getWidthNative(objPtr);
    }

    private native long getHeightNative(long objPtr);
    // Get Height of entire frame
    public long getHeight() {
        return getHeightNative(objPtr);
    }

    private native long getWidthYNative(long objPtr);
    // Get Width of Y part
    public long getWidthY() {
        return getWidthYNative(objPtr);
    }

    private native long getWidthCbNative(long objPtr);
    // Get Width of Cb part
    public long    getWidthCb() {
        return getWidthCbNative(objPtr);
    }

    private native long getWidthCrNative(long objPtr);
    // Get Width of Cr part
    public long    getWidthCr() {
        return getWidthCrNative(objPtr);
    }

    private native long getHeightYNative(long objPtr);
    // Get Height of Y part
    public long getHeightY() {
        return getHeightYNative(objPtr);
    }

    private native long getHeightCbNative(long objPtr);
    // Get Height of Cb part
    public long getHeightCb() {
        return getHeightCbNative(objPtr);
    }

    private native long getHeightCrNative(long objPtr);
    // Get Height of Cr part
    public long getHeightCr() {
        return getHeightCrNative(objPtr);
    }

    private native long getPitchYNative(long objPtr);
    // Get Pitch of Y part
    public long getPitchY() {
        return getPitchYNative(objPtr);
    }

    private native long getPitchCbNative(long objPtr);
    // Get Pitch of Cb part
    public long getPitchCb() {
        return getPitchCbNative(objPtr);
    }

    private native long getPitchCrNative(long objPtr);
    // Get Pitch of Cr part
    public long getPitchCr() {
        return getPitchCrNative(objPtr);
    }

    private native long getOffsetYNative(long objPtr);
    // Get Offset of Y part
    public long getOffsetY() {
        return getOffsetYNative(objPtr);
    }

    private native long getOffsetCbNative(long objPtr);
    // Get Offset of Cb part
    public long getOffsetCb() {
        return getOffsetCbNative(objPtr);
    }

    private native long getOffsetCrNative(long objPtr);
    // Get Offset of Cr part
    public long getOffsetCr() {
        return getOffsetCrNative(objPtr);
    }

    private native long getElapsedTimeNative(long objPtr);
    // Get The timestamp of this frame in milliseconds
    public long getElapsedTime() {
        // Returns the elapsed time. It is separate from getTimestamp() even though both carry the
        // same description.
        return getElapsedTimeNative(objPtr);
    }

    private native long getTimestampNative(long objPtr);
    // Get The timestamp of this frame in milliseconds
    public long getTimestamp() {
        return getTimestampNative(objPtr);
    }

    private native String getFormatNative(long objPtr);
    // Get The media format, e.g. "RGB24"
    public String getFormat() {
        // Format name as text, unlike the MediaFormat value passed to the constructor.
        return getFormatNative(objPtr);
    }
}
