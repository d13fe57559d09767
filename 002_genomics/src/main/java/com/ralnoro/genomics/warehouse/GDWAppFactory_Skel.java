/*
 * Dispatches remote calls for a GDWAppFactory under the skeleton-based RMI protocol to its
 * createApplication and destroyApplication methods. dispatch maps each call to an operation number
 * and reads the arguments from the call's input stream. It then invokes the factory and writes the
 * outcome to the call's result stream. The operations array lists the two methods in the order of
 * their operation numbers.
 */
package com.ralnoro.genomics.warehouse;

public final class GDWAppFactory_Skel implements java.rmi.server.Skeleton {
    /** operations for GDWAppFactory */
    private static final java.rmi.server.Operation[] operations = {
        new java.rmi.server.Operation("com.ralnoro.genomics.warehouse.GDWApplicationInterface createApplication(boolean)"),
        new java.rmi.server.Operation("void destroyApplication(com.ralnoro.genomics.warehouse.GDWApplicationInterface)")
    };
    
    /** interface hash (stub/skeleton compatibility check) */
    private static final long interfaceHash = -2566432416837336908L;
    
    /**
     * Dispatches a remote method call to its implementation in a server remote object.
     */
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int _opnum, long hash)
        throws java.lang.Exception
    {
        int opnum = _opnum;
        
        // A negative operation number means the caller named the method by its method hash, so one
        // of the two known hashes picks the operation. A non-negative number is used only if the
        // interface hash matches.
        if (opnum < 0) {
            if (hash == 1282857692548830874L)
                opnum = 0;
            else if (hash == -3556532462542667376L)
                opnum = 1;
            else
                throw new java.rmi.UnmarshalException("invalid method hash");
        }
        else {
            if (hash != interfaceHash)
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
        }
        
        // Any target other than a GDWAppFactory fails this cast with ClassCastException.
        GDWAppFactory server = (GDWAppFactory) obj;
        switch (opnum) {
        case 0: // createApplication(boolean)
            {
                // perform unmarshalling of arguments read from stream
                boolean $param_boolean_1;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    $param_boolean_1 = in.readBoolean();
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    // Released in finally, so the input stream is given up even when reading the
                    // argument fails.
                    call.releaseInputStream();
                }

                // make upcall on remote object
                GDWApplicationInterface $result = server.createApplication($param_boolean_1);

                // marshal result
                try {
                    // Passing true asks for a result stream that marks a normal return, and the
                    // returned session object is then written to it.
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject($result);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }

        case 1: // destroyApplication(com.ralnoro.genomics.warehouse.GDWApplicationInterface)
            {
                // perform unmarshalling of arguments read from stream
                GDWApplicationInterface $param_GDWApplicationInterface_1;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    // The session argument is read as an object. A class that cannot be found on
                    // this side gives ClassNotFoundException, which is reported as an
                    // UnmarshalException just like an I/O error.
                    $param_GDWApplicationInterface_1 = (GDWApplicationInterface) in.readObject();
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }

                // make upcall on remote object
                server.destroyApplication($param_GDWApplicationInterface_1);

                // marshal result
                try {
                    // A void method writes nothing, but the result stream is still opened with
                    // true to report a normal return.
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
                break;
            }

        // Any operation number other than 0 or 1 is rejected.
        default:
            throw new java.rmi.UnmarshalException("invalid method number");
        }
    }
    
    /**
     * Returns the skeleton operations array
     */
    public java.rmi.server.Operation[] getOperations() {
        // Returns a copy so callers cannot alter the shared static array.
        return (java.rmi.server.Operation[]) operations.clone();
    }
}
