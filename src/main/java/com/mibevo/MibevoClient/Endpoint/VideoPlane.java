/*
 * Pairs a plane's layout numbers with its bytes, and defines equality and hashing on the layout
 * alone.
 */
package com.mibevo.MibevoClient.Endpoint;

import java.util.Objects;

// describes the layout of one plane of a video frame
public class VideoPlane {

    public long height;
    public long offset;
    public long pitch;
    public long size;
    public long width;

    // data of the plane
    public byte[] buffer;

    @Override
    public boolean equals (Object video_plane) {
        if (video_plane instanceof VideoPlane) {
            VideoPlane obj = (VideoPlane) video_plane;
            // Buffer contents are ignored, so planes with the same layout but different bytes
            // compare equal.
            return (this.height == obj.height && this.offset == obj.offset &&
                    this.pitch == obj.pitch && this.size == obj.size && this.width == obj.width);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal planes get equal hashes.
        return Objects.hash(height, offset, pitch, size, width);
    }
}
