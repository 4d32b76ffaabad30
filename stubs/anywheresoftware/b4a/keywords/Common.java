// Stand-in for the B4A runtime's Common: the keywords that this project's modules call.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;

	public static class File {
		/** Stands for the app's assets, which are read through the AssetManager. */
		public static String getDirAssets() {
			return "AssetsDir";
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static boolean Exists(String dir, String fileName) {
			// For getDirAssets() this stub looks for a relative AssetsDir folder on disk, so an
			// asset reads as missing, while B4A's File.Exists finds names among the app's assets.
			return new java.io.File(dir, fileName).exists();
		}

		public static InputStream OpenInput(String dir, String fileName) throws IOException {
			if (dir.equals(getDirAssets()))
				return BA.applicationContext.getAssets().open(fileName);
			return new FileInputStream(new java.io.File(dir, fileName));
		}

		/** Writes the map as a properties file, each value as its text. */
		public static void WriteMap(String dir, String fileName, anywheresoftware.b4a.objects.collections.Map map) throws IOException {
			Properties properties = new Properties();
			for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
				properties.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
			try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
				properties.store(out, null);
			}
		}

		/** Reads a file written by WriteMap; the values come back as text. */
		public static anywheresoftware.b4a.objects.collections.Map ReadMap(String dir, String fileName) throws IOException {
			Properties properties = new Properties();
			try (InputStream in = OpenInput(dir, fileName)) {
				properties.load(in);
			}
			anywheresoftware.b4a.objects.collections.Map map = new anywheresoftware.b4a.objects.collections.Map();
			map.Initialize();
			map.getObject().putAll(properties);
			return map;
		}
	}

	public static class DateTime {
		/** The wall clock in milliseconds. */
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class DialogResponse {
		public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
	}

	public static class BitmapWrapper {
		final Bitmap bitmap;

		BitmapWrapper(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		try (InputStream in = File.OpenInput(dir, fileName)) {
			return new BitmapWrapper(BitmapFactory.decodeStream(in));
		}
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * Density);
	}

	public static String Chr(int code) {
		return String.valueOf((char) code);
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	/** Starts the activity of a module, given its class. */
	public static void StartActivity(BA ba, Object activity) {
		// This stub casts the argument to a Class, so a module name given as text throws
		// ClassCastException, while B4A's StartActivity also takes the module's name as a string.
		ba.context.startActivity(new Intent(ba.context, (Class<?>) activity));
	}

	/** Runs the messages that are due, then returns. */
	public static void DoEvents() {
		while (Msgbox.runMessage(false)) {
		}
	}

	/** A modal message box with an OK button. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox.showAndWait(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create());
	}
}
