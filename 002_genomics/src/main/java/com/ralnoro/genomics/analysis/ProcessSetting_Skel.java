/*
 * Server-side RMI skeleton for ProcessSetting: it takes an incoming remote call, works out which
 * of the six methods it names, reads any arguments, calls that method on the server object and
 * writes the return value back. The operations table lists the methods in the order of their
 * operation numbers, and dispatch's switch uses those same numbers.
 */
package com.ralnoro.genomics.analysis;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class ProcessSetting_Skel implements Skeleton {

    /**
     * The index of each entry is the operation number used in dispatch, so the order must match
     * the switch cases.
     */
    private static final Operation[] operations = { new Operation("void edit(java.lang.String, boolean)"), new Operation("java.lang.String getAbsName()"), new Operation("com.ralnoro.genomics.analysis.Argument getArguments()[]"), new Operation("java.lang.String getName()"), new Operation("java.lang.String getProcessName()"), new Operation("boolean isAccessPrivate()") };
    /**
     * dispatch requires this interface hash on every call that names its method by operation
     * number.
     */
    private static final long interfaceHash = 1106266364850131608L;

    public ProcessSetting_Skel() {
    }

    /**
     * Returns a copy so callers cannot change the shared table.
     */
    public Operation[] getOperations() {
        Operation[] t1 = operations;
        Operation[] t2 = new Operation[t1.length];
        System.arraycopy(t1, 0, t2, 0, t1.length);
        return t2;
    }

    /**
     * A negative opnum means the caller named the method by its method hash, which is mapped here
     * to the table's numbers; an unknown hash fails with UnmarshalException. A non-negative opnum
     * must come with the interface hash, else SkeletonMismatchException.
     */
    public void dispatch(Remote obj, RemoteCall theCall, int opnum, long hash) throws Exception {
        if (opnum < 0) {
            if (hash == 7368353319603250458L) {
                opnum = 0;
            } else if (hash == -7262696143717241181L) {
                opnum = 1;
            } else if (hash == -5008087781001478155L) {
                opnum = 2;
            } else if (hash == 6317137956467216454L) {
                opnum = 3;
            } else if (hash == 1251303560691065666L) {
                opnum = 4;
            } else if (hash == -473752973439847495L) {
                opnum = 5;
            } else {
                throw new UnmarshalException("invalid method hash");
            }
        } else {
            if (hash != 1106266364850131608L) {
                throw new SkeletonMismatchException("interface hash mismatch");
            }
        }
        // The cast throws ClassCastException if obj is not a ProcessSetting.
        ProcessSetting server = (ProcessSetting) obj;
        switch (opnum) {
            case 0: {
                String $param_String_1;
                boolean $param_boolean_2;
                try {
                    // Arguments are read in declaration order, string then boolean; the finally
                    // releases the input stream whether or not reading succeeds.
                    ObjectInput in = theCall.getInputStream();
                    $param_String_1 = (String) in.readObject();
                    $param_boolean_2 = in.readBoolean();
                } catch (java.io.IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                } catch (java.lang.ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                } finally {
                    theCall.releaseInputStream();
                }
                // Exceptions thrown by edit propagate out of dispatch.
                server.edit($param_String_1, $param_boolean_2);
                try {
                    // edit returns nothing, so only the success result stream is opened and
                    // nothing is written to it.
                    theCall.getResultStream(true);
                } catch (java.io.IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                break;
            }
            case 1: {
                // There are no arguments to read, so the input stream is released before the
                // server is called.
                theCall.releaseInputStream();
                String result1 = server.getAbsName();
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject(result1);
                } catch (java.io.IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                break;
            }
            case 2: {
                theCall.releaseInputStream();
                Argument[] result3 = server.getArguments();
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject(result3);
                } catch (java.io.IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                break;
            }
            case 3: {
                theCall.releaseInputStream();
                String result5 = server.getName();
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject(result5);
                } catch (java.io.IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                break;
            }
            case 4: {
                theCall.releaseInputStream();
                String result7 = server.getProcessName();
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject(result7);
                } catch (java.io.IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                break;
            }
            case 5: {
                theCall.releaseInputStream();
                boolean result9 = server.isAccessPrivate();
                try {
                    java.io.ObjectOutput out = theCall.getResultStream(true);
                    // The boolean result is written as a primitive, not as an object.
                    out.writeBoolean(result9);
                } catch (java.io.IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                break;
            }
            // Any opnum outside 0 to 5 fails here.
            default: {
                throw new UnmarshalException("invalid method number");
            }
        }
    }
}
