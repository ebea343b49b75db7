/*
 * Describes AceModel to the JavaBeans Introspector, and getAdditionalBeanInfo passes on the
 * superclass's introspected info so inherited features are merged with these. Each descriptor
 * builder first asks for the exact public method by signature, then falls back to findMethod by
 * name and argument count, and leaves a null result if construction still fails. The bean class
 * and the parameter classes are loaded by name once and cached in static fields shared by all
 * instances.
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
 * BeanInfo for evteto.swing.AceModel. It exposes two properties, accessor and category, and one
 * method, main. Superclass properties are merged in through getAdditionalBeanInfo.
 */
public class AceModelBeanInfo extends java.beans.SimpleBeanInfo 
{
	/**
	 * Class objects are loaded by name on first use through loadClass and reused by every later
	 * descriptor build; null means not yet loaded.
	 */
	static Class accessorClass = null;
    static Class vectorClass = null;
    static Class aceModelClass = null;
    static Class stringArrayClass = null;
 public java.beans.PropertyDescriptor accessorPropertyDescriptor()
 {
  java.beans.PropertyDescriptor descriptor = null;
  try 
  {
   try 
   {
    // Getter method (may have been overriden by subclass)
    Method getter = null;
    try 
    {
     final Class getParameters[] = {};
     getter = getBeanClass().getMethod("getAccessor", getParameters);
    } 
    catch (Throwable t) 
    {
     handleException(t);
     getter = findMethod(getBeanClass(), "getAccessor", 0);
    }
    // Setter method (may have been overriden by subclass)
    Method setter = null;
    try 
    {
     // The parameter type is loaded by name and cached in accessorClass; if that class is absent,
     // loadClass throws NoClassDefFoundError, and the catch below falls back to findMethod.
     final Class setParameters[] = {accessorClass != null ? accessorClass : (accessorClass = loadClass("jade.db.AceAccessor"))};
     setter = getBeanClass().getMethod("setAccessor", setParameters);
    } 
    catch (Throwable t) 
    {
     handleException(t);
     // findMethod matches only the name and a single parameter, so any one-argument public
     // setAccessor is taken; it returns null when none exists.
     setter = findMethod(getBeanClass(), "setAccessor", 1);
    }
    // PropertyDescriptor checks that getter and setter agree on one type; an
    // IntrospectionException here drops to the constructor below, which looks up the read and
    // write methods for "accessor" on its own.
    descriptor = new java.beans.PropertyDescriptor("accessor", getter, setter);
   } 
   catch (Throwable t) 
   {
    handleException(t);
    // If this lookup also throws, control skips the display settings and the method returns null.
    descriptor = new java.beans.PropertyDescriptor("accessor", getBeanClass());
   }
   descriptor.setDisplayName("Accessor");
   descriptor.setShortDescription("Server connection");
  } 
  catch (Throwable t) 
  {
   handleException(t);
  }
  return descriptor;
 }
 public java.beans.PropertyDescriptor categoryPropertyDescriptor()
 {
  java.beans.PropertyDescriptor descriptor = null;
  try 
  {
   try 
   {
    // Getter method (may have been overriden by subclass)
    Method getter = null;
    try 
    {
     final Class getParameters[] = {};
     getter = getBeanClass().getMethod("getCategory", getParameters);
    } 
    catch (Throwable t) 
    {
     handleException(t);
     getter = findMethod(getBeanClass(), "getCategory", 0);
    }
    // Setter method (may have been overriden by subclass)
    Method setter = null;
    try 
    {
     final Class setParameters[] = {vectorClass != null ? vectorClass : (vectorClass = loadClass("java.util.Vector"))};
     setter = getBeanClass().getMethod("setCategory", setParameters);
    } 
    catch (Throwable t) 
    {
     handleException(t);
     setter = findMethod(getBeanClass(), "setCategory", 1);
    }
    // Same fallback chain as the accessor property, with the setter expected to take a
    // java.util.Vector.
    descriptor = new java.beans.PropertyDescriptor("category", getter, setter);
   } 
   catch (Throwable t) 
   {
    handleException(t);
    descriptor = new java.beans.PropertyDescriptor("category", getBeanClass());
   }
   descriptor.setDisplayName("Category");
   descriptor.setShortDescription("Class category in AceDB");
  } 
  catch (Throwable t) 
  {
   handleException(t);
  }
  return descriptor;
 }

  static Class loadClass(String className)
  {
    try
    {
      // A ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError with the same
      // message, so callers need no checked handling.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public static Method findMethod(Class clazz, String methodName, int numParams)
  {
    try
    {
      // getMethods lists only public methods, inherited ones included; the first with the right
      // name and argument count wins, so among overloads of equal arity the choice follows the
      // array's order. Any failure, including a null class, yields null.
      Method[] methodList = clazz.getMethods();
      for (int i = 0; i < methodList.length; i++)
      {
        Method method = methodList[i];
        Class params[] = method.getParameterTypes();
        if (params.length == numParams && method.getName().equals(methodName))
          return method;
      }
    }
    catch (Throwable t)
    {
    } 

    return null;
  }

  /*
   * Gets the superclass bean info
   */
  public BeanInfo[] getAdditionalBeanInfo()
  {
    BeanInfo superBeanInfo = null;
    Class superBeanClass;
    try
    {
      Class beanClass = getBeanDescriptor().getBeanClass();
      superBeanClass = beanClass.getSuperclass();
    }
    catch (Throwable t)
    {
      return null;
    }
    try
    {
      // A failed introspection leaves superBeanInfo null, so no additional info is returned and
      // only this class's descriptors are used.
      superBeanInfo = Introspector.getBeanInfo(superBeanClass);
    }
    catch (IntrospectionException e)
    {
    }

    if (superBeanInfo != null)
    {
      BeanInfo[] additionalBeanInfo = new BeanInfo[1];
      additionalBeanInfo[0] = superBeanInfo;
      return additionalBeanInfo;
    }
    else
      return null;
  }
  public static java.lang.Class getBeanClass()
  {
    // Loads AceModel once and caches it in the shared static field.
    return aceModelClass != null ? aceModelClass
        : (aceModelClass = loadClass("evteto.swing.AceModel"));
  }

  public static java.lang.String getBeanClassName()
  {
    return "evteto.swing.AceModel";
  }

  public java.beans.BeanDescriptor getBeanDescriptor()
  {
    java.beans.BeanDescriptor beanDescriptor = null;
    try
    {
      beanDescriptor = new java.beans.BeanDescriptor(
          (aceModelClass != null ? aceModelClass
              : (aceModelClass = loadClass("evteto.swing.AceModel"))));
    }
    catch (Throwable t)
    {
    } 
    return beanDescriptor;
  }

  public java.beans.EventSetDescriptor[] getEventSetDescriptors()
  {
    try
    {
      // An empty array, unlike null, tells the Introspector not to discover event sets on AceModel
      // by reflection.
      return new java.beans.EventSetDescriptor[] 
      {
      };
    }
    catch (Throwable t)
    {
      handleException(t);
    } 
    return null;
  }

  public java.beans.MethodDescriptor[] getMethodDescriptors()
  {
    try
    {
      return new java.beans.MethodDescriptor[] 
      { main_javalangString__MethodDescriptor()
      };
    }
    catch (Throwable t)
    {
      handleException(t);
    } 
    return null;
  }

  public java.beans.PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      // An element is null where its builder failed, so a caller iterating this array has to skip
      // nulls.
      return new java.beans.PropertyDescriptor[] 
      { accessorPropertyDescriptor(), categoryPropertyDescriptor()
      };
    }
    catch (Throwable t)
    {
      handleException(t);
    } 
    return null;
  }

  private void handleException(Throwable t)
  {

  }

  public MethodDescriptor main_javalangString__MethodDescriptor()
  {
    MethodDescriptor mDescriptor = null;
    try
    {
      Method method = null;
      try
      {
        Class params[] = 
        { (stringArrayClass != null ? stringArrayClass
            : (stringArrayClass = loadClass("[Ljava.lang.String;"))
        )
        };
        method = getBeanClass().getMethod("main", params);
      }
      catch (Throwable t)
      {
        handleException(t);
        method = findMethod(getBeanClass(), "main", 1);
      }
      try
      {
        // create parameter
        ParameterDescriptor args[] = 
        { new ParameterDescriptor()
        };
        args[0].setName("arg1");
        args[0].setDisplayName("args");
        // customize the method descriptor
        mDescriptor = new MethodDescriptor(method, args);
      }
      catch (Throwable t)
      {
        handleException(t);
        // No parameter metadata here; if method is still null, this constructor throws too and
        // mDescriptor stays null.
        mDescriptor = new MethodDescriptor(method);
      } 
    }
    catch (Throwable t)
    {
      handleException(t);
    }
    return mDescriptor;
  }

}
