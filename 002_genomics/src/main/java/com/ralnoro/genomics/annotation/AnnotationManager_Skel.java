/*
 * Receives remote calls for the annotation manager and turns each into a direct call on the local
 * AnnotationManager object. The RMI runtime hands each incoming call to dispatch with an operation
 * number or a method hash. dispatch resolves that to an index into the operations table, reads the
 * arguments from the call's input stream and releases that stream. It then invokes the matching
 * manager method and writes the result, or an empty normal return, to the result stream. Argument
 * order, types and the table order form a wire contract with the client side, so none of them can
 * change on one side alone.
 */
package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.analysis.Argument;
import com.ralnoro.genomics.analysis.ProcessInterface;

import java.io.DataInput;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

/**
 * Carries no per-call state, so one instance can serve every call; all data lives in the
 * RemoteCall passed to dispatch.
 */
public final class AnnotationManager_Skel implements java.rmi.server.Skeleton
{
  /**
   * Signatures in index order: position k here is the operation that case k of dispatch handles
   * and that the k-th hash in dispatch maps to. Reordering, inserting or removing an entry shifts
   * every later index, so all three places must change together.
   */
  private static final java.rmi.server.Operation[] operations = {  new java.rmi.server.Operation("boolean canCreateAnnotation(java.lang.String)"),  new java.rmi.server.Operation("boolean canReadLocusLinkDatabase()"),  new java.rmi.server.Operation("boolean canReadUnigeneDatabase(java.util.ArrayList)"),  new java.rmi.server.Operation("void createAnnotation(com.ralnoro.genomics.analysis.Argument[], com.ralnoro.genomics.analysis.ProcessInterface)"),  new java.rmi.server.Operation("void downloadAndRebuildLocusLink(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),  new java.rmi.server.Operation("void downloadAndRebuildUnigene(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean, boolean, boolean, boolean, java.lang.String, java.lang.String)"),  new java.rmi.server.Operation("void downloadLocusLink(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),  new java.rmi.server.Operation("void downloadUnigene(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean, boolean, boolean, boolean, java.lang.String, java.lang.String)"),  new java.rmi.server.Operation("java.lang.String getGoProperties()[]"),  new java.rmi.server.Operation("java.lang.String getLocusLinkProperties()[]"),  new java.rmi.server.Operation("java.lang.String getUnigeneProperties()[]"),  new java.rmi.server.Operation("void reBuildLocusLink()"),  new java.rmi.server.Operation("void reBuildUnigene(boolean, boolean, boolean, boolean)"),  new java.rmi.server.Operation("void releaseReadLocusLinkDatabaseLock()"),  new java.rmi.server.Operation("void releaseReadUnigeneDatabaseLock(java.util.ArrayList)"),  new java.rmi.server.Operation("void setGoDbProperties(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)") };
  
  /**
   * Identifies the whole remote interface; dispatch checks an incoming hash against this same
   * literal when the caller sends a non-negative operation number.
   */
  private static final long interfaceHash = -3359203013112605136L;
  
  /**
   * Runs one remote invocation from start to finish: resolve the operation, unmarshal its
   * arguments, call the manager, then marshal the return. Any exception the manager method throws
   * leaves dispatch before a result stream is opened, and the RMI runtime that called dispatch is
   * left to report it.
   */
  public void dispatch(java.rmi.Remote remote, java.rmi.server.RemoteCall call, int opnum, long hash)
    throws java.lang.Exception
  {
    // i is the resolved operation index; when opnum is not negative it is used as-is and only the
    // switch's default rejects values above 15.
    int i = opnum;
    // A negative opnum means the caller identifies the method by its own hash instead of by
    // position, so the hash must be mapped back to an index.
    if (opnum < 0)
    {
      // Each branch maps one method hash to the position of its signature in operations. For
      // example, opnum -1 with the hash tested in the ninth branch gives i = 8, which dispatches
      // to getGoProperties. A hash matching no branch is refused before anything is read.
      if (hash == -3717202093228077798L)
        i = 0;
      else if (hash == -1296096145367188657L)
        i = 1;
      else if (hash == -1173723131174428479L)
        i = 2;
      else if (hash == 6529930897648179116L)
        i = 3;
      else if (hash == 6507998488133756162L)
        i = 4;
      else if (hash == 4653820738368756256L)
        i = 5;
      else if (hash == -4748391389419323875L)
        i = 6;
      else if (hash == 3858132109928979815L)
        i = 7;
      else if (hash == 9162434842633459978L)
        i = 8;
      else if (hash == 5955058185048484073L)
        i = 9;
      else if (hash == -5496698657773544910L)
        i = 10;
      else if (hash == 8299777509117436714L)
        i = 11;
      else if (hash == -35949902851338942L)
        i = 12;
      else if (hash == 2216942058053467112L)
        i = 13;
      else if (hash == 1258504206741881517L)
        i = 14;
      else if (hash == -2742737978976977134L)
        i = 15;
      else
        throw new java.rmi.UnmarshalException("invalid method hash");
      
    }
    else if (hash != -3359203013112605136L)
      throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
     
    // The cast fails with ClassCastException if the runtime passes an object that is not an
    // AnnotationManager; nothing has been read from the call at that point.
    AnnotationManager manager = (AnnotationManager)remote;
    
    switch (i)
    {
    // Each case follows the same order: read arguments, release the input stream, invoke, then
    // open the result stream.
    case 0:
      Object createArg = null;
      try
      {
        // A wrong object type on the wire shows up as a ClassCastException from the cast. It is
        // not caught by the two handlers below and so leaves dispatch as it is. A null argument is
        // passed through unchanged.
        ObjectInput in = call.getInputStream();
        createArg = (String)in.readObject();
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        // Releasing in finally frees the input stream whether unmarshalling succeeds or fails. It
        // also happens before the manager method runs, so a long-running call does not hold the
        // input side of the call open.
        call.releaseInputStream();
      }
      boolean canCreate = manager.canCreateAnnotation((String)createArg);
      try
      {
        // Passing true marks the reply as a normal return rather than an exceptional one.
        ObjectOutput out = call.getResultStream(true);
        // The boolean is written as a primitive, so the client must read it with readBoolean, not
        // readObject.
        out.writeBoolean(canCreate);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    case 1:
      // Methods without parameters still release the input stream before the call, matching the
      // order every other case keeps.
      call.releaseInputStream();
      boolean canReadLocusLink = manager.canReadLocusLinkDatabase();
      try
      {
        ObjectOutput out = call.getResultStream(true);
        out.writeBoolean(canReadLocusLink);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    case 2:
      Object unigeneList = null;
      try
      {
        ObjectInput in = call.getInputStream();
        // The list is cast only to the raw ArrayList type; its element types are not checked here
        // and reach canReadUnigeneDatabase as received.
        unigeneList = (ArrayList)in.readObject();
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      boolean canReadUnigene = manager.canReadUnigeneDatabase((ArrayList)unigeneList);
      try
      {
        ObjectOutput out = call.getResultStream(true);
        out.writeBoolean(canReadUnigene);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    case 3:
      Object arguments = null;
      Object processInterface = null;
      try
      {
        ObjectInput in = call.getInputStream();
        // Both objects come off one stream in the order the client wrote them: argument array
        // first, then the process interface.
        arguments = (Argument[])in.readObject();
        processInterface = (ProcessInterface)in.readObject();
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      manager.createAnnotation((Argument[])arguments, (ProcessInterface)processInterface);
      try
      {
        // For void methods the result stream is still opened, because that alone sends the
        // normal-return marker the client waits for; nothing else is written.
        ObjectOutput out = call.getResultStream(true);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    // Six strings are read positionally, so client and server must agree on their order; no names
    // travel with them.
    case 4:
      Object locusRebuildArg1 = null;
      Object locusRebuildArg2 = null;
      Object locusRebuildArg3 = null;
      Object locusRebuildArg4 = null;
      Object locusRebuildArg5 = null;
      Object locusRebuildArg6 = null;
      try
      {
        ObjectInput in = call.getInputStream();
        locusRebuildArg1 = (String)in.readObject();
        locusRebuildArg2 = (String)in.readObject();
        locusRebuildArg3 = (String)in.readObject();
        locusRebuildArg4 = (String)in.readObject();
        locusRebuildArg5 = (String)in.readObject();
        locusRebuildArg6 = (String)in.readObject();
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      manager.downloadAndRebuildLocusLink((String)locusRebuildArg1, (String)locusRebuildArg2, (String)locusRebuildArg3, (String)locusRebuildArg4, (String)locusRebuildArg5, (String)locusRebuildArg6);
      try
      {
        ObjectOutput out = call.getResultStream(true);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    // Parameter layout is five strings, four booleans, then two strings, exactly as in the
    // signature at index 5. Any mismatch in count or kind misreads every later value.
    case 5:
      Object unigeneRebuildArg1 = null;
      Object unigeneRebuildArg2 = null;
      Object unigeneRebuildArg3 = null;
      Object unigeneRebuildArg4 = null;
      Object unigeneRebuildArg5 = null;
      boolean unigeneRebuildFlag1 = false;
      boolean unigeneRebuildFlag2 = false;
      boolean unigeneRebuildFlag3 = false;
      boolean unigeneRebuildFlag4 = false;
      Object unigeneRebuildArg6 = null;
      Object unigeneRebuildArg7 = null;
      try
      {
        ObjectInput in = call.getInputStream();
        unigeneRebuildArg1 = (String)in.readObject();
        unigeneRebuildArg2 = (String)in.readObject();
        unigeneRebuildArg3 = (String)in.readObject();
        unigeneRebuildArg4 = (String)in.readObject();
        unigeneRebuildArg5 = (String)in.readObject();
        // Booleans are read as primitives in place, between the object reads. Swapping a
        // readBoolean with a readObject would desynchronise the stream.
        unigeneRebuildFlag1 = in.readBoolean();
        unigeneRebuildFlag2 = in.readBoolean();
        unigeneRebuildFlag3 = in.readBoolean();
        unigeneRebuildFlag4 = in.readBoolean();
        unigeneRebuildArg6 = (String)in.readObject();
        unigeneRebuildArg7 = (String)in.readObject();
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      // The long argument list is forwarded in the same order it was read, so the unmarshalling
      // order alone fixes which value becomes which parameter.
      manager.downloadAndRebuildUnigene((String)unigeneRebuildArg1, (String)unigeneRebuildArg2, (String)unigeneRebuildArg3, (String)unigeneRebuildArg4, (String)unigeneRebuildArg5, unigeneRebuildFlag1, unigeneRebuildFlag2, unigeneRebuildFlag3, unigeneRebuildFlag4, (String)unigeneRebuildArg6, (String)unigeneRebuildArg7);
      try
      {
        ObjectOutput out = call.getResultStream(true);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    // Same six-string layout as case 4; only the manager method differs.
    case 6:
      Object locusDownloadArg1 = null;
      Object locusDownloadArg2 = null;
      Object locusDownloadArg3 = null;
      Object locusDownloadArg4 = null;
      Object locusDownloadArg5 = null;
      Object locusDownloadArg6 = null;
      try
      {
        ObjectInput in = call.getInputStream();
        locusDownloadArg1 = (String)in.readObject();
        locusDownloadArg2 = (String)in.readObject();
        locusDownloadArg3 = (String)in.readObject();
        locusDownloadArg4 = (String)in.readObject();
        locusDownloadArg5 = (String)in.readObject();
        locusDownloadArg6 = (String)in.readObject();
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      manager.downloadLocusLink((String)locusDownloadArg1, (String)locusDownloadArg2, (String)locusDownloadArg3, (String)locusDownloadArg4, (String)locusDownloadArg5, (String)locusDownloadArg6);
      try
      {
        ObjectOutput out = call.getResultStream(true);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    // Same layout as case 5 (five strings, four booleans, two strings), forwarded to
    // downloadUnigene instead.
    case 7:
      Object unigeneDownloadArg1 = null;
      Object unigeneDownloadArg2 = null;
      Object unigeneDownloadArg3 = null;
      Object unigeneDownloadArg4 = null;
      Object unigeneDownloadArg5 = null;
      boolean unigeneDownloadFlag1 = false;
      boolean unigeneDownloadFlag2 = false;
      boolean unigeneDownloadFlag3 = false;
      boolean unigeneDownloadFlag4 = false;
      Object unigeneDownloadArg6 = null;
      Object unigeneDownloadArg7 = null;
      try
      {
        ObjectInput in = call.getInputStream();
        unigeneDownloadArg1 = (String)in.readObject();
        unigeneDownloadArg2 = (String)in.readObject();
        unigeneDownloadArg3 = (String)in.readObject();
        unigeneDownloadArg4 = (String)in.readObject();
        unigeneDownloadArg5 = (String)in.readObject();
        unigeneDownloadFlag1 = in.readBoolean();
        unigeneDownloadFlag2 = in.readBoolean();
        unigeneDownloadFlag3 = in.readBoolean();
        unigeneDownloadFlag4 = in.readBoolean();
        unigeneDownloadArg6 = (String)in.readObject();
        unigeneDownloadArg7 = (String)in.readObject();
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      manager.downloadUnigene((String)unigeneDownloadArg1, (String)unigeneDownloadArg2, (String)unigeneDownloadArg3, (String)unigeneDownloadArg4, (String)unigeneDownloadArg5, unigeneDownloadFlag1, unigeneDownloadFlag2, unigeneDownloadFlag3, unigeneDownloadFlag4, (String)unigeneDownloadArg6, (String)unigeneDownloadArg7);
      try
      {
        ObjectOutput out = call.getResultStream(true);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    case 8:
      call.releaseInputStream();
      String[] goProperties = manager.getGoProperties();
      try
      {
        ObjectOutput out = call.getResultStream(true);
        // The whole String array is written as one object, so a null array travels as null and an
        // empty array as a zero-length array.
        out.writeObject(goProperties);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    case 9:
      call.releaseInputStream();
      String[] locusLinkProperties = manager.getLocusLinkProperties();
      try
      {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject(locusLinkProperties);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    case 10:
      call.releaseInputStream();
      String[] unigeneProperties = manager.getUnigeneProperties();
      try
      {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject(unigeneProperties);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    case 11:
      call.releaseInputStream();
      manager.reBuildLocusLink();
      try
      {
        ObjectOutput out = call.getResultStream(true);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    case 12:
      boolean rebuildFlag1 = false;
      boolean rebuildFlag2 = false;
      boolean rebuildFlag3 = false;
      boolean rebuildFlag4 = false;
      try
      {
        // Only primitives are read here, so a DataInput view of the stream is enough. Because
        // readBoolean cannot raise ClassNotFoundException, there is no second catch clause.
        DataInput in = call.getInputStream();
        rebuildFlag1 = in.readBoolean();
        rebuildFlag2 = in.readBoolean();
        rebuildFlag3 = in.readBoolean();
        rebuildFlag4 = in.readBoolean();
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      manager.reBuildUnigene(rebuildFlag1, rebuildFlag2, rebuildFlag3, rebuildFlag4);
      try
      {
        ObjectOutput out = call.getResultStream(true);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    // Takes no arguments; the input stream is released and the manager method runs directly.
    case 13:
      call.releaseInputStream();
      manager.releaseReadLocusLinkDatabaseLock();
      try
      {
        ObjectOutput out = call.getResultStream(true);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    // Same unmarshalling as case 2: one raw ArrayList whose contents are not inspected here.
    case 14:
      Object lockList = null;
      try
      {
        ObjectInput in = call.getInputStream();
        lockList = (ArrayList)in.readObject();
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      manager.releaseReadUnigeneDatabaseLock((ArrayList)lockList);
      try
      {
        ObjectOutput out = call.getResultStream(true);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    case 15:
      Object goDbArg1 = null;
      Object goDbArg2 = null;
      Object goDbArg3 = null;
      Object goDbArg4 = null;
      Object goDbArg5 = null;
      try
      {
        // Five strings in signature order, forwarded unchanged to setGoDbProperties.
        ObjectInput in = call.getInputStream();
        goDbArg1 = (String)in.readObject();
        goDbArg2 = (String)in.readObject();
        goDbArg3 = (String)in.readObject();
        goDbArg4 = (String)in.readObject();
        goDbArg5 = (String)in.readObject();
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e)
      {
        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      manager.setGoDbProperties((String)goDbArg1, (String)goDbArg2, (String)goDbArg3, (String)goDbArg4, (String)goDbArg5);
      try
      {
        ObjectOutput out = call.getResultStream(true);
      }
      catch (java.io.IOException e)
      {
        throw new java.rmi.MarshalException("error marshalling return", e);
      }
      break;
    // Reached only when a non-negative opnum is 16 or more, because every hash branch above yields
    // 0 to 15.
    default:
      throw new java.rmi.UnmarshalException("invalid method number");
    }
  }
  
  /**
   * Returns a copy of the operations table, so callers that modify the result cannot alter the
   * shared static array that the indices in dispatch depend on.
   */
  public java.rmi.server.Operation[] getOperations()
  {
    try
    {
      // Cloning an array does not throw a checked exception, so the catch below exists only to
      // pass on whatever is thrown without wrapping it.
      return operations.clone();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Rethrows any Throwable, checked or not, without declaring it. The unchecked cast to the type
   * parameter T lets the compiler accept it. The RuntimeException return type lets callers write
   * throw rethrow(x), which tells the compiler the branch never completes.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // At run time the cast to T is erased, so the original throwable is thrown unchanged with its
    // own type and stack trace.
    throw (T) thrown;
  }
}
