/*
 * Server-side RMI skeleton that receives a remote call for a ProcessImpl object, works out which
 * of its 29 remote methods was requested, reads that method's arguments from the call's input
 * stream, invokes the method, and writes the result on the call's result stream. A caller selects
 * the method either by a per-method hash, sent with a negative operation number, or by an
 * operation number that is checked against one interface hash. The static operations table, the
 * hash mapping and the switch cases share one numbering: table index n, the hash mapped to n, and
 * case n all describe the same method signature.
 */
package com.ralnoro.genomics.analysis;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

/**
 * The skeleton for the ProcessImpl object
 *
 */

public final class ProcessImpl_Skel implements Skeleton {
    /**
     * Signature descriptors indexed by operation number, in the same order as the switch cases in
     * dispatch: entry 0 is the two-argument delete, entry 3 is edit and entry 28 is
     * setCurrentVersion. The entries are ordered by method name. Reordering, inserting or removing
     * an entry without renumbering the hash mapping and the cases would send a caller's operation
     * number to a different method.
     */
    private static final Operation[] operations = new Operation[] {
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
     * One hash for the whole remote interface, compared only when a caller sends a non-negative
     * operation number; a caller whose value differs is refused before any argument is read.
     */
    private static final long interfaceHash = -7104868319302831531L;
    
    /**
     * Runs one incoming call from start to finish: resolve the operation number, cast the target,
     * unmarshal arguments, invoke, marshal the result. Exceptions thrown by the ProcessImpl method
     * itself are not caught here and leave dispatch unchanged. Only stream failures are wrapped:
     * as UnmarshalException while reading arguments and as MarshalException while writing the
     * result. The result stream is requested only after the method returns normally, so a method
     * that throws never has a normal return written.
     */
    public void dispatch(Remote obj, RemoteCall theCall, int opnum, long hash)
            throws Exception
    {
        // A negative operation number means the caller named the method by its own hash instead of
        // by index, so the chain below turns that hash into the index the switch uses.
        if (opnum < 0) {
            // Example: a hash of 4585408071672640357L becomes opnum 0 and reaches the two-argument
            // delete. A hash that is not in this chain ends the call with UnmarshalException
            // before any argument is read.
            if (hash == 4585408071672640357L) opnum = 0;
            else if (hash == 976314831000246131L) opnum = 1;
            else if (hash == 7863569635445307414L) opnum = 2;
            else if (hash == 832017111495862479L) opnum = 3;
            else if (hash == -7959811843222721755L) opnum = 4;
            else if (hash == -2249012749009266849L) opnum = 5;
            else if (hash == 741603910460167708L) opnum = 6;
            else if (hash == 6422245352532609268L) opnum = 7;
            else if (hash == 8922536832323033772L) opnum = 8;
            else if (hash == 6317137956467216454L) opnum = 9;
            else if (hash == 8197726589075135104L) opnum = 10;
            else if (hash == -2661800004036039057L) opnum = 11;
            else if (hash == -3331137500423575503L) opnum = 12;
            else if (hash == 545960808834819264L) opnum = 13;
            else if (hash == -280455054689490939L) opnum = 14;
            else if (hash == 1374369934227271573L) opnum = 15;
            else if (hash == -1587899430724794976L) opnum = 16;
            else if (hash == 880932067251516693L) opnum = 17;
            else if (hash == -812557642866997537L) opnum = 18;
            else if (hash == -3223264629493319221L) opnum = 19;
            else if (hash == -4924526780837887351L) opnum = 20;
            else if (hash == -6372701359567631894L) opnum = 21;
            else if (hash == -7030183335631564859L) opnum = 22;
            else if (hash == -6211266641625288261L) opnum = 23;
            else if (hash == -9064781764923219816L) opnum = 24;
            else if (hash == 3128944837012159987L) opnum = 25;
            else if (hash == 6240297950174614994L) opnum = 26;
            else if (hash == -1976259716460104132L) opnum = 27;
            else if (hash == 66565538220514931L) opnum = 28;
            else
                throw new UnmarshalException("invalid method hash");
        }
        else {
            // With an explicit operation number the method is chosen by position, so this
            // comparison is the only check that the caller's numbering matches this table. For
            // example, opnum 3 with a matching hash runs edit, while opnum 29 with a matching hash
            // passes here and then falls to the default case.
            if (hash != interfaceHash)
                throw new SkeletonMismatchException("interface hash mismatch");
        }
        
        // One cast serves every case; a target of any other class ends the call with
        // ClassCastException before any argument is read.
        ProcessImpl server = (ProcessImpl) obj;
        // Each case keeps the same order: read the arguments, release the input stream, call the
        // server method, then open the result stream with success set to true and write any return
        // value.
        switch (opnum) {
        case 0: // delete(GDWApplicationInterface, boolean)
            {
                com.ralnoro.genomics.warehouse.GDWApplicationInterface $param_GDWApplicationInterface_1;
                boolean $param_boolean_2;
                // Both IOException and ClassNotFoundException from reading are rewrapped as
                // UnmarshalException with the cause kept, so the caller sees one exception type
                // for any bad argument data, including an argument whose class cannot be loaded
                // here.
                try {
                    java.io.ObjectInput in = theCall.getInputStream();
                    // A deserialized object of the wrong type fails this cast with
                    // ClassCastException. That exception is not among the caught ones, so it
                    // leaves dispatch unwrapped, although the finally block still releases the
                    // stream.
                    $param_GDWApplicationInterface_1 =
                        (com.ralnoro.genomics.warehouse.GDWApplicationInterface) in.readObject();
                    // Values are read in exactly the order the caller wrote them: objects with
                    // readObject and primitives with readBoolean. Swapping two reads would
                    // misinterpret the bytes of the stream.
                    $param_boolean_2 = in.readBoolean();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } finally {
                    // Placed in a finally block so the input stream is released whether reading
                    // succeeded or threw.
                    theCall.releaseInputStream();
                }
                // An exception from delete propagates out of dispatch unchanged, and the result
                // stream below is never opened in that case.
                server.delete($param_GDWApplicationInterface_1, $param_boolean_2);
                try {
                    // A void method still opens the result stream with true to signal a normal
                    // return, even though no value follows.
                    theCall.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        // Same layout as case 0 with one more boolean read last; the operation number, not the
        // count of values read here, is what separates the two delete overloads.
        case 1: // delete(GDWApplicationInterface, boolean, boolean)
            {
                com.ralnoro.genomics.warehouse.GDWApplicationInterface $param_GDWApplicationInterface_1;
                boolean $param_boolean_2;
                boolean $param_boolean_3;
                try {
                    java.io.ObjectInput in = theCall.getInputStream();
                    $param_GDWApplicationInterface_1 =
                        (com.ralnoro.genomics.warehouse.GDWApplicationInterface) in.readObject();
                    $param_boolean_2 = in.readBoolean();
                    $param_boolean_3 = in.readBoolean();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                server.delete($param_GDWApplicationInterface_1, $param_boolean_2,
                              $param_boolean_3);
                try {
                    theCall.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 2: // deleteVersion(GDWApplicationInterface, double, boolean)
            {
                com.ralnoro.genomics.warehouse.GDWApplicationInterface $param_GDWApplicationInterface_1;
                double $param_double_2;
                boolean $param_boolean_3;
                try {
                    java.io.ObjectInput in = theCall.getInputStream();
                    $param_GDWApplicationInterface_1 =
                        (com.ralnoro.genomics.warehouse.GDWApplicationInterface) in.readObject();
                    // The version is read with readDouble to match a primitive double written by
                    // the caller, not a boxed object; the boolean after it is read the same way as
                    // in case 0.
                    $param_double_2 = in.readDouble();
                    $param_boolean_3 = in.readBoolean();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                java.lang.String $result = server.deleteVersion($param_GDWApplicationInterface_1, $param_double_2, $param_boolean_3);
                try {
                    // The returned String goes out through writeObject, which also accepts a null
                    // result and writes it as a null reference.
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 3: // edit(String, String, String, boolean, String, boolean, boolean, String, RemoteFileInterface, GDWApplicationInterface)
            {
                java.lang.String $param_String_1;
                java.lang.String $param_String_2;
                java.lang.String $param_String_3;
                boolean $param_boolean_4;
                java.lang.String $param_String_5;
                boolean $param_boolean_6;
                boolean $param_boolean_7;
                java.lang.String $param_String_8;
                com.ralnoro.genomics.util.RemoteFileInterface $param_RemoteFileInterface_9;
                com.ralnoro.genomics.warehouse.GDWApplicationInterface $param_GDWApplicationInterface_10;
                try {
                    // Ten arguments are read strictly in declaration order: Strings at positions
                    // 1, 2, 3, 5 and 8 via readObject, booleans at positions 4, 6 and 7 via
                    // readBoolean, then the RemoteFileInterface and the GDWApplicationInterface. A
                    // single out-of-order read shifts every value after it.
                    java.io.ObjectInput in = theCall.getInputStream();
                    $param_String_1 = (java.lang.String) in.readObject();
                    $param_String_2 = (java.lang.String) in.readObject();
                    $param_String_3 = (java.lang.String) in.readObject();
                    $param_boolean_4 = in.readBoolean();
                    $param_String_5 = (java.lang.String) in.readObject();
                    $param_boolean_6 = in.readBoolean();
                    $param_boolean_7 = in.readBoolean();
                    $param_String_8 = (java.lang.String) in.readObject();
                    $param_RemoteFileInterface_9 =
                        (com.ralnoro.genomics.util.RemoteFileInterface) in.readObject();
                    $param_GDWApplicationInterface_10 =
                        (com.ralnoro.genomics.warehouse.GDWApplicationInterface) in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                com.ralnoro.genomics.analysis.RepositoryID $result =
                    server.edit($param_String_1, $param_String_2, $param_String_3,
                                $param_boolean_4, $param_String_5, $param_boolean_6,
                                $param_boolean_7, $param_String_8, $param_RemoteFileInterface_9,
                                $param_GDWApplicationInterface_10);
                try {
                    // The RepositoryID from edit is returned to the caller as a single serialized
                    // object.
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 4: // executeAndUpload(GDWApplicationInterface, Argument[], boolean, String, String, String)
            {
                com.ralnoro.genomics.warehouse.GDWApplicationInterface $param_GDWApplicationInterface_1;
                com.ralnoro.genomics.analysis.Argument[] $param_arrayOf_Argument_2;
                boolean $param_boolean_3;
                java.lang.String $param_String_4;
                java.lang.String $param_String_5;
                java.lang.String $param_String_6;
                try {
                    java.io.ObjectInput in = theCall.getInputStream();
                    $param_GDWApplicationInterface_1 =
                        (com.ralnoro.genomics.warehouse.GDWApplicationInterface) in.readObject();
                    // The whole Argument array arrives as one object and is cast as a unit, so an
                    // empty or null array reaches executeAndUpload exactly as received.
                    $param_arrayOf_Argument_2 =
                        (com.ralnoro.genomics.analysis.Argument[]) in.readObject();
                    $param_boolean_3 = in.readBoolean();
                    $param_String_4 = (java.lang.String) in.readObject();
                    $param_String_5 = (java.lang.String) in.readObject();
                    $param_String_6 = (java.lang.String) in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                com.ralnoro.genomics.analysis.ItemID $result =
                    server.executeAndUpload($param_GDWApplicationInterface_1, $param_arrayOf_Argument_2,
                                            $param_boolean_3, $param_String_4, $param_String_5,
                                            $param_String_6);
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 5: // getContact()
            {
                // No-argument methods have nothing to read but still release the input stream
                // before calling the server, which keeps the same read-release-invoke-write order
                // as the cases that take arguments.
                theCall.releaseInputStream();
                java.lang.String $result = server.getContact();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 6: // getDefaultMacroLibPath()
            {
                theCall.releaseInputStream();
                java.lang.String $result = server.getDefaultMacroLibPath();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 7: // getDescription()
            {
                theCall.releaseInputStream();
                java.lang.String $result = server.getDescription();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 8: // getFileSeparatorOnServer()
            {
                theCall.releaseInputStream();
                java.lang.String $result = server.getFileSeparatorOnServer();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 9: // getName()
            {
                theCall.releaseInputStream();
                java.lang.String $result = server.getName();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 10: // getParams()
            {
                theCall.releaseInputStream();
                com.ralnoro.genomics.analysis.Parameter[] $result = server.getParams();
                try {
                    // The Parameter array is sent as one object through writeObject, as are the
                    // byte arrays returned in cases 18 and 25.
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 11: // getProcessDescription()
            {
                theCall.releaseInputStream();
                java.lang.String $result = server.getProcessDescription();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 12: // getProcessID()
            {
                theCall.releaseInputStream();
                java.lang.String $result = server.getProcessID();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 13: // getProcessInfo()
            {
                theCall.releaseInputStream();
                com.ralnoro.genomics.analysis.ProcessInputInfo $result =
                    server.getProcessInfo();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 14: // getProcessSettingsPrefix()
            {
                theCall.releaseInputStream();
                java.lang.String $result = server.getProcessSettingsPrefix();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 15: // getRepositoryID()
            {
                theCall.releaseInputStream();
                com.ralnoro.genomics.analysis.RepositoryID $result = server.getRepositoryID();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 16: // getResultsDir()
            {
                theCall.releaseInputStream();
                java.lang.String $result = server.getResultsDir();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 17: // getSASCodeLocation()
            {
                theCall.releaseInputStream();
                java.lang.String $result = server.getSASCodeLocation();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 18: // getSASFile()
            {
                theCall.releaseInputStream();
                byte[] $result = server.getSASFile();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 19: // getSASFileName()
            {
                theCall.releaseInputStream();
                java.lang.String $result = server.getSASFileName();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 20: // getSASFilePath()
            {
                theCall.releaseInputStream();
                java.lang.String $result = server.getSASFilePath();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 21: // getTempInputDataDir(String)
            {
                java.lang.String $param_String_1;
                try {
                    java.io.ObjectInput in = theCall.getInputStream();
                    // A single String argument, read and released with the same error wrapping as
                    // the larger cases.
                    $param_String_1 = (java.lang.String) in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                java.lang.String $result = server.getTempInputDataDir($param_String_1);
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 22: // getType()
            {
                theCall.releaseInputStream();
                int $result = server.getType();
                try {
                    // An int result is written with writeInt rather than writeObject, so the
                    // caller must read a primitive int; case 24 does the same with writeDouble for
                    // a double.
                    theCall.getResultStream(true).writeInt($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 23: // getVersion(GDWApplicationInterface, double)
            {
                com.ralnoro.genomics.warehouse.GDWApplicationInterface $param_GDWApplicationInterface_1;
                double $param_double_2;
                try {
                    java.io.ObjectInput in = theCall.getInputStream();
                    $param_GDWApplicationInterface_1 =
                        (com.ralnoro.genomics.warehouse.GDWApplicationInterface) in.readObject();
                    $param_double_2 = in.readDouble();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                // The returned ProcessInterface is itself a remote type and goes back through
                // writeObject like any other result.
                com.ralnoro.genomics.analysis.ProcessInterface $result =
                    server.getVersion($param_GDWApplicationInterface_1, $param_double_2);
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 24: // getVersionNum()
            {
                theCall.releaseInputStream();
                double $result = server.getVersionNum();
                try {
                    theCall.getResultStream(true).writeDouble($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 25: // getXMLFile()
            {
                theCall.releaseInputStream();
                byte[] $result = server.getXMLFile();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 26: // getXMLFileName()
            {
                theCall.releaseInputStream();
                java.lang.String $result = server.getXMLFileName();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 27: // getXMLFilePath()
            {
                theCall.releaseInputStream();
                java.lang.String $result = server.getXMLFilePath();
                try {
                    theCall.getResultStream(true).writeObject($result);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        case 28: // setCurrentVersion(GDWApplicationInterface)
            {
                com.ralnoro.genomics.warehouse.GDWApplicationInterface $param_GDWApplicationInterface_1;
                try {
                    java.io.ObjectInput in = theCall.getInputStream();
                    // The one object argument is unmarshalled with the same error wrapping as the
                    // other cases.
                    $param_GDWApplicationInterface_1 =
                        (com.ralnoro.genomics.warehouse.GDWApplicationInterface) in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling " +
                                                 "arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                server.setCurrentVersion($param_GDWApplicationInterface_1);
                try {
                    // A void method like both deletes: the result stream is opened to signal a
                    // normal return and nothing is written to it.
                    theCall.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
        // Reached only when a non-negative opnum outside 0 to 28 passes the interface hash check,
        // because the hash chain itself can only produce 0 to 28.
        default:
            throw new UnmarshalException("invalid method number");
        }
    }
    
    /**
     * Returns a copy so a caller cannot reorder or replace entries in the shared static table. The
     * copy is shallow, so the Operation objects themselves are shared.
     */
    public Operation[] getOperations() {
        return (Operation[]) operations.clone();
    }
    
}
