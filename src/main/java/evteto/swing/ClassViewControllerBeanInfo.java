package evteto.swing;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * BeanInfo that exposes exactly two properties of ClassViewController, className and currentPanel,
 * and declares no events or methods.
 */
public class ClassViewControllerBeanInfo extends SimpleBeanInfo {
	/**
	 * These Class objects are looked up by name on first use and then kept in these fields.
	 */
	static Class stringClass;
	static Class jPanelClass;
	static Class classViewControllerClass;

	static Class classForName(String className) {
		try {
			return (Class.forName(className));
		} catch (ClassNotFoundException e) {
			// Rethrown as an Error so that a missing class still reaches the callers'
			// catch(Throwable) blocks.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
		* Gets the classNamePropertyDescriptor property (java.beans.PropertyDescriptor) of the evteto.swing.ClassViewController object.
		* 
		* @return The classNamePropertyDescriptor property value.
		* @see PropertyDescriptor
		* @see evteto.swing.ClassViewController
	*/
	public PropertyDescriptor classNamePropertyDescriptor() {
		PropertyDescriptor propertyDescriptor1 = null;
		try {
			// Lookup falls back in steps: first the exact signature, then any public method with
			// the same name and parameter count, then default introspection of the property by
			// name.
			try {
				Method getMethod = null;
				try {
					Class[] getClsArr = new Class[0];
					getMethod = getBeanClass().getMethod("getClassName", getClsArr);
				} catch (Throwable th) {
					handleException(th);
					getMethod = findMethod(getBeanClass(), "getClassName", 0);
				}
				Method setMethod = null;
				try {
					Class setClsArr[] = { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) };
					setMethod = getBeanClass().getMethod("setClassName", setClsArr);
				} catch (Throwable th) {
					handleException(th);
					setMethod = findMethod(getBeanClass(), "setClassName", 1);
				}
				propertyDescriptor1 = new java.beans.PropertyDescriptor("className", getMethod, setMethod);
			} catch (Throwable th) {
				handleException(th);
				propertyDescriptor1 = new PropertyDescriptor("className", getBeanClass());
			}
			// Runs for either path; if both failed, the descriptor is null, the outer catch
			// swallows the exception and null is returned.
			propertyDescriptor1.setDisplayName("ClassName");
			propertyDescriptor1.setShortDescription("Name of Shown Class");
		} catch (Throwable th) {
			handleException(th);
		}
		return propertyDescriptor1;
	}

	/**
		* Gets the currentPanelPropertyDescriptor property (java.beans.PropertyDescriptor) of the evteto.swing.ClassViewController object.
		* 
		* @return The currentPanelPropertyDescriptor property value.
		* @see PropertyDescriptor
		* @see evteto.swing.ClassViewController
	*/
	public PropertyDescriptor currentPanelPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor1 = null;
		try {
			try {
				Method getMethod = null;
				try {
					Class[] getClsArr = new Class[0];
					getMethod = getBeanClass().getMethod("getCurrentPanel", getClsArr);
				} catch (Throwable th) {
					handleException(th);
					getMethod = findMethod(getBeanClass(), "getCurrentPanel", 0);
				}
				Method setMethod = null;
				try {
					Class setClsArr[] = { jPanelClass != null ? jPanelClass : (jPanelClass = classForName("javax.swing.JPanel")) };
					setMethod = getBeanClass().getMethod("setCurrentPanel", setClsArr);
				} catch (Throwable th) {
					handleException(th);
					setMethod = findMethod(getBeanClass(), "setCurrentPanel", 1);
				}
				propertyDescriptor1 = new java.beans.PropertyDescriptor("currentPanel", getMethod, setMethod);
			} catch (Throwable th) {
				handleException(th);
				propertyDescriptor1 = new PropertyDescriptor("currentPanel", getBeanClass());
			}
			// Bound, because setCurrentPanel fires a "currentPanel" change on every call.
			propertyDescriptor1.setBound(true);
			propertyDescriptor1.setDisplayName("CurrentPanel");
			propertyDescriptor1.setShortDescription("The Displayable Panel");
		} catch (Throwable th) {
			handleException(th);
		}
		return propertyDescriptor1;
	}

	/**
		* Finds a public method of the given class by name and number of parameters.
		* 
		* @return The first matching method, or null if none is found.
	*/
	public static Method findMethod(Class beanClass, String methodName, int parameterCount) {
		try {
			Method[] methodArr;
			methodArr = beanClass.getMethods();
			for (int i = 0; (i < methodArr.length); i++) {
				Method method = methodArr[i];
				// The parameter count is checked before the name; the first match in getMethods
				// order wins, so overloads with the same count are not told apart.
				if (method.getParameterTypes().length != parameterCount)
					continue;
				if (method.getName().equals(methodName)) {
					return method;
				}
			}
		} catch (Throwable th) {
			// Any reflection failure gives null, just like no match.
			return null;
		}
		return null;
	}

	/** 
	 * Gets the BeanInfo of the bean class's superclass.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo beanInfo = null;
		Class superClass;
		try {
			// Null is returned if the bean descriptor or its class cannot be obtained.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable th) {
			return null;
		}
		try {
			beanInfo = Introspector.getBeanInfo(superClass);
		} catch (IntrospectionException e) { // Can't do any thing here...
		}

		if (beanInfo != null) {
			BeanInfo returnInfo[] = { beanInfo };
			return returnInfo;
		} else
			return null;
	}

	public static Class getBeanClass() {
		return (classViewControllerClass != null) ? classViewControllerClass : (classViewControllerClass = classForName("evteto.swing.ClassViewController"));
	}

	public static String getBeanClassName() {
		return "evteto.swing.ClassViewController";
	}

	
	/**
	 * Gets the BeanDescriptor for this Bean.
	 * 
	 * @return The Bean's BeanDescriptor.
	 * @see evteto.swing.ClassViewController
	 * @see BeanDescriptor
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor beanDescriptor = null;
		try {
			// Stays null if the class cannot be loaded, because the error is swallowed.
			beanDescriptor = new BeanDescriptor((classViewControllerClass != null) ? classViewControllerClass : (classViewControllerClass = classForName("evteto.swing.ClassViewController")));
		} catch (Throwable th) {
		}
		return beanDescriptor;
	}

	/**
	 * Gets the event set descriptors supported by this Bean.
	 * 
	 * @return The supported Bean's EventSetDescriptors.
	 * @see EventSetDescriptor
	*/
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// An empty array, unlike null, tells the Introspector that there are no event sets, so
			// it does not discover them itself.
			EventSetDescriptor eventSetDescriptor[] = {};
			return eventSetDescriptor;
		} catch (Throwable th) {
			handleException(th);
			return null;
		}
	}

	/**
	 * Gets the method descriptors supported by this Bean.
	 * 
	 * @return The supported Bean's MethodDescriptors.
	 * @see MethodDescriptor
	*/
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			// An empty array, unlike null, stops the Introspector from adding methods found by
			// reflection.
			MethodDescriptor methodDescriptor[] = {};
			return methodDescriptor;
		} catch (Throwable th) {
			handleException(th);
			return null;
		}
	}

	/**
	 * Gets the property descriptors supported by this Bean.
	 * 
	 * @return The Bean's PropertyDescriptors.
	 * @see PropertyDescriptor
	*/
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Either element can be null if its descriptor could not be built.
			PropertyDescriptor propertyDescriptor[] = { classNamePropertyDescriptor(), currentPanelPropertyDescriptor() };
			return propertyDescriptor;
		} catch (Throwable th) {
			handleException(th);
			return null;
		}
	}

	private void handleException(Throwable th) {
	}
}
