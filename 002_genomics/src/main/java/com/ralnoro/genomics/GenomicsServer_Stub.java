/*
 * Forwards every GenomicsServerInterface call to a remote server over Java RMI, through the
 * RemoteRef inherited from RemoteStub, and returns the server's reply. A static initializer picks
 * one of two call protocols once, when the class loads. The first is the RemoteRef.invoke form
 * that takes a Method and a per-method hash. The second is the older RemoteCall form: open the
 * call by operation number, write the arguments, invoke, read the result, then call done. Every
 * call reads the static operations table, the interface hash and the cached Method objects; none
 * of them changes after initialization.
 */
package com.ralnoro.genomics;

import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.preferences.PreferencesManagerInterface;
import com.ralnoro.genomics.util.RemoteFileInterface;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Properties;

/**
 * Holds no per-instance state beyond the inherited ref, so one stub can be shared by any number of
 * callers; each method builds its own call and touches only static data otherwise.
 */
public final class GenomicsServer_Stub extends RemoteStub implements GenomicsServerInterface, Remote {
    /**
     * The position of each signature here is its operation number: newCall in each method passes
     * the index of its own entry, from 0 for convertToServerEOL to 20 for killProcess. Inserting,
     * removing or reordering an entry shifts every later number, and each literal index in the
     * methods below would then point at the wrong signature.
     */
    private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[]{new Operation("void convertToServerEOL(java.lang.String)"), new Operation("void deleteFileOnServer(java.lang.String)"), new Operation("boolean doesSASDataSetExist(java.lang.String)"), new Operation("boolean fileExistsOnServer(java.lang.String)"), new Operation("byte fileRead(java.lang.String, long, int)[]"), new Operation("void fileWrite(java.lang.String, byte[], boolean)"), new Operation("java.lang.String getAsciiConvertExtensions()[]"), new Operation("boolean getConvertServerToServerCopies()"), new Operation("com.ralnoro.genomics.preferences.PreferencesManagerInterface getPreferenceManager()"), new Operation("com.ralnoro.genomics.analysis.ProcessManagerInterface getProcessManager()"), new Operation("java.lang.String getProperty(java.lang.String)"), new Operation("java.io.File getServerFile(java.lang.String)"), new Operation("java.io.File getServerFileFilteredList(java.lang.String, java.lang.String)[]"), new Operation("java.io.File getServerFileList(java.lang.String)[]"), new Operation("java.lang.String getServerFileSep()"), new Operation("long getServerFileSize(java.lang.String)"), new Operation("com.ralnoro.genomics.util.RemoteFileInterface getServerFileSystemHelper()"), new Operation("java.util.Properties getWorkspaceProperties()"), new Operation("boolean isKillProcessSupported()"), new Operation("boolean isServerReady()"), new Operation("boolean killProcess(java.lang.String)")};
    /**
     * Each method passes this same value as a literal to newCall rather than reading this field,
     * so changing the interface hash means changing every one of those literals as well.
     */
    private static final long interfaceHash = -6804503185309891095L;
    /**
     * False until the static initializer finds the four-argument RemoteRef.invoke and every
     * interface Method; it is read by every call to choose the protocol and never changes
     * afterwards.
     */
    private static boolean useNewInvoke;
    /**
     * Only read when useNewInvoke is true, which requires all of these Method fields to have been
     * found first; one that stays null is never dereferenced.
     */
    private static Method $method_convertToServerEOL_0;
    private static Method $method_deleteFileOnServer_1;
    private static Method $method_doesSASDataSetExist_2;
    private static Method $method_fileExistsOnServer_3;
    private static Method $method_fileRead_4;
    private static Method $method_fileWrite_5;
    private static Method $method_getAsciiConvertExtensions_6;
    private static Method $method_getConvertServerToServerCopies_7;
    private static Method $method_getPreferenceManager_8;
    private static Method $method_getProcessManager_9;
    private static Method $method_getProperty_10;
    private static Method $method_getServerFile_11;
    private static Method $method_getServerFileFilteredList_12;
    private static Method $method_getServerFileList_13;
    private static Method $method_getServerFileSep_14;
    private static Method $method_getServerFileSize_15;
    private static Method $method_getServerFileSystemHelper_16;
    private static Method $method_getWorkspaceProperties_17;
    private static Method $method_isKillProcessSupported_18;
    private static Method $method_isServerReady_19;
    private static Method $method_killProcess_20;
    /**
     * Class objects loaded lazily by the static initializer through classForName; each is resolved
     * only the first time it is needed and reused by every later lookup.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class serverInterfaceClass;
    static Class stringClass;
    static Class byteArrayClass;
    /**
     * RemoteStub is serializable, so this fixes the stream identity of the stub when it is sent
     * between virtual machines.
     */
    private static final long serialVersionUID = 2L;

    // Uses the Method-based RemoteRef.invoke when available, otherwise falls back to operation numbers.
    static {
        try {
            Class target;
            // Reuses the cached Class if an earlier step already loaded it; otherwise loads it
            // once and stores it in the field.
            if (remoteRefClass != null) {
                target = remoteRefClass;
            } else {
                target = remoteRefClass = classForName("java.rmi.server.RemoteRef");
            }

            Class paramType;
            // These four types match RemoteRef.invoke(Remote, Method, Object[], long), the
            // method-based call entry point of java.rmi.server.RemoteRef.
            Class[] paramTypes = new Class[4];
            if (remoteClass != null) {
                paramType = remoteClass;
            } else {
                paramType = remoteClass = classForName("java.rmi.Remote");
            }

            paramTypes[0] = paramType;
            if (methodClass != null) {
                paramType = methodClass;
            } else {
                paramType = methodClass = classForName("java.lang.reflect.Method");
            }

            paramTypes[1] = paramType;
            if (objectArrayClass != null) {
                paramType = objectArrayClass;
            } else {
                paramType = objectArrayClass = classForName("[Ljava.lang.Object;");
            }

            paramTypes[2] = paramType;
            // Long.TYPE is the primitive long; the boxed Long would not match the signature, and
            // getMethod would then throw NoSuchMethodException.
            paramTypes[3] = Long.TYPE;
            // This lookup is the probe: when RemoteRef lacks this overload, NoSuchMethodException
            // jumps straight to the catch, skips every Method lookup below and leaves useNewInvoke
            // false.
            target.getMethod("invoke", paramTypes);
            // Set before the interface lookups. If any later getMethod fails, the same catch
            // resets it to false, so the Method path is only used when all 21 Method fields are
            // filled.
            useNewInvoke = true;
            // Every following block repeats the same cache-or-load test before each getMethod.
            // After the first pass the field is always non-null, so only the first load does any
            // work.
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            // A fresh array is built for each lookup because getMethod matches the exact parameter
            // list; reusing a longer array would describe a different signature.
            paramTypes = new Class[1];
            if (stringClass != null) {
                paramType = stringClass;
            } else {
                paramType = stringClass = classForName("java.lang.String");
            }

            paramTypes[0] = paramType;
            $method_convertToServerEOL_0 = target.getMethod("convertToServerEOL", paramTypes);
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            paramTypes = new Class[1];
            if (stringClass != null) {
                paramType = stringClass;
            } else {
                paramType = stringClass = classForName("java.lang.String");
            }

            paramTypes[0] = paramType;
            $method_deleteFileOnServer_1 = target.getMethod("deleteFileOnServer", paramTypes);
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            paramTypes = new Class[1];
            if (stringClass != null) {
                paramType = stringClass;
            } else {
                paramType = stringClass = classForName("java.lang.String");
            }

            paramTypes[0] = paramType;
            $method_doesSASDataSetExist_2 = target.getMethod("doesSASDataSetExist", paramTypes);
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            paramTypes = new Class[1];
            if (stringClass != null) {
                paramType = stringClass;
            } else {
                paramType = stringClass = classForName("java.lang.String");
            }

            paramTypes[0] = paramType;
            $method_fileExistsOnServer_3 = target.getMethod("fileExistsOnServer", paramTypes);
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            // fileRead takes (String, long, int); the two primitive slots use Long.TYPE and
            // Integer.TYPE so they match the declared long and int parameters.
            paramTypes = new Class[3];
            if (stringClass != null) {
                paramType = stringClass;
            } else {
                paramType = stringClass = classForName("java.lang.String");
            }

            paramTypes[0] = paramType;
            paramTypes[1] = Long.TYPE;
            paramTypes[2] = Integer.TYPE;
            $method_fileRead_4 = target.getMethod("fileRead", paramTypes);
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            // fileWrite takes (String, byte[], boolean); the byte array class is loaded by its
            // binary name "[B" and cached like the others.
            paramTypes = new Class[3];
            if (stringClass != null) {
                paramType = stringClass;
            } else {
                paramType = stringClass = classForName("java.lang.String");
            }

            paramTypes[0] = paramType;
            if (byteArrayClass != null) {
                paramType = byteArrayClass;
            } else {
                paramType = byteArrayClass = classForName("[B");
            }

            paramTypes[1] = paramType;
            paramTypes[2] = Boolean.TYPE;
            $method_fileWrite_5 = target.getMethod("fileWrite", paramTypes);
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            // Methods without parameters are looked up by name alone, with no parameter array.
            $method_getAsciiConvertExtensions_6 = target.getMethod("getAsciiConvertExtensions");
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            $method_getConvertServerToServerCopies_7 = target.getMethod("getConvertServerToServerCopies");
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            $method_getPreferenceManager_8 = target.getMethod("getPreferenceManager");
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            $method_getProcessManager_9 = target.getMethod("getProcessManager");
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            paramTypes = new Class[1];
            if (stringClass != null) {
                paramType = stringClass;
            } else {
                paramType = stringClass = classForName("java.lang.String");
            }

            paramTypes[0] = paramType;
            $method_getProperty_10 = target.getMethod("getProperty", paramTypes);
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            paramTypes = new Class[1];
            if (stringClass != null) {
                paramType = stringClass;
            } else {
                paramType = stringClass = classForName("java.lang.String");
            }

            paramTypes[0] = paramType;
            $method_getServerFile_11 = target.getMethod("getServerFile", paramTypes);
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            // getServerFileFilteredList takes two Strings, so both slots of the array hold the
            // same String class.
            paramTypes = new Class[2];
            if (stringClass != null) {
                paramType = stringClass;
            } else {
                paramType = stringClass = classForName("java.lang.String");
            }

            paramTypes[0] = paramType;
            if (stringClass != null) {
                paramType = stringClass;
            } else {
                paramType = stringClass = classForName("java.lang.String");
            }

            paramTypes[1] = paramType;
            $method_getServerFileFilteredList_12 = target.getMethod("getServerFileFilteredList", paramTypes);
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            paramTypes = new Class[1];
            if (stringClass != null) {
                paramType = stringClass;
            } else {
                paramType = stringClass = classForName("java.lang.String");
            }

            paramTypes[0] = paramType;
            $method_getServerFileList_13 = target.getMethod("getServerFileList", paramTypes);
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            $method_getServerFileSep_14 = target.getMethod("getServerFileSep");
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            paramTypes = new Class[1];
            if (stringClass != null) {
                paramType = stringClass;
            } else {
                paramType = stringClass = classForName("java.lang.String");
            }

            paramTypes[0] = paramType;
            $method_getServerFileSize_15 = target.getMethod("getServerFileSize", paramTypes);
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            $method_getServerFileSystemHelper_16 = target.getMethod("getServerFileSystemHelper");
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            $method_getWorkspaceProperties_17 = target.getMethod("getWorkspaceProperties");
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            $method_isKillProcessSupported_18 = target.getMethod("isKillProcessSupported");
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            $method_isServerReady_19 = target.getMethod("isServerReady");
            if (serverInterfaceClass != null) {
                target = serverInterfaceClass;
            } else {
                target = serverInterfaceClass = classForName("com.ralnoro.genomics.GenomicsServerInterface");
            }

            paramTypes = new Class[1];
            if (stringClass != null) {
                paramType = stringClass;
            } else {
                paramType = stringClass = classForName("java.lang.String");
            }

            paramTypes[0] = paramType;
            // killProcess is the last of the 21 interface methods; reaching this line without an
            // exception means the Method protocol is usable.
            $method_killProcess_20 = target.getMethod("killProcess", paramTypes);
        } catch (NoSuchMethodException e) {
            // Also reached when a Method lookup fails after the probe succeeded, which turns
            // useNewInvoke back off. A missing class does not come here: classForName raises
            // NoClassDefFoundError, an Error, and class initialization fails instead.
            useNewInvoke = false;
        }

    }

    /**
     * Leaves the inherited ref unset; the stub can make calls only after ref is filled in, as
     * RemoteObject deserialization does.
     */
    public GenomicsServer_Stub() {
    }

    /**
     * Every remote method sends its call through the reference given here.
     */
    public GenomicsServer_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static
     * initializer can call it without catching a checked exception; the original message is
     * carried over.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends the path to the server and waits for the call to finish; nothing comes back, so only
     * the argument side of the protocol is used.
     */
    public void convertToServerEOL(String path) throws IOException {
        try {
            if (useNewInvoke) {
                // The single argument goes in a one-element array. The long identifies this method
                // on the server side of the Method protocol, so it must stay paired with this
                // Method.
                this.ref.invoke(this, $method_convertToServerEOL_0, new Object[]{path}, 5532049422508765944L);
            } else {
                // Operation 0 is the index of "void convertToServerEOL(java.lang.String)" in
                // operations.
                RemoteCall call = this.ref.newCall(this, operations, 0, -6804503185309891095L);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(path);
                } catch (IOException e) {
                    // A failure while writing arguments becomes MarshalException, a
                    // RemoteException and so an IOException, which the catch below lets through
                    // unchanged.
                    throw new MarshalException("error marshalling arguments", e);
                }

                // Sends the written arguments and blocks until the server answers; done then ends
                // the call. A void method has no return value to read in between.
                this.ref.invoke(call);
                this.ref.done(call);
            }

        } catch (RuntimeException e) {
            // Runtime exceptions are rethrown first so the final catch-all does not wrap them in
            // UnexpectedException.
            throw e;
        } catch (IOException e) {
            // IOException is the declared checked type, so it, and RemoteException as its subtype,
            // passes through unchanged.
            throw e;
        } catch (Exception e) {
            // Any other checked exception cannot escape a method that declares only IOException,
            // so it is wrapped in UnexpectedException, itself a RemoteException.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same flow as convertToServerEOL with operation 1, but it declares only RemoteException, so
     * the middle catch lets through only that type.
     */
    public void deleteFileOnServer(String path) throws RemoteException {
        try {
            if (useNewInvoke) {
                // No result is used; the Method protocol still waits for the server to complete
                // the call.
                this.ref.invoke(this, $method_deleteFileOnServer_1, new Object[]{path}, -6026035644281824420L);
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 1, -6804503185309891095L);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(path);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);
                this.ref.done(call);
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
     * Asks the server whether a data set with this name exists and returns the answer as a
     * primitive boolean.
     */
    public boolean doesSASDataSetExist(String dataSetName) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The Method protocol returns a boxed Boolean, which the cast unboxes to the
                // primitive result.
                Object value = this.ref.invoke(this, $method_doesSASDataSetExist_2, new Object[]{dataSetName}, 476764867030257275L);
                return (Boolean) value;
            } else {
                // Operation 2 matches "boolean doesSASDataSetExist(java.lang.String)" in
                // operations.
                RemoteCall call = this.ref.newCall(this, operations, 2, -6804503185309891095L);

                boolean result;
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(dataSetName);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                try {
                    ObjectInput in = call.getInputStream();
                    // The server writes the result as a primitive, so it is read with readBoolean
                    // rather than readObject; the read order must match what the server wrote.
                    result = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // done runs in finally so the call is ended after a successful read and after
                    // a failed one alike.
                    this.ref.done(call);
                }

                return result;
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
     * Same pattern as doesSASDataSetExist, using operation 3 and the path as its only argument.
     */
    public boolean fileExistsOnServer(String path) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object value = this.ref.invoke(this, $method_fileExistsOnServer_3, new Object[]{path}, 7705354231551359781L);
                return (Boolean) value;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 3, -6804503185309891095L);

                boolean result;
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(path);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                try {
                    ObjectInput in = call.getInputStream();
                    result = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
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
     * Reads a slice of a server file: for fileRead(path, 1024, 512) the old protocol writes the
     * path object, then the long 1024, then the int 512, and reads back one byte array.
     */
    public byte[] fileRead(String path, long offset, int length) throws IOException {
        try {
            if (useNewInvoke) {
                // invoke takes Object[], so the primitive offset and length are boxed into Long
                // and Integer before sending.
                Object value = this.ref.invoke(this, $method_fileRead_4, new Object[]{path, new Long(offset), new Integer(length)}, 5776213620735851650L);
                return (byte[]) value;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 4, -6804503185309891095L);

                byte[] result;
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(path);
                    // The primitives are written with writeLong and writeInt in parameter order;
                    // the receiving side reads them in that same order.
                    out.writeLong(offset);
                    out.writeInt(length);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                try {
                    ObjectInput in = call.getInputStream();
                    // The byte array comes back as a serialized object; ClassNotFoundException is
                    // possible only because readObject is used, and both read failures become
                    // UnmarshalException.
                    result = (byte[]) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the path, the bytes and the append flag to the server; nothing is returned.
     */
    public void fileWrite(String path, byte[] data, boolean append) throws IOException {
        try {
            if (useNewInvoke) {
                // The primitive append flag is boxed into a Boolean so it fits the Object[]
                // argument list.
                this.ref.invoke(this, $method_fileWrite_5, new Object[]{path, data, new Boolean(append)}, -6496000877660718605L);
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 5, -6804503185309891095L);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(path);
                    // The byte array is written as an object, while the flag that follows uses
                    // writeBoolean; the argument order here is path, data, append.
                    out.writeObject(data);
                    out.writeBoolean(append);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);
                this.ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the extension list the server reports; the call sends no arguments.
     */
    public String[] getAsciiConvertExtensions() throws RemoteException {
        try {
            if (useNewInvoke) {
                // A null argument array stands for a method without parameters in the Method
                // protocol.
                Object value = this.ref.invoke(this, $method_getAsciiConvertExtensions_6, null, -17830745843778484L);
                return (String[]) value;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 6, -6804503185309891095L);
                // With no arguments, the output stream is never opened, and invoke follows newCall
                // directly.
                this.ref.invoke(call);

                String[] result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = (String[]) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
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
     * Returns the server's boolean setting; the old protocol reads it with readBoolean as
     * operation 7.
     */
    public boolean getConvertServerToServerCopies() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object value = this.ref.invoke(this, $method_getConvertServerToServerCopies_7, null, 2110817147981491611L);
                return (Boolean) value;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 7, -6804503185309891095L);
                this.ref.invoke(call);

                boolean result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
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
     * Returns the object the server hands back for preferences, cast to
     * PreferencesManagerInterface; if the server sends another type, the cast throws
     * ClassCastException, which the first catch rethrows unchanged.
     */
    public PreferencesManagerInterface getPreferenceManager() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object value = this.ref.invoke(this, $method_getPreferenceManager_8, null, 8964214669758286965L);
                return (PreferencesManagerInterface) value;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 8, -6804503185309891095L);
                this.ref.invoke(call);

                PreferencesManagerInterface result;
                try {
                    ObjectInput in = call.getInputStream();
                    // readObject can fail on a missing local class as well as on I/O, so both
                    // cases map to the same UnmarshalException.
                    result = (PreferencesManagerInterface) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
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
     * Same shape as getPreferenceManager with operation 9, cast to ProcessManagerInterface.
     */
    public ProcessManagerInterface getProcessManager() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object value = this.ref.invoke(this, $method_getProcessManager_9, null, -1421984883228991388L);
                return (ProcessManagerInterface) value;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 9, -6804503185309891095L);
                this.ref.invoke(call);

                ProcessManagerInterface result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = (ProcessManagerInterface) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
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
     * Looks up one named value on the server and returns it as a String; the server's reply is
     * cast without further checks.
     */
    public String getProperty(String key) throws IllegalArgumentException, RemoteException {
        try {
            if (useNewInvoke) {
                Object value = this.ref.invoke(this, $method_getProperty_10, new Object[]{key}, 77249282285080913L);
                return (String) value;
            } else {
                // Operation 10 matches "java.lang.String getProperty(java.lang.String)".
                RemoteCall call = this.ref.newCall(this, operations, 10, -6804503185309891095L);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(key);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                String result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = (String) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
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
     * Returns the server's File object for a path; it declares IOException, so both the I/O
     * exception and its RemoteException subtypes pass through unchanged.
     */
    public File getServerFile(String path) throws IOException {
        try {
            if (useNewInvoke) {
                Object value = this.ref.invoke(this, $method_getServerFile_11, new Object[]{path}, 2013438040141071454L);
                return (File) value;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 11, -6804503185309891095L);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(path);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                File result;
                try {
                    ObjectInput in = call.getInputStream();
                    // The File is rebuilt on this side from its serialized form.
                    result = (File) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the directory path and the filter string, in that order, and returns the server's File
     * array.
     */
    public File[] getServerFileFilteredList(String path, String filter) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object value = this.ref.invoke(this, $method_getServerFileFilteredList_12, new Object[]{path, filter}, -3264816673640790506L);
                return (File[]) value;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 12, -6804503185309891095L);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(path);
                    out.writeObject(filter);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                File[] result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = (File[]) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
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
     * Like getServerFileFilteredList but with a single path argument and operation 13.
     */
    public File[] getServerFileList(String path) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object value = this.ref.invoke(this, $method_getServerFileList_13, new Object[]{path}, 713874646362070001L);
                return (File[]) value;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 13, -6804503185309891095L);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(path);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                File[] result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = (File[]) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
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
     * Returns the separator string the server reports, which can differ from the local one.
     */
    public String getServerFileSep() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object value = this.ref.invoke(this, $method_getServerFileSep_14, null, -2215661994651202459L);
                return (String) value;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 14, -6804503185309891095L);
                this.ref.invoke(call);

                String result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = (String) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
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
     * Returns the size the server reports for a path; the Method protocol unboxes a Long, and the
     * old protocol reads a primitive with readLong.
     */
    public long getServerFileSize(String path) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object value = this.ref.invoke(this, $method_getServerFileSize_15, new Object[]{path}, 5690648931368655891L);
                return (Long) value;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 15, -6804503185309891095L);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(path);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                long result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = in.readLong();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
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
     * Returns the helper object the server provides, cast to RemoteFileInterface, through
     * operation 16.
     */
    public RemoteFileInterface getServerFileSystemHelper() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object value = this.ref.invoke(this, $method_getServerFileSystemHelper_16, null, -5314593038871586581L);
                return (RemoteFileInterface) value;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 16, -6804503185309891095L);
                this.ref.invoke(call);

                RemoteFileInterface result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = (RemoteFileInterface) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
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
     * Returns the server's workspace settings as a Properties object received through readObject.
     */
    public Properties getWorkspaceProperties() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object value = this.ref.invoke(this, $method_getWorkspaceProperties_17, null, -8305695662241614098L);
                return (Properties) value;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 17, -6804503185309891095L);
                this.ref.invoke(call);

                Properties result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = (Properties) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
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
     * Declares Exception and has no surrounding try, so any failure from invoke or newCall
     * propagates exactly as thrown, without the UnexpectedException wrapping the other methods
     * apply.
     */
    public boolean isKillProcessSupported() throws Exception {
        if (useNewInvoke) {
            Object value = this.ref.invoke(this, $method_isKillProcessSupported_18, null, 4946617679803284920L);
            return (Boolean) value;
        } else {
            // Operation 18 matches "boolean isKillProcessSupported()"; the answer is read with
            // readBoolean.
            RemoteCall call = this.ref.newCall(this, operations, 18, -6804503185309891095L);
            this.ref.invoke(call);

            boolean result;
            try {
                ObjectInput in = call.getInputStream();
                result = in.readBoolean();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                // done still runs in finally, so the call is ended whether or not the read
                // succeeds.
                this.ref.done(call);
            }

            return result;
        }
    }

    /**
     * Returns whether the server reports itself ready; a failure to reach the server surfaces as a
     * RemoteException, not as false.
     */
    public boolean isServerReady() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object value = this.ref.invoke(this, $method_isServerReady_19, null, -2329505790100455948L);
                return (Boolean) value;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 19, -6804503185309891095L);
                this.ref.invoke(call);

                boolean result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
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
     * Sends the process id and returns the server's boolean answer; it declares IOException, so
     * that type is what the middle catch passes through.
     */
    public boolean killProcess(String processId) throws IOException {
        try {
            if (useNewInvoke) {
                Object value = this.ref.invoke(this, $method_killProcess_20, new Object[]{processId}, -527398694890709943L);
                return (Boolean) value;
            } else {
                // Operation 20, the last index in operations.
                RemoteCall call = this.ref.newCall(this, operations, 20, -6804503185309891095L);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(processId);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                boolean result;
                try {
                    ObjectInput in = call.getInputStream();
                    // The result is read with readBoolean, so it follows the same primitive read
                    // order as the other boolean methods.
                    result = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
