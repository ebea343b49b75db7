package evteto.swing;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean info for WelcomePane: one method (main), one bound property (message), no events.
 */
public class WelcomePaneBeanInfo extends SimpleBeanInfo {

    /**
     * Private method to convert a String class name into a Class
     */
    private static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(java.lang.ClassNotFoundException ex) {
            // Rethrown as an unchecked Error so this helper can sit inside expressions without a
            // throws clause; every caller here catches Throwable and absorbs it.
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Searches the public methods of a class for one with the given name and number of parameters
     */
    public static java.lang.reflect.Method findMethod(Class beanClass, String methodName, int parameterCount) {
        // Fallback lookup by name and parameter count only, ignoring parameter types. With
        // overloads of equal arity, whichever getMethods lists first wins. Any failure yields
        // null.
        try {
            java.lang.reflect.Method methods[] = beanClass.getMethods();
            for(int i = 0; i < methods.length; i++) {
                java.lang.reflect.Method method = methods[i];
                Class[] params = method.getParameterTypes();
                if(params.length != parameterCount) {
                    continue;
                }
                if(method.getName().equals(methodName)) {
                    return method;
                }
            }
        } catch(Throwable ex){
        }
        return null;
    }

    /**
     * Gets the bean's <code>BeanInfo</code> objects.
     *
     * @return  An array holding the <code>BeanInfo</code> of the bean's
     * superclass, or null if it cannot be obtained.
     */

    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo superBeanInfo = null;
        Class superClass;
        try {
            // getBeanDescriptor returns null when the bean class cannot be loaded; the resulting
            // exception is caught here and means no superclass info.
            superClass = getBeanDescriptor().getBeanClass().getSuperclass();
        } catch(Throwable ex) {
            return null;
        }

        try {
            superBeanInfo = Introspector.getBeanInfo(superClass);
        } catch(java.beans.IntrospectionException ex) {
            // superBeanInfo stays null: no superclass info.
        }

        // At most one entry, the direct superclass. Descriptors given by this class take
        // precedence over the superclass entries.
        if(superBeanInfo != null) {
            BeanInfo[] additionalBeanInfo = new BeanInfo[ 1 ];
            additionalBeanInfo[ 0 ] = superBeanInfo;
            return additionalBeanInfo;
        }

        return null;
    }

    /**
     * Lazily cached. Concurrent first calls may both load it, but both store the same Class
     * object.
     */
    static Class welcomePaneClass;

    public static Class getBeanClass() {
        return (welcomePaneClass != null) ? welcomePaneClass : (welcomePaneClass = loadClass("evteto.swing.WelcomePane"));
    }

    /**
     * Must stay equal to the name loaded in getBeanClass and getBeanDescriptor.
     */
    public static String getBeanClassName() {
        return "evteto.swing.WelcomePane";
    }

    /**
     * Gets the bean's <code>BeanDescriptor</code>.
     * 
     * @return BeanDescriptor of the bean class, or null if it
     * could not be created.
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor beanDescriptor = null;
        try {
            // Any failure leaves the descriptor null instead of throwing.
            beanDescriptor = new BeanDescriptor((welcomePaneClass != null) ? welcomePaneClass : (welcomePaneClass = loadClass("evteto.swing.WelcomePane")));
        } catch(Throwable ex) {
        }

        return beanDescriptor;
    }

    /**
     * Swallows every exception passed to it; each caller then falls back to a simpler descriptor
     * or returns null.
     */
    private void handleException(Throwable ex) {
    }

    /**
     * Gets the bean's <code>EventSetDescriptor</code>s.
     *
     * @return  An array of EventSetDescriptors describing the kinds of 
     * events fired by this bean.  May return null if the information
     * should be obtained by automatic analysis.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // An empty array, not null: it declares that the bean fires no events, where null
            // would ask the Introspector to find them itself.
            EventSetDescriptor eventSet[] = {  };

            return eventSet;
        } catch(Throwable ex) {
            handleException(ex);
            return null;
        }
    }

    /**
     * Gets the bean's <code>MethodDescriptor</code>s.
     *
     * @return  An array of MethodDescriptors describing the methods 
     * implemented by this bean.  May return null if the information
     * should be obtained by automatic analysis.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            // Only main is exposed; other public methods of the bean are not listed.
            MethodDescriptor methods[] = { main_javalangString__MethodDescriptor() };

            return methods;
        } catch(Throwable ex) {
            handleException(ex);
            return null;
        }
    }

    /**
     * Gets the bean's <code>PropertyDescriptor</code>s.
     *
     * @return  An array of PropertyDescriptors describing the editable
     * properties supported by this bean.  May return null if the
     * information should be obtained by automatic analysis.
     * <p>
     * If a property is indexed, then its entry in the result array will
     * belong to the IndexedPropertyDescriptor subclass of PropertyDescriptor.
     * A client of getPropertyDescriptors can use "instanceof" to check
     * if a given PropertyDescriptor is an IndexedPropertyDescriptor.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Only the message property is exposed.
            PropertyDescriptor properties[] = { messagePropertyDescriptor() };

            return properties;
        } catch(Throwable ex) {
            handleException(ex);
            return null;
        }
    }

    static Class stringArrayClass;

    /**
     * Return method descriptor for the main method in the bean class.
     */
    public MethodDescriptor main_javalangString__MethodDescriptor() {
        MethodDescriptor methodDescriptor = null;

        try {
            java.lang.reflect.Method mainMethod = null;
            ParameterDescriptor mainArgs[] = null;
            try {
                // The binary name of String[], as Class.forName expects it for array types.
                Class inputClasses[] = { (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")) };
                mainMethod = getBeanClass().getMethod("main", inputClasses);
            } catch(Throwable ex) {
                handleException(ex);
                // Falls back to any public one-argument main.
                mainMethod = findMethod(getBeanClass(), "main", 1);
            }

            try {
                ParameterDescriptor param1 = new ParameterDescriptor();
                param1.setName("arg1");
                param1.setDisplayName("args");

                ParameterDescriptor parameters[] = { param1 };

                methodDescriptor = new MethodDescriptor(mainMethod, parameters);
            } catch(Throwable ex) {
                handleException(ex);
                // Drops the parameter names but keeps the method itself.
                methodDescriptor = new MethodDescriptor(mainMethod);
            }
        } catch(Throwable ex) {
            handleException(ex);
        }

        return methodDescriptor;
    }

    static Class stringClass;

    /**
     * This method returns a property descriptor for the "message" property.
     */
    public PropertyDescriptor messagePropertyDescriptor() {
        PropertyDescriptor messageDescriptor = null;

        try {
            try {
                java.lang.reflect.Method messageGetter = null;
                try {
                    Class inputClasses[] = {  };
                    messageGetter = getBeanClass().getMethod("getMessage", inputClasses);
                } catch(Throwable ex) {
                    handleException(ex);
                    messageGetter = findMethod(getBeanClass(), "getMessage", 0);
                }

                java.lang.reflect.Method messageSetter = null;
                try {
                    Class inputClasses[] = { (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")) };
                    messageSetter = getBeanClass().getMethod("setMessage", inputClasses);
                } catch(Throwable ex) {
                    handleException(ex);
                    messageSetter = findMethod(getBeanClass(), "setMessage", 1);
                }

                // Getter and setter are resolved separately, so one failed lookup does not discard
                // the other.
                messageDescriptor = new PropertyDescriptor("message", messageGetter, messageSetter);
            } catch(Throwable ex) {
                handleException(ex);
                // Fallback that finds getMessage and setMessage by naming convention; if that also
                // fails, the outer handler leaves the result null.
                messageDescriptor = new PropertyDescriptor("message", getBeanClass());
            }

            // Bound, so builder tools expect a PropertyChangeEvent from the bean whenever message
            // changes.
            messageDescriptor.setBound(true);

            messageDescriptor.setDisplayName("Message");
        } catch(Throwable ex) {
            handleException(ex);
        }

        return messageDescriptor;
    }
}
