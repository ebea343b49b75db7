/*
 * Describes evteto.swing.ClassListModel to the JavaBeans Introspector: seven properties, one of
 * them indexed, a propertyChange event set, and eighteen public methods with parameter display
 * names. getPropertyDescriptors, getMethodDescriptors and getEventSetDescriptors each call one
 * builder method per feature. Each builder first asks getBeanClass for the method by exact
 * signature. If that fails, it uses findMethod to match by name and parameter count, and as a last
 * resort it uses the name-based descriptor constructors. Failures are swallowed, so a feature that
 * cannot be described shows up as a null entry instead of an exception. The static Class fields
 * are a lazy cache shared by all builders and filled through loadClass, and getAdditionalBeanInfo
 * adds the superclass's BeanInfo.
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

/** JavaBean descriptor for evteto.swing.ClassListModel.
 */

public class ClassListModelBeanInfo extends SimpleBeanInfo {
	// Lazily loaded class references used to look up the bean's methods.
	static Class aceAccessorClass;
	/**
	 * All descriptor builders share these cache fields. Whichever builder needs a type first loads
	 * it through loadClass, and the others reuse the stored Class. A failed load throws before the
	 * assignment, so the field stays null and the next builder tries again.
	 */
	static Class propertyChangeListenerClass;
	static Class jPanelClass;
	static Class stringClass;
	static Class objectClass;
	static Class classListModelClass;
	static Class vectorClass;
	/**
	 * Holds the AceObject array class, loaded from a JVM array type name because Class.forName
	 * accepts that form for arrays. It is the parameter type of the whole-array setList.
	 */
	static Class aceObjectArrayClass;
	static Class aceObjectClass;
	static Class propertyChangeEventClass;
	static Class jLabelArrayClass;
	static Class jLabelClass;
	/**
	 * Builds the aceAccessor property in three stages: exact-signature lookups of getter and
	 * setter, then findMethod for whichever lookup failed, then the name-based constructor if
	 * building from those methods throws. Returns null only when that last constructor also
	 * throws, and in that case setBound is never reached.
	 */
	public PropertyDescriptor aceAccessorPropertyDescriptor(){
		PropertyDescriptor propertyDescriptor = null;
		try {
			try{
				Method readMethod = null;
				try{
					Class[] args = {};

					// getMethod sees only public methods, including inherited ones. A missing
					// method throws NoSuchMethodException, which sends control to findMethod.
					readMethod = getBeanClass().getMethod("getAceAccessor", args);
				}
				catch(Throwable th){
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getAceAccessor", 0);
				}

				Method writeMethod = null;
				try{
					// If jade.db.AceAccessor cannot be loaded, loadClass throws
					// NoClassDefFoundError before getMethod runs. That error is also caught, so
					// the setter can still be found by name and parameter count.
					Class[] args = { (aceAccessorClass != null) ? aceAccessorClass : (aceAccessorClass = loadClass("jade.db.AceAccessor")) };

					writeMethod = getBeanClass().getMethod("setAceAccessor", args);
				}
				catch(Throwable th){
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setAceAccessor", 1);
				}
				// A mismatched read or write method makes this constructor throw, which selects
				// the name-based fallback below.
				propertyDescriptor = new PropertyDescriptor("aceAccessor", readMethod, writeMethod);
			}
			catch(Throwable th){
				handleException(th);
				propertyDescriptor = new PropertyDescriptor("aceAccessor", getBeanClass());
			}
			// Runs whichever constructor produced the descriptor. It marks the property as bound,
			// which matches the propertyChange event set this class also describes.
			propertyDescriptor.setBound(true);
		}
		catch(Throwable th){
			handleException(th);
		}
		return propertyDescriptor;
	}

	/**
	 * Describes addPropertyChangeListener with one parameter displayed as listener. If building
	 * with parameter descriptors throws, for example because the lookup left method null, it
	 * retries with the plain MethodDescriptor constructor. If that throws too, the result is null.
	 */
	public MethodDescriptor addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {
					(propertyChangeListenerClass != null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener"))
				};

				method = getBeanClass().getMethod("addPropertyChangeListener", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
			}
			try{
				ParameterDescriptor[] pds = {
					new ParameterDescriptor()
				};
				// setName sets the programmatic parameter name and setDisplayName the label
				// builder tools show. Index 0 is the first and only parameter.
				pds[0].setName("arg1");
				pds[0].setDisplayName("listener");
				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
	 * inline cache expressions can call it without a throws clause. The one-argument Class.forName
	 * resolves names through the loader that defined this class.
	 */
	static Class loadClass(String className){
		try{
			return Class.forName(className);
		}
		catch(ClassNotFoundException cnfe){
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Same staged lookup as aceAccessorPropertyDescriptor, for currentPanel, whose setter takes a
	 * JPanel. getMethodDescriptors lists neither getCurrentPanel nor setCurrentPanel, so this
	 * property appears only among the property descriptors.
	 */
	public PropertyDescriptor currentPanelPropertyDescriptor(){
		PropertyDescriptor propertyDescriptor = null;
		try {
			try{
				Method readMethod = null;
				try{
					Class[] args = {};

					readMethod = getBeanClass().getMethod("getCurrentPanel", args);
				}
				catch(Throwable th){
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getCurrentPanel", 0);
				}

				Method writeMethod = null;
				try{
					Class[] args = { (jPanelClass != null) ? jPanelClass : (jPanelClass = loadClass("javax.swing.JPanel")) };

					writeMethod = getBeanClass().getMethod("setCurrentPanel", args);
				}
				catch(Throwable th){
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setCurrentPanel", 1);
				}
				propertyDescriptor = new PropertyDescriptor("currentPanel", readMethod, writeMethod);
			}
			catch(Throwable th){
				handleException(th);
				propertyDescriptor = new PropertyDescriptor("currentPanel", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		}
		catch(Throwable th){
			handleException(th);
		}
		return propertyDescriptor;
	}

	/**
	 * Returns the first public method, own or inherited, whose parameter count and name both
	 * match. Returns null if none matches or if reflection throws. Argument types are ignored, so
	 * overloads of equal arity are not told apart: this class describes both setLetterList(Vector)
	 * and setLetterList(JLabel[]), and a search for setLetterList with 1 parameter returns
	 * whichever getMethods lists first, an order the platform does not specify.
	 */
	public static Method findMethod(Class targetClass, String methodName, int parameterCount){
		try{
			Method[] methods = targetClass.getMethods();
			for(int i = 0; i < methods.length; i++){
				Method method = methods[i];
				Class[] parameterTypes = method.getParameterTypes();
				// The length test comes before the name comparison, so methods of the wrong arity
				// are skipped without comparing strings.
				if(parameterTypes.length != parameterCount){
					continue;
				}
				if(method.getName().equals(methodName) == false){
					continue;
				}
				return method;
			}
		}
		catch(Throwable th){
		}
		return null;
	}

	/**
	 * Describes the three-argument firePropertyChange, with display names propertyName, oldValue
	 * and newValue. If the exact String, Object, Object lookup fails, the fallback takes any
	 * three-parameter method of that name, which may be another overload.
	 */
	public MethodDescriptor firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				// objectClass appears twice for the two Object parameters, and the second
				// expression reads the value the first one just cached.
				Class[] args = {
					(stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")),
					(objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")),
					(objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object"))
				};

				method = getBeanClass().getMethod("firePropertyChange", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "firePropertyChange", 3);
			}
			try{
				ParameterDescriptor[] pds = {
					new ParameterDescriptor(),
					new ParameterDescriptor(),
					new ParameterDescriptor()
				};
				pds[0].setName("arg1");
				pds[0].setDisplayName("propertyName");
				pds[1].setName("arg2");
				pds[1].setDisplayName("oldValue");
				pds[2].setName("arg3");
				pds[2].setDisplayName("newValue");
				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * A zero-argument getter, so the empty ParameterDescriptor array matches its empty parameter
	 * list. The getLetterList, getList, getName, getStartingLabel and getTotalEntries builders
	 * below follow the same pattern.
	 */
	public MethodDescriptor getAceAccessorMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {};

				method = getBeanClass().getMethod("getAceAccessor", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "getAceAccessor", 0);
			}
			try{
				ParameterDescriptor[] pds = {};

				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Gives the Introspector the BeanInfo of ClassListModel's superclass, so inherited properties,
	 * events and methods are merged with those described here. Returns null, meaning no extra
	 * info, when the superclass cannot be found or introspected.
	 */
	public BeanInfo[] getAdditionalBeanInfo(){
		BeanInfo beanInfo = null;
		Class targetSuperclass = null;
		try{
			// The bean class is read through getBeanDescriptor. If that returns null, the
			// NullPointerException lands in the catch and the method returns null.
			targetSuperclass = getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch(Throwable th){
			return null;
		}
		try{
			// Introspector.getBeanInfo uses a BeanInfo class for the superclass when one exists,
			// otherwise reflection. An IntrospectionException leaves beanInfo null, which yields a
			// null result below.
			beanInfo = Introspector.getBeanInfo(targetSuperclass);
		}
		catch(IntrospectionException ie){
		}
		if(beanInfo != null){
			BeanInfo[] beanInfos = { beanInfo };
			return beanInfos;
		}
		return null;
	}

	/**
	 * The value is cached after the first load. If evteto.swing.ClassListModel is missing,
	 * NoClassDefFoundError reaches every caller.
	 */
	public static Class getBeanClass(){
		return (classListModelClass != null) ? classListModelClass : (classListModelClass = loadClass("evteto.swing.ClassListModel"));
	}

	/**
	 * Returns the same name that getBeanClass and getBeanDescriptor load, so all three must change
	 * together.
	 */
	public static String getBeanClassName(){
		return "evteto.swing.ClassListModel";
	}

	/**
	 * Builds a BeanDescriptor with no customizer class. It fills the shared classListModelClass
	 * cache just as getBeanClass does, and returns null if the bean class cannot be loaded.
	 */
	public BeanDescriptor getBeanDescriptor(){
		BeanDescriptor beanDescriptor = null;
		try {
			beanDescriptor = new BeanDescriptor((classListModelClass != null) ? classListModelClass : (classListModelClass = loadClass("evteto.swing.ClassListModel")));
		}
		catch(Throwable th){
		}
		return beanDescriptor;
	}

	/**
	 * The array has a single entry, which is null when propertyChangeEventSetDescriptor could not
	 * build a descriptor.
	 */
	public EventSetDescriptor[] getEventSetDescriptors(){
		try {
			EventSetDescriptor[] eventSetDescriptors = {
				propertyChangeEventSetDescriptor()
			};
			return eventSetDescriptors;
		}
		catch(Throwable th){
			handleException(th);
			return null;
		}
	}

	/**
	 * Same zero-argument lookup as getAceAccessorMethodDescriptor. getLetterList is also the read
	 * method of the letterList property.
	 */
	public MethodDescriptor getLetterListMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {};

				method = getBeanClass().getMethod("getLetterList", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "getLetterList", 0);
			}
			try{
				ParameterDescriptor[] pds = {};

				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Describes the no-argument getList, the non-indexed read method of the list property. The int
	 * overload has its own builder below.
	 */
	public MethodDescriptor getListMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {};

				method = getBeanClass().getMethod("getList", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "getList", 0);
			}
			try{
				ParameterDescriptor[] pds = {};

				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Describes getList(int), the indexed read method of the list property. Its fallback asks
	 * findMethod for a one-parameter getList, which separates it from the no-argument getList by
	 * count alone.
	 */
	public MethodDescriptor getList_intMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {
					int.class
				};

				method = getBeanClass().getMethod("getList", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "getList", 1);
			}
			try{
				ParameterDescriptor[] pds = {
					new ParameterDescriptor()
				};
				pds[0].setName("arg1");
				pds[0].setDisplayName("index");
				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Lists eighteen methods, each from its own builder. A builder that fails contributes a null
	 * entry instead of shortening the array, so every position keeps its method.
	 */
	public MethodDescriptor[] getMethodDescriptors(){
		try {
			MethodDescriptor[] methodDescriptors = {
				addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
				firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor(),
				getAceAccessorMethodDescriptor(),
				getLetterListMethodDescriptor(),
				getList_intMethodDescriptor(),
				getListMethodDescriptor(),
				getNameMethodDescriptor(),
				getStartingLabelMethodDescriptor(),
				getTotalEntriesMethodDescriptor(),
				removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
				setAceAccessor_jadedbAceAccessorMethodDescriptor(),
				setLetterList_comsunjavaswingJLabel__MethodDescriptor(),
				setLetterList_javautilVectorMethodDescriptor(),
				setList_int_jadedbAceObjectMethodDescriptor(),
				setList_jadedbAceObject__MethodDescriptor(),
				setName_javalangStringMethodDescriptor(),
				setStartingLabel_comsunjavaswingJLabelMethodDescriptor(),
				setTotalEntries_intMethodDescriptor()
			};
			return methodDescriptors;
		}
		catch(Throwable th){
			handleException(th);
			return null;
		}
	}

	/**
	 * Zero-argument lookup of getName, which is also the read method of the name property.
	 */
	public MethodDescriptor getNameMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {};

				method = getBeanClass().getMethod("getName", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "getName", 0);
			}
			try{
				ParameterDescriptor[] pds = {};

				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Returns seven descriptors, one per property builder: list is an IndexedPropertyDescriptor
	 * and the other six are plain ones. A null entry marks a property whose descriptor could not
	 * be built.
	 */
	public PropertyDescriptor[] getPropertyDescriptors(){
		try {
			PropertyDescriptor[] propertyDescriptors = {
				aceAccessorPropertyDescriptor(),
				currentPanelPropertyDescriptor(),
				letterListPropertyDescriptor(),
				listPropertyDescriptor(),
				namePropertyDescriptor(),
				startingLabelPropertyDescriptor(),
				totalEntriesPropertyDescriptor()
			};
			return propertyDescriptors;
		}
		catch(Throwable th){
			handleException(th);
			return null;
		}
	}

	/**
	 * Zero-argument lookup of getStartingLabel, which is also the read method of the startingLabel
	 * property.
	 */
	public MethodDescriptor getStartingLabelMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {};

				method = getBeanClass().getMethod("getStartingLabel", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "getStartingLabel", 0);
			}
			try{
				ParameterDescriptor[] pds = {};

				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Zero-argument lookup of getTotalEntries, which is also the read method of the totalEntries
	 * property.
	 */
	public MethodDescriptor getTotalEntriesMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {};

				method = getBeanClass().getMethod("getTotalEntries", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "getTotalEntries", 0);
			}
			try{
				ParameterDescriptor[] pds = {};

				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	// Lookup failures are ignored; each caller falls back on its own.
	private void handleException(Throwable th){
	}

	/**
	 * Pairs getLetterList with the setLetterList overload that takes a Vector; the JLabel-array
	 * overload is described only as a method. If the exact Vector lookup fails, findMethod may
	 * return either one-argument setLetterList. If the returned setter's type does not fit the
	 * getter, the name-based constructor is used instead.
	 */
	public PropertyDescriptor letterListPropertyDescriptor(){
		PropertyDescriptor propertyDescriptor = null;
		try {
			try{
				Method readMethod = null;
				try{
					Class[] args = {};

					readMethod = getBeanClass().getMethod("getLetterList", args);
				}
				catch(Throwable th){
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getLetterList", 0);
				}

				Method writeMethod = null;
				try{
					Class[] args = { (vectorClass != null) ? vectorClass : (vectorClass = loadClass("java.util.Vector")) };

					writeMethod = getBeanClass().getMethod("setLetterList", args);
				}
				catch(Throwable th){
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setLetterList", 1);
				}
				propertyDescriptor = new PropertyDescriptor("letterList", readMethod, writeMethod);
			}
			catch(Throwable th){
				handleException(th);
				propertyDescriptor = new PropertyDescriptor("letterList", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		}
		catch(Throwable th){
			handleException(th);
		}
		return propertyDescriptor;
	}

	/**
	 * Builds the indexed list property from four methods: getList() and setList(AceObject[]) for
	 * the whole array, and getList(int) and setList(int, AceObject) for single elements. Each
	 * lookup falls back on its own, and findMethod tells the overloads apart only by parameter
	 * count: 0 or 1 for getList, 1 or 2 for setList.
	 */
	public IndexedPropertyDescriptor listPropertyDescriptor(){
		IndexedPropertyDescriptor propertyDescriptor = null;
		try {
			try{
				Method readMethod = null;
				try{
					Class[] args = {};

					readMethod = getBeanClass().getMethod("getList", args);
				}
				catch(Throwable th){
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getList", 0);
				}

				Method writeMethod = null;
				try{
					Class[] args = { (aceObjectArrayClass != null) ? aceObjectArrayClass : (aceObjectArrayClass = loadClass("[Ljade.db.AceObject;")) };

					writeMethod = getBeanClass().getMethod("setList", args);
				}
				catch(Throwable th){
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setList", 1);
				}

				Method indexedReadMethod = null;
				try{
					// Primitive parameter types come from int.class, so no loadClass is needed; only
					// the lookup itself can fail.
					Class[] args = { int.class };

					indexedReadMethod = getBeanClass().getMethod("getList", args);
				}
				catch(Throwable th){
					handleException(th);
					indexedReadMethod = findMethod(getBeanClass(), "getList", 1);
				}

				Method indexedWriteMethod = null;
				try{
					Class[] args = { int.class, (aceObjectClass != null) ? aceObjectClass : (aceObjectClass = loadClass("jade.db.AceObject")) };

					indexedWriteMethod = getBeanClass().getMethod("setList", args);
				}
				catch(Throwable th){
					handleException(th);
					indexedWriteMethod = findMethod(getBeanClass(), "setList", 2);
				}
				// IndexedPropertyDescriptor checks that the indexed methods take an int index and
				// that their element type agrees with the array type of the plain methods. A
				// mismatch throws and selects the name-based constructor below.
				propertyDescriptor = new IndexedPropertyDescriptor("list", readMethod, writeMethod, indexedReadMethod, indexedWriteMethod);
			}
			catch(Throwable th){
				handleException(th);
				// The name-based form looks up getList, setList and their indexed forms on the
				// bean class by naming convention.
				propertyDescriptor = new IndexedPropertyDescriptor("list", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		}
		catch(Throwable th){
			handleException(th);
		}
		return propertyDescriptor;
	}

	/**
	 * The name property pairs getName with setName(String). It shares the stringClass cache with
	 * the firePropertyChange and setName builders, and whichever runs first loads the class.
	 */
	public PropertyDescriptor namePropertyDescriptor(){
		PropertyDescriptor propertyDescriptor = null;
		try {
			try{
				Method readMethod = null;
				try{
					Class[] args = {};

					readMethod = getBeanClass().getMethod("getName", args);
				}
				catch(Throwable th){
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getName", 0);
				}

				Method writeMethod = null;
				try{
					Class[] args = { (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")) };

					writeMethod = getBeanClass().getMethod("setName", args);
				}
				catch(Throwable th){
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setName", 1);
				}
				propertyDescriptor = new PropertyDescriptor("name", readMethod, writeMethod);
			}
			catch(Throwable th){
				handleException(th);
				propertyDescriptor = new PropertyDescriptor("name", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		}
		catch(Throwable th){
			handleException(th);
		}
		return propertyDescriptor;
	}

	/**
	 * Describes the propertyChange event set: listener type PropertyChangeListener, its
	 * propertyChange method, and the bean's add and remove listener methods. If the
	 * explicit-method constructor throws, the fallback passes the same method names as strings and
	 * lets EventSetDescriptor resolve them on the bean class.
	 */
	public EventSetDescriptor propertyChangeEventSetDescriptor(){
		EventSetDescriptor eventDescriptor = null;
		try {
			try{
				// Built before the add/remove lookups; a null from it does not make the constructor
				// below throw, the descriptor then holds a null listener method.
				MethodDescriptor[] listenerMethodDescriptors = { propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor() };

				Method addListenerMethod = null;
				try{
					Class[] args = { (propertyChangeListenerClass != null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) };

					addListenerMethod = getBeanClass().getMethod("addPropertyChangeListener", args);
				}
				catch(Throwable th){
					handleException(th);
					addListenerMethod = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
				}

				Method removeListenerMethod = null;
				try{
					Class[] args = { (propertyChangeListenerClass != null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) };

					removeListenerMethod = getBeanClass().getMethod("removePropertyChangeListener", args);
				}
				catch(Throwable th){
					handleException(th);
					removeListenerMethod = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
				}
				// If PropertyChangeListener cannot be loaded, this expression throws, the
				// fallback's own load throws too, and the outer catch returns null.
				eventDescriptor = new EventSetDescriptor("propertyChange", (propertyChangeListenerClass != null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")), listenerMethodDescriptors, addListenerMethod, removeListenerMethod);
			}
			catch(Throwable th){
				handleException(th);
				String[] listenerMethodNames = { "propertyChange" };
				eventDescriptor = new EventSetDescriptor(getBeanClass(), "propertyChange", (propertyChangeListenerClass != null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")), listenerMethodNames, "addPropertyChangeListener", "removePropertyChangeListener");
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return eventDescriptor;
	}

	/**
	 * Looks up propertyChange on the PropertyChangeListener interface, not on the bean class,
	 * because this descriptor names the method listeners receive. Its one parameter is displayed
	 * as evt.
	 */
	public MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {
					(propertyChangeEventClass != null) ? propertyChangeEventClass : (propertyChangeEventClass = loadClass("java.beans.PropertyChangeEvent"))
				};

				method = ((propertyChangeListenerClass != null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener"))).getMethod("propertyChange", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod((propertyChangeListenerClass != null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")), "propertyChange", 1);
			}
			try{
				ParameterDescriptor[] pds = {
					new ParameterDescriptor()
				};
				pds[0].setName("arg1");
				pds[0].setDisplayName("evt");
				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Mirror of the add builder for removePropertyChangeListener, with the same listener display
	 * name for its one parameter.
	 */
	public MethodDescriptor removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {
					(propertyChangeListenerClass != null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener"))
				};

				method = getBeanClass().getMethod("removePropertyChangeListener", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
			}
			try{
				ParameterDescriptor[] pds = {
					new ParameterDescriptor()
				};
				pds[0].setName("arg1");
				pds[0].setDisplayName("listener");
				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Describes setAceAccessor(AceAccessor), the write method of the aceAccessor property. Its
	 * parameter is displayed as model.
	 */
	public MethodDescriptor setAceAccessor_jadedbAceAccessorMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {
					(aceAccessorClass != null) ? aceAccessorClass : (aceAccessorClass = loadClass("jade.db.AceAccessor"))
				};

				method = getBeanClass().getMethod("setAceAccessor", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "setAceAccessor", 1);
			}
			try{
				ParameterDescriptor[] pds = {
					new ParameterDescriptor()
				};
				pds[0].setName("arg1");
				pds[0].setDisplayName("model");
				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Describes the setLetterList overload that takes a JLabel array. Its fallback and the Vector
	 * builder's fallback both ask findMethod for a one-parameter setLetterList, so when the exact
	 * lookups fail both may receive the same method.
	 */
	public MethodDescriptor setLetterList_comsunjavaswingJLabel__MethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {
					(jLabelArrayClass != null) ? jLabelArrayClass : (jLabelArrayClass = loadClass("[Ljavax.swing.JLabel;"))
				};

				method = getBeanClass().getMethod("setLetterList", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "setLetterList", 1);
			}
			try{
				ParameterDescriptor[] pds = {
					new ParameterDescriptor()
				};
				pds[0].setName("arg1");
				pds[0].setDisplayName("letter");
				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Describes setLetterList(Vector), the overload the letterList property also uses as its write
	 * method. Its parameter is displayed as letter.
	 */
	public MethodDescriptor setLetterList_javautilVectorMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {
					(vectorClass != null) ? vectorClass : (vectorClass = loadClass("java.util.Vector"))
				};

				method = getBeanClass().getMethod("setLetterList", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "setLetterList", 1);
			}
			try{
				ParameterDescriptor[] pds = {
					new ParameterDescriptor()
				};
				pds[0].setName("arg1");
				pds[0].setDisplayName("letter");
				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Describes the indexed writer setList(int, AceObject). The fallback searches for two
	 * parameters, which separates it from the one-parameter array setter.
	 */
	public MethodDescriptor setList_int_jadedbAceObjectMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {
					int.class,
					(aceObjectClass != null) ? aceObjectClass : (aceObjectClass = loadClass("jade.db.AceObject"))
				};

				method = getBeanClass().getMethod("setList", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "setList", 2);
			}
			try{
				ParameterDescriptor[] pds = {
					new ParameterDescriptor(),
					new ParameterDescriptor()
				};
				pds[0].setName("arg1");
				pds[0].setDisplayName("index");
				pds[1].setName("arg2");
				pds[1].setDisplayName("list");
				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Describes setList taking an AceObject array, the non-indexed writer of the list property.
	 * Its parameter is displayed as list.
	 */
	public MethodDescriptor setList_jadedbAceObject__MethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {
					(aceObjectArrayClass != null) ? aceObjectArrayClass : (aceObjectArrayClass = loadClass("[Ljade.db.AceObject;"))
				};

				method = getBeanClass().getMethod("setList", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "setList", 1);
			}
			try{
				ParameterDescriptor[] pds = {
					new ParameterDescriptor()
				};
				pds[0].setName("arg1");
				pds[0].setDisplayName("list");
				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Describes setName(String), the write method of the name property. Its parameter is displayed
	 * as name.
	 */
	public MethodDescriptor setName_javalangStringMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {
					(stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))
				};

				method = getBeanClass().getMethod("setName", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "setName", 1);
			}
			try{
				ParameterDescriptor[] pds = {
					new ParameterDescriptor()
				};
				pds[0].setName("arg1");
				pds[0].setDisplayName("name");
				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Describes setStartingLabel(JLabel), sharing the jLabelClass cache with
	 * startingLabelPropertyDescriptor. Its parameter is displayed as label.
	 */
	public MethodDescriptor setStartingLabel_comsunjavaswingJLabelMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {
					(jLabelClass != null) ? jLabelClass : (jLabelClass = loadClass("javax.swing.JLabel"))
				};

				method = getBeanClass().getMethod("setStartingLabel", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "setStartingLabel", 1);
			}
			try{
				ParameterDescriptor[] pds = {
					new ParameterDescriptor()
				};
				pds[0].setName("arg1");
				pds[0].setDisplayName("label");
				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * The int parameter type comes from int.class, so only the method lookup itself can fail. The
	 * parameter is displayed as total.
	 */
	public MethodDescriptor setTotalEntries_intMethodDescriptor(){
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try{
				Class[] args = {
					int.class
				};

				method = getBeanClass().getMethod("setTotalEntries", args);
			}
			catch(Throwable th){
				handleException(th);
				method = findMethod(getBeanClass(), "setTotalEntries", 1);
			}
			try{
				ParameterDescriptor[] pds = {
					new ParameterDescriptor()
				};
				pds[0].setName("arg1");
				pds[0].setDisplayName("total");
				methodDescriptor = new MethodDescriptor(method, pds);
			}
			catch(Throwable th){
				handleException(th);
				methodDescriptor = new MethodDescriptor(method);
			}
		}
		catch(Throwable th){
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * The startingLabel property pairs getStartingLabel with setStartingLabel(JLabel), using the
	 * same staged lookup and fallback as the other plain properties.
	 */
	public PropertyDescriptor startingLabelPropertyDescriptor(){
		PropertyDescriptor propertyDescriptor = null;
		try {
			try{
				Method readMethod = null;
				try{
					Class[] args = {};

					readMethod = getBeanClass().getMethod("getStartingLabel", args);
				}
				catch(Throwable th){
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getStartingLabel", 0);
				}

				Method writeMethod = null;
				try{
					Class[] args = { (jLabelClass != null) ? jLabelClass : (jLabelClass = loadClass("javax.swing.JLabel")) };

					writeMethod = getBeanClass().getMethod("setStartingLabel", args);
				}
				catch(Throwable th){
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setStartingLabel", 1);
				}
				propertyDescriptor = new PropertyDescriptor("startingLabel", readMethod, writeMethod);
			}
			catch(Throwable th){
				handleException(th);
				propertyDescriptor = new PropertyDescriptor("startingLabel", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		}
		catch(Throwable th){
			handleException(th);
		}
		return propertyDescriptor;
	}

	/**
	 * The totalEntries property pairs getTotalEntries with setTotalEntries(int). The first
	 * constructor accepts the pair only if the getter returns int. Otherwise it throws and the
	 * name-based constructor is tried.
	 */
	public PropertyDescriptor totalEntriesPropertyDescriptor(){
		PropertyDescriptor propertyDescriptor = null;
		try {
			try{
				Method readMethod = null;
				try{
					Class[] args = {};

					readMethod = getBeanClass().getMethod("getTotalEntries", args);
				}
				catch(Throwable th){
					handleException(th);
					readMethod = findMethod(getBeanClass(), "getTotalEntries", 0);
				}

				Method writeMethod = null;
				try{
					Class[] args = { int.class };

					writeMethod = getBeanClass().getMethod("setTotalEntries", args);
				}
				catch(Throwable th){
					handleException(th);
					writeMethod = findMethod(getBeanClass(), "setTotalEntries", 1);
				}
				propertyDescriptor = new PropertyDescriptor("totalEntries", readMethod, writeMethod);
			}
			catch(Throwable th){
				handleException(th);
				propertyDescriptor = new PropertyDescriptor("totalEntries", getBeanClass());
			}
			propertyDescriptor.setBound(true);
		}
		catch(Throwable th){
			handleException(th);
		}
		return propertyDescriptor;
	}
}
