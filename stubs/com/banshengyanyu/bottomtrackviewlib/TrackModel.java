package com.banshengyanyu.bottomtrackviewlib;

/**
 * Stand-in for the track view library's modes (not available here).
 */
public class TrackModel {

    public enum ClipVideoMode {
        OPERATION
    }

    public enum ClipMode {
        CLIP
    }
}
