package trackview;

/**
 * Stand-in for the track view library's slider callback (not available here). Times in ms.
 */
public interface ClipVideoListener {
    void clipLeftSliderChange(long startTime, long currentTime, long endTime, long startTimeInTrack, long endTimeInTrack);

    void clipRightSliderChange(long startTime, long currentTime, long endTime, long startTimeInTrack, long endTimeInTrack);

    void cropFirstLeftSliderChange(long trackID, long startTime, long endTime, long startTimeInTrack, long endTimeInTrack);

    void cropFirstRightSliderChange(long trackID, long startTime, long endTime, long startTimeInTrack, long endTimeInTrack);

    void cropSecondLeftSliderChange(long trackID, long startTime, long endTime, long startTimeInTrack, long endTimeInTrack);

    void cropSecondRightSliderChange(long trackID, long startTime, long endTime, long startTimeInTrack, long endTimeInTrack);

    void splitFirstSliderChange(long trackID, long startTime, long endTime, long startTimeInTrack, long endTimeInTrack);

    void splitSecondSliderChange(long trackID, long startTime, long endTime, long startTimeInTrack, long endTimeInTrack);
}
