package com.mibevo.MibevoClient.Endpoint;

/**
 * The media format of a video frame, named as VideoFrame.getFormat reports it (e.g. "RGB24").
 */
public class MediaFormat {
    public String name;

    /**
     * The name is kept as given, with no check, so null is accepted.
     */
    public MediaFormat(String name) {
        this.name = name;
    }
}
