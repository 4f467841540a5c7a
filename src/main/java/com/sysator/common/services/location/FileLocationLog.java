/*
 * Records GPS fixes to a binary file and replays a prepared log as a location source. A fix is
 * recorded only when the save marker file exists and no replay log is present, so recording and
 * replay never happen in the same instance. Each frame is 80 bytes in little-endian order: nine
 * doubles and one long. Replay starts in setMode, reads one frame, and posts it to the main looper
 * after the frame's delay. Each replayed frame then reads and schedules the next, looping back to
 * the start at end of file, until the mode returns to NONE.
 */
package com.sysator.common.services.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.sysator.common.base.Callback;
import com.sysator.common.services.environment.Environment2;
import com.sysator.h.file.FileUtils;
import com.sysator.text.TextHelper;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import rx.Observable;

public class FileLocationLog implements LocationLog {

  private static final String TAG = "e";

  //required for log file
  private DataOutputStream writer;
  /**
   * One 80-byte frame buffer, created only when recording is on; write does nothing while it is
   * null.
   */
  private ByteBuffer buffer;
  /**
   * Starts at construction time, so the first frame's delay counts from when this object was
   * created.
   */
  private long lastTimestamp = SystemClock.elapsedRealtime();

  //required for replay
  private LocationSource.Mode mode = LocationSource.Mode.NONE;
  private RandomAccessFile readFile;
  /**
   * Counts the frames replayed since the last restart; it is reset to 0 on a mode change and at
   * end of file.
   */
  private int frameIndex = 0;

  /**
   * Replay callbacks run on the main looper, so LocationSnapshot values reach subscribers on the
   * main thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final rx.subjects.PublishSubject<LocationSnapshot> frameSubject = rx.subjects.PublishSubject.create();
  private final Environment2 settings; //for CacheDir config

  public FileLocationLog(final Environment2 settings) {
    this.settings = settings;

    if (hasSavedLog()) {
      try {
        // The recording file is named after the current epoch time in whole seconds, with the
        // extension .ll.
        final String filePath = TextHelper.formatInvariant("%s/%d.ll", settings.getExternalCachePath("gps/log/hl"),
            System.currentTimeMillis() / 1000);
        writer = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filePath)));

        // create this once, not every time
        buffer = ByteBuffer.allocate(20 * 4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
      } catch (final Exception ignored) {
        // Any failure while opening leaves both fields null, which turns write into a no-op.
        writer = null;
        buffer = null;
      }
    }
  }

  @Override
  public final boolean hasReadableLog() {
    try {
      return new File(getReadLogPath()).exists();
    } catch (final Exception ignored) {
      return false;
    }
  }

  @Override
  public final boolean hasSavedLog() {
    // A readable replay log takes precedence and switches recording off.
    if (hasReadableLog()) {
      return false;
    }
    try {
      return new File(getSaveLogPath()).exists();
    } catch (final Exception ignored) {
      return false;
    }
  }

  @Override
  public final String getReadLogPath() {
    return String.format("%s/readLog.log", getLogDirectory());
  }

  @Override
  public final String getLogDirectory() {
    return String.format("%s/gps/log/hl", settings.getExternalCachePath(null));
  }

  @Override
  public final String getSaveLogPath() {
    return String.format("%s/gps/log/hl/save.log", settings.getExternalCachePath(null));
  }

  /**
   * Writes one frame: the delay since the last frame, longitude, latitude, altitude, accuracy, a
   * -1 filler, speed, bearing, another -1 filler, and the fix time in seconds.
   */
  @Override
  public final void write(final Location location) {
    if (buffer == null) {
      return;
    }

    try {
      ((Buffer) buffer).rewind();
      // Integer division truncates to whole seconds; for example, 2999 ms gives 2, stored as 2.0.
      final Double timeSinceLastWrite = Long.valueOf((SystemClock.elapsedRealtime() - lastTimestamp) / 1000L).doubleValue();
      buffer.putDouble(timeSinceLastWrite);
      buffer.putDouble(location.getLongitude());
      buffer.putDouble(location.getLatitude());
      // Missing values use sentinels: -1000 for altitude and -1 for accuracy and bearing.
      buffer.putDouble(location.hasAltitude() ? location.getAltitude() : -1000d);
      buffer.putDouble(location.hasAccuracy() ? location.getAccuracy() : -1d);
      buffer.putDouble(-1d);
      buffer.putDouble(location.getSpeed());
      buffer.putDouble(location.hasBearing() ? location.getBearing() : -1d);
      buffer.putDouble(-1d);
      // Milliseconds are cut to whole seconds; for example, 12345678 ms is stored as 12345.
      buffer.putLong(location.getTime() / 1000);
      // Flushing after each frame means a frame does not wait in the buffered stream for later
      // writes.
      writer.write(buffer.array());
      writer.flush();

      lastTimestamp = SystemClock.elapsedRealtime();
    } catch (final Exception ignored) {
    }
  }

  /**
   * Reads the next frame and schedules its replay. If the file has no frames at all, the replay
   * log is deleted and a RuntimeException is thrown.
   */
  private void readFrame(final Callback<LocationSnapshot> updateCallback) {
    try {
      final byte buffer[] = new byte[20 * 4];
      if (readFile.read(buffer) == -1) {
        //end of file reached, start over
        frameIndex = 0;
        openReadFile();
        if (readFile.read(buffer) == -1) {
          throw new IOException("Replay log has no frames");
        }
      }
      final ByteBuffer bb = ByteBuffer.wrap(buffer);
      bb.order(ByteOrder.LITTLE_ENDIAN);
      final Location location = new Location("LogFile");
      ((Buffer) bb).rewind();
      // The first field is the delay in seconds, kept temporarily in the time field as
      // milliseconds; for example, 2.0 becomes 2000.
      location.setTime((long) (bb.getDouble() * 1000));
      location.setLongitude(bb.getDouble());
      location.setLatitude(bb.getDouble());
      final double altitude = bb.getDouble();
      // Only non-sentinel values are applied: altitude must differ from -1000, accuracy must be at
      // least 0, and bearing must be greater than 0 and at most 360.
      if (altitude != -1000d) {
        location.setAltitude(altitude);
      }
      final double accuracy = bb.getDouble();
      if (accuracy >= 0) {
        location.setAccuracy(Double.valueOf(accuracy).floatValue());
      }
      final double unused = bb.getDouble();
      location.setSpeed(Double.valueOf(bb.getDouble()).floatValue());
      final float bearing = Double.valueOf(bb.getDouble()).floatValue();
      if (!Float.isNaN(bearing) && bearing > 0 && bearing <= 360) {
        location.setBearing(bearing);
      }
      final double longMax = bb.getDouble();
      final long wallClockTime = bb.getLong();

      final StringBuilder sb = new StringBuilder();
      sb.append("Values read from log file: ").append(location.getTime()).append(",")
          .append(location.getLongitude()).append(",").append(location.getLatitude()).append(",")
          .append(location.getAltitude()).append(",").append(location.getAccuracy()).append(",")
          .append(unused).append(",").append(location.getSpeed()).append(",").append(bearing)
          .append(",").append(longMax).append(",").append(wallClockTime)
          .append(", currentFrame: ").append(frameIndex++);

      if (updateCallback == null) {
        return;
      }

      // The frame is replayed after its recorded delay, for example 2000 ms for 2.0; a delay of 0
      // replays it as soon as the looper runs it.
      handler.postDelayed(() -> replayLocation(location, updateCallback), location.getTime() / 1L);

      sb.setLength(0);
      sb.append("Next read Log update in:").append(location.getTime()).append("ms");
    } catch (final Throwable e) {
      FileUtils.deleteFile(getReadLogPath());
      throw new RuntimeException(e);
    }
  }

  /**
   * Once mode is NONE the chain stops here, because no further frame is read.
   */
  private void replayLocation(final Location location, final Callback<LocationSnapshot> updateCallback) {
    try {
      if (mode == LocationSource.Mode.NONE) {
        return;
      }

      new StringBuilder().append(" Replaying log frame #").append(readFile.getFilePointer() / (20 * 4));
      // The delay held in the time field is replaced with the current wall-clock and elapsed
      // times, so replayed fixes look fresh.
      location.setTime(System.currentTimeMillis());
      location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
      updateCallback.onCallback(new LocationSnapshot(location));
      // Reading the next frame here keeps the replay going for as long as the mode is not NONE.
      readFrame(updateCallback);
    } catch (final Exception e) {
    }
  }

  /**
   * Reopening first cancels pending replays and closes the old file, so only one file and one
   * replay chain are active.
   */
  private void openReadFile() throws IOException {
    if (readFile != null) {
      handler.removeCallbacksAndMessages(null);
      readFile.close();
      readFile = null;
    }
    final File f = new File(String.format("%s/gps/log/hl/%s", settings.getExternalCachePath(null), "readLog.log"));
    readFile = new RandomAccessFile(f, "r");
  }

  @Override
  public final Observable<LocationSnapshot> observeLocations() {
    return frameSubject.asObservable();
  }

  @Override
  public final Observable<Void> observeChanges() {
    return null;
  }

  @Override
  public final LocationSnapshot getLastLocation() {
    return null;
  }

  @Override
  public final boolean hasPermission() {
    return true;
  }

  @Override
  public final boolean isGpsEnabled() {
    return true;
  }

  @Override
  public final boolean isNetworkEnabled() {
    return true;
  }

  /**
   * Any mode other than NONE restarts replay from the first frame; setting the mode it already has
   * does nothing.
   */
  @Override
  public final synchronized void setMode(final LocationSource.Mode mode) {
    if (mode == this.mode) {
      return;
    }
    this.mode = mode;

    if (mode != LocationSource.Mode.NONE) {
      handler.removeCallbacksAndMessages(null);
      frameIndex = 0;
      // Replayed snapshots are pushed to frameSubject, which observeLocations exposes.
      final Callback<LocationSnapshot> updateCallback = frameSubject::onNext;

      try {
        openReadFile();
        // Clears the queue again before scheduling the first frame, so no earlier callback runs
        // alongside the new chain.
        handler.removeCallbacksAndMessages(null);
        readFrame(updateCallback);
      } catch (final Exception e) {
        Log.e(TAG, String.format("Suppose to read from log file %s/gps/log/hl/%s but file doesn't exist... application is crashing...", settings.getExternalCachePath(null), "readLog.log"));
      }
    }
  }

  /**
   * NONE gives 0, FREEROAD gives 15, and every other mode gives 3.
   */
  @Override
  public final int getAccuracyLevel() {
    if (mode == LocationSource.Mode.NONE) {
      return 0;
    }
    if (mode == LocationSource.Mode.FREEROAD) {
      return 15;
    }
    return 3;
  }
}
