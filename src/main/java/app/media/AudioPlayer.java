/*
 * Plays short numbered voice cues one at a time on a dedicated worker thread and tells listeners
 * when each cue's fixed time slot ends. A caller's play blocks on a one-permit semaphore, then
 * queues a start message and a delayed timer on the same worker handler. The worker builds a
 * MediaPlayer for the cue, and the timer later tears it down, picks which listener to notify and
 * frees the permit. State codes, currentCue and the MediaPlayer are shared between the calling
 * thread, the worker and MediaPlayer callbacks. requestRelease queues a final stop that ends the
 * worker thread.
 */
package app.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.Semaphore;

/**
 * Registered as prepared, error and completion listener on each MediaPlayer it creates. Completion
 * does nothing, so the end of a cue is driven only by the timer.
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	protected final String tag = AudioPlayer.class.getSimpleName();
	
	public interface FinishListener {
		void onFinished();
	}
	
	public interface PlaybackListener {
		void onPlaybackDone();
	}

	private MediaPlayer mediaPlayer = null;
	private Context context;
	private HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	private PlaybackListener playbackListener = null;
	private FinishListener finishListener = null;

	/**
	 * currentCue is written by scheduleTimeout on the caller's thread and by playClip on the
	 * worker, and onClipFinished reads it to pick a listener.
	 */
	private int currentCue, state;
	private int[] startableStates = { PreparedState, PlayingState,
			ResumableState, PausedState };
	private int[] stoppableStates = { IdleState, PreparedState,
			PausedState, ResumableState, PlayingState, PostPlayingState, ErrorState };
	
	/**
	 * Cues whose end notifies playbackListener. Cues 13 and 14, and cues 6 and 7 under
	 * forceReplay, end with no callback at all.
	 */
	private int[] cueIds = { 1, 2, 3, 4, 5, 8, 9, 10, 11, 12 };

	/**
	 * The codes do not follow lifecycle order; they are only compared for equality or looked up in
	 * the two arrays above.
	 */
	private static final int IdleState = -1;
	private static final int PreparedState = 0;
	private static final int PlayingState = 1;
	private static final int PausedState = 2;
	private static final int ResumableState = 3;
	private static final int PostPlayingState = 6;
	private static final int ErrorState = 4;
	private static final int StoppedState = 5;

	private static final int INITIAL_CUE = -1;
	private float volume = 1.0f;

	/**
	 * When true, cues 6 and 7 take the playback path in onClipFinished instead of resetting
	 * currentCue and calling finishListener.
	 */
	public boolean forceReplay = false;

	public AudioPlayer() {
		this.currentCue = INITIAL_CUE;
	}
	
	public AudioPlayer(Context context) {
		this.context = context;
		this.currentCue = INITIAL_CUE;
		loadSoundIds(context);
		workerThread = new HandlerThread("acme-mediaplayer");
		workerThread.start();
		if (handler != null) {
			handler.removeCallbacksAndMessages(this);
			handler = null;
		}
		handler = new PlayerHandler(workerThread.getLooper(),
				this);
		// One permit means one cue in flight: a second play blocks until the first cue's timer has
		// run onClipFinished.
		semaphore = new Semaphore(1);
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	private void loadSoundIds(Context context) {
		soundIds.put(
				1,
				ResourceUtils.getResourceId(context, "raw", "audio_keepstill"));
		soundIds.put(2,
				ResourceUtils.getResourceId(context, "raw", "audio_nodhead"));
		soundIds.put(
				3,
				ResourceUtils.getResourceId(context, "raw", "audio_shakehead"));
		soundIds.put(
				4,
				ResourceUtils.getResourceId(context, "raw", "audio_blinkeye"));
		soundIds.put(
				5,
				ResourceUtils.getResourceId(context, "raw", "audio_openmouth"));
		soundIds.put(6,
				ResourceUtils.getResourceId(context, "raw", "audio_good"));
		soundIds.put(7,
				ResourceUtils.getResourceId(context, "raw", "audio_verygood"));
		soundIds.put(
				8,
				ResourceUtils.getResourceId(context, "raw",
						"audio_keepstill_en"));
		soundIds.put(9,
				ResourceUtils.getResourceId(context, "raw", "audio_nodhead_en"));
		soundIds.put(10,
				ResourceUtils.getResourceId(context, "raw", "audio_shakehead_en"));
		soundIds.put(11,
				ResourceUtils.getResourceId(context, "raw", "audio_blinkeye_en"));
		soundIds.put(12,
				ResourceUtils.getResourceId(context, "raw", "audio_openmouth_en"));
		soundIds.put(13,
				ResourceUtils.getResourceId(context, "raw", "audio_good_en"));
		soundIds.put(14,
				ResourceUtils.getResourceId(context, "raw", "audio_verygood_en"));
	}

	private HandlerThread workerThread;
	private PlayerHandler handler;
	private Semaphore semaphore;
	private final int MSG_START = 100;
	private final int MSG_STOP = 101;

	/**
	 * Runs on the worker looper, so playClip, releasePlayer and the posted timer runnables run one
	 * after another, never at once.
	 */
	private class PlayerHandler extends WeakHandler<AudioPlayer>{

		public PlayerHandler(Looper looper, AudioPlayer owner) {
			super(looper, owner);
		}
		
		@Override
		protected void onMessage(AudioPlayer owner, Message msg) {
			// This locks the handler. playClip and requestRelease lock the player itself.
			synchronized (this) {
				switch (msg.what) {
				case MSG_START:
					owner.playClip((Integer)msg.obj);
					break;
				case MSG_STOP:
					owner.releasePlayer();
					break;
				}
			}
		}
	}
	
	/**
	 * Returns at once; the stop runs on the worker after any start already queued ahead of it.
	 */
	public synchronized void requestRelease() {
		handler.obtainMessage(MSG_STOP).sendToTarget();
	}
	
	private void releasePlayer() {
		stopAndRelease();
		// quitSafely still runs messages already due but drops delayed ones, such as a pending
		// timer, and then ends the worker thread.
		workerThread.quitSafely();
	}

	// Cue 7 ends after 1.5 s, cue 6 after 1 s, all others after 2 s
	private void scheduleTimeout(int cue) {
		this.currentCue = cue;
		long delta = 2000;
		if (cue == 7) {
			delta = 1500;
		} else if (cue == 6) {
			delta = 1000;
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onClipFinished();
			}
		}, delta);
	}
	
	/**
	 * On interrupt the wait ends without a permit. The failure is logged and play still goes on to
	 * queue the cue.
	 */
	private void acquirePermit() {
		try {
			semaphore.acquire();
		} catch (InterruptedException e) {
			e.printStackTrace();
			Log.e(tag, "acquire:" + e.toString());
		}
	}
	
	private synchronized void playClip(int cue) {
		this.currentCue = cue;

		// Discards any player left from an earlier cue; onClipFinished has usually released it
		// already and set the field to null.
		if (mediaPlayer != null) {
			try {
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			// A cue with no soundIds entry unboxes null and throws, and a failed create returns
			// null so setVolume throws. The catch below logs either case.
			mediaPlayer = MediaPlayer.create(context, soundIds.get(cue));
			mediaPlayer.setVolume(volume, volume);

			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.setOnCompletionListener(this);

			// IdleState is not in startableStates, so playback starts only after onPrepared sets
			// PreparedState.
			state = IdleState;
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(tag, "start:" + e.toString());
		}
	}
	
	/**
	 * Blocks the calling thread until the permit is free, without holding the player's lock, which
	 * playClip needs on the worker. The timer is posted after MSG_START, so it runs after the clip
	 * is created.
	 */
	public void play(int cue) {
		acquirePermit();
		this.handler.obtainMessage(MSG_START, cue)
				.sendToTarget();
		
		scheduleTimeout(cue);
	}
	

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning true marks the error as handled, so MediaPlayer does not call onCompletion;
		// the timer still ends the cue.
		state = ErrorState;
		return true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		state = PreparedState;
		startPlayback();
	}
	
	/**
	 * Runs on the worker when the timer fires. Example: cue 3 with forceReplay false is neither 6
	 * nor 7 and is in cueIds, so onPlaybackDone fires. Cue 6 takes the else branch, which resets
	 * currentCue to -1 and calls onFinished.
	 */
	private void onClipFinished() {
		this.stopAndRelease();

		this.state = PostPlayingState;
		
		if ((7 != currentCue && 6 != currentCue) 
				|| this.forceReplay) {
			
		    if(IntArrayUtils.contains(cueIds, currentCue))
		    {
		    	if(this.playbackListener != null)
		    		this.playbackListener.onPlaybackDone();
		    }
			
		} else {
			this.currentCue = INITIAL_CUE;
			if (this.finishListener != null)
				this.finishListener.onFinished();
		}
		// The permit is freed last, so a waiting play() sets the next cue only after this one was read.
		this.semaphore.release();
	}

	private void startPlayback() {
		if (IntArrayUtils.contains(startableStates, state)) {
			try {
				mediaPlayer.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			state = PlayingState;
		}
	}

	private void stopAndRelease() {
		// In StoppedState the player is left untouched, but state still becomes StoppedState.
		if (mediaPlayer != null && IntArrayUtils.contains(stoppableStates, state)) {
			try {
				mediaPlayer.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				mediaPlayer.reset();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				mediaPlayer.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mediaPlayer = null;
		}
		state = StoppedState;
	}
}
