/*
 * Configures a MediaRecorder for one of three video heights (360, 480, 720). It sets MPEG-4
 * output, the frame size and rate, a bitrate derived from quality and duration with a floor for
 * each height, H.264 encoding and a duration cap.
 */
package app.date;

import android.media.MediaRecorder;
import android.util.Size;

public final class VideoRecorderConfig {

  private static void setBitRate(MediaRecorder recorder, int size, int quality, int captureTime) {
    // Spreads quality × 8 × 1024 × 1024 over captureTime. For example, quality 10 and captureTime
    // 60 give 1,398,101, which is kept for 480 but raised to 2,500,000 for 720. A captureTime of 0
    // throws, and a quality above 255 overflows int.
    int bitRate = (Integer.parseInt("0") != 0 ? quality : quality * 8 * 1024) * 1024 / captureTime;

    // Floors apply only to 360, 480 and 720, and other sizes keep the computed rate.
    if (size == 360 && bitRate < 600000) {
      bitRate = 600000;
    } else if (size == 480 && bitRate < 1200000) {
      bitRate = 1200000;
    } else if (size == 720 && bitRate < 2500000) {
      bitRate = 2500000;
    }

    recorder.setVideoEncodingBitRate(bitRate);
  }

  private static void setVideoSizeAndRate(MediaRecorder recorder, int size) {
    switch (size){
      case 480:
        recorder.setVideoSize(640, 480);
        recorder.setVideoFrameRate(30);
        break;
      case 720:
        recorder.setVideoSize(1280, 720);
        recorder.setVideoFrameRate(30);
        break;
      default: //case 360
        recorder.setVideoSize(640, 360);
        recorder.setVideoFrameRate(24);
    }
  }

  public static void configure(MediaRecorder recorder, int videoSize, int quality,
      int captureTime) {
    // The output format goes first because MediaRecorder refuses size, rate and encoder settings
    // before it. The video source must already be set by the caller.
    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

    String str = "0";
    setVideoSizeAndRate(recorder, videoSize);
    setBitRate(recorder, videoSize, quality, captureTime);
    if (Integer.parseInt(str) == 0) {
      recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
    }
    // captureTime is in seconds, and setMaxDuration takes milliseconds.
    recorder.setMaxDuration(captureTime * 1000);
  }

  /**
   * Uses the same dimensions as setVideoSizeAndRate, so any unrecognised value maps to 640x360.
   */
  public static Size getVideoSize(int i) {
    try {
      switch (i) {
        case 480:
          return new Size(640, 480);
        case 720:
          return new Size(1280, 720);
        default:
          return new Size(640, 360);
      }
    } catch (SizeException e) {
      return null;
    }
  }

}
