/*
 * Describes the ProgressPanel bean to the JavaBeans introspector: a bean descriptor, four
 * properties, eleven method descriptors, one listener event set, and the superclass's BeanInfo as
 * additional info. Every builder follows the same path. It loads the classes it needs on demand
 * through loadClass and caches them in static Class fields. It then looks up the exact method with
 * getMethod, falls back to findMethod by name and parameter count, and builds the descriptor,
 * falling back again to a simpler or name-based constructor. handleException has an empty body, so
 * a failed lookup yields a null descriptor or a null array entry instead of an exception. No call
 * order is required, because each builder loads what it needs itself.
 */
package evteto.swing;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/** 
 * Bean info descriptor for the progress panel bean.
 */
public class ProgressPanelBeanInfo extends SimpleBeanInfo 
{
 /**
  * Get the property descriptor for CancellEnabled property.
  * @return the property descriptor.
  */
  public PropertyDescriptor CancellEnabledPropertyDescriptor() 
  {
    // Stays null if both the explicit-accessor attempt and the name-based fallback fail; the outer
    // catch then returns null, and getPropertyDescriptors puts that null into its array.
    PropertyDescriptor pd = null;
    try 
    {
      // CancellEnabled property has getter method and setter method
      try 
      {
        // Unlike maximum, message and value, this property reads and writes through
        // getJButton1Enabled and setJButton1Enabled, not through accessors named after the
        // property, so the methods are looked up explicitly here.
        Method readMethod = null, writeMethod = null;
        try
        {
          // An empty Class array asks for the public no-argument overload; getMethod also finds
          // public methods inherited from superclasses.
          readMethod = getBeanClass().getMethod("getJButton1Enabled", new Class[] { });
        }
        catch(Throwable t)
        {
          handleException(t);
          // handleException does nothing, so control goes straight to findMethod, which retries by
          // name and zero parameters and still returns null if no such method exists.
          readMethod = findMethod(getBeanClass(), "getJButton1Enabled", 0);
        }
        try
        {
          // boolean.class is the primitive type, so a setter taking a Boolean object would not
          // match here, but the findMethod fallback below ignores parameter types and could still
          // pick it up.
          writeMethod = getBeanClass().getMethod("setJButton1Enabled", new Class[] {boolean.class});
        }
        catch(Throwable t)
        {
          handleException(t);
          writeMethod = findMethod(getBeanClass(), "setJButton1Enabled", 1);
        }
      
        // The constructor checks the pair, for example that the setter takes one argument of the
        // getter's return type; if it rejects them, the catch below retries by name.
        pd = new PropertyDescriptor("CancellEnabled", readMethod, writeMethod);
      }
      catch (Throwable t)
      {
        handleException(t);
        // This constructor derives accessor names from the property name by the standard is/get
        // and set convention; if the bean has none, it throws and the outer catch leaves pd null.
        pd = new PropertyDescriptor("CancellEnabled", getBeanClass());
      }
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    // Unlike the other three properties, this one is never marked bound, so builder tools are not
    // told to expect property change events for it.
    return pd;
  }
  

/**
 * Each static Class field below starts null and is filled on first use by a conditional assignment
 * that calls loadClass, so later builders reuse the same Class object instead of loading it again.
 */
static Class actionEventClass;
  // evteto/swing/ProgressPanel.actionPerformed initialized in method: actionPerformed_javaawteventActionEventMethodDescriptor
  

static Class actionListenerClass;
  // evteto/swing/ProgressPanel.addActionListener initialized in method: addActionListener_javaawteventActionListenerMethodDescriptor
static Class progressPanelListenerClass;
  // evteto/swing/ProgressPanel.addProgressPanelListener initialized in method: addProgressPanelListener_jadexswingProgressPanelListenerMethodDescriptor
  // evteto/swing/ProgressPanel.CancellactionPerformed initialized in method: CancellactionPerformed_javaawteventActionEventMethodEventDescriptor
  // evteto/swing/ProgressPanel.progressPanel initialized in method: progressPanelEventSetDescriptor
  // evteto/swing/ProgressPanel.removeProgressPanelListener initialized in method: removeProgressPanelListener_jadexswingProgressPanelListenerMethodDescriptor
  

static Class eventObjectClass;
  // evteto/swing/ProgressPanel.CancellactionPerformed initialized in method: progressPanelCancellactionPerformed_javautilEventObjectMethodEventDescriptor
  

static Class progressPanelClass;
  // evteto/swing/ProgressPanel initialized in method: getBeanClass
static Class stringArrayClass;
  // evteto/swing/ProgressPanel.main initialized in method: main_javalangString__MethodDescriptor
static Class stringClass;
  // evteto/swing/ProgressPanel.setMessage initialized in method: setMessage_javalangStringMethodDescriptor
  // evteto/swing/ProgressPanel.message initialized in method: messagePropertyDescriptor
  

  /**
   * Get the method descriptor of CancellactionPerformed().
   */
  public MethodDescriptor CancellactionPerformed_javaawteventActionEventMethodEventDescriptor() {
    MethodDescriptor md = null;
    try {
      Method method = null;
      try {
        // Looks the method up on the ProgressPanelListener interface, not on the bean class, with
        // java.util.EventObject as its parameter type; it shares the progressPanelListenerClass
        // and eventObjectClass caches with the event-set code.
        method = (progressPanelListenerClass != null ? progressPanelListenerClass : (progressPanelListenerClass = loadClass("evteto.swing.ProgressPanelListener")))
                     .getMethod("CancellactionPerformed", new Class[] {
                      (eventObjectClass != null ? eventObjectClass : (eventObjectClass = loadClass("java.util.EventObject")))
                     } );
      }
      catch(Throwable t)
      {
        handleException(t);
        // If loading the listener class was what failed above, this second loadClass call throws
        // again and the outer catch leaves md null.
        method = findMethod((progressPanelListenerClass != null ? progressPanelListenerClass : (progressPanelListenerClass = loadClass("evteto.swing.ProgressPanelListener"))), "CancellactionPerformed", 1);
      }
      try
      {
        ParameterDescriptor parameterDescriptor = null;
        // The array initializer assigns parameterDescriptor while building the one-element array,
        // so the setName and setDisplayName calls below configure the same object the array holds.
        ParameterDescriptor[] pds = new ParameterDescriptor[] {
          parameterDescriptor = new ParameterDescriptor(),
        };
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("newEvent");
        md = new MethodDescriptor(method, pds);
      }
      catch(Throwable t)
      {
        handleException(t);
        // Reached if the descriptor with parameter info can't be built; the plain constructor
        // records the method without parameter descriptors, and if it fails too, the outer catch
        // returns null.
        md = new MethodDescriptor(method);
      }
      // Runs only when one of the two constructors succeeded, since a throw from both jumps to the
      // outer catch before this line.
      md.setDisplayName("CancellactionPerformed(java.awt.event.ActionEvent)");
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return md;
  }

  /**
   * Get the method descriptor of actionPerformed().
   */
  public MethodDescriptor actionPerformed_javaawteventActionEventMethodDescriptor() {
    // md stays null unless a descriptor is constructed; getMethodDescriptors places whatever this
    // returns, null included, into its array.
    MethodDescriptor md = null;
    try {
      Method method = null;
      try {
        // The parameter type is java.awt.event.ActionEvent, loaded by name and cached in
        // actionEventClass; this exact match takes priority over findMethod, which would accept
        // any one-argument actionPerformed.
        method = getBeanClass().getMethod("actionPerformed", new Class[] {
                      (actionEventClass != null ? actionEventClass : (actionEventClass = loadClass("java.awt.event.ActionEvent")))
                     } );
      }
      catch(Throwable t)
      {
        handleException(t);
        method = findMethod(getBeanClass(), "actionPerformed", 1);
      }
      try
      {
        ParameterDescriptor parameterDescriptor = null;
        ParameterDescriptor[] pds = new ParameterDescriptor[] {
          parameterDescriptor = new ParameterDescriptor(),
        };
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("e");
        md = new MethodDescriptor(method, pds);
      }
      catch(Throwable t)
      {
        handleException(t);
        md = new MethodDescriptor(method);
      }
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return md;
  }

  /**
   * Get the method descriptor of addActionListener().
   */
  public MethodDescriptor addActionListener_javaawteventActionListenerMethodDescriptor() {
    MethodDescriptor md = null;
    try {
      Method method = null;
      try {
        // ActionListener is cached in actionListenerClass after the first load, so a repeated call
        // to this builder skips loadClass.
        method = getBeanClass().getMethod("addActionListener", new Class[] {
                      (actionListenerClass != null ? actionListenerClass : (actionListenerClass = loadClass("java.awt.event.ActionListener")))
                     } );
      }
      catch(Throwable t)
      {
        handleException(t);
        method = findMethod(getBeanClass(), "addActionListener", 1);
      }
      try
      {
        ParameterDescriptor parameterDescriptor = null;
        ParameterDescriptor[] pds = new ParameterDescriptor[] {
          parameterDescriptor = new ParameterDescriptor(),
        };
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("l");
        md = new MethodDescriptor(method, pds);
      }
      catch(Throwable t)
      {
        handleException(t);
        md = new MethodDescriptor(method);
      }
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return md;
  }

  /**
   * Get the method descriptor of addProgressPanelListener().
   */
  public MethodDescriptor addProgressPanelListener_jadexswingProgressPanelListenerMethodDescriptor() {
    MethodDescriptor md = null;
    try {
      Method method = null;
      try {
        // Shares progressPanelListenerClass with the event-set and remove-listener builders, so
        // whichever of them runs first does the loading.
        method = getBeanClass().getMethod("addProgressPanelListener", new Class[] {
                      (progressPanelListenerClass != null ? progressPanelListenerClass : (progressPanelListenerClass = loadClass("evteto.swing.ProgressPanelListener")))
                     } );
      }
      catch(Throwable t)
      {
        handleException(t);
        method = findMethod(getBeanClass(), "addProgressPanelListener", 1);
      }
      try
      {
        ParameterDescriptor parameterDescriptor = null;
        ParameterDescriptor[] pds = new ParameterDescriptor[] {
          parameterDescriptor = new ParameterDescriptor(),
        };
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("newListener");
        md = new MethodDescriptor(method, pds);
      }
      catch(Throwable t)
      {
        handleException(t);
        md = new MethodDescriptor(method);
      }
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return md;
  }

  /**
   * Load the named class.
   */
  static Class loadClass(String name)
  {
    try
    {
      // Class.forName with one argument uses the class loader that defined this BeanInfo class, so
      // ProgressPanel, its listener and the other named classes must be visible to that loader.
      return Class.forName(name);
    }
    catch(ClassNotFoundException e)
    {
      // NoClassDefFoundError is unchecked, so loadClass declares no exception. Every caller in
      // this class sits inside a catch(Throwable) block, which also catches this Error, so a
      // missing class ends as a null descriptor. Only the message is carried over, not the
      // original exception as cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Find a Method of the given Class with the given name and the number of input parameters.
   */
  public static Method findMethod(Class cls, String methodName, int parameterCount) {
    try
    {
      // getMethods returns public members, inherited ones included, in no particular order, so
      // among same-named overloads with equal parameter counts the one returned is not fixed.
      Method[] methods = cls.getMethods();
      for (int ii=0; ii<methods.length; ii++) 
      {
        // Both conditions must hold. For example, findMethod(cls, "setValue", 1) skips a
        // two-argument setValue and returns the first one-argument setValue it meets, whatever
        // that method's parameter type.
        if (methods[ii].getParameterTypes().length == parameterCount)
        {
          if (methods[ii].getName().equals(methodName))
          {
            return methods[ii];
          }
        }
      }
    }
    catch (Throwable t)
    {
      // A null cls, or a SecurityException from getMethods, lands here and gives the same null as
      // a plain miss.
      return null;
    }
    return null;
  }

  /**
   * @return the descriptor of the AdditionalBeanInfo class.
   */
  public BeanInfo[] getAdditionalBeanInfo() 
  {
    Class superClass = null;
    try 
    {
      // Goes through getBeanDescriptor, which returns null if ProgressPanel can't be loaded; the
      // resulting NullPointerException is caught here and null is returned, meaning no additional
      // info.
      superClass = getBeanDescriptor().getBeanClass().getSuperclass();
    }
    catch (Throwable t) 
    {
      return null;
    }

    BeanInfo superBeanInfo = null;
    try
    {
      // The Introspector merges additional BeanInfo into the bean's own, so the superclass's
      // properties, methods and events are reported alongside those declared in this class.
      superBeanInfo = Introspector.getBeanInfo(superClass);
    }
    catch (IntrospectionException ie) 
    {
    }    
    // An IntrospectionException is swallowed above, so superBeanInfo stays null and the method
    // returns null instead of an array holding a null element.
    if (superBeanInfo != null) 
    {
      BeanInfo[] beanInfoArray = new BeanInfo[1];
      beanInfoArray[0] = superBeanInfo;
      return beanInfoArray;
    }
    return null;
  }

  /**
   * @return the bean class.
   */
  public static Class getBeanClass() 
  {
    // Unlike the descriptor builders, this method does not catch anything: if ProgressPanel can't
    // be loaded, the NoClassDefFoundError from loadClass reaches the caller. Every caller in this
    // class wraps the call in catch(Throwable).
    return (progressPanelClass != null ? progressPanelClass : (progressPanelClass = loadClass("evteto.swing.ProgressPanel")));
  }

  /**
   * @return The bean class name;
   */
  public static String getBeanClassName() 
  {
    // This literal must equal the name passed to loadClass in getBeanClass and getBeanDescriptor,
    // since nothing derives one from the other.
    return "evteto.swing.ProgressPanel";
  }

  /**
   * @return the bean descriptor.
   */
  public BeanDescriptor getBeanDescriptor() 
  {
    BeanDescriptor bd = null;
    try 
    {
      // Performs the same cached lookup as getBeanClass, written inline; a failure leaves bd null
      // without calling handleException.
      bd = new BeanDescriptor((progressPanelClass != null ? progressPanelClass : (progressPanelClass = loadClass("evteto.swing.ProgressPanel"))));
    }
    catch (Throwable t) 
    {
    }
    return bd;
  }

  /**
   * @return the event set descriptors.
   */
  public EventSetDescriptor[] getEventSetDescriptors() 
  {
    try 
    {
      // When returned, the array has exactly one slot; if progressPanelEventSetDescriptor fails,
      // it returns null and the array holds that null.
      return new EventSetDescriptor[] {
        progressPanelEventSetDescriptor()
      };
    }
    catch (Throwable t)
    {
      handleException(t);
      return null;
    }
  }

  /**
   * Get the method descriptor of getMaximum().
   */
  public MethodDescriptor getMaximumMethodDescriptor() {
    MethodDescriptor md = null;
    try {
      Method method = null;
      try {
        // An empty parameter list selects the no-argument getter, and the empty pds array below
        // records that the method takes no parameters.
        method = getBeanClass().getMethod("getMaximum", new Class[] {
                     } );
      }
      catch(Throwable t)
      {
        handleException(t);
        method = findMethod(getBeanClass(), "getMaximum", 0);
      }
      try
      {
        ParameterDescriptor[] pds = new ParameterDescriptor[] {
        };
        md = new MethodDescriptor(method, pds);
      }
      catch(Throwable t)
      {
        handleException(t);
        md = new MethodDescriptor(method);
      }
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return md;
  }

  /**
   * Get the method descriptor of getMessage().
   */
  public MethodDescriptor getMessageMethodDescriptor() {
    MethodDescriptor md = null;
    try {
      Method method = null;
      try {
        // Same lookup as the getMaximum descriptor, for the no-argument getMessage.
        method = getBeanClass().getMethod("getMessage", new Class[] {
                     } );
      }
      catch(Throwable t)
      {
        handleException(t);
        method = findMethod(getBeanClass(), "getMessage", 0);
      }
      try
      {
        ParameterDescriptor[] pds = new ParameterDescriptor[] {
        };
        md = new MethodDescriptor(method, pds);
      }
      catch(Throwable t)
      {
        handleException(t);
        md = new MethodDescriptor(method);
      }
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return md;
  }

  /**
   * @return the method descriptors.
   */
  public MethodDescriptor[] getMethodDescriptors() 
  {
    try 
    {
      // Tools receive the descriptors in this order. A builder that failed contributes a null
      // entry instead of shortening the array. The listener's CancellactionPerformed method is not
      // listed here; it is described through the event set.
      return new MethodDescriptor[] {
        actionPerformed_javaawteventActionEventMethodDescriptor(),
        addActionListener_javaawteventActionListenerMethodDescriptor(), 
        addProgressPanelListener_jadexswingProgressPanelListenerMethodDescriptor(), 
        getMaximumMethodDescriptor(), 
        getMessageMethodDescriptor(), 
        getValueMethodDescriptor(), 
        main_javalangString__MethodDescriptor(), 
        removeProgressPanelListener_jadexswingProgressPanelListenerMethodDescriptor(), 
        setMaximum_intMethodDescriptor(), 
        setMessage_javalangStringMethodDescriptor(), 
        setValue_intMethodDescriptor(), 
      };
    }
    catch (Throwable t)
    {
      handleException(t);
      return null;
    }
  }

  /**
   * @return the property descriptors.
   */
  public PropertyDescriptor[] getPropertyDescriptors() 
  {
    try 
    {
      // Four entries: CancellEnabled plus the three bound properties. A property whose accessors
      // can't be resolved appears as null.
      return new PropertyDescriptor[] {
        CancellEnabledPropertyDescriptor(),
        maximumPropertyDescriptor(), 
        messagePropertyDescriptor(), 
        valuePropertyDescriptor(), 
      };
    }
    catch (Throwable t)
    {
      handleException(t);
      return null;
    }
  }

  /**
   * Get the method descriptor of getValue().
   */
  public MethodDescriptor getValueMethodDescriptor() {
    MethodDescriptor md = null;
    try {
      Method method = null;
      try {
        // Same no-argument lookup as the other getters; the value property descriptor resolves
        // this method again on its own.
        method = getBeanClass().getMethod("getValue", new Class[] {
                     } );
      }
      catch(Throwable t)
      {
        handleException(t);
        method = findMethod(getBeanClass(), "getValue", 0);
      }
      try
      {
        ParameterDescriptor[] pds = new ParameterDescriptor[] {
        };
        md = new MethodDescriptor(method, pds);
      }
      catch(Throwable t)
      {
        handleException(t);
        md = new MethodDescriptor(method);
      }
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return md;
  }

 
 /**
   * Exceptions are silently ignored.
   */
  private void handleException(Throwable t) 
  {
  }

  /**
   * Get the method descriptor of main().
   */
  public MethodDescriptor main_javalangString__MethodDescriptor() {
    MethodDescriptor md = null;
    try {
      Method method = null;
      try {
        // "[Ljava.lang.String;" is the binary name Class.forName expects for String[], so this
        // finds main(String[]) and caches the array class in stringArrayClass.
        method = getBeanClass().getMethod("main", new Class[] {
                      (stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")))
                     } );
      }
      catch(Throwable t)
      {
        handleException(t);
        // The fallback accepts any public one-argument method named main, whatever its parameter
        // type.
        method = findMethod(getBeanClass(), "main", 1);
      }
      try
      {
        ParameterDescriptor parameterDescriptor = null;
        ParameterDescriptor[] pds = new ParameterDescriptor[] {
          parameterDescriptor = new ParameterDescriptor(),
        };
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("args");
        md = new MethodDescriptor(method, pds);
      }
      catch(Throwable t)
      {
        handleException(t);
        md = new MethodDescriptor(method);
      }
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return md;
  }

  /**
   * Get the property descriptor for maximum property.
   * @return the property descriptor.
   */
  public PropertyDescriptor maximumPropertyDescriptor() {
    PropertyDescriptor pd = null;
    try 
    {
      // maximum property has getter method and setter method
      try 
      {
        Method readMethod = null, writeMethod = null;
        try
        {
          // Resolves getMaximum independently of getMaximumMethodDescriptor; the two builders
          // share no Method objects, only the cached bean class.
          readMethod = getBeanClass().getMethod("getMaximum", new Class[] { });
        }
        catch(Throwable t)
        {
          handleException(t);
          readMethod = findMethod(getBeanClass(), "getMaximum", 0);
        }
        try
        {
          // The exact lookup needs a primitive int parameter; otherwise findMethod takes any
          // one-argument setMaximum, and the constructor below may then reject the pair.
          writeMethod = getBeanClass().getMethod("setMaximum", new Class[] {int.class});
        }
        catch(Throwable t)
        {
          handleException(t);
          writeMethod = findMethod(getBeanClass(), "setMaximum", 1);
        }
      
        pd = new PropertyDescriptor("maximum", readMethod, writeMethod);
      }
      catch (Throwable t)
      {
        handleException(t);
        pd = new PropertyDescriptor("maximum", getBeanClass());
      }
      // Reached only with a non-null pd, because a throw from the fallback constructor skips
      // straight to the outer catch; it declares the property bound, so tools expect
      // PropertyChangeEvents for maximum.
      pd.setBound(true);
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return pd;
  }

  /**
   * Get the property descriptor for message property.
   * @return the property descriptor.
   */
  public PropertyDescriptor messagePropertyDescriptor() {
    PropertyDescriptor pd = null;
    try 
    {
      // message property has getter method and setter method
      try 
      {
        Method readMethod = null, writeMethod = null;
        try
        {
          readMethod = getBeanClass().getMethod("getMessage", new Class[] { });
        }
        catch(Throwable t)
        {
          handleException(t);
          readMethod = findMethod(getBeanClass(), "getMessage", 0);
        }
        try
        {
          // The setter's parameter type comes from the stringClass cache, which it shares with the
          // setMessage method descriptor.
          writeMethod = getBeanClass().getMethod("setMessage", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
        }
        catch(Throwable t)
        {
          handleException(t);
          writeMethod = findMethod(getBeanClass(), "setMessage", 1);
        }
      
        pd = new PropertyDescriptor("message", readMethod, writeMethod);
      }
      catch (Throwable t)
      {
        handleException(t);
        pd = new PropertyDescriptor("message", getBeanClass());
      }
      // Same bound marking as maximum; skipped when pd could not be built.
      pd.setBound(true);
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return pd;
  }

  /**
   * Get the method descriptor of CancellactionPerformed().
   */
  public MethodDescriptor progressPanelCancellactionPerformed_javautilEventObjectMethodEventDescriptor() {
    MethodDescriptor md = null;
    try {
      Method method = null;
      try {
        // The event set uses this builder. It differs from
        // CancellactionPerformed_javaawteventActionEventMethodEventDescriptor only in not setting
        // a display name, so tools see the method name instead.
        method = (progressPanelListenerClass != null ? progressPanelListenerClass : (progressPanelListenerClass = loadClass("evteto.swing.ProgressPanelListener")))
                     .getMethod("CancellactionPerformed", new Class[] {
                      (eventObjectClass != null ? eventObjectClass : (eventObjectClass = loadClass("java.util.EventObject")))
                     } );
      }
      catch(Throwable t)
      {
        handleException(t);
        method = findMethod((progressPanelListenerClass != null ? progressPanelListenerClass : (progressPanelListenerClass = loadClass("evteto.swing.ProgressPanelListener"))), "CancellactionPerformed", 1);
      }
      try
      {
        ParameterDescriptor parameterDescriptor = null;
        ParameterDescriptor[] pds = new ParameterDescriptor[] {
          parameterDescriptor = new ParameterDescriptor(),
        };
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("newEvent");
        md = new MethodDescriptor(method, pds);
      }
      catch(Throwable t)
      {
        handleException(t);
        md = new MethodDescriptor(method);
      }
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return md;
  }

  /**
   * Get the event set descriptor of progressPanel.
   */
  public EventSetDescriptor progressPanelEventSetDescriptor() {
    EventSetDescriptor esd = null;
    try {
      try 
      {
        // The listener-method descriptor is built first. If it comes back null, the constructor
        // still succeeds and the descriptor holds a null listener method.
        MethodDescriptor[] mds = new MethodDescriptor[] {
          progressPanelCancellactionPerformed_javautilEventObjectMethodEventDescriptor(),
        };
        // The add and remove methods are resolved on the bean class, while the listener method
        // above comes from the listener interface.
        Method addMethod = null, removeMethod = null;
        try
        {
          addMethod = getBeanClass().getMethod("addProgressPanelListener", new Class[] {
                        (progressPanelListenerClass != null ? progressPanelListenerClass : (progressPanelListenerClass = loadClass("evteto.swing.ProgressPanelListener")))
                      });
        }
        catch(Throwable t)
        {
          handleException(t);
          addMethod = findMethod(getBeanClass(), "addProgressPanelListener", 1);
        }
      
        try
        {
          removeMethod = getBeanClass().getMethod("removeProgressPanelListener", new Class[] {
                           (progressPanelListenerClass != null ? progressPanelListenerClass : (progressPanelListenerClass = loadClass("evteto.swing.ProgressPanelListener")))
                         });
        }
        catch(Throwable t)
        {
          handleException(t);
          removeMethod = findMethod(getBeanClass(), "removeProgressPanelListener", 1);
        }
        // This constructor takes the prepared descriptors and methods directly; if it throws,
        // control moves to the name-based fallback below.
        esd = new EventSetDescriptor("progressPanel", 
                                     (progressPanelListenerClass != null ? progressPanelListenerClass : (progressPanelListenerClass = loadClass("evteto.swing.ProgressPanelListener"))),
                                     mds,
                                     addMethod, 
                                     removeMethod);
      }
      catch (Throwable t)
      {
        handleException(t);
        // The fallback passes the same names as strings, and EventSetDescriptor looks up
        // CancellactionPerformed on the listener and the add and remove methods on the bean by
        // reflection. If any of them is missing, it throws and the outer catch leaves esd null.
        String eventMethodName = "CancellactionPerformed";

        String addListenerMethodName = "addProgressPanelListener";
        String removeListenerMethodName = "removeProgressPanelListener";
        esd = new EventSetDescriptor(
                    getBeanClass(),
                    "progressPanel",
                    (progressPanelListenerClass != null ? progressPanelListenerClass : (progressPanelListenerClass = loadClass("evteto.swing.ProgressPanelListener"))),
                    new String[] {
                      eventMethodName
                    },
                    addListenerMethodName,
                    removeListenerMethodName);
      }
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return esd;
  }

  /**
   * Get the method descriptor of removeProgressPanelListener().
   */
  public MethodDescriptor removeProgressPanelListener_jadexswingProgressPanelListenerMethodDescriptor() {
    MethodDescriptor md = null;
    try {
      Method method = null;
      try {
        // Uses the same listener type as addProgressPanelListener, so the add and remove
        // descriptors describe a matching pair.
        method = getBeanClass().getMethod("removeProgressPanelListener", new Class[] {
                      (progressPanelListenerClass != null ? progressPanelListenerClass : (progressPanelListenerClass = loadClass("evteto.swing.ProgressPanelListener")))
                     } );
      }
      catch(Throwable t)
      {
        handleException(t);
        method = findMethod(getBeanClass(), "removeProgressPanelListener", 1);
      }
      try
      {
        ParameterDescriptor parameterDescriptor = null;
        ParameterDescriptor[] pds = new ParameterDescriptor[] {
          parameterDescriptor = new ParameterDescriptor(),
        };
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("newListener");
        md = new MethodDescriptor(method, pds);
      }
      catch(Throwable t)
      {
        handleException(t);
        md = new MethodDescriptor(method);
      }
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return md;
  }

  /**
   * Get the method descriptor of setMaximum().
   */
  public MethodDescriptor setMaximum_intMethodDescriptor() {
    MethodDescriptor md = null;
    try {
      Method method = null;
      try {
        method = getBeanClass().getMethod("setMaximum", new Class[] {
                      int.class
                     } );
      }
      catch(Throwable t)
      {
        handleException(t);
        method = findMethod(getBeanClass(), "setMaximum", 1);
      }
      try
      {
        ParameterDescriptor parameterDescriptor = null;
        ParameterDescriptor[] pds = new ParameterDescriptor[] {
          parameterDescriptor = new ParameterDescriptor(),
        };
        parameterDescriptor.setName("arg1");
        // Here the display name stays "arg1", the same as the parameter name, unlike the builders
        // above that give a descriptive display name.
        parameterDescriptor.setDisplayName("arg1");
        md = new MethodDescriptor(method, pds);
      }
      catch(Throwable t)
      {
        handleException(t);
        md = new MethodDescriptor(method);
      }
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return md;
  }

  /**
   * Get the method descriptor of setMessage().
   */
  public MethodDescriptor setMessage_javalangStringMethodDescriptor() {
    MethodDescriptor md = null;
    try {
      Method method = null;
      try {
        // The String parameter comes from the shared stringClass cache, which the message property
        // may already have filled.
        method = getBeanClass().getMethod("setMessage", new Class[] {
                      (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))
                     } );
      }
      catch(Throwable t)
      {
        handleException(t);
        method = findMethod(getBeanClass(), "setMessage", 1);
      }
      try
      {
        ParameterDescriptor parameterDescriptor = null;
        ParameterDescriptor[] pds = new ParameterDescriptor[] {
          parameterDescriptor = new ParameterDescriptor(),
        };
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("arg1");
        md = new MethodDescriptor(method, pds);
      }
      catch(Throwable t)
      {
        handleException(t);
        md = new MethodDescriptor(method);
      }
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return md;
  }

  /**
   * Get the method descriptor of setValue().
   */
  public MethodDescriptor setValue_intMethodDescriptor() {
    MethodDescriptor md = null;
    try {
      Method method = null;
      try {
        // int.class is the primitive type, so only setValue(int) matches exactly; any other
        // one-argument setValue is left to findMethod.
        method = getBeanClass().getMethod("setValue", new Class[] {
                      int.class
                     } );
      }
      catch(Throwable t)
      {
        handleException(t);
        method = findMethod(getBeanClass(), "setValue", 1);
      }
      try
      {
        ParameterDescriptor parameterDescriptor = null;
        ParameterDescriptor[] pds = new ParameterDescriptor[] {
          parameterDescriptor = new ParameterDescriptor(),
        };
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("arg1");
        md = new MethodDescriptor(method, pds);
      }
      catch(Throwable t)
      {
        handleException(t);
        md = new MethodDescriptor(method);
      }
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return md;
  }

  /**
   * Get the property descriptor for value property.
   * @return the property descriptor.
   */
  public PropertyDescriptor valuePropertyDescriptor() {
    PropertyDescriptor pd = null;
    try 
    {
      // value property has getter method and setter method
      try 
      {
        Method readMethod = null, writeMethod = null;
        try
        {
          readMethod = getBeanClass().getMethod("getValue", new Class[] { });
        }
        catch(Throwable t)
        {
          handleException(t);
          readMethod = findMethod(getBeanClass(), "getValue", 0);
        }
        try
        {
          // Like the other setters, the exact lookup needs a primitive int; a mismatch falls
          // through to findMethod.
          writeMethod = getBeanClass().getMethod("setValue", new Class[] {int.class});
        }
        catch(Throwable t)
        {
          handleException(t);
          writeMethod = findMethod(getBeanClass(), "setValue", 1);
        }
      
        // If the resolved getter and setter disagree on type, the constructor throws and the
        // name-based fallback below is tried instead.
        pd = new PropertyDescriptor("value", readMethod, writeMethod);
      }
      catch (Throwable t)
      {
        handleException(t);
        pd = new PropertyDescriptor("value", getBeanClass());
      }
      // Marks value as bound, reached only when one of the two constructors produced a descriptor.
      pd.setBound(true);
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return pd;
  }

}
