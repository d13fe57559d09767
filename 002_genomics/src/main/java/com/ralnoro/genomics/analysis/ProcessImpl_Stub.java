/*
 * Client-side proxy for a remote ProcessInterface object: each interface method packs its
 * arguments, sends them through the inherited RemoteRef, and returns the server's reply. A static
 * initializer checks once per class load whether RemoteRef offers the reflective four-argument
 * invoke; if it does, every call passes a cached Method and boxed arguments to it. Otherwise every
 * call uses the older protocol: open a RemoteCall by index into the operations table, write the
 * arguments to its stream, invoke, read the return value, then release the call with done. Both
 * paths share one exception policy.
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
 * Final because each public method is a wire contract. The argument order, primitive writes and
 * operation index in a method must match what the receiving side reads for that operation, so
 * editing one method means editing both of its paths together.
 */
public final class ProcessImpl_Stub
    extends RemoteStub
    implements ProcessInterface, Remote
{
    /**
     * Used only by the older protocol. newCall receives this array plus an index, and the index
     * each method passes is its position here: delete with one flag is 0, setCurrentVersion is 28.
     * Inserting, removing or reordering an entry shifts every later index and sends calls to the
     * wrong operation unless every method's index changes too.
     */
    private static final Operation[] operations = {
	new Operation("void delete(com.ralnoro.genomics.warehouse.GDWApplicationInterface, boolean)"),
	new Operation("void delete(com.ralnoro.genomics.warehouse.GDWApplicationInterface, boolean, boolean)"),
	new Operation("java.lang.String deleteVersion(com.ralnoro.genomics.warehouse.GDWApplicationInterface, double, boolean)"),
	new Operation("com.ralnoro.genomics.analysis.RepositoryID edit(java.lang.String, java.lang.String, java.lang.String, boolean, java.lang.String, boolean, boolean, java.lang.String, com.ralnoro.genomics.util.RemoteFileInterface, com.ralnoro.genomics.warehouse.GDWApplicationInterface)"),
	new Operation("com.ralnoro.genomics.analysis.ItemID executeAndUpload(com.ralnoro.genomics.warehouse.GDWApplicationInterface, com.ralnoro.genomics.analysis.Argument[], boolean, java.lang.String, java.lang.String, java.lang.String)"),
	new Operation("java.lang.String getContact()"),
	new Operation("java.lang.String getDefaultMacroLibPath()"),
	new Operation("java.lang.String getDescription()"),
	new Operation("java.lang.String getFileSeparatorOnServer()"),
	new Operation("java.lang.String getName()"),
	new Operation("com.ralnoro.genomics.analysis.Parameter getParams()[]"),
	new Operation("java.lang.String getProcessDescription()"),
	new Operation("java.lang.String getProcessID()"),
	new Operation("com.ralnoro.genomics.analysis.ProcessInputInfo getProcessInfo()"),
	new Operation("java.lang.String getProcessSettingsPrefix()"),
	new Operation("com.ralnoro.genomics.analysis.RepositoryID getRepositoryID()"),
	new Operation("java.lang.String getResultsDir()"),
	new Operation("java.lang.String getSASCodeLocation()"),
	new Operation("byte getSASFile()[]"),
	new Operation("java.lang.String getSASFileName()"),
	new Operation("java.lang.String getSASFilePath()"),
	new Operation("java.lang.String getTempInputDataDir(java.lang.String)"),
	new Operation("int getType()"),
	new Operation("com.ralnoro.genomics.analysis.ProcessInterface getVersion(com.ralnoro.genomics.warehouse.GDWApplicationInterface, double)"),
	new Operation("double getVersionNum()"),
	new Operation("byte getXMLFile()[]"),
	new Operation("java.lang.String getXMLFileName()"),
	new Operation("java.lang.String getXMLFilePath()"),
	new Operation("void setCurrentVersion(com.ralnoro.genomics.warehouse.GDWApplicationInterface)")
    };
    
    /**
     * Sent with every newCall alongside the operation index on the older protocol path. The
     * reflective path never reads it and uses per-method values instead.
     */
    private static final long interfaceHash = -7104868319302831531L;
    
    /**
     * A fixed value keeps the serialized form of this stub stable, which matters because a stub
     * travels by serialization whenever it is passed or returned as an argument.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Set by the static initializer and only read after that. It picks between the two call paths
     * in every method. When it is false, none of the cached Method fields below are read.
     */
    private static boolean useNewInvoke;
    /**
     * Each field caches the ProcessInterface Method that the reflective path passes to ref.invoke.
     * The numeric suffix matches the operation index the older path uses for the same call, so
     * delete_0 and index 0 describe one operation. A field stays null if the initializer fails
     * before reaching it.
     */
    private static java.lang.reflect.Method $method_delete_0;
    private static java.lang.reflect.Method $method_delete_1;
    private static java.lang.reflect.Method $method_deleteVersion_2;
    private static java.lang.reflect.Method $method_edit_3;
    private static java.lang.reflect.Method $method_executeAndUpload_4;
    private static java.lang.reflect.Method $method_getContact_5;
    private static java.lang.reflect.Method $method_getDefaultMacroLibPath_6;
    private static java.lang.reflect.Method $method_getDescription_7;
    private static java.lang.reflect.Method $method_getFileSeparatorOnServer_8;
    private static java.lang.reflect.Method $method_getName_9;
    private static java.lang.reflect.Method $method_getParams_10;
    private static java.lang.reflect.Method $method_getProcessDescription_11;
    private static java.lang.reflect.Method $method_getProcessID_12;
    private static java.lang.reflect.Method $method_getProcessInfo_13;
    private static java.lang.reflect.Method $method_getProcessSettingsPrefix_14;
    private static java.lang.reflect.Method $method_getRepositoryID_15;
    private static java.lang.reflect.Method $method_getResultsDir_16;
    private static java.lang.reflect.Method $method_getSASCodeLocation_17;
    private static java.lang.reflect.Method $method_getSASFile_18;
    private static java.lang.reflect.Method $method_getSASFileName_19;
    private static java.lang.reflect.Method $method_getSASFilePath_20;
    private static java.lang.reflect.Method $method_getTempInputDataDir_21;
    private static java.lang.reflect.Method $method_getType_22;
    private static java.lang.reflect.Method $method_getVersion_23;
    private static java.lang.reflect.Method $method_getVersionNum_24;
    private static java.lang.reflect.Method $method_getXMLFile_25;
    private static java.lang.reflect.Method $method_getXMLFileName_26;
    private static java.lang.reflect.Method $method_getXMLFilePath_27;
    private static java.lang.reflect.Method $method_setCurrentVersion_28;
    
    /**
     * Lazily filled Class caches, shared by the initializer's lookups. Each use site tests for
     * null and calls findClass once, so a type such as String, which appears many times in edit's
     * signature, is resolved only on first use.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class processInterfaceClass;
    static Class gdwApplicationInterfaceClass;
    static Class stringClass;
    static Class remoteFileInterfaceClass;
    static Class argumentArrayClass;
    
    // The newer stub protocol is used only if RemoteRef offers invoke(Remote, Method, Object[], long).
    static {
	// One try covers the RemoteRef probe and all twenty-nine interface lookups. A
	// NoSuchMethodException from any of them, not only from the probe, lands in the catch below. A
	// single signature that does not match ProcessInterface would therefore quietly switch every
	// call to the older protocol instead of failing class loading.
	try {
	    (remoteRefClass != null ? remoteRefClass : (remoteRefClass = findClass("java.rmi.server.RemoteRef")))
		.getMethod("invoke", new Class[] {
		    (remoteClass != null ? remoteClass : (remoteClass = findClass("java.rmi.Remote"))),
		    (methodClass != null ? methodClass : (methodClass = findClass("java.lang.reflect.Method"))),
		    (objectArrayClass != null ? objectArrayClass : (objectArrayClass = findClass("[Ljava.lang.Object;"))),
		    long.class
		});
	    // Set before the interface lookups run. If a later lookup throws, the catch resets it to
	    // false, so no method ever sees true together with a null Method field.
	    useNewInvoke = true;
	    // getMethod needs the exact declared parameter types, including primitive boolean.class
	    // rather than Boolean, or it throws NoSuchMethodException. The two delete lookups differ
	    // only in their count of boolean parameters, which is how the overloads are told apart.
	    $method_delete_0 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("delete", new Class[] {
		    (gdwApplicationInterfaceClass != null ? gdwApplicationInterfaceClass : (gdwApplicationInterfaceClass = findClass("com.ralnoro.genomics.warehouse.GDWApplicationInterface"))),
		    boolean.class
		});
	    $method_delete_1 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("delete", new Class[] {
		    (gdwApplicationInterfaceClass != null ? gdwApplicationInterfaceClass : (gdwApplicationInterfaceClass = findClass("com.ralnoro.genomics.warehouse.GDWApplicationInterface"))),
		    boolean.class, boolean.class
		});
	    $method_deleteVersion_2 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("deleteVersion", new Class[] {
		    (gdwApplicationInterfaceClass != null ? gdwApplicationInterfaceClass : (gdwApplicationInterfaceClass = findClass("com.ralnoro.genomics.warehouse.GDWApplicationInterface"))),
		    double.class, boolean.class
		});
	    // The ten parameter types must appear in the same order as edit's signature: three
	    // Strings, a boolean, a String, two booleans, a String, then the remote file and the
	    // application.
	    $method_edit_3 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("edit", new Class[] {
		    (stringClass != null ? stringClass : (stringClass = findClass("java.lang.String"))),
		    (stringClass != null ? stringClass : (stringClass = findClass("java.lang.String"))),
		    (stringClass != null ? stringClass : (stringClass = findClass("java.lang.String"))),
		    boolean.class,
		    (stringClass != null ? stringClass : (stringClass = findClass("java.lang.String"))),
		    boolean.class, boolean.class,
		    (stringClass != null ? stringClass : (stringClass = findClass("java.lang.String"))),
		    (remoteFileInterfaceClass != null ? remoteFileInterfaceClass : (remoteFileInterfaceClass = findClass("com.ralnoro.genomics.util.RemoteFileInterface"))),
		    (gdwApplicationInterfaceClass != null ? gdwApplicationInterfaceClass : (gdwApplicationInterfaceClass = findClass("com.ralnoro.genomics.warehouse.GDWApplicationInterface")))
		});
	    // Array parameter types are resolved through their JVM descriptor names.
	    // "[Lcom.ralnoro.genomics.analysis.Argument;" names Argument[] in the same way
	    // "[Ljava.lang.Object;" names Object[] in the probe above.
	    $method_executeAndUpload_4 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("executeAndUpload", new Class[] {
		    (gdwApplicationInterfaceClass != null ? gdwApplicationInterfaceClass : (gdwApplicationInterfaceClass = findClass("com.ralnoro.genomics.warehouse.GDWApplicationInterface"))),
		    (argumentArrayClass != null ? argumentArrayClass : (argumentArrayClass = findClass("[Lcom.ralnoro.genomics.analysis.Argument;"))),
		    boolean.class,
		    (stringClass != null ? stringClass : (stringClass = findClass("java.lang.String"))),
		    (stringClass != null ? stringClass : (stringClass = findClass("java.lang.String"))),
		    (stringClass != null ? stringClass : (stringClass = findClass("java.lang.String")))
		});
	    // An empty Class array selects the no-argument overload. The same form is used for every
	    // getter lookup that follows.
	    $method_getContact_5 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getContact", new Class[] {
		});
	    $method_getDefaultMacroLibPath_6 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getDefaultMacroLibPath", new Class[] {
		});
	    $method_getDescription_7 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getDescription", new Class[] {
		});
	    $method_getFileSeparatorOnServer_8 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getFileSeparatorOnServer", new Class[] {
		});
	    $method_getName_9 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getName", new Class[] {
		});
	    $method_getParams_10 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getParams", new Class[] {
		});
	    $method_getProcessDescription_11 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getProcessDescription", new Class[] {
		});
	    $method_getProcessID_12 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getProcessID", new Class[] {
		});
	    $method_getProcessInfo_13 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getProcessInfo", new Class[] {
		});
	    $method_getProcessSettingsPrefix_14 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getProcessSettingsPrefix", new Class[] {
		});
	    $method_getRepositoryID_15 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getRepositoryID", new Class[] {
		});
	    $method_getResultsDir_16 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getResultsDir", new Class[] {
		});
	    $method_getSASCodeLocation_17 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getSASCodeLocation", new Class[] {
		});
	    $method_getSASFile_18 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getSASFile", new Class[] {
		});
	    $method_getSASFileName_19 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getSASFileName", new Class[] {
		});
	    $method_getSASFilePath_20 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getSASFilePath", new Class[] {
		});
	    // This is the only getter whose lookup carries a parameter, a single String, matching the
	    // only no-prefix query method here that takes an argument.
	    $method_getTempInputDataDir_21 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getTempInputDataDir", new Class[] {
		    (stringClass != null ? stringClass : (stringClass = findClass("java.lang.String")))
		});
	    $method_getType_22 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getType", new Class[] {
		});
	    // Lookup for the call whose result is typed as ProcessInterface. Its parameters are the
	    // application reference and a primitive double, the same pair that deleteVersion starts
	    // with.
	    $method_getVersion_23 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getVersion", new Class[] {
		    (gdwApplicationInterfaceClass != null ? gdwApplicationInterfaceClass : (gdwApplicationInterfaceClass = findClass("com.ralnoro.genomics.warehouse.GDWApplicationInterface"))),
		    double.class
		});
	    $method_getVersionNum_24 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getVersionNum", new Class[] {
		});
	    $method_getXMLFile_25 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getXMLFile", new Class[] {
		});
	    $method_getXMLFileName_26 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getXMLFileName", new Class[] {
		});
	    $method_getXMLFilePath_27 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("getXMLFilePath", new Class[] {
		});
	    $method_setCurrentVersion_28 = 
		(processInterfaceClass != null ? processInterfaceClass : (processInterfaceClass = findClass("com.ralnoro.genomics.analysis.ProcessInterface")))
		.getMethod("setCurrentVersion", new Class[] {
		    (gdwApplicationInterfaceClass != null ? gdwApplicationInterfaceClass : (gdwApplicationInterfaceClass = findClass("com.ralnoro.genomics.warehouse.GDWApplicationInterface")))
		});
	} catch (NoSuchMethodException e) {
	    // The older protocol needs none of the Method fields, so the stub stays usable. Any fields
	    // assigned before the failure keep their values but are never read once this flag is
	    // false.
	    useNewInvoke = false;
	}
    }
    
    /**
     * Leaves the inherited ref null. Any interface call made before a reference is supplied
     * dereferences ref and ends in a NullPointerException, which the RuntimeException branch
     * rethrows unchanged.
     */
    public ProcessImpl_Stub() {
    }
    
    /**
     * The normal constructor. The given reference carries every call made through this stub, on
     * either protocol.
     */
    public ProcessImpl_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Void remote call with no return value to read. On the reflective path the boolean is boxed
     * into the argument array. On the older path it is written as a raw boolean after the
     * application object, so the receiver must read an object followed by a boolean.
     */
    public void delete(GDWApplicationInterface application,
		       boolean flag)
	throws GenomicsException, RemoteException
    {
	try {
	    // Evaluated on every call, but its value is fixed once class initialization finishes, so a
	    // single stub never mixes protocols between calls.
	    if (useNewInvoke) {
		// The trailing long is the per-method value that RemoteRef's four-argument invoke takes
		// next to the Method. Every method in this class passes its own constant here.
		ref.invoke(this, $method_delete_0,
			   new java.lang.Object[] { application, new Boolean(flag) },
			   4585408071672640357L);
	    } else {
		// Index 0 ties this call to the first operations entry, the two-argument delete.
		RemoteCall call
		    = ref.newCall(this, operations, 0,
				  interfaceHash);
		try {
		    // Argument order on the stream is the contract: the object first, then the flag.
		    // Swapping the two writes would desynchronize the reader without any error on this
		    // side.
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject(application);
		    out.writeBoolean(flag);
		} catch (java.io.IOException e) {
		    // MarshalException is itself a RemoteException, so it passes through the
		    // RemoteException branch below unchanged rather than being wrapped.
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		// The server's reply is read inside this call. For a void operation there is nothing to
		// read afterward, so done follows immediately.
		ref.invoke(call);
		// Releases the RemoteCall. This line is reached only when invoke returns normally.
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    // RuntimeException must be caught before the final Exception branch, or unchecked failures
	    // would be wrapped as UnexpectedException. The same order holds in every method.
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (GenomicsException e) {
	    // Declared application errors reach the caller as themselves. ref.invoke declares throws
	    // Exception, so without this branch they would fall into the wrapper below.
	    throw e;
	} catch (Exception e) {
	    // Any other checked exception is outside the declared throws clause, so it is wrapped in
	    // UnexpectedException, a RemoteException subtype, with the original kept as the cause.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Same flow as the two-argument delete, but with index 1 and a second raw boolean. The stream
     * order is object, flag, secondFlag, matching the Boolean array on the reflective path.
     */
    public void delete(GDWApplicationInterface application,
		       boolean flag,
		       boolean secondFlag)
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_delete_1,
			   new java.lang.Object[]
			       { application, new Boolean(flag), new Boolean(secondFlag) },
			   976314831000246131L);
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 1,
				  interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject(application);
		    out.writeBoolean(flag);
		    out.writeBoolean(secondFlag);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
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
    
    /**
     * On the older path the version goes out as a raw double, 8 bytes, and the flag as a raw
     * boolean. On the reflective path both are boxed, as Double and Boolean, in that same order.
     */
    public String deleteVersion(GDWApplicationInterface application,
				double version,
				boolean flag)
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_deleteVersion_2,
				 new java.lang.Object[]
				     { application, new Double(version), new Boolean(flag) },
				 7863569635445307414L);
		// The reflective path returns Object, so the cast enforces the String return type. A reply
		// of another type throws ClassCastException, which is rethrown as a RuntimeException.
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 2,
				  interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject(application);
		    out.writeDouble(version);
		    out.writeBoolean(flag);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		ref.invoke(call);
		// Declared outside the inner try so it can be returned after the finally block has
		// released the call.
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // readObject can fail with IOException or ClassNotFoundException. Both become
		    // UnmarshalException, a RemoteException.
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    // done runs even when reading the return value fails, so the call is released on both
		    // success and unmarshalling error.
		    ref.done(call);
		}
		return $result;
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
    
    /**
     * The parameter order here is fixed by the interface and repeated in the lookup, the
     * reflective argument array and the stream writes. All three must stay aligned, for example
     * flag1 sits between string3 and string4 in each.
     */
    public RepositoryID edit(String string1,
			     String string2,
			     String string3,
			     boolean flag1,
			     String string4,
			     boolean flag2,
			     boolean flag3,
			     String string5,
			     RemoteFileInterface remoteFile,
			     GDWApplicationInterface application)
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_edit_3,
				 new java.lang.Object[]
				     { string1, string2, string3, new Boolean(flag1),
				       string4, new Boolean(flag2),
				       new Boolean(flag3), string5,
				       remoteFile,
				       application },
				 832017111495862479L);
		return (RepositoryID) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 3,
				  interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // A null String passes through writeObject as a null reference and arrives as null, so
		    // these writes do not reject empty optional fields.
		    out.writeObject(string1);
		    out.writeObject(string2);
		    out.writeObject(string3);
		    out.writeBoolean(flag1);
		    out.writeObject(string4);
		    out.writeBoolean(flag2);
		    out.writeBoolean(flag3);
		    out.writeObject(string5);
		    // The remote file handle is written after the last String and before the application.
		    // Its serialized form is whatever RemoteFileInterface's implementation produces.
		    out.writeObject(remoteFile);
		    out.writeObject(application);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		ref.invoke(call);
		RepositoryID $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (RepositoryID) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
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
    
    /**
     * Sends the application, the whole Argument array and three Strings. Index 4 and its own
     * per-method long identify the call on the two paths.
     */
    public ItemID executeAndUpload(GDWApplicationInterface application,
				   Argument[] arguments,
				   boolean flag,
				   String string1,
				   String string2,
				   String string3)
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_executeAndUpload_4,
				 new java.lang.Object[]
				     { application, arguments, new Boolean(flag), string1, string2,
				       string3 },
				 -7959811843222721755L);
		return (ItemID) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 4,
				  interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject(application);
		    // The array travels as one object. On the reflective path it is likewise a single
		    // element of the Object array, not spread into separate arguments.
		    out.writeObject(arguments);
		    out.writeBoolean(flag);
		    out.writeObject(string1);
		    out.writeObject(string2);
		    out.writeObject(string3);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		ref.invoke(call);
		ItemID $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (ItemID) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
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
    
    /**
     * A no-argument query. The reflective path passes null as the argument array, and the older
     * path writes nothing before invoke.
     */
    public String getContact()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getContact_5, null,
				 -2249012749009266849L);
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 5,
				  interfaceHash);
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    // There is no GenomicsException branch here because getContact does not declare one. If
	    // the server side raised one, it would arrive as the cause of an UnexpectedException.
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public String getDefaultMacroLibPath()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getDefaultMacroLibPath_6, null,
				 741603910460167708L);
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 6,
				  interfaceHash);
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Unlike getContact, this getter declares GenomicsException, so the exception keeps its own
     * type on the way back to the caller.
     */
    public String getDescription()
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getDescription_7, null,
				 6422245352532609268L);
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 7,
				  interfaceHash);
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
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
    
    /**
     * Returns whatever String the server sends. Stubs do not interpret the value; callers joining
     * paths on the client must use this and not the local separator when the result names a path
     * on the server.
     */
    public String getFileSeparatorOnServer()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getFileSeparatorOnServer_8,
				 null, 8922536832323033772L);
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 8,
				  interfaceHash);
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Plain String query, index 9. It follows the same flow as getContact, including wrapping any
     * undeclared checked exception.
     */
    public String getName()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getName_9, null,
				 6317137956467216454L);
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 9,
				  interfaceHash);
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Returns an array as a single serialized object. An empty array and null both come back as
     * sent, and the cast covers both cases.
     */
    public Parameter[] getParams()
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getParams_10, null,
				 8197726589075135104L);
		return (Parameter[]) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 10,
				  interfaceHash);
		ref.invoke(call);
		Parameter[] $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (Parameter[]) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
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
    
    /**
     * Index 11. It declares GenomicsException, so it keeps the extra rethrow branch.
     */
    public String getProcessDescription()
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getProcessDescription_11, null,
				 -2661800004036039057L);
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 11,
				  interfaceHash);
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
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
    
    /**
     * Index 12. It declares only RemoteException, so any other checked exception from the server
     * is wrapped.
     */
    public String getProcessID()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getProcessID_12, null,
				 -3331137500423575503L);
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 12,
				  interfaceHash);
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Index 13. It returns a ProcessInputInfo object that must be deserializable on the client; a
     * missing class surfaces as UnmarshalException.
     */
    public ProcessInputInfo getProcessInfo()
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getProcessInfo_13, null,
				 545960808834819264L);
		return (ProcessInputInfo) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 13,
				  interfaceHash);
		ref.invoke(call);
		ProcessInputInfo $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (ProcessInputInfo) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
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
    
    /**
     * Index 14, a no-argument String query with no GenomicsException branch.
     */
    public String getProcessSettingsPrefix()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getProcessSettingsPrefix_14,
				 null, -280455054689490939L);
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 14,
				  interfaceHash);
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Index 15. It returns the same RepositoryID type that edit produces, but it declares only
     * RemoteException.
     */
    public RepositoryID getRepositoryID()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getRepositoryID_15, null,
				 1374369934227271573L);
		return (RepositoryID) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 15,
				  interfaceHash);
		ref.invoke(call);
		RepositoryID $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (RepositoryID) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Index 16, a String query following the standard read, done, return sequence.
     */
    public String getResultsDir()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getResultsDir_16, null,
				 -1587899430724794976L);
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 16,
				  interfaceHash);
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Index 17. The returned location is a plain String that the stub does not check.
     */
    public String getSASCodeLocation()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getSASCodeLocation_17, null,
				 880932067251516693L);
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 17,
				  interfaceHash);
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Returns file contents as a byte array read through readObject, so the whole array arrives in
     * one reply and sits in memory before it is returned.
     */
    public byte[] getSASFile()
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getSASFile_18, null,
				 -812557642866997537L);
		return (byte[]) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 18,
				  interfaceHash);
		ref.invoke(call);
		byte[] $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (byte[]) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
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
    
    /**
     * Index 19, a String query with no GenomicsException branch.
     */
    public String getSASFileName()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getSASFileName_19, null,
				 -3223264629493319221L);
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 19,
				  interfaceHash);
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Index 20, a String query with the same flow as getSASFileName.
     */
    public String getSASFilePath()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getSASFilePath_20, null,
				 -4924526780837887351L);
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 20,
				  interfaceHash);
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * The only String query that sends an argument. It uses index 21 and writes the single value
     * before invoke, so the older path has both a marshal step and an unmarshal step.
     */
    public String getTempInputDataDir(String value)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getTempInputDataDir_21,
				 new java.lang.Object[] { value },
				 -6372701359567631894L);
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 21,
				  interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject(value);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * The return value is a primitive int, so the two paths unpack it differently.
     */
    public int getType()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getType_22, null,
				 -7030183335631564859L);
		// The reflective path returns the int boxed as an Integer. A null or non-Integer reply
		// throws NullPointerException or ClassCastException here.
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 22,
				  interfaceHash);
		ref.invoke(call);
		int $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // The older path reads four raw bytes as an int rather than an object, so
		    // ClassNotFoundException cannot occur and only IOException is mapped to
		    // UnmarshalException.
		    $result = in.readInt();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Takes the application and a version number and returns a ProcessInterface. On the older path
     * the returned object comes out of readObject like any other result.
     */
    public ProcessInterface getVersion(GDWApplicationInterface application,
				       double version)
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getVersion_23,
				 new java.lang.Object[]
				     { application, new Double(version) },
				 -6211266641625288261L);
		return (ProcessInterface) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 23,
				  interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject(application);
		    // Raw 8-byte double, matching the double.class parameter in the lookup and the Double
		    // boxing on the reflective path.
		    out.writeDouble(version);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		ref.invoke(call);
		ProcessInterface $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (ProcessInterface) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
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
    
    /**
     * Primitive double return, handled like getType: unboxed from Double on the reflective path
     * and read with readDouble on the older one.
     */
    public double getVersionNum()
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getVersionNum_24, null,
				 -9064781764923219816L);
		// A Double reply such as 2.0 unboxes to 2.0. A null reply would throw
		// NullPointerException, which is rethrown as a RuntimeException.
		return ((Double) $result).doubleValue();
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 24,
				  interfaceHash);
		ref.invoke(call);
		double $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // Reads a raw double rather than an object, so only the IOException branch is needed
		    // before done.
		    $result = in.readDouble();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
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
    
    /**
     * Same shape as getSASFile: the whole byte array comes back as one object. Index 25.
     */
    public byte[] getXMLFile()
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getXMLFile_25, null,
				 3128944837012159987L);
		return (byte[]) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 25,
				  interfaceHash);
		ref.invoke(call);
		byte[] $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (byte[]) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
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
    
    /**
     * Index 26, a String query with no GenomicsException branch.
     */
    public String getXMLFileName()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getXMLFileName_26, null,
				 6240297950174614994L);
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 26,
				  interfaceHash);
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Index 27, the last getter in the operations table.
     */
    public String getXMLFilePath()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result
		    = ref.invoke(this, $method_getXMLFilePath_27, null,
				 -1976259716460104132L);
		return (String) $result;
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 27,
				  interfaceHash);
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Void call with one object argument. Index 28 is the final entry of the operations table.
     */
    public void setCurrentVersion(GDWApplicationInterface application)
	throws GenomicsException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_setCurrentVersion_28,
			   new java.lang.Object[] { application },
			   66565538220514931L);
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 28,
				  interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject(application);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		ref.invoke(call);
		// As in the delete methods, done is called only when invoke returns normally, because
		// there is no return value to read in a finally block.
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
    
    /**
     * Used only through the lazy Class caches. It resolves names through Class.forName with the
     * caller's loader, which here is the loader of this stub class.
     */
    static java.lang.Class findClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    // A missing class means the stub cannot link to the types it serves, so the checked
	    // exception is turned into a NoClassDefFoundError. Being an Error, it escapes the static
	    // initializer's NoSuchMethodException catch and fails class initialization.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
