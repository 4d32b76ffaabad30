// Stand-in for B4A's Phone library: main only creates these objects.
package anywheresoftware.b4a.phone;

public class Phone {
	public static class PhoneSensors {
	}

	public static class PhoneIntents {
	}
}
