/* Stand-in for B4A's JavaObject: calls a method by name through reflection (a static one on a class). */
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object target = getObject();
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		int n = args == null ? 0 : args.length;
		for (Method m : c.getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == n && accepts(m.getParameterTypes(), args))
				return m.invoke(target instanceof Class ? null : target, args);
		}
		throw new NoSuchMethodException(name);
	}

	private static boolean accepts(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++)
			if (args[i] != null && !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i]))
				return false;
		return true;
	}
}
