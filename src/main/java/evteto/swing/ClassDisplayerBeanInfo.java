/*
 * Describes the ClassDisplayer bean to JavaBeans introspection by hand instead of leaving it to
 * reflection. Each descriptor builder gets the bean class through getBeanClass. It then looks up a
 * method by exact signature and, if that fails, by name and parameter count through findMethod,
 * and wraps the result in a property or method descriptor. getPropertyDescriptors and
 * getMethodDescriptors collect these builders, while getAdditionalBeanInfo adds the superclass's
 * introspected info. The static Class fields are filled lazily and shared by all instances, and
 * each builder catches Throwable and returns null rather than failing.
 */
package evteto.swing;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Bean info
 */
public class ClassDisplayerBeanInfo extends SimpleBeanInfo
{
	/**
	 * Lazily loaded Class objects reused across calls and instances; each stays null until the
	 * first builder that needs it loads it by name through loadClass.
	 */
	static Class classDisplayerClass;
	static Class mouseListenerClass;
	static Class jLabelArrayClass;
	static Class jLabelClass;
	static Class stringClass;
	static Class stringArrayClass;

	/**
	 * Builds a read-only, bound descriptor for the JLabel1 property; returns null if both the
	 * explicit and the name-based construction throw.
	 */
	public PropertyDescriptor JLabel1PropertyDescriptor()
	{
		PropertyDescriptor propertyDescriptor = null;
		try
		{
			try
			{
				Method getter = null;
				try
				{
					Class[] args = {};
					// An empty argument array matches only the no-argument overload.
					getter = getBeanClass().getMethod("getJLabel1", args);
				}
				catch (Throwable exception)
				{
					handleException(exception);
					// Fallback: the first public method named getJLabel1 with no parameters, or
					// null if there is none.
					getter = findMethod(getBeanClass(), "getJLabel1", 0);
				}
				// Passing null as the write method makes the property read-only.
				propertyDescriptor = new PropertyDescriptor("JLabel1", getter, null);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				// This constructor derives the read and write methods from the capitalized name
				// and throws IntrospectionException if either is missing, which the outer catch
				// turns into a null result.
				propertyDescriptor = new PropertyDescriptor("JLabel1", getBeanClass());
			}
			// Marking it bound declares to builder tools that changes to this property are
			// reported as PropertyChangeEvents.
			propertyDescriptor.setBound(true);
			// Stores a named attribute on the descriptor with the value false; tools can read it
			// back through getValue.
			propertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
		return propertyDescriptor;
	}

	/**
	 * Describes the JLabel1SetText method that takes one String, giving its parameter the display
	 * name text.
	 */
	public MethodDescriptor JLabel1SetText_javalangStringMethodDescriptor()
	{
		MethodDescriptor methodDescriptor = null;
		try
		{
			Method method = null;
			try
			{
				// Loads java.lang.String once and caches it in stringClass, which
				// namePropertyDescriptor also reads.
				Class[] args =
				{ (this.stringClass != null) ? this.stringClass
					: (this.stringClass = this.loadClass("java.lang.String")) };
				method = getBeanClass().getMethod("JLabel1SetText", args);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				method = findMethod(getBeanClass(), "JLabel1SetText", 1);
			}
			try
			{
				ParameterDescriptor[] parameterDescriptors =
				{ new ParameterDescriptor() };
				// setName holds the programmatic parameter name and setDisplayName the label a
				// builder tool shows.
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("text");
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
		return methodDescriptor;
	}

	/**
	 * Loads a class by its fully qualified or binary name through Class.forName.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException exception)
		{
			// Rethrows as an Error so callers need no checked-exception handling; the builders'
			// catch (Throwable) blocks still absorb it.
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

	/**
	 * Builds a bound read-write descriptor for count from getCount and setCount(int).
	 */
	public PropertyDescriptor countPropertyDescriptor()
	{
		PropertyDescriptor propertyDescriptor = null;
		try
		{
			try
			{
				Method getter = null;
				Method setter = null;
				try
				{
					Class[] args = {};
					getter = getBeanClass().getMethod("getCount", args);
				}
				catch (Throwable exception)
				{
					handleException(exception);
					getter = findMethod(getBeanClass(), "getCount", 0);
				}
				try
				{
					// Integer.TYPE is the primitive int class, so a setCount(Integer) method would
					// not match here.
					Class[] args =
					{ Integer.TYPE };
					setter = getBeanClass().getMethod("setCount", args);
				}
				catch (Throwable exception)
				{
					handleException(exception);
					setter = findMethod(getBeanClass(), "setCount", 1);
				}
				propertyDescriptor = new PropertyDescriptor("count", getter, setter);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				// Fallback derives the accessors from count capitalized to Count, and fails into
				// the outer catch if they are not found.
				propertyDescriptor = new PropertyDescriptor("count", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
		return propertyDescriptor;
	}

	/**
	 * Returns the first public method, inherited ones included, whose name and parameter count
	 * match, ignoring parameter types. Because the order of getMethods is unspecified, any one of
	 * several same-arity overloads may be chosen. For example, findMethod(cls,
	 * "setIndexSelector1Index", 2) skips the one-argument array overload and returns the
	 * two-argument one.
	 */
	public static Method findMethod(Class beanClass, String methodName, int parameterCount)
	{
		try
		{
			Method[] methods = beanClass.getMethods();
			for (int i = 0; i < methods.length; i++)
			{
				Method method = methods[i];
				// Checks the arity before the name; both must match for a method to be returned.
				if (method.getParameterTypes().length != parameterCount)
				{
					continue;
				}
				if (method.getName().equals(methodName))
				{
					return method;
				}
			}
			return null;
		}
		catch (Throwable exception)
		{
			// Any failure, such as a null beanClass, yields null just like a miss.
			return null;
		}
	}

	/**
	 * Returns the introspected BeanInfo of the bean's superclass so its inherited features are
	 * merged with the ones listed here; returns null when the superclass cannot be found or
	 * introspected.
	 */
	public java.beans.BeanInfo[] getAdditionalBeanInfo()
	{
		java.beans.BeanInfo superBeanInfo = null;
		Class superClass = null;
		try
		{
			// A null bean descriptor throws here and leads to the null return.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch (Throwable exception)
		{
			return null;
		}
		try
		{
			// An IntrospectionException leaves superBeanInfo null, so the method returns null.
			superBeanInfo = Introspector.getBeanInfo(superClass);
		}
		catch (IntrospectionException ex)
		{
		}
		if (superBeanInfo != null)
		{
			BeanInfo[] info =
			{ superBeanInfo };
			return info;
		}
		return null;
	}

	/**
	 * Loads evteto.swing.ClassDisplayer on the first call and returns the cached Class afterwards;
	 * every descriptor builder starts here.
	 */
	public static Class getBeanClass()
	{
		return (classDisplayerClass != null) ? classDisplayerClass
			: (classDisplayerClass = loadClass ("evteto.swing.ClassDisplayer"));
	}

	/**
	 * Returns the same name that getBeanClass loads, without loading the class.
	 */
	public static String getBeanClassName()
	{
		return "evteto.swing.ClassDisplayer";
	}

	/**
	 * Wraps the lazily loaded bean class in a BeanDescriptor; returns null if loading fails, since
	 * the catch discards the error.
	 */
	public java.beans.BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor beanDescriptor = null;
		try
		{
			beanDescriptor = new BeanDescriptor((classDisplayerClass != null) ? classDisplayerClass
				: (classDisplayerClass = loadClass ("evteto.swing.ClassDisplayer")));
		}
		catch (Throwable exception)
		{
		}
		return beanDescriptor;
	}

	/**
	 * Describes the no-argument getCount method; the empty parameter array matches its zero
	 * parameters.
	 */
	public MethodDescriptor getCountMethodDescriptor()
	{
		MethodDescriptor methodDescriptor = null;
		try
		{
			Method method = null;
			try
			{
				Class[] args =
				{};
				method = getBeanClass().getMethod("getCount", args);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				method = findMethod(getBeanClass(), "getCount", 0);
			}
			try
			{
				ParameterDescriptor[] parameterDescriptors =
				{};
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
		return methodDescriptor;
	}

	public java.beans.EventSetDescriptor[] getEventSetDescriptors()
	{
		try
		{
			// An empty array means the bean exposes no event sets, whereas null would tell the
			// Introspector to find them by reflection.
			java.beans.EventSetDescriptor[] aDescriptors =
			{ };
			return aDescriptors;
		}
		catch (Throwable exception)
		{
			handleException(exception);
			return null;
		}
	}

	/**
	 * Describes the no-argument getIndexSelector1Index overload; the int overload has its own
	 * builder, and the two are told apart only by their parameter lists.
	 */
	public MethodDescriptor getIndexSelector1IndexMethodDescriptor()
	{
		MethodDescriptor methodDescriptor = null;
		try
		{
			Method method = null;
			try
			{
				Class[] args =
				{};
				method = getBeanClass().getMethod("getIndexSelector1Index", args);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				method = findMethod(getBeanClass(), "getIndexSelector1Index", 0);
			}
			try
			{
				ParameterDescriptor[] parameterDescriptors =
				{};
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
		return methodDescriptor;
	}

	/**
	 * Describes getIndexSelector1Index(int), the same method the indexed property uses as its
	 * index getter.
	 */
	public MethodDescriptor getIndexSelector1Index_intMethodDescriptor()
	{
		MethodDescriptor methodDescriptor = null;
		try
		{
			Method method = null;
			try
			{
				Class[] args =
				{ Integer.TYPE };
				method = getBeanClass().getMethod("getIndexSelector1Index", args);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				method = findMethod(getBeanClass(), "getIndexSelector1Index", 1);
			}
			try
			{
				ParameterDescriptor[] parameterDescriptors =
				{ new ParameterDescriptor() };
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("arg1");
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
		return methodDescriptor;
	}

	/**
	 * Describes the no-argument getJLabel1 method, which JLabel1PropertyDescriptor also uses as
	 * its read method.
	 */
	public MethodDescriptor getJLabel1MethodDescriptor()
	{
		MethodDescriptor methodDescriptor = null;
		try
		{
			Method method = null;
			try
			{
				Class[] args =
				{};
				method = getBeanClass().getMethod("getJLabel1", args);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				method = findMethod(getBeanClass(), "getJLabel1", 0);
			}
			try
			{
				ParameterDescriptor[] parameterDescriptors =
				{};
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
		return methodDescriptor;
	}

	/**
	 * Lists eleven method descriptors, one per builder; an entry is null when its builder failed,
	 * since no entry is checked.
	 */
	public java.beans.MethodDescriptor[] getMethodDescriptors()
	{
		try
		{
			java.beans.MethodDescriptor[] aDescriptors =
			{
				getCountMethodDescriptor(),
				getIndexSelector1Index_intMethodDescriptor(),
				getIndexSelector1IndexMethodDescriptor(),
				getJLabel1MethodDescriptor(),
				indexSelector1AddMouseListener_int_javaawteventMouseListenerMethodDescriptor(),
				indexSelector1AddMouseListener_javaawteventMouseListenerMethodDescriptor(),
				JLabel1SetText_javalangStringMethodDescriptor(),
				main_javalangString__MethodDescriptor(),
				setCount_intMethodDescriptor(),
				setIndexSelector1Index_comsunjavaswingJLabel__MethodDescriptor(),
				setIndexSelector1Index_int_comsunjavaswingJLabelMethodDescriptor() };
			return aDescriptors;
		}
		catch (Throwable exception)
		{
			handleException(exception);
			return null;
		}

	}

	/**
	 * Lists the four properties count, indexSelector1Index, JLabel1 and name; as with methods, a
	 * failed builder leaves a null entry.
	 */
	public java.beans.PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			java.beans.PropertyDescriptor[] aDescriptors =
			{
				countPropertyDescriptor(),
				indexSelector1IndexPropertyDescriptor(),
				JLabel1PropertyDescriptor(),
				namePropertyDescriptor() };
			return aDescriptors;
		}
		catch (Throwable exception)
		{
			handleException(exception);
			return null;
		}
	}

	/**
	 * Receives each Throwable caught by the builders; its body is empty, so a failure only sends
	 * the caller to its fallback or to a null result.
	 */
	private void handleException(Throwable exception)
	{

	}

	/**
	 * Describes the indexSelector1AddMouseListener overload that takes an int and a MouseListener,
	 * with display names position and l.
	 */
	public MethodDescriptor indexSelector1AddMouseListener_int_javaawteventMouseListenerMethodDescriptor()
	{
		MethodDescriptor methodDescriptor = null;
		try
		{
			Method method = null;
			try
			{
				// getMethod matches parameter types by position, so the int must come before
				// MouseListener.
				Class[] args =
				{
					Integer.TYPE,
					(this.mouseListenerClass != null) ? this.mouseListenerClass
						: (this.mouseListenerClass = this
							.loadClass("java.awt.event.MouseListener")) };
				method = getBeanClass().getMethod("indexSelector1AddMouseListener", args);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				// The fallback selects by arity 2, which separates this overload from the
				// one-argument one.
				method = findMethod(getBeanClass(), "indexSelector1AddMouseListener", 2);
			}
			try
			{
				ParameterDescriptor[] parameterDescriptors =
				{
					new ParameterDescriptor(),
					new ParameterDescriptor() };
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("position");
				parameterDescriptors[1].setName("arg2");
				parameterDescriptors[1].setDisplayName("l");
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
		return methodDescriptor;
	}

	/**
	 * Describes the one-argument indexSelector1AddMouseListener(MouseListener) overload.
	 */
	public MethodDescriptor indexSelector1AddMouseListener_javaawteventMouseListenerMethodDescriptor()
	{
		MethodDescriptor methodDescriptor = null;
		try
		{
			Method method = null;
			try
			{
				Class[] args =
				{ (this.mouseListenerClass != null) ? this.mouseListenerClass
					: (this.mouseListenerClass = this.loadClass("java.awt.event.MouseListener")) };
				method = getBeanClass().getMethod("indexSelector1AddMouseListener", args);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				method = findMethod(getBeanClass(), "indexSelector1AddMouseListener", 1);
			}
			try
			{
				ParameterDescriptor[] parameterDescriptors =
				{ new ParameterDescriptor() };
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("l");
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
		return methodDescriptor;
	}

	/**
	 * Builds the indexed property indexSelector1Index from four accessors: a no-argument getter, a
	 * JLabel[] setter, an int index getter and an (int, JLabel) index setter. Returns null if both
	 * construction routes throw.
	 */
	public IndexedPropertyDescriptor indexSelector1IndexPropertyDescriptor()
	{
		IndexedPropertyDescriptor propertyDescriptor = null;
		try
		{
			try
			{
				Method getter = null;
				Method setter = null;
				Method indexGetter = null;
				Method indexSetter = null;
				try
				{
					Class[] args =
					{};
					getter = getBeanClass().getMethod("getIndexSelector1Index", args);
				}
				catch (Throwable exception)
				{
					handleException(exception);
					getter = findMethod(getBeanClass(), "getIndexSelector1Index", 0);
				}
				try
				{
					// [Ljavax.swing.JLabel; is the JVM binary name of the JLabel[] class, the form
					// Class.forName accepts for arrays.
					Class[] args =
					{ (this.jLabelArrayClass != null) ? this.jLabelArrayClass
						: (this.jLabelArrayClass = this.loadClass("[Ljavax.swing.JLabel;")) };
					setter = getBeanClass().getMethod("setIndexSelector1Index", args);
				}
				catch (Throwable exception)
				{
					handleException(exception);
					setter = findMethod(getBeanClass(), "setIndexSelector1Index", 1);
				}
				try
				{
					Class[] args =
					{ Integer.TYPE };
					// Same name as the array getter; the single int parameter selects the indexed
					// overload.
					indexGetter = getBeanClass().getMethod("getIndexSelector1Index", args);
				}
				catch (Throwable exception)
				{
					handleException(exception);
					indexGetter = findMethod(getBeanClass(), "getIndexSelector1Index", 1);
				}
				try
				{
					Class[] args =
					{
						Integer.TYPE,
						(this.jLabelClass != null) ? this.jLabelClass
							: (this.jLabelClass = this.loadClass("javax.swing.JLabel")) };
					indexSetter = getBeanClass().getMethod("setIndexSelector1Index", args);
				}
				catch (Throwable exception)
				{
					handleException(exception);
					indexSetter = findMethod(getBeanClass(), "setIndexSelector1Index", 2);
				}
				// The constructor rejects accessors whose types do not fit an indexed property,
				// and that exception sends control to the name-based fallback.
				propertyDescriptor = new IndexedPropertyDescriptor("indexSelector1Index", getter, setter, indexGetter,
					indexSetter);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				// Fallback derives all four accessors from the capitalized name
				// IndexSelector1Index.
				propertyDescriptor = new IndexedPropertyDescriptor("indexSelector1Index",
					getBeanClass());
			}
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
		return propertyDescriptor;
	}

	/**
	 * Describes the static main(String[]) method so that it is listed alongside the instance
	 * methods.
	 */
	public MethodDescriptor main_javalangString__MethodDescriptor()
	{
		MethodDescriptor methodDescriptor = null;
		try
		{
			Method method = null;
			try
			{
				// [Ljava.lang.String; is the binary name of String[], loaded once and cached in
				// stringArrayClass.
				Class[] args =
				{ (this.stringArrayClass != null) ? this.stringArrayClass
					: (this.stringArrayClass = this.loadClass("[Ljava.lang.String;")) };
				method = getBeanClass().getMethod("main", args);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				method = findMethod(getBeanClass(), "main", 1);
			}
			try
			{
				ParameterDescriptor[] parameterDescriptors =
				{ new ParameterDescriptor() };
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("args");
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
		return methodDescriptor;
	}

	/**
	 * Builds a bound read-write descriptor for name from getName and setName(String).
	 */
	public PropertyDescriptor namePropertyDescriptor()
	{
		PropertyDescriptor propertyDescriptor = null;
		try
		{
			try
			{
				Method getter = null;
				Method setter = null;
				try
				{
					Class[] args =
					{};
					// getMethods includes inherited public methods, so getName may be declared in
					// a superclass.
					getter = getBeanClass().getMethod("getName", args);
				}
				catch (Throwable exception)
				{
					handleException(exception);
					getter = findMethod(getBeanClass(), "getName", 0);
				}
				try
				{
					Class[] args =
					{ (this.stringClass != null) ? this.stringClass
						: (this.stringClass = this.loadClass("java.lang.String")) };
					setter = getBeanClass().getMethod("setName", args);
				}
				catch (Throwable exception)
				{
					handleException(exception);
					setter = findMethod(getBeanClass(), "setName", 1);
				}
				propertyDescriptor = new PropertyDescriptor("name", getter, setter);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				propertyDescriptor = new PropertyDescriptor("name", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
		return propertyDescriptor;
	}

	/**
	 * Describes setCount(int), giving its parameter the display name number.
	 */
	public MethodDescriptor setCount_intMethodDescriptor()
	{
		MethodDescriptor methodDescriptor = null;
		try
		{
			Method method = null;
			try
			{
				Class[] args =
				{ Integer.TYPE };
				method = getBeanClass().getMethod("setCount", args);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				method = findMethod(getBeanClass(), "setCount", 1);
			}
			try
			{
				ParameterDescriptor[] parameterDescriptors =
				{ new ParameterDescriptor() };
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("number");
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
		return methodDescriptor;
	}

	/**
	 * Describes the setIndexSelector1Index(JLabel[]) overload, the same method the indexed
	 * property uses as its array setter.
	 */
	public MethodDescriptor setIndexSelector1Index_comsunjavaswingJLabel__MethodDescriptor()
	{
		MethodDescriptor methodDescriptor = null;
		try
		{
			Method method = null;
			try
			{
				Class[] args =
				{ (this.jLabelArrayClass != null) ? this.jLabelArrayClass
					: (this.jLabelArrayClass = this
						.loadClass("[Ljavax.swing.JLabel;")) };
				method = getBeanClass().getMethod("setIndexSelector1Index", args);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				method = findMethod(getBeanClass(), "setIndexSelector1Index", 1);
			}
			try
			{
				ParameterDescriptor[] parameterDescriptors =
				{ new ParameterDescriptor() };
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("arg1");
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
		return methodDescriptor;
	}

	/**
	 * Describes setIndexSelector1Index(int, JLabel), the indexed write method; both parameters
	 * keep generic display names.
	 */
	public MethodDescriptor setIndexSelector1Index_int_comsunjavaswingJLabelMethodDescriptor()
	{
		MethodDescriptor methodDescriptor = null;
		try
		{
			Method method = null;
			try
			{
				Class[] args =
				{
					Integer.TYPE,
					(this.jLabelClass != null) ? this.jLabelClass
						: (this.jLabelClass = this.loadClass("javax.swing.JLabel")) };
				method = getBeanClass().getMethod("setIndexSelector1Index", args);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				method = findMethod(getBeanClass(), "setIndexSelector1Index", 2);
			}
			try
			{
				ParameterDescriptor[] parameterDescriptors =
				{
					new ParameterDescriptor(),
					new ParameterDescriptor() };
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("arg1");
				parameterDescriptors[1].setName("arg2");
				parameterDescriptors[1].setDisplayName("arg2");
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable exception)
			{
				handleException(exception);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
		return methodDescriptor;
	}
}
