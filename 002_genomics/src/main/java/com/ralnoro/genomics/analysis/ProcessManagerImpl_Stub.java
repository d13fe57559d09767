/*
 * Client-side RMI proxy for ProcessManagerInterface: each interface method forwards its arguments
 * through the inherited RemoteRef ref to the remote object and hands back the reply. A static
 * initializer decides once, for the whole class, which of two call paths every method uses. One
 * path passes RemoteRef.invoke a reflected Method and a per-method hash. The other opens a call
 * with newCall, writes the arguments to the call's stream by hand, invokes, reads any result and
 * calls done. Both paths share one exception policy: runtime, remote and declared exceptions pass
 * through unchanged, and any other exception is wrapped in UnexpectedException.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.util.RemoteFileInterface;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Implements Remote so the stub can itself be passed as a remote reference; RemoteStub supplies
 * the ref field that every method below uses.
 */
public final
class ProcessManagerImpl_Stub
    extends RemoteStub
    implements ProcessManagerInterface, Remote
{
    /**
     * Signature table for the fallback path. newCall receives this array plus an index, and each
     * method passes the index of its own entry, from cleanUp at 0 through updateProcesses at 8, so
     * reordering or inserting entries would break the match between index and signature. The two
     * deleteProcess and two getProcess overloads each get their own entry.
     */
    private static final Operation[] operations = {
	new Operation("void cleanUp(java.lang.String)"),
	new Operation("com.ralnoro.genomics.analysis.ProcessInterface cloneProcess(com.ralnoro.genomics.analysis.ProcessInterface, java.lang.String, java.lang.String, java.lang.String, boolean, com.ralnoro.genomics.warehouse.GDWApplicationInterface)"),
	new Operation("com.ralnoro.genomics.analysis.ProcessInterface createProcess(java.lang.String, java.lang.String, java.lang.String, java.lang.String, int, java.lang.String, boolean, java.lang.String, boolean, com.ralnoro.genomics.util.RemoteFileInterface, com.ralnoro.genomics.warehouse.GDWApplicationInterface, boolean)"),
	new Operation("void deleteProcess(com.ralnoro.genomics.analysis.RepositoryID, com.ralnoro.genomics.warehouse.GDWApplicationInterface, boolean)"),
	new Operation("void deleteProcess(com.ralnoro.genomics.analysis.RepositoryID, com.ralnoro.genomics.warehouse.GDWApplicationInterface, boolean, boolean)"),
	new Operation("com.ralnoro.genomics.analysis.ProcessInterface getProcess(com.ralnoro.genomics.analysis.RepositoryID)"),
	new Operation("com.ralnoro.genomics.analysis.ProcessInterface getProcess(java.lang.String)"),
	new Operation("void renameProcess(java.lang.String, com.ralnoro.genomics.analysis.ProcessInterface)"),
	new Operation("void updateProcesses(java.util.ArrayList)")
    };
    
    /**
     * Passed to newCall on every fallback call to identify the interface; it is a fixed constant
     * and must stay equal to what the receiving side expects.
     */
    private static final long interfaceHash = 794063627884096230L;
    
    /**
     * RemoteStub is Serializable, so the stub itself can be written into object streams; this pins
     * the serial version id of that form.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Set once by the static block; when true, every method uses the reflective invoke path and
     * all the Method fields below have been filled in.
     */
    private static boolean useNewInvoke;
    /**
     * Reflected interface methods, one per overload, used only when useNewInvoke is true; each
     * numeric suffix matches that method's index in operations.
     */
    private static java.lang.reflect.Method $method_cleanUp_0;
    private static java.lang.reflect.Method $method_cloneProcess_1;
    private static java.lang.reflect.Method $method_createProcess_2;
    private static java.lang.reflect.Method $method_deleteProcess_3;
    private static java.lang.reflect.Method $method_deleteProcess_4;
    private static java.lang.reflect.Method $method_getProcess_5;
    private static java.lang.reflect.Method $method_getProcess_6;
    private static java.lang.reflect.Method $method_renameProcess_7;
    private static java.lang.reflect.Method $method_updateProcesses_8;
    
    static {
	try {
	    // Only probes whether RemoteRef offers invoke(Remote, Method, Object[], long); the
	    // returned Method is discarded.
	    java.rmi.server.RemoteRef.class.getMethod("invoke", new java.lang.Class[] {java.rmi.Remote.class, java.lang.reflect.Method.class, java.lang.Object[].class, long.class});
	    // Set before the interface lookups, so if any lookup throws, the catch resets the flag and
	    // the stub falls back to the operations path rather than running with a null Method.
	    useNewInvoke = true;
	    $method_cleanUp_0 = ProcessManagerInterface.class.getMethod("cleanUp", new java.lang.Class[] {java.lang.String.class});
	    $method_cloneProcess_1 = ProcessManagerInterface.class.getMethod("cloneProcess", new java.lang.Class[] {com.ralnoro.genomics.analysis.ProcessInterface.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, boolean.class, com.ralnoro.genomics.warehouse.GDWApplicationInterface.class});
	    $method_createProcess_2 = ProcessManagerInterface.class.getMethod("createProcess", new java.lang.Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, int.class, java.lang.String.class, boolean.class, java.lang.String.class, boolean.class, com.ralnoro.genomics.util.RemoteFileInterface.class, com.ralnoro.genomics.warehouse.GDWApplicationInterface.class, boolean.class});
	    $method_deleteProcess_3 = ProcessManagerInterface.class.getMethod("deleteProcess", new java.lang.Class[] {com.ralnoro.genomics.analysis.RepositoryID.class, com.ralnoro.genomics.warehouse.GDWApplicationInterface.class, boolean.class});
	    $method_deleteProcess_4 = ProcessManagerInterface.class.getMethod("deleteProcess", new java.lang.Class[] {com.ralnoro.genomics.analysis.RepositoryID.class, com.ralnoro.genomics.warehouse.GDWApplicationInterface.class, boolean.class, boolean.class});
	    $method_getProcess_5 = ProcessManagerInterface.class.getMethod("getProcess", new java.lang.Class[] {com.ralnoro.genomics.analysis.RepositoryID.class});
	    $method_getProcess_6 = ProcessManagerInterface.class.getMethod("getProcess", new java.lang.Class[] {java.lang.String.class});
	    $method_renameProcess_7 = ProcessManagerInterface.class.getMethod("renameProcess", new java.lang.Class[] {java.lang.String.class, com.ralnoro.genomics.analysis.ProcessInterface.class});
	    // getMethod matches parameter types exactly, so each Class list here must stay identical
	    // to the interface declaration, for example raw ArrayList for updateProcesses.
	    $method_updateProcesses_8 = ProcessManagerInterface.class.getMethod("updateProcesses", new java.lang.Class[] {java.util.ArrayList.class});
	} catch (NoSuchMethodException e) {
	    // Reached when RemoteRef lacks the reflective invoke or an interface method is not found;
	    // every call then marshals its own arguments.
	    useNewInvoke = false;
	}
    }
    
    /**
     * Leaves ref unset; RemoteObject's serialization restores it when a stub is read from a
     * stream.
     */
    public ProcessManagerImpl_Stub() {
    }
    
    /**
     * Normal construction: wraps the live reference that every method invokes through.
     */
    public ProcessManagerImpl_Stub(RemoteRef ref) {
	super(ref);
    }
    
    public void cleanUp(String $param_String_1)
	throws GenomicsException, RemoteException
    {
	// Both branches sit in one try, so failures from either path go through the same exception
	// sorting below.
	try {
	    if (useNewInvoke) {
		// The long identifies this method to the remote side and must stay paired with the
		// reflected cleanUp method.
		ref.invoke(this, $method_cleanUp_0, new java.lang.Object[] {$param_String_1}, 862950331667703678L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_String_1);
		} catch (java.io.IOException e) {
		    // Write failures become MarshalException, a RemoteException subtype, so they leave
		    // through the RemoteException catch unchanged.
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		// A void method has no result to read, so done follows invoke directly to release the
		// call.
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    // Caught before the broad Exception clause so runtime exceptions are not wrapped.
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (Exception e) {
	    // Any remaining checked exception lies outside the declared throws clause and is wrapped,
	    // with the original kept as the cause.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public ProcessInterface cloneProcess(ProcessInterface $param_ProcessInterface_1, String $param_String_2, String $param_String_3, String $param_String_4, boolean $param_boolean_5, GDWApplicationInterface $param_GDWApplicationInterface_6)
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The boolean is boxed to fit the Object array. The reply is cast to ProcessInterface, so
		// a reply of another type surfaces as ClassCastException, which the RuntimeException catch
		// passes through.
		Object $result = ref.invoke(this, $method_cloneProcess_1, new java.lang.Object[] {$param_ProcessInterface_1, $param_String_2, $param_String_3, $param_String_4, new java.lang.Boolean($param_boolean_5), $param_GDWApplicationInterface_6}, 6255431729418118074L);
		return ((ProcessInterface) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // The write order must match the order in which the receiving side reads: the process,
		    // three strings, the flag as a raw boolean rather than an object, then the
		    // application.
		    out.writeObject($param_ProcessInterface_1);
		    out.writeObject($param_String_2);
		    out.writeObject($param_String_3);
		    out.writeObject($param_String_4);
		    out.writeBoolean($param_boolean_5);
		    out.writeObject($param_GDWApplicationInterface_6);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // The result is read only after invoke has returned normally.
		    Object $result = in.readObject();
		    return ((ProcessInterface) $result);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    // The finally releases the call whether reading succeeds, the reply fails to
		    // deserialize or the cast fails.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public ProcessInterface createProcess(String $param_String_1, String $param_String_2, String $param_String_3, String $param_String_4, int $param_int_5, String $param_String_6, boolean $param_boolean_7, String $param_String_8, boolean $param_boolean_9, RemoteFileInterface $param_RemoteFileInterface_10, GDWApplicationInterface $param_GDWApplicationInterface_11, boolean $param_boolean_12)
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Boxes the int and the three booleans; the other arguments of the twelve pass as-is, in
		// declaration order.
		Object $result = ref.invoke(this, $method_createProcess_2, new java.lang.Object[] {$param_String_1, $param_String_2, $param_String_3, $param_String_4, new java.lang.Integer($param_int_5), $param_String_6, new java.lang.Boolean($param_boolean_7), $param_String_8, new java.lang.Boolean($param_boolean_9), $param_RemoteFileInterface_10, $param_GDWApplicationInterface_11, new java.lang.Boolean($param_boolean_12)}, 7655411928650295965L);
		return ((ProcessInterface) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // The primitives are written with writeInt and writeBoolean, not writeObject, so the
		    // reader must use the matching primitive reads at the same positions: the int at
		    // position five and the booleans at seven, nine and twelve.
		    out.writeObject($param_String_1);
		    out.writeObject($param_String_2);
		    out.writeObject($param_String_3);
		    out.writeObject($param_String_4);
		    out.writeInt($param_int_5);
		    out.writeObject($param_String_6);
		    out.writeBoolean($param_boolean_7);
		    out.writeObject($param_String_8);
		    out.writeBoolean($param_boolean_9);
		    out.writeObject($param_RemoteFileInterface_10);
		    out.writeObject($param_GDWApplicationInterface_11);
		    out.writeBoolean($param_boolean_12);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((ProcessInterface) $result);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void deleteProcess(RepositoryID $param_RepositoryID_1, GDWApplicationInterface $param_GDWApplicationInterface_2, boolean $param_boolean_3)
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_deleteProcess_3, new java.lang.Object[] {$param_RepositoryID_1, $param_GDWApplicationInterface_2, new java.lang.Boolean($param_boolean_3)}, 5439195456907530116L);
	    } else {
		// Index 3 and its own hash keep this three-argument overload distinct from the
		// four-argument form on both paths.
		RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_RepositoryID_1);
		    out.writeObject($param_GDWApplicationInterface_2);
		    out.writeBoolean($param_boolean_3);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void deleteProcess(RepositoryID $param_RepositoryID_1, GDWApplicationInterface $param_GDWApplicationInterface_2, boolean $param_boolean_3, boolean $param_boolean_4)
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_deleteProcess_4, new java.lang.Object[] {$param_RepositoryID_1, $param_GDWApplicationInterface_2, new java.lang.Boolean($param_boolean_3), new java.lang.Boolean($param_boolean_4)}, 2461758596841360925L);
	    } else {
		// Differs on the wire from the three-argument overload only by index 4, its own hash and
		// the extra trailing boolean.
		RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_RepositoryID_1);
		    out.writeObject($param_GDWApplicationInterface_2);
		    out.writeBoolean($param_boolean_3);
		    out.writeBoolean($param_boolean_4);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public ProcessInterface getProcess(RepositoryID $param_RepositoryID_1)
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getProcess_5, new java.lang.Object[] {$param_RepositoryID_1}, 731580383804833143L);
		return ((ProcessInterface) $result);
	    } else {
		// Index 5 versus 6 separates lookup by RepositoryID from the String overload, since the
		// two share a name and return type.
		RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_RepositoryID_1);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((ProcessInterface) $result);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public ProcessInterface getProcess(String $param_String_1)
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getProcess_6, new java.lang.Object[] {$param_String_1}, 9008830230630687265L);
		return ((ProcessInterface) $result);
	    } else {
		// Same flow as the RepositoryID overload, with the String written as the single argument
		// object.
		RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_String_1);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((ProcessInterface) $result);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void renameProcess(String $param_String_1, ProcessInterface $param_ProcessInterface_2)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_renameProcess_7, new java.lang.Object[] {$param_String_1, $param_ProcessInterface_2}, -1843024483310485376L);
	    } else {
		// No result comes back, so only the name and the process are written, in that order.
		RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_String_1);
		    out.writeObject($param_ProcessInterface_2);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // renameProcess declares only RemoteException, so there is no GenomicsException clause,
	    // and any other checked exception reaching here is wrapped.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void updateProcesses(java.util.ArrayList $param_ArrayList_1)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_updateProcesses_8, new java.lang.Object[] {$param_ArrayList_1}, -245786447402226534L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // The whole list is written as one object, so every element must be writable by the
		    // call's stream; otherwise the IOException becomes MarshalException.
		    out.writeObject($param_ArrayList_1);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // As with renameProcess, only RemoteException is declared, so every other checked
	    // exception is wrapped.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
