// Stand-in for B4A's Audio library SoundPoolWrapper, over android.media.SoundPool.
package anywheresoftware.b4a.audio;

import android.media.AudioAttributes;
import android.media.SoundPool;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SoundPoolWrapper {
	private SoundPool pool;

	public void Initialize(int maxStreams) {
		pool = new SoundPool.Builder().setMaxStreams(maxStreams).setAudioAttributes(new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME).build()).build();
	}

	/** Loads a sound file; returns its id. SoundPool takes a path, so an asset is copied to the cache first. */
	public int Load(String dir, String fileName) throws IOException {
		File file = new File(dir, fileName);
		if (dir.equals(Common.File.getDirAssets())) {
			file = new File(BA.applicationContext.getCacheDir(), fileName);
			try (InputStream in = Common.File.OpenInput(dir, fileName)) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		return pool.load(file.toString(), 1);
	}

	/** Plays a loaded sound; returns the stream id, 0 when it failed. */
	public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		return pool.play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}
}
