/*
 * Client-side proxy that forwards createApplication and destroyApplication to a remote
 * GDWAppFactoryInterface over Java RMI. A static initializer picks, once per class load, which of
 * two call protocols every instance uses. One is the reflective RemoteRef.invoke, which takes a
 * Method and a per-method hash. The other is the older newCall/invoke/done sequence, which indexes
 * the operations table and marshals arguments by hand. Both paths go through the inherited ref
 * field set by the constructor.
 */
package com.ralnoro.genomics.warehouse;

import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/** 
 * Client-side RMI stub for {@link GDWAppFactoryInterface}.
 */
public final class GDWAppFactory_Stub
    extends RemoteStub
    implements GDWAppFactoryInterface, Remote
{
    /**
     * Index order matters: the legacy path passes 0 for createApplication and 1 for
     * destroyApplication to newCall, so reordering these entries changes which remote method runs.
     */
    private static final Operation[] operations = {
	new Operation("com.ralnoro.genomics.warehouse.GDWApplicationInterface createApplication(boolean)"),
	new Operation("void destroyApplication(com.ralnoro.genomics.warehouse.GDWApplicationInterface)")
    };
    
    /**
     * Sent with each legacy newCall; the reflective path does not use it.
     */
    private static final long interfaceHash = -2566432416837336908L;
    private static final long serialVersionUID = 2;
    
    /**
     * Set in the static block and read by every call; true only when the four-argument
     * RemoteRef.invoke exists.
     */
    private static boolean useNewInvoke;
    private static Method $method_createApplication_0;
    private static Method $method_destroyApplication_1;
    
    // Use the method-based invoke when RemoteRef offers it, otherwise fall back to the operation table
    static {
	// The probe throws NoSuchMethodException when RemoteRef lacks the reflective invoke, which
	// sends control to the catch and selects the legacy path.
	try {
	    java.rmi.server.RemoteRef.class.getMethod("invoke", new Class[] {
		java.rmi.Remote.class, java.lang.reflect.Method.class, java.lang.Object[].class, long.class
	    });
	    useNewInvoke = true;
	    $method_createApplication_0 = com.ralnoro.genomics.warehouse.GDWAppFactoryInterface.class.getMethod("createApplication", new Class[] {Boolean.TYPE});
	    $method_destroyApplication_1 = com.ralnoro.genomics.warehouse.GDWAppFactoryInterface.class.getMethod("destroyApplication", new Class[] {com.ralnoro.genomics.warehouse.GDWApplicationInterface.class});
	} catch (java.lang.NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }
    
    /** Constructors */
    public GDWAppFactory_Stub() {
	super();
    }
    public GDWAppFactory_Stub(RemoteRef ref) {
	// Stores the reference as the inherited ref field that both remote methods call through.
	super(ref);
    }
    
    /** Methods from remote interfaces */
    
    // Implementation of createApplication
    public com.ralnoro.genomics.warehouse.GDWApplicationInterface createApplication(boolean $param_boolean_1)
	throws 
	    java.lang.Exception
    {
	if (useNewInvoke) {
	    // The boolean is boxed because invoke takes an Object array; the long is this method's
	    // hash, and the result is cast to the declared return type.
	    Object $result = ref.invoke(this, $method_createApplication_0, new java.lang.Object[] {($param_boolean_1 ? Boolean.TRUE : Boolean.FALSE)}, 1282857692548830874L);
	    return ((com.ralnoro.genomics.warehouse.GDWApplicationInterface) $result);
	} else {
	    RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	    try {
		ObjectOutput $out = call.getOutputStream();
		$out.writeBoolean($param_boolean_1);
	    } catch (java.io.IOException $ex) {
		throw new java.rmi.MarshalException("error marshalling arguments", $ex);
	    }
	    // Sends the call and waits; a server-side exception is rethrown here, before any result is
	    // read.
	    ref.invoke(call);
	    try {
		ObjectInput $in = call.getInputStream();
		Object $result;
		try {
		    $result = $in.readObject();
		} catch (java.lang.ClassNotFoundException $ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", $ex);
		}
		return (com.ralnoro.genomics.warehouse.GDWApplicationInterface) $result;
	    } catch (java.io.IOException $ex) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", $ex);
	    } finally {
		// Runs on success and on each unmarshalling failure, releasing the call.
		ref.done(call);
	    }
	}
    }
    
    // Implementation of destroyApplication
    public void destroyApplication(com.ralnoro.genomics.warehouse.GDWApplicationInterface $param_GDWAI_1)
	throws 
	    java.lang.Exception
    {
	if (useNewInvoke) {
	    ref.invoke(this, $method_destroyApplication_1, new java.lang.Object[] {$param_GDWAI_1}, -3556532462542667376L);
	} else {
	    RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	    try {
		ObjectOutput $out = call.getOutputStream();
		$out.writeObject($param_GDWAI_1);
	    } catch (java.io.IOException $ex) {
		throw new java.rmi.MarshalException("error marshalling arguments", $ex);
	    }
	    ref.invoke(call);
	    // A void call has no result to read, so done follows invoke directly.
	    ref.done(call);
	}
    }

}
