/*
 * Client-side proxy for the settings manager interface: each interface method forwards its
 * arguments over Java RMI through the inherited RemoteRef and returns whatever the remote side
 * sends back. The static initializer runs once per class load and sets the shared flag
 * useNewInvoke, which picks the call path for every method. One path is the reflective ref.invoke
 * with a resolved Method and a boxed argument array. The other opens a RemoteCall by operation
 * index, writes the arguments in order, invokes, reads any result and calls done. Both paths share
 * the same exception filtering: runtime, remote and declared application exceptions pass through,
 * and anything else is wrapped.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.framework.exception.GenomicsException;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class ProcessSettingsManagerImpl_Stub
    extends RemoteStub
    implements ProcessSettingsManagerInterface, Remote
{
    /**
     * Operation descriptors for the stream path, listed in method-name order; a method's position
     * here is the index it passes to ref.newCall (copyProcessSettings 0 through saveSetting 8), so
     * inserting or reordering an entry means updating every newCall index after it.
     */
    private static final Operation[] operations = {
	new Operation("void copyProcessSettings(java.lang.String, com.ralnoro.genomics.analysis.ProcessInterface, java.lang.String, boolean)"),
	new Operation("void copySettings(java.lang.String, com.ralnoro.genomics.analysis.ProcessSettingInterface, com.ralnoro.genomics.analysis.ProcessInterface, java.lang.String, boolean)"),
	new Operation("void delete(java.lang.String, java.lang.String)"),
	new Operation("void deleteProcessSettings(java.lang.String)"),
	new Operation("com.ralnoro.genomics.analysis.ProcessSettingInterface getSetting(com.ralnoro.genomics.analysis.ProcessInterface, java.lang.String, java.lang.String, java.lang.String)"),
	new Operation("java.lang.String getUserDirs(com.ralnoro.genomics.warehouse.GDWApplicationInterface)[]"),
	new Operation("java.lang.String getUserSettings(java.lang.String, com.ralnoro.genomics.analysis.ProcessInterface, java.lang.String)[]"),
	new Operation("void renameProcessSettings(java.lang.String, com.ralnoro.genomics.analysis.ProcessInterface, java.lang.String, boolean)"),
	new Operation("void saveSetting(java.lang.String, com.ralnoro.genomics.analysis.ProcessInterface, java.lang.String, com.ralnoro.genomics.analysis.Argument[], boolean)")
    };
    
    /**
     * Sent with every stream-path newCall to identify this interface to the remote reference; the
     * reflective path does not use it and sends a per-method long instead.
     */
    private static final long interfaceHash = -3243828547012480970L;
    
    /**
     * Stub instances are serializable through RemoteStub, and this value fixes their serialized
     * class version.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Written only by the static initializer: true once RemoteRef offers invoke(Remote, Method,
     * Object[], long) and all nine Method fields below have resolved, false otherwise, so no
     * method reaches the reflective path with an unresolved Method.
     */
    private static boolean useNewInvoke;
    /**
     * Interface Methods for the reflective path, one per remote operation, filled in the static
     * initializer; each numeric suffix matches the operation's index in operations.
     */
    private static java.lang.reflect.Method $method_copyProcessSettings_0;
    private static java.lang.reflect.Method $method_copySettings_1;
    private static java.lang.reflect.Method $method_delete_2;
    private static java.lang.reflect.Method $method_deleteProcessSettings_3;
    private static java.lang.reflect.Method $method_getSetting_4;
    private static java.lang.reflect.Method $method_getUserDirs_5;
    private static java.lang.reflect.Method $method_getUserSettings_6;
    private static java.lang.reflect.Method $method_renameProcessSettings_7;
    private static java.lang.reflect.Method $method_saveSetting_8;
    
    /**
     * The no-argument superclass constructor leaves ref unset, and every remote method below
     * dereferences ref, so a reference must be in place before any call, as RemoteObject
     * deserialization provides.
     */
    public ProcessSettingsManagerImpl_Stub() {
	super();
    }
    /**
     * Every remote call below goes through this reference, on either path.
     */
    public ProcessSettingsManagerImpl_Stub(RemoteRef ref) {
	super(ref);
    }
    /**
     * Operation 0 returns nothing: the reflective path boxes the boolean into a Boolean inside the
     * argument array, while the stream path writes it with writeBoolean after the three objects;
     * in both, argument order must match the interface signature.
     */
    public void copyProcessSettings(java.lang.String $param_String_1, com.ralnoro.genomics.analysis.ProcessInterface $param_ProcessInterface_2, java.lang.String $param_String_3, boolean $param_boolean_4)
        throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// $result is ignored because the remote method is void; the long literal is the per-method
		// value the reflective invoke takes in place of the operation index and interface hash.
		java.lang.Object $result = ref.invoke(this, $method_copyProcessSettings_0, new java.lang.Object[] {$param_String_1, $param_ProcessInterface_2, $param_String_3, new java.lang.Boolean($param_boolean_4)}, -1618748591753809603L);
		return;
	    }
	    // Opens a stream-path call for operations[0]; the arguments must then be written in
	    // exactly the order the receiving side reads them.
	    java.rmi.server.RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
		out.writeObject($param_ProcessInterface_2);
		out.writeObject($param_String_3);
		out.writeBoolean($param_boolean_4);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    // RemoteRef.invoke(RemoteCall) is declared to throw Exception, which may carry the remote
	    // method's own exceptions; that is why the outer catches filter by type.
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    // Catch order matters: unchecked exceptions, RemoteException (including the marshal errors
	    // above) and GenomicsException are rethrown as they are, and only other checked
	    // exceptions, which the interface does not declare, end up in UnexpectedException.
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 1: the interface declares IOException here instead of RemoteException, so the
     * catch list rethrows IOException, which also covers MarshalException and every other
     * RemoteException because both extend IOException.
     */
    public void copySettings(java.lang.String $param_String_1, com.ralnoro.genomics.analysis.ProcessSettingInterface $param_ProcessSettingInterface_2, com.ralnoro.genomics.analysis.ProcessInterface $param_ProcessInterface_3, java.lang.String $param_String_4, boolean $param_boolean_5)
        throws GenomicsException, java.io.IOException
    {
	try {
	    if (useNewInvoke) {
		// The ProcessSettingInterface travels second and the ProcessInterface third, the same
		// order the stream path below writes them.
		java.lang.Object $result = ref.invoke(this, $method_copySettings_1, new java.lang.Object[] {$param_String_1, $param_ProcessSettingInterface_2, $param_ProcessInterface_3, $param_String_4, new java.lang.Boolean($param_boolean_5)}, -5570261698508052100L);
		return;
	    }
	    java.rmi.server.RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
		out.writeObject($param_ProcessSettingInterface_2);
		out.writeObject($param_ProcessInterface_3);
		out.writeObject($param_String_4);
		out.writeBoolean($param_boolean_5);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (java.io.IOException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 2: two strings written in signature order, with no return value to read.
     */
    public void delete(java.lang.String $param_String_1, java.lang.String $param_String_2)
        throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		java.lang.Object $result = ref.invoke(this, $method_delete_2, new java.lang.Object[] {$param_String_1, $param_String_2}, -8808515898119201701L);
		return;
	    }
	    java.rmi.server.RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
		out.writeObject($param_String_2);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 3: a single string argument and no return value.
     */
    public void deleteProcessSettings(java.lang.String $param_String_1)
        throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		java.lang.Object $result = ref.invoke(this, $method_deleteProcessSettings_3, new java.lang.Object[] {$param_String_1}, -3756000805616639704L);
		return;
	    }
	    java.rmi.server.RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 4, one of three value-returning operations. The stream path reads one object back
     * after invoke and casts it, so a null reply returns null. A reply of another type raises
     * ClassCastException, which is a RuntimeException and is rethrown unwrapped.
     */
    public com.ralnoro.genomics.analysis.ProcessSettingInterface getSetting(com.ralnoro.genomics.analysis.ProcessInterface $param_ProcessInterface_1, java.lang.String $param_String_2, java.lang.String $param_String_3, java.lang.String $param_String_4)
        throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		java.lang.Object $result = ref.invoke(this, $method_getSetting_4, new java.lang.Object[] {$param_ProcessInterface_1, $param_String_2, $param_String_3, $param_String_4}, 5326590658689198918L);
		// On the reflective path ref.invoke returns the reply already deserialized, and the same
		// cast applies.
		return ((com.ralnoro.genomics.analysis.ProcessSettingInterface) $result);
	    }
	    java.rmi.server.RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		// The ProcessInterface is written first here, because getSetting's signature puts it
		// before the three strings.
		out.writeObject($param_ProcessInterface_1);
		out.writeObject($param_String_2);
		out.writeObject($param_String_3);
		out.writeObject($param_String_4);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    java.lang.Object $result;
	    // Both read failures, I/O and unknown class, are reported as UnmarshalException; the
	    // finally makes done run whether the read succeeds or not, so the call is released before
	    // any exception propagates.
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$result = in.readObject();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    // The cast happens after the finally, so done has already run even when the cast fails.
	    return ((com.ralnoro.genomics.analysis.ProcessSettingInterface) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 5: sends the single application object and returns the String array read back; a
     * null reply returns null.
     */
    public java.lang.String[] getUserDirs(com.ralnoro.genomics.warehouse.GDWApplicationInterface $param_GDWApplicationInterface_1)
        throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		java.lang.Object $result = ref.invoke(this, $method_getUserDirs_5, new java.lang.Object[] {$param_GDWApplicationInterface_1}, 1378133528378176007L);
		return ((java.lang.String[]) $result);
	    }
	    java.rmi.server.RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		out.writeObject($param_GDWApplicationInterface_1);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    java.lang.Object $result;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$result = in.readObject();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return ((java.lang.String[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 6: writes a string, the process and another string, then reads back and casts a
     * String array exactly as getUserDirs does.
     */
    public java.lang.String[] getUserSettings(java.lang.String $param_String_1, com.ralnoro.genomics.analysis.ProcessInterface $param_ProcessInterface_2, java.lang.String $param_String_3)
        throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		java.lang.Object $result = ref.invoke(this, $method_getUserSettings_6, new java.lang.Object[] {$param_String_1, $param_ProcessInterface_2, $param_String_3}, -3685015313910006819L);
		return ((java.lang.String[]) $result);
	    }
	    java.rmi.server.RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
		out.writeObject($param_ProcessInterface_2);
		out.writeObject($param_String_3);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    java.lang.Object $result;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$result = in.readObject();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return ((java.lang.String[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 7 has the same argument shape as copyProcessSettings; only the operation index,
     * the Method field and the long literal tell the two apart, so they must not be swapped.
     */
    public void renameProcessSettings(java.lang.String $param_String_1, com.ralnoro.genomics.analysis.ProcessInterface $param_ProcessInterface_2, java.lang.String $param_String_3, boolean $param_boolean_4)
        throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		java.lang.Object $result = ref.invoke(this, $method_renameProcessSettings_7, new java.lang.Object[] {$param_String_1, $param_ProcessInterface_2, $param_String_3, new java.lang.Boolean($param_boolean_4)}, 1697409898777033649L);
		return;
	    }
	    java.rmi.server.RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
		out.writeObject($param_ProcessInterface_2);
		out.writeObject($param_String_3);
		out.writeBoolean($param_boolean_4);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Operation 8: the Argument array travels as one object through writeObject, so it and its
     * elements must be serializable. For example saveSetting(u, p, n, args, true) writes u, p, n,
     * args and then writeBoolean(true), or on the reflective path sends Object[]{u, p, n, args, a
     * Boolean holding true}.
     */
    public void saveSetting(java.lang.String $param_String_1, com.ralnoro.genomics.analysis.ProcessInterface $param_ProcessInterface_2, java.lang.String $param_String_3, com.ralnoro.genomics.analysis.Argument[] $param_arrayOf_Argument_4, boolean $param_boolean_5)
        throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		java.lang.Object $result = ref.invoke(this, $method_saveSetting_8, new java.lang.Object[] {$param_String_1, $param_ProcessInterface_2, $param_String_3, $param_arrayOf_Argument_4, new java.lang.Boolean($param_boolean_5)}, -5348469520028203171L);
		return;
	    }
	    java.rmi.server.RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
		out.writeObject($param_ProcessInterface_2);
		out.writeObject($param_String_3);
		out.writeObject($param_arrayOf_Argument_4);
		out.writeBoolean($param_boolean_5);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    /**
     * Class caches for the static initializer: each lookup checks for null and calls classForName
     * only when empty, so String, for instance, is resolved once though it appears in most
     * signatures.
     */
    static java.lang.Class remoteRefClass;
    static java.lang.Class remoteClass;
    static java.lang.Class methodClass;
    static java.lang.Class objectArrayClass;
    static java.lang.Class processSettingsManagerInterfaceClass;
    static java.lang.Class stringClass;
    static java.lang.Class processInterfaceClass;
    static java.lang.Class processSettingInterfaceClass;
    static java.lang.Class gdwApplicationInterfaceClass;
    static java.lang.Class argumentArrayClass;
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError; being an Error, it is not caught by
     * the initializer's NoSuchMethodException handler, so a missing class makes initialization of
     * this stub fail instead of quietly choosing a call path.
     */
    static java.lang.Class classForName(java.lang.String name) {
	try {
	    return java.lang.Class.forName(name);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.lang.NoClassDefFoundError(e.getMessage());
	}
    }
    // Uses the reflective RemoteRef.invoke form when available and resolves the interface methods for it.
    static {
	try {
	    // Probe step: resolves RemoteRef, then looks up invoke with the four-parameter signature;
	    // only whether the lookup succeeds matters, and its result is discarded.
	    java.lang.Class cl = (remoteRefClass != null
				  ? remoteRefClass
				  : (remoteRefClass =
				     classForName("java.rmi.server.RemoteRef")));
	    java.lang.Class[] $param_array_Object_5 = new java.lang.Class[4];
	    $param_array_Object_5[0]
		= (java.rmi.Remote.class);
	    $param_array_Object_5[1] = (java.lang.reflect.Method.class);
	    // "[Ljava.lang.Object;" is the binary name Class.forName expects for Object[].
	    $param_array_Object_5[2]
		= (objectArrayClass != null ? objectArrayClass
		   : (objectArrayClass
		      = classForName("[Ljava.lang.Object;")));
	    // Long.TYPE selects the primitive long parameter, not the Long wrapper.
	    $param_array_Object_5[3] = (Long.TYPE);
	    cl.getMethod("invoke", $param_array_Object_5);
	    // Set before the interface methods are resolved; if any later getMethod throws
	    // NoSuchMethodException, the catch at the end clears it again.
	    useNewInvoke = true;
	    // Each block reloads cl from the cache and builds the exact parameter types, with
	    // Boolean.TYPE for primitive boolean, because getMethod matches signatures exactly; a type
	    // differing from the interface makes the lookup fail.
	    cl = (processSettingsManagerInterfaceClass != null
		  ? processSettingsManagerInterfaceClass
		  : (processSettingsManagerInterfaceClass
		     = classForName
		     ("com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface")));
	    java.lang.Class[] $param_array_Object_6 = new java.lang.Class[4];
	    $param_array_Object_6[0]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    $param_array_Object_6[1]
		= (processInterfaceClass != null
		   ? processInterfaceClass
		   : (processInterfaceClass
		      = classForName
		      ("com.ralnoro.genomics.analysis.ProcessInterface")));
	    $param_array_Object_6[2]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    $param_array_Object_6[3] = (Boolean.TYPE);
	    $method_copyProcessSettings_0
		= cl.getMethod("copyProcessSettings", $param_array_Object_6);
	    cl = (processSettingsManagerInterfaceClass != null
		  ? processSettingsManagerInterfaceClass
		  : (processSettingsManagerInterfaceClass
		     = classForName
		     ("com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface")));
	    java.lang.Class[] $param_array_Object_7 = new java.lang.Class[5];
	    $param_array_Object_7[0]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    $param_array_Object_7[1]
		= (processSettingInterfaceClass != null
		   ? processSettingInterfaceClass
		   : (processSettingInterfaceClass
		      = classForName
		      ("com.ralnoro.genomics.analysis.ProcessSettingInterface")));
	    $param_array_Object_7[2]
		= (processInterfaceClass != null
		   ? processInterfaceClass
		   : (processInterfaceClass
		      = classForName
		      ("com.ralnoro.genomics.analysis.ProcessInterface")));
	    $param_array_Object_7[3]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    $param_array_Object_7[4] = (Boolean.TYPE);
	    $method_copySettings_1
		= cl.getMethod("copySettings", $param_array_Object_7);
	    cl = (processSettingsManagerInterfaceClass != null
		  ? processSettingsManagerInterfaceClass
		  : (processSettingsManagerInterfaceClass
		     = classForName
		     ("com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface")));
	    java.lang.Class[] $param_array_Object_8 = new java.lang.Class[2];
	    $param_array_Object_8[0]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    $param_array_Object_8[1]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    $method_delete_2 = cl.getMethod("delete", $param_array_Object_8);
	    cl = (processSettingsManagerInterfaceClass != null
		  ? processSettingsManagerInterfaceClass
		  : (processSettingsManagerInterfaceClass
		     = classForName
		     ("com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface")));
	    java.lang.Class[] $param_array_Object_9 = new java.lang.Class[1];
	    $param_array_Object_9[0]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    $method_deleteProcessSettings_3
		= cl.getMethod("deleteProcessSettings", $param_array_Object_9);
	    cl = (processSettingsManagerInterfaceClass != null
		  ? processSettingsManagerInterfaceClass
		  : (processSettingsManagerInterfaceClass
		     = classForName
		     ("com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface")));
	    java.lang.Class[] $param_array_Object_10 = new java.lang.Class[4];
	    $param_array_Object_10[0]
		= (processInterfaceClass != null
		   ? processInterfaceClass
		   : (processInterfaceClass
		      = classForName
		      ("com.ralnoro.genomics.analysis.ProcessInterface")));
	    $param_array_Object_10[1]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    $param_array_Object_10[2]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    $param_array_Object_10[3]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    $method_getSetting_4
		= cl.getMethod("getSetting", $param_array_Object_10);
	    cl = (processSettingsManagerInterfaceClass != null
		  ? processSettingsManagerInterfaceClass
		  : (processSettingsManagerInterfaceClass
		     = classForName
		     ("com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface")));
	    java.lang.Class[] $param_array_Object_11 = new java.lang.Class[1];
	    $param_array_Object_11[0]
		= (gdwApplicationInterfaceClass != null
		   ? gdwApplicationInterfaceClass
		   : (gdwApplicationInterfaceClass
		      = classForName
		      ("com.ralnoro.genomics.warehouse.GDWApplicationInterface")));
	    $method_getUserDirs_5
		= cl.getMethod("getUserDirs", $param_array_Object_11);
	    cl = (processSettingsManagerInterfaceClass != null
		  ? processSettingsManagerInterfaceClass
		  : (processSettingsManagerInterfaceClass
		     = classForName
		     ("com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface")));
	    java.lang.Class[] $param_array_Object_12 = new java.lang.Class[3];
	    $param_array_Object_12[0]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    $param_array_Object_12[1]
		= (processInterfaceClass != null
		   ? processInterfaceClass
		   : (processInterfaceClass
		      = classForName
		      ("com.ralnoro.genomics.analysis.ProcessInterface")));
	    $param_array_Object_12[2]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    $method_getUserSettings_6
		= cl.getMethod("getUserSettings", $param_array_Object_12);
	    cl = (processSettingsManagerInterfaceClass != null
		  ? processSettingsManagerInterfaceClass
		  : (processSettingsManagerInterfaceClass
		     = classForName
		     ("com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface")));
	    java.lang.Class[] $param_array_Object_13 = new java.lang.Class[4];
	    $param_array_Object_13[0]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    $param_array_Object_13[1]
		= (processInterfaceClass != null
		   ? processInterfaceClass
		   : (processInterfaceClass
		      = classForName
		      ("com.ralnoro.genomics.analysis.ProcessInterface")));
	    $param_array_Object_13[2]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    $param_array_Object_13[3] = (Boolean.TYPE);
	    $method_renameProcessSettings_7
		= cl.getMethod("renameProcessSettings", $param_array_Object_13);
	    cl = (processSettingsManagerInterfaceClass != null
		  ? processSettingsManagerInterfaceClass
		  : (processSettingsManagerInterfaceClass
		     = classForName
		     ("com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface")));
	    java.lang.Class[] $param_array_Object_14 = new java.lang.Class[5];
	    $param_array_Object_14[0]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    $param_array_Object_14[1]
		= (processInterfaceClass != null
		   ? processInterfaceClass
		   : (processInterfaceClass
		      = classForName
		      ("com.ralnoro.genomics.analysis.ProcessInterface")));
	    $param_array_Object_14[2]
		= (stringClass != null ? stringClass
		   : (stringClass = classForName("java.lang.String")));
	    // Array parameter types are looked up by binary name, here the Argument array class.
	    $param_array_Object_14[3]
		= (argumentArrayClass != null ? argumentArrayClass
		   : (argumentArrayClass
		      = classForName("[Lcom.ralnoro.genomics.analysis.Argument;")));
	    $param_array_Object_14[4] = (Boolean.TYPE);
	    // Reaching this last lookup without an exception leaves useNewInvoke true and all nine
	    // Method fields set.
	    $method_saveSetting_8 = cl.getMethod("saveSetting", $param_array_Object_14);
	} catch (java.lang.NoSuchMethodException e) {
	    // Every method then takes the stream path, either because RemoteRef lacks the reflective
	    // invoke or because an interface method did not match its parameter list.
	    useNewInvoke = false;
	}
    }
}
