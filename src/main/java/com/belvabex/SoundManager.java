/*
 * Plays one raw sound per call, each with its own MediaPlayer that releases itself once playback
 * completes.
 */
package com.belvabex;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the soundboard's raw sounds.
 */
public class SoundManager {

	/** Plays the raw resource soundId once, and frees the player when the sound has finished. */
	public void playSound(Context context, int soundId) {
		MediaPlayer player = MediaPlayer.create(context, soundId);
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// The player is private to this call, so releasing it here never stops another
				// sound still playing.
				mp.release();
			}
		});
		player.start();
	}
}
