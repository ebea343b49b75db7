/*
 * Describes the evteto.swing.IndexSelector class to the JavaBeans Introspector: which of its
 * public methods to expose, one expert indexed property named index, no event sets, and the
 * superclass's BeanInfo to merge in. Every method descriptor is built the same way: look the
 * method up by exact parameter types, fall back to findMethod by name and parameter count, then
 * wrap it with named parameters, or without names if that fails. Parameter types and the bean
 * class are loaded by name through loadClass and cached in the static fields at the end. Failures
 * go to handleException, whose body is empty, so a descriptor that can't be built comes back as
 * null rather than as an exception.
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
 * The index selection bean info
 */
public class IndexSelectorBeanInfo extends SimpleBeanInfo {

    /**

     * Method addMouseListener_int_javaawteventMouseListenerMethodDescriptor.

     *

     * @return MethodDescriptor

     */

public MethodDescriptor
addMouseListener_int_javaawteventMouseListenerMethodDescriptor() {

        // Stays null, and is returned as null, when neither MethodDescriptor constructor call
        // completes.
        MethodDescriptor md = null;
        try {

                Method method = null;

                // First try: the exact public method addMouseListener(int, MouseListener) on the
                // bean class. getMethod throws NoSuchMethodException when that signature is
                // absent, and loadClass may throw NoClassDefFoundError; the catch below takes
                // both.
                try {

                        Class[] args = new Class[2];

                        args[0] = Integer.TYPE;
                        // MouseListener is loaded once and cached in mouseListenerClass, and the
                        // other listener builders reuse the same field.
                        args[1] = mouseListenerClass != null ? mouseListenerClass :
                        (mouseListenerClass =

                         loadClass(

                         "java.awt.event.MouseListener"));

                        method = getBeanClass().getMethod(
                            "addMouseListener",

                            args);

                }

                catch (Throwable th) {

                        handleException(th);

                        // Fallback: the first public addMouseListener with two parameters,
                        // whatever their types; findMethod returns null when there is none.
                        method = findMethod(getBeanClass(),

                                                    "addMouseListener", 2);

                }

                // Names the parameters for builder tools in declaration order: arg1 is shown as
                // position and arg2 as l.
                try {

                        ParameterDescriptor[] pds = new ParameterDescriptor[2];
                        pds[0] = new ParameterDescriptor();
                        pds[0].setName("arg1");

                        pds[0].setDisplayName("position");
                        pds[1] = new ParameterDescriptor();
                        pds[1].setName("arg2");

                        pds[1].setDisplayName("l");
                        md = new MethodDescriptor(method, pds);

                }

                catch (Throwable th) {
                        handleException(th);
                        // Descriptor without parameter names, used when the named one can't be
                        // built.
                        md = new MethodDescriptor(method);
                }

        }

        catch (Throwable th) {
                // Catches anything thrown outside the inner blocks, including from the fallback
                // constructor; md is then returned as null.
                handleException(th);
        }

        return md;

}

    /**

     * Method addMouseListener_javaawteventMouseListenerMethodDescriptor.

     *

     * @return MethodDescriptor

     */

public MethodDescriptor
addMouseListener_javaawteventMouseListenerMethodDescriptor() {

        // Same steps as the two-argument variant, this time for addMouseListener(MouseListener)
        // alone.
        MethodDescriptor md = null;
        try {

                Method method = null;
                try {

                        Class[] args = new Class[1];

                        args[0] =

                                mouseListenerClass != null ? mouseListenerClass :

                                (mouseListenerClass = loadClass("java.awt.event.MouseListener"));

                        method = getBeanClass().getMethod(
                            "addMouseListener",

                            args);

                }

                catch (Throwable th) {
                        handleException(th);

                        // Fallback: the first public addMouseListener that takes exactly one
                        // parameter.
                        method = findMethod(getBeanClass(),

                                                    "addMouseListener", 1);

                }

                try {

                        ParameterDescriptor[] pds = new ParameterDescriptor[1];
                        pds[0] = new ParameterDescriptor();
                        pds[0].setName("arg1");

                        pds[0].setDisplayName("l");
                        md = new MethodDescriptor(method, pds);

                }

                catch (Throwable th) {
                        handleException(th);
                        md = new MethodDescriptor(method);
                }

        }

        catch (Throwable th) {
                handleException(th);
        }

        return md;

}

        /**
         * Loads a class by its binary name through Class.forName; array types use the JVM form, so
         * "[Ljavax.swing.JLabel;" yields JLabel[]. A missing class becomes NoClassDefFoundError,
         * an Error rather than a checked exception, so callers need no throws clause and their
         * catch (Throwable) blocks still take it.
         */
        static Class loadClass(String s) {

        try {

                return Class.forName(s);

        }

        catch (ClassNotFoundException e) {

                throw new NoClassDefFoundError(e.getMessage());

        }

}

/**
 * Returns the first public method whose parameter count and name both match, or null when none
 * matches or anything is thrown. Parameter types are ignored, so with overloads of equal arity the
 * result follows the order of getMethods, which is unspecified; findMethod(cls, "setIndex", 1)
 * returns whichever one-argument setIndex comes first.
 */
public static Method findMethod(Class cls, String methodName,

                                       int  numParams) {

        try {

                // getMethods lists public members only, inherited ones included, so a non-public
                // method with the right name is never found.
                Method methods[] = cls.getMethods();

                for (int i = 0; i < methods.length; i++) {

                        Method method = methods[i];

                        if (method.getParameterTypes().length != numParams)

                                continue;

                        if (method.getName().equals(methodName))

                                return method;

                }

                return null;

        }

        catch (Throwable th) {

                return null;

        }

}

        /**
         * Supplies the superclass's BeanInfo so the Introspector merges the superclass's
         * descriptors with the ones declared here. Returns null when the superclass can't be
         * reached or when introspecting it fails, since the IntrospectionException is dropped and
         * bi stays null.
         */
        public BeanInfo[] getAdditionalBeanInfo () {
                BeanInfo bi = null;
                Class superClass = null; 
                try { 
                        // getBeanDescriptor returns null when the bean class can't be loaded; the
                        // NullPointerException that follows is caught here and ends the method
                        // with null.
                        superClass = getBeanDescriptor().getBeanClass().getSuperclass(); 
                } catch (Throwable b) { 
                        return null; 
                } 
                try { 
                        bi = Introspector.getBeanInfo(superClass); 
                } catch (IntrospectionException ex) { 
                } 
                if (bi != null) { 
                        // Wraps the single BeanInfo in a one-element array, the form this method
                        // must return.
                        BeanInfo[] result = new BeanInfo[1]; 
                        result[0] = bi; 
                        return result; 
                } 
                return null; 
        } 
        /**
         * Static, lazily loaded and cached bean class that every lookup here goes through; if
         * IndexSelector can't be found, each call throws NoClassDefFoundError from loadClass.
         */
        public static Class getBeanClass () {
                return  indexSelectorClass != null ? indexSelectorClass : 
                        (indexSelectorClass = 
                        loadClass(
"evteto.swing.IndexSelector"
                                )); 
        }
	/**
	 * Gives the name as a constant without loading the class.
	 */
	public static String getBeanClassName () {
		return "evteto.swing.IndexSelector"; 
	}
        /**
         * Shares the cached indexSelectorClass field with getBeanClass; a loading failure is
         * swallowed and null is returned, which getAdditionalBeanInfo handles through its own
         * catch.
         */
        public BeanDescriptor getBeanDescriptor() {

        BeanDescriptor bd = null;

        try {

                bd = new BeanDescriptor(

                                     indexSelectorClass != null ? indexSelectorClass

                                     : (indexSelectorClass = loadClass(

"evteto.swing.IndexSelector"

                                                         )));

                 

        }

        catch (Throwable th) {

                 

        }

         

        return bd;

}

    /**

     * Method getEventSetDescriptors.

     *

     * @return EventSetDescriptor[]

     */

    public EventSetDescriptor[] getEventSetDescriptors() {

        try {

                // An empty array, unlike null, tells the Introspector the bean has no event sets
                // instead of asking it to find them by reflection.
                EventSetDescriptor[] eventSets =  new EventSetDescriptor[0];

                 

                return eventSets;

        }

        catch (Throwable th) {

                handleException(th);

        }

         

        return null;

    }

    /**

     * Method getIndexMethodDescriptor.

     *

     * @return MethodDescriptor

     */

	public MethodDescriptor
getIndexMethodDescriptor() {

	 	// Describes getIndex() with no parameters, so the parameter array is empty.
	 	MethodDescriptor md = null; 
	 	try { 

	 		Method method = null; 

	 		try { 

	 			Class[] args = new Class[0]; 
	 			method = getBeanClass().getMethod(
"getIndex", 
	 			args); 

	 		} 

	 		catch (Throwable th) { 
	 		 	handleException(th); 

	 			// Fallback: the first public getIndex taking no parameters.
	 			method = findMethod(getBeanClass(), 
"getIndex", 
	 			0); 

	 		} 

	 		try { 

	 			ParameterDescriptor[] pds = new ParameterDescriptor[0]; 
	 			md = new MethodDescriptor(method, pds); 

	 		} 

	 		catch (Throwable th) { 
	 		 	handleException(th); 
	 			md = new MethodDescriptor(method); 
	 		} 

	 	} 

	 	catch (Throwable th) { 
	 		handleException(th); 
	 	} 

		 
		return md; 
	 
	} 

    /**

     * Method getIndex_intMethodDescriptor.

     *

     * @return MethodDescriptor

     */

	public MethodDescriptor
getIndex_intMethodDescriptor() {

	 	// Describes getIndex(int), the indexed read method of the index property, with its one
	 	// parameter shown as position.
	 	MethodDescriptor md = null; 
	 	try { 

	 		Method method = null; 

	 		try { 

	 			Class[] args = new Class[1]; 

	 			args[0] =
Integer.TYPE; 
	 			method = getBeanClass().getMethod(
"getIndex", 
	 			args); 

	 		} 

	 		catch (Throwable th) { 
	 		 	handleException(th); 

	 			// Fallback: the first public one-argument getIndex.
	 			method = findMethod(getBeanClass(), 
"getIndex", 
	 			1); 

	 		} 

	 		try { 

	 			ParameterDescriptor[] pds = new ParameterDescriptor[1]; 
	 			pds[0] = new ParameterDescriptor(); 
	 			pds[0].setName("arg1"); 
	 			pds[0].setDisplayName("position"); 
	 			md = new MethodDescriptor(method, pds); 

	 		} 

	 		catch (Throwable th) { 
	 		 	handleException(th); 
	 			md = new MethodDescriptor(method); 
	 		} 

	 	} 

	 	catch (Throwable th) { 
	 		handleException(th); 
	 	} 

		 
		return md; 
	 
	} 

    /**

     * Method getMethodDescriptors.

     *

     * @return MethodDescriptor[]

     */

    public MethodDescriptor[] getMethodDescriptors() {

        try {

                // Nine descriptors, one per builder. An entry is null when its builder failed,
                // because each builder returns null instead of throwing.
                MethodDescriptor[] methodDescriptors = new MethodDescriptor[] {

                    addMouseListener_int_javaawteventMouseListenerMethodDescriptor(),

                    addMouseListener_javaawteventMouseListenerMethodDescriptor(),

                    getIndex_intMethodDescriptor(),

                    getIndexMethodDescriptor(),

                    main_javalangString__MethodDescriptor(),

                    removeMouseListener_int_javaawteventMouseListenerMethodDescriptor(),

                    removeMouseListener_javaawteventMouseListenerMethodDescriptor(),

                    setIndex_comsunjavaswingJLabel__MethodDescriptor(),

                    setIndex_int_comsunjavaswingJLabelMethodDescriptor()};

                 

                return methodDescriptors;

        }

        catch (Throwable th) {

                handleException(th);

        }

         

        return null;

    }

    /**

     * Method getPropertyDescriptors.

     *

     * @return PropertyDescriptor[]

     */

    public PropertyDescriptor[] getPropertyDescriptors() {

        try {

                // Returning a non-null array means the Introspector uses only these descriptors,
                // so index is the single property exposed; the entry is null if
                // indexPropertyDescriptor failed.
                PropertyDescriptor[] properties =  new PropertyDescriptor[] {
indexPropertyDescriptor()
};

                 

                return properties;

        }

        catch (Throwable th) {

                handleException(th);

        }

         

        return null;

    }

    /**

     * Method handleException.

     *

     * @param t Throwable

     */

    private void handleException(Throwable t) {

    }

    /**

     * Method indexPropertyDescriptor.

     *

     * @return IndexedPropertyDescriptor

     */

public IndexedPropertyDescriptor
indexPropertyDescriptor() {

        // Returned as null when the explicit constructor and the fallback constructor both throw,
        // because the fallback's exception jumps past setExpert to the outer catch.
        IndexedPropertyDescriptor idp = null;
        try {

                try {

                        {

                                // The four accessors of the indexed property, each found by exact
                                // signature and then by name and arity: getIndex(),
                                // setIndex(JLabel[]), getIndex(int) and setIndex(int, JLabel).
                                Method readMethod = null;
                                Method writeMethod = null;
                                Method indexedReadMethod = null;
                                Method indexedWriteMethod = null;
                                {

                                        Method method = null;

                                        try {

                                                Class[] args = new Class[0];

                                                method = getBeanClass().getMethod(
                                                    "getIndex",

                                                    args);

                                        }

                                        catch (Throwable th) {

                                                handleException(th);

                                                method =
findMethod(getBeanClass(), "getIndex", 0);

                                        }
                                        readMethod = method;

                                }
                                {

                                        Method method = null;

                                        try {

                                                Class[] args = new Class[1];

                                                // JLabel[] is loaded by its array binary name and
                                                // cached in jLabelArrayClass, the same field the
                                                // setIndex(JLabel[]) method builder uses.
                                                args[0] =
                                                        jLabelArrayClass != null ? jLabelArrayClass :

                                                        (jLabelArrayClass = loadClass("[Ljavax.swing.JLabel;"));

                                                method = getBeanClass().getMethod(
                                                    "setIndex",

                                                    args);

                                        }

                                        catch (Throwable th) {

                                                handleException(th);

                                                // The fallback takes any one-argument setIndex; if
                                                // the bean has more than one, the one chosen follows
                                                // the order of getMethods.
                                                method =
findMethod(getBeanClass(), "setIndex", 1);

                                        }
                                        writeMethod = method;

                                }
                                {

                                        Method method = null;

                                        try {

                                                Class[] args = new Class[1];

                                                args[0] =

                                                        Integer.TYPE;

                                                method = getBeanClass().getMethod(
                                                    "getIndex",

                                                    args);

                                        }

                                        catch (Throwable th) {

                                                handleException(th);

                                                method =
findMethod(getBeanClass(), "getIndex", 1);

                                        }
                                        indexedReadMethod = method;

                                }
                                {

                                        Method method = null;

                                        try {

                                                Class[] args = new Class[2];

                                                args[0] =

                                                        Integer.TYPE;
                                                args[1] =
                                                        jLabelClass != null ? jLabelClass :

                                                        (jLabelClass = loadClass("javax.swing.JLabel"));

                                                method = getBeanClass().getMethod(
                                                    "setIndex", args);

                                        }

                                        catch (Throwable th) {

                                                handleException(th);

                                                method =
findMethod(getBeanClass(), "setIndex", 2);

                                        }
                                        indexedWriteMethod = method;

                                }
                                // The constructor checks that the four methods fit together as one
                                // indexed property, for example that the array read type is an
                                // array of the indexed element type, and throws
                                // IntrospectionException otherwise, which the catch below takes.
                                idp =
                                new IndexedPropertyDescriptor(
                                        "index",

                                        readMethod,

                                        writeMethod,

                                        indexedReadMethod,

                                        indexedWriteMethod);

                        }

                }

                catch (Throwable th) {

                        handleException(th);
                        // Fallback that lets the Introspector find the accessors through the
                        // getIndex/setIndex naming pattern instead; if this also throws, idp stays
                        // null.
                        idp =
                        new IndexedPropertyDescriptor(

                                "index", getBeanClass());

                }

                // Marks index as an expert property, which builder tools can keep out of their
                // ordinary view.
                idp.setExpert(true);

        }

        catch (Throwable th) {

                handleException(th);

        }

         

        return idp;

}

    /**

     * Method main_javalangString__MethodDescriptor.

     *

     * @return MethodDescriptor

     */

	public MethodDescriptor
main_javalangString__MethodDescriptor() {

	 	// Describes the static main(String[]) of the bean class; String[] is loaded by its array
	 	// binary name and cached in stringArrayClass.
	 	MethodDescriptor md = null; 
	 	try { 

	 		Method method = null; 

	 		try { 

	 			Class[] args = new Class[1]; 

	 			args[0] =

	 				stringArrayClass != null ? stringArrayClass :

	 				(stringArrayClass = loadClass("[Ljava.lang.String;"));
 
	 			method = getBeanClass().getMethod(
"main", 
	 			args); 

	 		} 

	 		catch (Throwable th) { 
	 		 	handleException(th); 

	 			method = findMethod(getBeanClass(), 
"main", 
	 			1); 

	 		} 

	 		try { 

	 			ParameterDescriptor[] pds = new ParameterDescriptor[1]; 
	 			pds[0] = new ParameterDescriptor(); 
	 			pds[0].setName("arg1"); 
	 			pds[0].setDisplayName("args"); 
	 			md = new MethodDescriptor(method, pds); 

	 		} 

	 		catch (Throwable th) { 
	 		 	handleException(th); 
	 			md = new MethodDescriptor(method); 
	 		} 

	 	} 

	 	catch (Throwable th) { 
	 		handleException(th); 
	 	} 

		 
		return md; 
	 
	} 

    /**

     * Method removeMouseListener_int_javaawteventMouseListenerMethodDescriptor.

     *

     * @return MethodDescriptor

     */

public MethodDescriptor
removeMouseListener_int_javaawteventMouseListenerMethodDescriptor() {

        // Counterpart of the addMouseListener(int, MouseListener) builder, for
        // removeMouseListener, with the same parameter names.
        MethodDescriptor md = null;
        try {

                Method method = null;

                try {

                        Class[] args = new Class[2];

                        args[0] =

                                Integer.TYPE;
                        args[1] =
                                mouseListenerClass != null ? mouseListenerClass :

                                (mouseListenerClass =

                                 loadClass(

                                 "java.awt.event.MouseListener"));

                        method = getBeanClass().getMethod(
                            "removeMouseListener",

                            args);

                }

                catch (Throwable th) {

                        handleException(th);

                        method = findMethod(getBeanClass(),

                                                    "removeMouseListener", 2);

                }

                try {

                        ParameterDescriptor[] pds = new ParameterDescriptor[2];
                        pds[0] = new ParameterDescriptor();
                        pds[0].setName("arg1");

                        pds[0].setDisplayName("position");
                        pds[1] = new ParameterDescriptor();
                        pds[1].setName("arg2");

                        pds[1].setDisplayName("l");
                        md = new MethodDescriptor(method, pds);

                }

                catch (Throwable th) {
                        handleException(th);
                        md = new MethodDescriptor(method);
                }

        }

        catch (Throwable th) {
                handleException(th);
        }

        return md;

}

    /**

     * Method removeMouseListener_javaawteventMouseListenerMethodDescriptor.

     *

     * @return MethodDescriptor

     */

public MethodDescriptor
removeMouseListener_javaawteventMouseListenerMethodDescriptor() {

        // Counterpart of the one-argument addMouseListener builder, for
        // removeMouseListener(MouseListener).
        MethodDescriptor md = null;
        try {

                Method method = null;

                try {

                        Class[] args = new Class[1];

                        args[0] =

                                mouseListenerClass != null ? mouseListenerClass :

                                (mouseListenerClass = loadClass("java.awt.event.MouseListener"));

                        method = getBeanClass().getMethod(
                            "removeMouseListener",

                            args);

                }

                catch (Throwable th) {
                        handleException(th);

                        method = findMethod(getBeanClass(),

                                                    "removeMouseListener", 1);

                }

                try {

                        ParameterDescriptor[] pds = new ParameterDescriptor[1];
                        pds[0] = new ParameterDescriptor();
                        pds[0].setName("arg1");

                        pds[0].setDisplayName("l");
                        md = new MethodDescriptor(method, pds);

                }

                catch (Throwable th) {
                        handleException(th);
                        md = new MethodDescriptor(method);
                }

        }

        catch (Throwable th) {
                handleException(th);
        }

        return md;

}

    /**

     * Method setIndex_comsunjavaswingJLabel__MethodDescriptor.

     *

     * @return MethodDescriptor

     */

	public MethodDescriptor
setIndex_comsunjavaswingJLabel__MethodDescriptor() {

	 	// Describes setIndex(JLabel[]), the whole-array write method of the index property, with
	 	// its parameter shown as labels.
	 	MethodDescriptor md = null; 
	 	try { 

	 		Method method = null; 

	 		try { 

	 			Class[] args = new Class[1]; 

	 			args[0] =

	 				jLabelArrayClass != null ? jLabelArrayClass :

	 				(jLabelArrayClass = loadClass("[Ljavax.swing.JLabel;"));
 
	 			method = getBeanClass().getMethod(
"setIndex", 
	 			args); 

	 		} 

	 		catch (Throwable th) { 
	 		 	handleException(th); 

	 			method = findMethod(getBeanClass(), 
"setIndex", 
	 			1); 

	 		} 

	 		try { 

	 			ParameterDescriptor[] pds = new ParameterDescriptor[1]; 
	 			pds[0] = new ParameterDescriptor(); 
	 			pds[0].setName("arg1"); 
	 			pds[0].setDisplayName("labels"); 
	 			md = new MethodDescriptor(method, pds); 

	 		} 

	 		catch (Throwable th) { 
	 		 	handleException(th); 
	 			md = new MethodDescriptor(method); 
	 		} 

	 	} 

	 	catch (Throwable th) { 
	 		handleException(th); 
	 	} 

		 
		return md; 
	 
	} 

    /**

     * Method setIndex_int_comsunjavaswingJLabelMethodDescriptor.

     *

     * @return MethodDescriptor

     */

	public MethodDescriptor
setIndex_int_comsunjavaswingJLabelMethodDescriptor() {

	 	// Describes setIndex(int, JLabel), the indexed write method, with its parameters shown as
	 	// position and label.
	 	MethodDescriptor md = null; 
	 	try { 

	 		Method method = null; 

	 		try { 

	 			Class[] args = new Class[2]; 

	 			args[0] =

	 				Integer.TYPE; 
	 			// JLabel is cached in jLabelClass, the same field indexPropertyDescriptor uses for
	 			// its indexed write method.
	 			args[1] =
jLabelClass != null ? jLabelClass : 
	 				 (jLabelClass =

	 					 loadClass(

	 					 	"javax.swing.JLabel"

	 								))
; 
	 			method = getBeanClass().getMethod(
"setIndex", 
	 			args); 

	 		} 

	 		catch (Throwable th) { 
	 		 	handleException(th); 

	 			method = findMethod(getBeanClass(), 
"setIndex", 
	 			2); 

	 		} 

	 		try { 

	 			ParameterDescriptor[] pds = new ParameterDescriptor[2]; 
	 			pds[0] = new ParameterDescriptor(); 
	 			pds[0].setName("arg1"); 
	 			pds[0].setDisplayName("position"); 
	 			pds[1] = new ParameterDescriptor(); 
	 			pds[1].setName("arg2"); 
	 			pds[1].setDisplayName("label"); 
	 			md = new MethodDescriptor(method, pds); 

	 		} 

	 		catch (Throwable th) { 
	 		 	handleException(th); 
	 			md = new MethodDescriptor(method); 
	 		} 

	 	} 

	 	catch (Throwable th) { 
	 		handleException(th); 
	 	} 

		 
		return md; 
	 
	} 

    /**

     * Field indexSelectorClass.

     */

    static Class indexSelectorClass;

    /**
     * This field and the three below are lazily filled caches of loaded Class objects, shared by
     * all instances; each is set on first use by the ternary at its call site and never cleared.
     */
    static Class mouseListenerClass;

    static Class jLabelArrayClass;

    static Class jLabelClass;

    static Class stringArrayClass;
}
