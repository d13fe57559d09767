/*
 * Receives remote calls for a ProcessSettingsManagerImpl and turns each into a local method call.
 * dispatch first works out which of nine operations is meant. It then reads that operation's
 * arguments from the call's input stream in a fixed order, invokes the matching method on the
 * target, and writes any return value to the result stream. An operation is picked either by a
 * non-negative index, which then requires the interface hash to match, or by a negative index plus
 * a per-method hash. The operations table is static and shared by all instances, and getOperations
 * hands out copies of it.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class ProcessSettingsManagerImpl_Skel implements Skeleton {
   /**
    * Operation descriptors in index order: position i describes the method that switch case i
    * invokes, so this array and the switch must be reordered together.
    */
   private static final Operation[] operations = new Operation[]{new Operation("void copyProcessSettings(java.lang.String, com.ralnoro.genomics.analysis.ProcessInterface, java.lang.String, boolean)"), new Operation("void copySettings(java.lang.String, com.ralnoro.genomics.analysis.ProcessSettingInterface, com.ralnoro.genomics.analysis.ProcessInterface, java.lang.String, boolean)"), new Operation("void delete(java.lang.String, java.lang.String)"), new Operation("void deleteProcessSettings(java.lang.String)"), new Operation("com.ralnoro.genomics.analysis.ProcessSettingInterface getSetting(com.ralnoro.genomics.analysis.ProcessInterface, java.lang.String, java.lang.String, java.lang.String)"), new Operation("java.lang.String getUserDirs(com.ralnoro.genomics.warehouse.GDWApplicationInterface)[]"), new Operation("java.lang.String getUserSettings(java.lang.String, com.ralnoro.genomics.analysis.ProcessInterface, java.lang.String)[]"), new Operation("void renameProcessSettings(java.lang.String, com.ralnoro.genomics.analysis.ProcessInterface, java.lang.String, boolean)"), new Operation("void saveSetting(java.lang.String, com.ralnoro.genomics.analysis.ProcessInterface, java.lang.String, com.ralnoro.genomics.analysis.Argument[], boolean)")};
   /**
    * Interface hash for this operation set; when an operation is chosen by index, dispatch
    * compares the caller's hash against this same value.
    */
   private static final long interfaceHash = -3243828547012480970L;

   /**
    * Precondition: obj must be a ProcessSettingsManagerImpl, or the cast below throws
    * ClassCastException before any argument is read. Exceptions thrown by the target method are
    * not caught here and propagate out of dispatch unchanged.
    */
   @Override
   public void dispatch(Remote obj, RemoteCall call, int methodNumber, long hash) throws Exception {
      // a negative method number means the operation is selected by its method hash
      if (methodNumber < 0) {
         // Each known hash maps to one switch index. For example, a hash of 1378133528378176007
         // gives methodNumber 5, so the call reads one GDWApplicationInterface and returns the
         // getUserDirs array.
         if (hash == -1618748591753809603L) {
            methodNumber = 0;
         } else if (hash == -5570261698508052100L) {
            methodNumber = 1;
         } else if (hash == -8808515898119201701L) {
            methodNumber = 2;
         } else if (hash == -3756000805616639704L) {
            methodNumber = 3;
         } else if (hash == 5326590658689198918L) {
            methodNumber = 4;
         } else if (hash == 1378133528378176007L) {
            methodNumber = 5;
         } else if (hash == -3685015313910006819L) {
            methodNumber = 6;
         } else if (hash == 1697409898777033649L) {
            methodNumber = 7;
         } else {
            // Last candidate: a hash that matches none of the nine throws UnmarshalException
            // before anything is read from the stream.
            if (hash != -5348469520028203171L) {
               throw new UnmarshalException("invalid method hash");
            }

            methodNumber = 8;
         }
      } else if (hash != -3243828547012480970L) {
         throw new SkeletonMismatchException("interface hash mismatch");
      }

      ProcessSettingsManagerImpl impl = (ProcessSettingsManagerImpl)obj;
      ObjectInput in;
      // Every case follows the same order: read the arguments, release the input stream, invoke
      // the target, then request the result stream.
      switch(methodNumber) {
      case 0:
         String copyUser;
         ProcessInterface copyProcess;
         String copyName;
         boolean copyFlag;
         // Arguments are read in the order the caller wrote them, so the reads and casts must
         // match the operation's parameter list exactly. The primitive boolean comes from
         // readBoolean rather than readObject.
         try {
            in = call.getInputStream();
            copyUser = (String)in.readObject();
            copyProcess = (ProcessInterface)in.readObject();
            copyName = (String)in.readObject();
            copyFlag = in.readBoolean();
         } catch (IOException e) {
            // IOException and ClassNotFoundException both become UnmarshalException with the
            // original as cause, marking the failure as one of decoding arguments before the
            // target ran.
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            // Runs on success and failure alike, so the input stream is released before the target
            // method is called or before an UnmarshalException leaves dispatch.
            call.releaseInputStream();
         }

         impl.copyProcessSettings(copyUser, copyProcess, copyName, copyFlag);

         try {
            // For a void method, requesting the result stream with true marks a normal return, and
            // nothing else is written.
            call.getResultStream(true);
            return;
         } catch (IOException e) {
            // A failure to open the result stream is reported as MarshalException; the target
            // method has already run at this point, so its effects remain.
            throw new MarshalException("error marshalling return", e);
         }
      case 1:
         String settingsUser;
         ProcessSettingInterface settingsSource;
         ProcessInterface settingsProcess;
         String settingsName;
         boolean settingsFlag;
         try {
            in = call.getInputStream();
            settingsUser = (String)in.readObject();
            // The source setting is read second, ahead of the process, unlike the argument order
            // of the other copy operation.
            settingsSource = (ProcessSettingInterface)in.readObject();
            settingsProcess = (ProcessInterface)in.readObject();
            settingsName = (String)in.readObject();
            settingsFlag = in.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         impl.copySettings(settingsUser, settingsSource, settingsProcess, settingsName, settingsFlag);

         try {
            call.getResultStream(true);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 2:
         String deleteFirst;
         String deleteSecond;
         try {
            in = call.getInputStream();
            deleteFirst = (String)in.readObject();
            deleteSecond = (String)in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         impl.delete(deleteFirst, deleteSecond);

         try {
            call.getResultStream(true);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 3:
         String deleteName;
         try {
            in = call.getInputStream();
            deleteName = (String)in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         impl.deleteProcessSettings(deleteName);

         try {
            call.getResultStream(true);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 4:
         ProcessInterface settingProcess;
         String settingFirst;
         String settingSecond;
         String settingThird;
         try {
            in = call.getInputStream();
            settingProcess = (ProcessInterface)in.readObject();
            settingFirst = (String)in.readObject();
            settingSecond = (String)in.readObject();
            settingThird = (String)in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         // getSetting receives the process first and then three Strings, whereas most other
         // operations start with a user String.
         ProcessSettingInterface setting = impl.getSetting(settingProcess, settingFirst, settingSecond, settingThird);

         try {
            // Operations that return a value write that single object after the normal-return
            // marker; a null result is written as null.
            call.getResultStream(true).writeObject(setting);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 5:
         GDWApplicationInterface application;
         try {
            in = call.getInputStream();
            application = (GDWApplicationInterface)in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         String[] userDirs = impl.getUserDirs(application);

         try {
            // The array is written as one object, so a null or empty array reaches the caller as
            // such.
            call.getResultStream(true).writeObject(userDirs);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 6:
         String userSettingsUser;
         ProcessInterface userSettingsProcess;
         String userSettingsName;
         try {
            in = call.getInputStream();
            userSettingsUser = (String)in.readObject();
            userSettingsProcess = (ProcessInterface)in.readObject();
            userSettingsName = (String)in.readObject();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         String[] userSettings = impl.getUserSettings(userSettingsUser, userSettingsProcess, userSettingsName);

         try {
            call.getResultStream(true).writeObject(userSettings);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 7:
         String renameUser;
         ProcessInterface renameProcess;
         String renameName;
         boolean renameFlag;
         try {
            in = call.getInputStream();
            renameUser = (String)in.readObject();
            renameProcess = (ProcessInterface)in.readObject();
            renameName = (String)in.readObject();
            renameFlag = in.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         impl.renameProcessSettings(renameUser, renameProcess, renameName, renameFlag);

         try {
            call.getResultStream(true);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 8:
         String saveUser;
         ProcessInterface saveProcess;
         String saveName;
         Argument[] saveArguments;
         boolean saveFlag;
         try {
            in = call.getInputStream();
            saveUser = (String)in.readObject();
            saveProcess = (ProcessInterface)in.readObject();
            saveName = (String)in.readObject();
            // The whole argument list arrives as one serialized array, read before the trailing
            // boolean.
            saveArguments = (Argument[])in.readObject();
            saveFlag = in.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } finally {
            call.releaseInputStream();
         }

         impl.saveSetting(saveUser, saveProcess, saveName, saveArguments, saveFlag);

         try {
            call.getResultStream(true);
            return;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      default:
         // Reached only for a non-negative index above 8 that passed the interface hash check;
         // calls selected by hash always land on 0 through 8.
         throw new UnmarshalException("invalid method number");
      }
   }

   @Override
   public Operation[] getOperations() {
      // Returns a copy, so callers cannot replace entries of the shared static table, though the
      // Operation objects themselves are shared.
      return (Operation[])operations.clone();
   }
}
