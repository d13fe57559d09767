/*
 * Receives remote calls for a PreferencesManagerImpl and turns each one into a local method call.
 * dispatch picks one of four operations, either from a per-method hash or from an operation number
 * checked against the interface hash. It then reads the arguments from the call's input stream,
 * invokes the server object and writes any result to the call's result stream. The position of
 * each entry in the operations array matches the operation number used in the switch.
 */
package com.ralnoro.genomics.preferences;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

/**
 * <p>This is a rmic generated file.</p>
 */
public final class PreferencesManagerImpl_Skel
    implements Skeleton
{
    /**
     * The index is the operation number: 0 getPreference, 1 getPreferenceGroup, 2
     * getUserPreferences, 3 setUserPreferences.
     */
    private static final Operation[] operations = {
	new Operation("com.ralnoro.genomics.preferences.Preference getPreference(java.lang.String, java.lang.String, java.lang.String)"),
	new Operation("com.ralnoro.genomics.preferences.PreferenceGroup getPreferenceGroup(java.lang.String, java.lang.String)"),
	new Operation("com.ralnoro.genomics.preferences.UserPreferences getUserPreferences(java.lang.String)"),
	new Operation("void setUserPreferences(java.lang.String, com.ralnoro.genomics.preferences.UserPreferences)")
    };
    
    private static final long interfaceHash = -6426797821201297333L;
    
    public void dispatch(Remote obj, RemoteCall theCall, int opnum, long hash)
	throws Exception
    {
	// A negative opnum means the call names its method by hash. Each known hash maps to an
	// operation number, and any other hash is rejected.
	if (opnum < 0) {
	    if (hash == -5259285644967483817L) {
		opnum = 0;
	    } else if (hash == -8746982130841246130L) {
		opnum = 1;
	    } else if (hash == 5089634844878245877L) {
		opnum = 2;
	    } else if (hash == 4847144885556812789L) {
		opnum = 3;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    // With a non-negative opnum, the hash must equal interfaceHash, so a caller built against
	    // a different interface gets SkeletonMismatchException.
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	
	// obj must be a PreferencesManagerImpl; any other Remote fails this cast with
	// ClassCastException.
	PreferencesManagerImpl server = (PreferencesManagerImpl) obj;
	switch (opnum) {
	case 0:
	{
	    String $param_String_1;
	    String $param_String_2;
	    String $param_String_3;
	    try {
		ObjectInput in = theCall.getInputStream();
		// Arguments are read in the order of the method's parameters. Read or class-loading
		// failures become UnmarshalException.
		$param_String_1 = (String) in.readObject();
		$param_String_2 = (String) in.readObject();
		$param_String_3 = (String) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException
		    ("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException
		    ("error unmarshalling arguments", e);
	    } finally {
		// The input stream is released before the server method runs, whether or not reading
		// succeeded.
		theCall.releaseInputStream();
	    }
	    // Exceptions thrown by the server method are not caught here and propagate out of
	    // dispatch.
	    Preference result =
		server.getPreference($param_String_1,
				     $param_String_2,
				     $param_String_3);
	    try {
		// getResultStream(true) marks a normal return before the result object is written.
		ObjectOutput out = theCall.getResultStream(true);
		out.writeObject(result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	
	case 1:
	{
	    String $param_String_1;
	    String $param_String_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_String_1 = (String) in.readObject();
		$param_String_2 = (String) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException
		    ("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException
		    ("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    PreferenceGroup result =
		server.getPreferenceGroup($param_String_1,
					  $param_String_2);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeObject(result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	
	case 2:
	{
	    String $param_String_1;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_String_1 = (String) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException
		    ("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException
		    ("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    UserPreferences result =
		server.getUserPreferences($param_String_1);
	    try {
		ObjectOutput out = theCall.getResultStream(true);
		out.writeObject(result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	
	case 3:
	{
	    String $param_String_1;
	    UserPreferences $param_UserPreferences_2;
	    try {
		ObjectInput in = theCall.getInputStream();
		$param_String_1 = (String) in.readObject();
		$param_UserPreferences_2 = (UserPreferences) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException
		    ("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException
		    ("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    server.setUserPreferences($param_String_1,
				      $param_UserPreferences_2);
	    try {
		// setUserPreferences returns nothing, but the result stream is still opened to signal a
		// normal return.
		theCall.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    return;
	}
	
	default:
	    // Any operation number above 3 ends here.
	    throw new UnmarshalException("invalid method number");
	}
    }
    
    public Operation[] getOperations() {
	// A clone is returned so callers cannot alter the shared static array.
	return (Operation[]) operations.clone();
    }
}
