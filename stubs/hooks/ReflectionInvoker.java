/* Stand-in for the outside hook on reflective calls: calls the method. */
package hooks;

import java.lang.reflect.Method;

/** Hook through which reflective calls go. */
public final class ReflectionInvoker {

	/**
	 * Calls the method.
	 * @param method method
	 * @param target object called on
	 * @param args arguments
	 * @return the method's result
	 * @throws Exception what the call throws
	 */
	public static Object invoke(Method method, Object target, Object[] args) throws Exception {
		return method.invoke(target, args);
	}
}
