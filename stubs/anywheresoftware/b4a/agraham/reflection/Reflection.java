// Stand-in for B4A's Reflection library, over java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;

	/** Calls a static method of a class by name; types names the parameters' classes. */
	public Object RunStaticMethod(String className, String method, Object[] params, String[] types) throws Exception {
		return Class.forName(className).getMethod(method, classes(types)).invoke(null, params);
	}

	/** Calls Target's method that takes no parameter. */
	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	private static Class<?>[] classes(String[] types) throws ClassNotFoundException {
		Class<?>[] classes = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < classes.length; i++)
			classes[i] = Class.forName(types[i]);
		return classes;
	}
}
