/*
 * Turns each call on the IWA_MetaExtract interface into a CORBA dynamic invocation against the
 * remote object this reference points to. Each method builds a Request named after the operation,
 * adds its arguments as Anys in declaration order, sets the expected return TypeCode, and invokes
 * synchronously. It then rethrows any exception recorded in the request's environment and extracts
 * the result from the reply. Attribute reads and writes use the IDL _get_/_set_ operation-name
 * prefix, so their values live on the server and are never cached here. Primitive values go
 * through Any's own insert and extract methods, while octet sequences, string sequences and
 * two-dimensional string arrays go through the SASIOMDefs helper classes. Apart from the shared
 * repository-id array, all per-call state lives in the Request created for that one call.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHolder;

/**
* Portable CORBA stub for IWA_MetaExtract; every call is sent as a dynamic request.
*/

public class _portable_stub_IWA_MetaExtract extends org.omg.CORBA.portable.ObjectImpl implements IWA_MetaExtract
{
		/**
		 * Repository ids this proxy reports through _ids(), the hook ObjectImpl requires
		 * subclasses to supply. The array is built once from the helper's id and is static, so
		 * every instance of this class shares the same array.
		 */
		private static String[] __ids = {IWA_MetaExtractHelper.id()};	
	// read & write attribute implementations
	public String[] _ids() {return __ids;}
	/**
	 * Read-only string attribute: only a getter exists, so there is no _set_description request
	 * anywhere in this class.
	 */
	public String description()
	{
		// _request is inherited from ObjectImpl and asks the reference's delegate for a Request
		// bound to this object. The operation name follows the IDL attribute convention, so a
		// misspelt name still compiles and fails only when the server rejects it.
		org.omg.CORBA.Request __r = _request ("_get_description");
		// The reply TypeCode must be set before invoke so the ORB knows how to decode the result.
		// Here it is the primitive string TypeCode taken from the same ORB that owns this
		// reference.
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
		// Blocks until the reply arrives; nothing in this method runs concurrently with the remote
		// call.
		__r.invoke();
		// The request's Environment holds the failure, if any; a null exception means the call
		// completed and the return value can be read.
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			// The recorded exception is cast to SystemException and rethrown. The caller sees an
			// unchecked CORBA exception instead of reading a return value from a failed call.
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		// return_value() is an Any typed by the TypeCode set before the call. Per the CORBA Any
		// rules, extract_string throws BAD_OPERATION if the reply carries a different type.
		return __r.return_value().extract_string();
	} // description

	// read & write attribute implementations
	public org.omg.CORBA.Object api_inst()
	{
		// Object-reference attribute: the reply is decoded as tk_objref. extract_Object yields a
		// plain org.omg.CORBA.Object, which the caller has to narrow with the matching helper
		// before using any typed methods on it.
		org.omg.CORBA.Request __r = _request ("_get_api_inst");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_Object();
	} // api_inst


	/**
	 * Setter for the same remote attribute as the getter above. On the wire the two differ only in
	 * the _get_/_set_ operation name, and the new value travels as the single in argument.
	 */
	public void api_inst(org.omg.CORBA.Object newApi_inst)
	{
		// No return type is set here because the setter yields nothing. After invoke only the
		// exception check remains, and nothing is read from return_value().
		org.omg.CORBA.Request __r = _request ("_set_api_inst");
   // add_in_arg appends an empty Any to the request's argument list and returns it. Filling it in
   // afterwards is enough, because the request marshals its arguments only when invoke runs.
   org.omg.CORBA.Any api_inst_Any = __r.add_in_arg ();
   api_inst_Any.insert_Object (newApi_inst);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

	} // api_inst
	// read & write attribute implementations
	public String current_EnvironmentFullID()
	{
		// Reads the remote attribute fresh on every call. Two consecutive reads can differ if
		// another client sets it in between, since nothing is kept locally.
		org.omg.CORBA.Request __r = _request ("_get_current_EnvironmentFullID");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	} // current_EnvironmentFullID


	public void current_EnvironmentFullID(String newCurrent_EnvironmentFullID)
	{
		// String attribute setter; the value goes out as an IDL string through insert_string with
		// no local validation of length or content.
		org.omg.CORBA.Request __r = _request ("_set_current_EnvironmentFullID");
   org.omg.CORBA.Any current_EnvironmentFullID_Any = __r.add_in_arg ();
   current_EnvironmentFullID_Any.insert_string (newCurrent_EnvironmentFullID);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

	} // current_EnvironmentFullID
	// read & write attribute implementations
	public String curr_Env_Path()
	{
		// Same getter shape as current_EnvironmentFullID: one _get_ request, a string reply
		// TypeCode, and no arguments.
		org.omg.CORBA.Request __r = _request ("_get_curr_Env_Path");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	} // curr_Env_Path


	public void curr_Env_Path(String newCurr_Env_Path)
	{
		// Writes the path attribute on the server; a later curr_Env_Path() read goes back over the
		// wire to fetch it.
		org.omg.CORBA.Request __r = _request ("_set_curr_Env_Path");
   org.omg.CORBA.Any curr_Env_Path_Any = __r.add_in_arg ();
   curr_Env_Path_Any.insert_string (newCurr_Env_Path);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

	} // curr_Env_Path
	// read & write attribute implementations
	public String current_WarehouseFullID()
	{
		// String attribute getter, built the same way as the other string getters apart from its
		// operation name.
		org.omg.CORBA.Request __r = _request ("_get_current_WarehouseFullID");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	} // current_WarehouseFullID


	public void current_WarehouseFullID(String newCurrent_WarehouseFullID)
	{
		// Setter paired with the getter above; the argument is inserted with insert_string,
		// matching the tk_string TypeCode the getter decodes with.
		org.omg.CORBA.Request __r = _request ("_set_current_WarehouseFullID");
   org.omg.CORBA.Any current_WarehouseFullID_Any = __r.add_in_arg ();
   current_WarehouseFullID_Any.insert_string (newCurrent_WarehouseFullID);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

	} // current_WarehouseFullID
	// read & write attribute implementations
	public double Current_WHRegID()
	{
		// Numeric id carried as IDL double (tk_double), so it is floating point on both sides.
		// Whole numbers up to 2^53 survive exactly, but for example 9007199254740993 arrives as
		// 9007199254740992.
		org.omg.CORBA.Request __r = _request ("_get_Current_WHRegID");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_double();
	} // Current_WHRegID


	public void Current_WHRegID(double newCurrent_WHRegID)
	{
		// insert_double must match the attribute's IDL type. Inserting a float or int here would
		// give the Any a different TypeCode from the one the server expects.
		org.omg.CORBA.Request __r = _request ("_set_Current_WHRegID");
   org.omg.CORBA.Any Current_WHRegID_Any = __r.add_in_arg ();
   Current_WHRegID_Any.insert_double (newCurrent_WHRegID);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

	} // Current_WHRegID
	// read & write attribute implementations
	public org.omg.CORBA.Object audit_inst()
	{
		// Same pattern as api_inst: the reply is a generic object reference that the caller
		// narrows itself.
		org.omg.CORBA.Request __r = _request ("_get_audit_inst");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_Object();
	} // audit_inst


	public void audit_inst(org.omg.CORBA.Object newAudit_inst)
	{
		// Passes an object reference as the in argument; insert_Object wraps it in an Any typed as
		// tk_objref.
		org.omg.CORBA.Request __r = _request ("_set_audit_inst");
   org.omg.CORBA.Any audit_inst_Any = __r.add_in_arg ();
   audit_inst_Any.insert_Object (newAudit_inst);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

	} // audit_inst
	// read & write attribute implementations
	public String[][] last2Darray()
	{
		// Two-dimensional string array attribute. The array is a user-defined IDL type, so its
		// TypeCode comes from VariableArray2dOfStringHelper.type() rather than from the ORB's
		// primitive table.
		org.omg.CORBA.Request __r = _request ("_get_last2Darray");
		// The helper whose TypeCode is set here must be the same helper that extracts the result
		// below. A mismatch would surface as a failed extraction after a successful remote call.
		__r.set_return_type (com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.type());
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		// The helper decodes the reply Any into a String[][]; rows need not all be the same length
		// for a Java array of arrays.
		return com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.extract (__r.return_value());
	} // last2Darray


	public void last2Darray(String[][] newLast2Darray)
	{
		org.omg.CORBA.Request __r = _request ("_set_last2Darray");
   org.omg.CORBA.Any last2Darray_Any = __r.add_in_arg ();
   // The helper both sets the Any's TypeCode and writes the array contents, so no separate insert
   // call is needed for this argument.
   com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.insert (last2Darray_Any, newLast2Darray);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

	} // last2Darray
	// read & write attribute implementations
	public String[] last1Darray()
	{
		// One-dimensional counterpart of last2Darray, decoded through StringSeqHelper as an IDL
		// sequence of strings.
		org.omg.CORBA.Request __r = _request ("_get_last1Darray");
		__r.set_return_type (com.ralnoro.iom.SASIOMDefs.StringSeqHelper.type());
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return com.ralnoro.iom.SASIOMDefs.StringSeqHelper.extract (__r.return_value());
	} // last1Darray


	public void last1Darray(String[] newLast1Darray)
	{
		org.omg.CORBA.Request __r = _request ("_set_last1Darray");
   org.omg.CORBA.Any last1Darray_Any = __r.add_in_arg ();
   // StringSeqHelper marshals the whole String[] as one IDL sequence argument. The element count
   // travels with the data, so an empty array is sent as a zero-length sequence.
   com.ralnoro.iom.SASIOMDefs.StringSeqHelper.insert (last1Darray_Any, newLast1Darray);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

	} // last1Darray
	// read & write attribute implementations
	public String rdmdata_path()
	{
		// Another string attribute getter; the value is fetched from the server on each call.
		org.omg.CORBA.Request __r = _request ("_get_rdmdata_path");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	} // rdmdata_path


	public void rdmdata_path(String newRdmdata_path)
	{
		// Setter for the same attribute, carrying the new path as a single string in argument.
		org.omg.CORBA.Request __r = _request ("_set_rdmdata_path");
   org.omg.CORBA.Any rdmdata_path_Any = __r.add_in_arg ();
   rdmdata_path_Any.insert_string (newRdmdata_path);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

	} // rdmdata_path

	/**
	 * First plain operation rather than attribute: the request name is the bare operation name. It
	 * has one string in argument and a string result.
	 */
	public String WriteEnvironmentEntry (String EnvironmentPath)
	{
		// The return type is set before any argument is added; the ordering between these calls
		// does not matter, but both must happen before invoke.
		org.omg.CORBA.Request __r = _request ("WriteEnvironmentEntry");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __EnvironmentPath = __r.add_in_arg ();
   __EnvironmentPath.insert_string (EnvironmentPath);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Arguments are appended in the order the add_in_arg calls run, and that order must match the
	 * IDL parameter list. Here metadata is argument 0, the ProjectEntry bytes are argument 1 and
	 * EnvironmentPath is argument 2; swapping two insert blocks would deliver values to the wrong
	 * parameters.
	 */
	public String WriteProjectEntry (String metadata, byte ProjectEntry[], String EnvironmentPath)
	{
		org.omg.CORBA.Request __r = _request ("WriteProjectEntry");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __metadata = __r.add_in_arg ();
   __metadata.insert_string (metadata);
   org.omg.CORBA.Any __ProjectEntry = __r.add_in_arg ();
   // The byte[] is sent as an IDL octet sequence through OctetSeqHelper. Bytes cross the wire
   // unchanged, with none of the character conversion the surrounding string arguments may get.
   com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (__ProjectEntry, ProjectEntry);
   org.omg.CORBA.Any __EnvironmentPath = __r.add_in_arg ();
   __EnvironmentPath.insert_string (EnvironmentPath);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Same three-argument shape as WriteProjectEntry (string, octet sequence, string), sent under
	 * a different operation name.
	 */
	public String WriteFolderEntry (String metadata, byte FolderEntry[], String EnvironmentPath)
	{
		org.omg.CORBA.Request __r = _request ("WriteFolderEntry");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __metadata = __r.add_in_arg ();
   __metadata.insert_string (metadata);
   org.omg.CORBA.Any __FolderEntry = __r.add_in_arg ();
   com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (__FolderEntry, FolderEntry);
   org.omg.CORBA.Any __EnvironmentPath = __r.add_in_arg ();
   __EnvironmentPath.insert_string (EnvironmentPath);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Same argument layout as WriteFolderEntry; only the operation name and the parameter name of
	 * the octet payload differ.
	 */
	public String WriteItemEntry (String metadata, byte Item[], String EnvironmentPath)
	{
		org.omg.CORBA.Request __r = _request ("WriteItemEntry");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __metadata = __r.add_in_arg ();
   __metadata.insert_string (metadata);
   org.omg.CORBA.Any __Item = __r.add_in_arg ();
   com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (__Item, Item);
   org.omg.CORBA.Any __EnvironmentPath = __r.add_in_arg ();
   __EnvironmentPath.insert_string (EnvironmentPath);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Takes no arguments, so the request carries only an operation name and a double reply
	 * TypeCode.
	 */
	public double CreatePMRTables ()
	{
		org.omg.CORBA.Request __r = _request ("CreatePMRTables");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		// The result is decoded as a double, matching the tk_double TypeCode set before invoke.
		return __r.return_value().extract_double();
	}
	/**
	 * The warehouse id is sent here as an IDL double, whereas AddWHLibrary sends its WarehouseID
	 * parameter as a string. Callers must convert to whichever form each operation declares.
	 */
	public String SetPrimaryRepository (double WarehouseID)
	{
		org.omg.CORBA.Request __r = _request ("SetPrimaryRepository");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __WarehouseID = __r.add_in_arg ();
   __WarehouseID.insert_double (WarehouseID);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * The holder is read before the call and written after it, so EntryObject itself must be
	 * non-null. Dereferencing EntryObject.value on a null holder throws NullPointerException
	 * before any request is sent.
	 */
	public String CatalogToList (String InputString, OctetSeqHolder EntryObject)
	{
		org.omg.CORBA.Request __r = _request ("CatalogToList");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __InputString = __r.add_in_arg ();
   __InputString.insert_string (InputString);
   // add_inout_arg marks this Any as travelling both ways. The holder's current bytes go to the
   // server, and the server's reply bytes come back into the same Any.
   org.omg.CORBA.Any __v_ref = __r.add_inout_arg ();
   com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (__v_ref, EntryObject.value);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		// The holder is updated only after the exception check has passed. If the call fails,
		// EntryObject keeps the bytes the caller passed in.
		EntryObject.value = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (__v_ref);

		// The string result is read after the inout value; the two reads are independent, so their
		// order does not matter.
		return __r.return_value().extract_string();
	}
	/**
	 * Two string in arguments, WarehousePath first and TargetLibraryPath second, and a string
	 * result.
	 */
	public String WriteWarehouseEntry (String WarehousePath, String TargetLibraryPath)
	{
		org.omg.CORBA.Request __r = _request ("WriteWarehouseEntry");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __WarehousePath = __r.add_in_arg ();
   __WarehousePath.insert_string (WarehousePath);
   org.omg.CORBA.Any __TargetLibraryPath = __r.add_in_arg ();
   __TargetLibraryPath.insert_string (TargetLibraryPath);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Same inout pattern as CatalogToList: the octet payload in EntryObject is sent, then replaced
	 * with the server's version once the call succeeds.
	 */
	public String GetWarehouseItemList (String WarehousePath, OctetSeqHolder EntryObject)
	{
		org.omg.CORBA.Request __r = _request ("GetWarehouseItemList");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __WarehousePath = __r.add_in_arg ();
   __WarehousePath.insert_string (WarehousePath);
   org.omg.CORBA.Any __v_ref = __r.add_inout_arg ();
   com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (__v_ref, EntryObject.value);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		EntryObject.value = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (__v_ref);

		return __r.return_value().extract_string();
	}
	/**
	 * The secondary repository is identified by a string, while SetPrimaryRepository takes a
	 * double id.
	 */
	public String SetSecondaryRepository (String InputString)
	{
		org.omg.CORBA.Request __r = _request ("SetSecondaryRepository");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __InputString = __r.add_in_arg ();
   __InputString.insert_string (InputString);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * The inout holder is named FolderList here but is handled exactly like EntryObject in the
	 * other list calls, so the same non-null requirement and update-after-success rule apply.
	 */
	public String GetFolderList (String FolderPath, OctetSeqHolder FolderList)
	{
		org.omg.CORBA.Request __r = _request ("GetFolderList");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __FolderPath = __r.add_in_arg ();
   __FolderPath.insert_string (FolderPath);
   org.omg.CORBA.Any __v_ref = __r.add_inout_arg ();
   com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (__v_ref, FolderList.value);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		FolderList.value = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (__v_ref);

		return __r.return_value().extract_string();
	}
	/**
	 * Returns a string and also rewrites the octet bytes held in EntryObject once the remote call
	 * has succeeded.
	 */
	public String GetProjectInfo (String ProjectPath, OctetSeqHolder EntryObject)
	{
		org.omg.CORBA.Request __r = _request ("GetProjectInfo");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __ProjectPath = __r.add_in_arg ();
   __ProjectPath.insert_string (ProjectPath);
   org.omg.CORBA.Any __v_ref = __r.add_inout_arg ();
   com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (__v_ref, EntryObject.value);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		EntryObject.value = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (__v_ref);

		return __r.return_value().extract_string();
	}
	/**
	 * A void operation: no return type is set, and the only argument is the octet payload.
	 */
	public void WritePersonEntry (byte PersonValues[])
	{
		org.omg.CORBA.Request __r = _request ("WritePersonEntry");
   org.omg.CORBA.Any __PersonValues = __r.add_in_arg ();
   com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (__PersonValues, PersonValues);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

	}
	/**
	 * The library id goes first as a double, followed by two string arguments. Changing their
	 * order breaks the match with the IDL signature.
	 */
	public String DeleteItem (double LibraryID, String InputString, String Uri)
	{
		org.omg.CORBA.Request __r = _request ("DeleteItem");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __InputString = __r.add_in_arg ();
   __InputString.insert_string (InputString);
   org.omg.CORBA.Any __Uri = __r.add_in_arg ();
   __Uri.insert_string (Uri);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * The first argument, MakeItemCurrent____, is sent as a double, ahead of the two strings. The
	 * operation also returns a double.
	 */
	public double MakeItemCurrent (double MakeItemCurrent____, String Metadata, String Version)
	{
		org.omg.CORBA.Request __r = _request ("MakeItemCurrent");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
   org.omg.CORBA.Any __MakeItemCurrent____ = __r.add_in_arg ();
   __MakeItemCurrent____.insert_double (MakeItemCurrent____);
   org.omg.CORBA.Any __Metadata = __r.add_in_arg ();
   __Metadata.insert_string (Metadata);
   org.omg.CORBA.Any __Version = __r.add_in_arg ();
   __Version.insert_string (Version);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_double();
	}
	/**
	 * Four in arguments, a double followed by three strings. AddDataItemVersion has the identical
	 * layout under a different operation name.
	 */
	public String AddInfoItemVersion (double LibraryID, String ExecutionID, String InputString, String Note)
	{
		org.omg.CORBA.Request __r = _request ("AddInfoItemVersion");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __ExecutionID = __r.add_in_arg ();
   __ExecutionID.insert_string (ExecutionID);
   org.omg.CORBA.Any __InputString = __r.add_in_arg ();
   __InputString.insert_string (InputString);
   org.omg.CORBA.Any __Note = __r.add_in_arg ();
   __Note.insert_string (Note);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Same (double, string) argument pair as HowManyVersions, with a double result decoded by
	 * extract_double.
	 */
	public double GetNextVersion (double LibraryID, String ExecutionID)
	{
		org.omg.CORBA.Request __r = _request ("GetNextVersion");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __ExecutionID = __r.add_in_arg ();
   __ExecutionID.insert_string (ExecutionID);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_double();
	}
	/**
	 * Three arguments, a double followed by two strings; the result comes back as a double rather
	 * than a string.
	 */
	public double MakeItemNoncurrent (double LibraryID, String Execution_ID, String Note)
	{
		org.omg.CORBA.Request __r = _request ("MakeItemNoncurrent");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __Execution_ID = __r.add_in_arg ();
   __Execution_ID.insert_string (Execution_ID);
   org.omg.CORBA.Any __Note = __r.add_in_arg ();
   __Note.insert_string (Note);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_double();
	}
	/**
	 * The same (double library id, string execution id) pair used by GetNextVersion, but the
	 * result is decoded as a string.
	 */
	public String GetItemOriginal (double LibraryID, String ExecutionID)
	{
		org.omg.CORBA.Request __r = _request ("GetItemOriginal");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __ExecutionID = __r.add_in_arg ();
   __ExecutionID.insert_string (ExecutionID);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Single string in and string out; GetObjectVersionIcon below has the same shape.
	 */
	public String GetObjectIcon (String ObjectDesc)
	{
		org.omg.CORBA.Request __r = _request ("GetObjectIcon");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __ObjectDesc = __r.add_in_arg ();
   __ObjectDesc.insert_string (ObjectDesc);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Mixes primitive and helper-encoded arguments. The id (double) and Type (string) go first,
	 * the two-dimensional Location array third via VariableArray2dOfStringHelper, and FolderDesc
	 * last.
	 */
	public String JAddFolder (double ITEM_LIBRARY_Id, String Type, String Location[][], String FolderDesc)
	{
		org.omg.CORBA.Request __r = _request ("JAddFolder");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __ITEM_LIBRARY_Id = __r.add_in_arg ();
   __ITEM_LIBRARY_Id.insert_double (ITEM_LIBRARY_Id);
   org.omg.CORBA.Any __Type = __r.add_in_arg ();
   __Type.insert_string (Type);
   org.omg.CORBA.Any __Location = __r.add_in_arg ();
   com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.insert (__Location, Location);
   org.omg.CORBA.Any __FolderDesc = __r.add_in_arg ();
   __FolderDesc.insert_string (FolderDesc);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * One string argument and a string result; no ids are passed.
	 */
	public String CreateNote (String Note)
	{
		org.omg.CORBA.Request __r = _request ("CreateNote");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __Note = __r.add_in_arg ();
   __Note.insert_string (Note);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Identical layout to JAddFolder; the fourth argument carries the project description.
	 */
	public String JAddProject (double ITEM_LIBRARY_Id, String Type, String Location[][], String ProjectDesc)
	{
		org.omg.CORBA.Request __r = _request ("JAddProject");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __ITEM_LIBRARY_Id = __r.add_in_arg ();
   __ITEM_LIBRARY_Id.insert_double (ITEM_LIBRARY_Id);
   org.omg.CORBA.Any __Type = __r.add_in_arg ();
   __Type.insert_string (Type);
   org.omg.CORBA.Any __Location = __r.add_in_arg ();
   com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.insert (__Location, Location);
   org.omg.CORBA.Any __ProjectDesc = __r.add_in_arg ();
   __ProjectDesc.insert_string (ProjectDesc);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * A double repository id, then a string path; the result is a string.
	 */
	public String WriteWALibraries (double RepID, String WAPath)
	{
		org.omg.CORBA.Request __r = _request ("WriteWALibraries");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __RepID = __r.add_in_arg ();
   __RepID.insert_double (RepID);
   org.omg.CORBA.Any __WAPath = __r.add_in_arg ();
   __WAPath.insert_string (WAPath);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Takes only the double repository id and returns a string.
	 */
	public String GetUploadLibrary (double RepID)
	{
		org.omg.CORBA.Request __r = _request ("GetUploadLibrary");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __RepID = __r.add_in_arg ();
   __RepID.insert_double (RepID);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Same four-argument layout as AddInfoItemVersion; the operation name alone selects the
	 * server-side behaviour.
	 */
	public String AddDataItemVersion (double LibraryID, String ExecutionID, String InputString, String Note)
	{
		org.omg.CORBA.Request __r = _request ("AddDataItemVersion");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __ExecutionID = __r.add_in_arg ();
   __ExecutionID.insert_string (ExecutionID);
   org.omg.CORBA.Any __InputString = __r.add_in_arg ();
   __InputString.insert_string (InputString);
   org.omg.CORBA.Any __Note = __r.add_in_arg ();
   __Note.insert_string (Note);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Same single-string shape as GetObjectIcon, under its own operation name.
	 */
	public String GetObjectVersionIcon (String ObjectDesc)
	{
		org.omg.CORBA.Request __r = _request ("GetObjectVersionIcon");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __ObjectDesc = __r.add_in_arg ();
   __ObjectDesc.insert_string (ObjectDesc);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Five in arguments: the double id, Type, Design, the two-dimensional Location array, then
	 * Text. The array sits fourth, so the helper insert must stay between the Design and Text
	 * inserts.
	 */
	public String JAddInfoItem (double ITEM_LIBRARY_Id, String Type, String Design, String Location[][], String Text)
	{
		org.omg.CORBA.Request __r = _request ("JAddInfoItem");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __ITEM_LIBRARY_Id = __r.add_in_arg ();
   __ITEM_LIBRARY_Id.insert_double (ITEM_LIBRARY_Id);
   org.omg.CORBA.Any __Type = __r.add_in_arg ();
   __Type.insert_string (Type);
   org.omg.CORBA.Any __Design = __r.add_in_arg ();
   __Design.insert_string (Design);
   org.omg.CORBA.Any __Location = __r.add_in_arg ();
   com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.insert (__Location, Location);
   org.omg.CORBA.Any __Text = __r.add_in_arg ();
   __Text.insert_string (Text);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Same first five arguments as JAddInfoItem, with RDMFilename appended as a sixth string
	 * argument.
	 */
	public String JAddDataItem (double ITEM_LIBRARY_Id, String Type, String Design, String Location[][], String Text, String RDMFilename)
	{
		org.omg.CORBA.Request __r = _request ("JAddDataItem");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __ITEM_LIBRARY_Id = __r.add_in_arg ();
   __ITEM_LIBRARY_Id.insert_double (ITEM_LIBRARY_Id);
   org.omg.CORBA.Any __Type = __r.add_in_arg ();
   __Type.insert_string (Type);
   org.omg.CORBA.Any __Design = __r.add_in_arg ();
   __Design.insert_string (Design);
   org.omg.CORBA.Any __Location = __r.add_in_arg ();
   com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.insert (__Location, Location);
   org.omg.CORBA.Any __Text = __r.add_in_arg ();
   __Text.insert_string (Text);
   org.omg.CORBA.Any __RDMFilename = __r.add_in_arg ();
   __RDMFilename.insert_string (RDMFilename);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * The double idx leads, followed by five strings in the order Name, FName, LName, Email,
	 * Phone. UpdateWHPerson repeats this order and appends Status.
	 */
	public String AddWHPerson (double idx, String Name, String FName, String LName, String Email, String Phone)
	{
		org.omg.CORBA.Request __r = _request ("AddWHPerson");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __idx = __r.add_in_arg ();
   __idx.insert_double (idx);
   org.omg.CORBA.Any __Name = __r.add_in_arg ();
   __Name.insert_string (Name);
   org.omg.CORBA.Any __FName = __r.add_in_arg ();
   __FName.insert_string (FName);
   org.omg.CORBA.Any __LName = __r.add_in_arg ();
   __LName.insert_string (LName);
   org.omg.CORBA.Any __Email = __r.add_in_arg ();
   __Email.insert_string (Email);
   org.omg.CORBA.Any __Phone = __r.add_in_arg ();
   __Phone.insert_string (Phone);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * The LibraryID is a double, but WarehouseID is sent as a string here, followed by
	 * InputString, State and Expire.
	 */
	public String AddWHLibrary (double LibraryID, String LibName, String WarehouseID, String InputString, String State, String Expire)
	{
		org.omg.CORBA.Request __r = _request ("AddWHLibrary");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __LibName = __r.add_in_arg ();
   __LibName.insert_string (LibName);
   org.omg.CORBA.Any __WarehouseID = __r.add_in_arg ();
   __WarehouseID.insert_string (WarehouseID);
   org.omg.CORBA.Any __InputString = __r.add_in_arg ();
   __InputString.insert_string (InputString);
   org.omg.CORBA.Any __State = __r.add_in_arg ();
   __State.insert_string (State);
   org.omg.CORBA.Any __Expire = __r.add_in_arg ();
   __Expire.insert_string (Expire);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Single string argument and string result.
	 */
	public String GetObjectTypeDesc (String Object_Type)
	{
		org.omg.CORBA.Request __r = _request ("GetObjectTypeDesc");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __Object_Type = __r.add_in_arg ();
   __Object_Type.insert_string (Object_Type);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * The reply is a two-dimensional string array. Its TypeCode comes from the helper, and the
	 * same helper decodes the return value.
	 */
	public String[][] JGetLibraryList (double LibraryID)
	{
		org.omg.CORBA.Request __r = _request ("JGetLibraryList");
		__r.set_return_type (com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.type());
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.extract (__r.return_value());
	}
	/**
	 * The inout ItemList bytes are sent with the call and replaced with the server's bytes after a
	 * successful return.
	 */
	public String GetItemList (String ExecutionID, OctetSeqHolder ItemList)
	{
		org.omg.CORBA.Request __r = _request ("GetItemList");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __ExecutionID = __r.add_in_arg ();
   __ExecutionID.insert_string (ExecutionID);
   org.omg.CORBA.Any __v_ref = __r.add_inout_arg ();
   com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (__v_ref, ItemList.value);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		ItemList.value = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (__v_ref);

		return __r.return_value().extract_string();
	}
	/**
	 * A double LibraryID and a string WarehouseID go out; a string comes back.
	 */
	public String GetLibraryPath (double LibraryID, String WarehouseID)
	{
		org.omg.CORBA.Request __r = _request ("GetLibraryPath");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __WarehouseID = __r.add_in_arg ();
   __WarehouseID.insert_string (WarehouseID);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	public double HowManyVersions (double LibraryID, String ExecutionID)
	{
		org.omg.CORBA.Request __r = _request ("HowManyVersions");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __ExecutionID = __r.add_in_arg ();
   __ExecutionID.insert_string (ExecutionID);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_double();
	}
	/**
	 * The ExecutionID parameter is sent as a double here, whereas most other operations in this
	 * class send their ExecutionID as a string.
	 */
	public String GetItemLibraryID (double ExecutionID, String Name)
	{
		org.omg.CORBA.Request __r = _request ("GetItemLibraryID");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __ExecutionID = __r.add_in_arg ();
   __ExecutionID.insert_double (ExecutionID);
   org.omg.CORBA.Any __Name = __r.add_in_arg ();
   __Name.insert_string (Name);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * A void operation with two in arguments; success is signalled only by the absence of a
	 * recorded exception.
	 */
	public void DeleteAllItemAccessRecords (double ITEM_LIBRARY_Id, String Uri)
	{
		org.omg.CORBA.Request __r = _request ("DeleteAllItemAccessRecords");
   org.omg.CORBA.Any __ITEM_LIBRARY_Id = __r.add_in_arg ();
   __ITEM_LIBRARY_Id.insert_double (ITEM_LIBRARY_Id);
   org.omg.CORBA.Any __Uri = __r.add_in_arg ();
   __Uri.insert_string (Uri);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

	}
	/**
	 * The reply is decoded as an IDL string sequence through StringSeqHelper, both for the
	 * TypeCode and for extraction.
	 */
	public String[] JGetWarehouseAttributes (double LibraryID)
	{
		org.omg.CORBA.Request __r = _request ("JGetWarehouseAttributes");
		__r.set_return_type (com.ralnoro.iom.SASIOMDefs.StringSeqHelper.type());
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return com.ralnoro.iom.SASIOMDefs.StringSeqHelper.extract (__r.return_value());
	}
	/**
	 * The only argument is the inout holder, so the request carries the ObjectList bytes both ways
	 * and nothing else.
	 */
	public String GetEnvironmentObjectList (OctetSeqHolder ObjectList)
	{
		org.omg.CORBA.Request __r = _request ("GetEnvironmentObjectList");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __v_ref = __r.add_inout_arg ();
   com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (__v_ref, ObjectList.value);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		ObjectList.value = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (__v_ref);

		return __r.return_value().extract_string();
	}
	/**
	 * Returns a double rather than a boolean; the meaning of its values is decided on the server
	 * side.
	 */
	public double IsObjectRegistered (double ITEM_LIBRARY_Id, String Uri)
	{
		org.omg.CORBA.Request __r = _request ("IsObjectRegistered");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
   org.omg.CORBA.Any __ITEM_LIBRARY_Id = __r.add_in_arg ();
   __ITEM_LIBRARY_Id.insert_double (ITEM_LIBRARY_Id);
   org.omg.CORBA.Any __Uri = __r.add_in_arg ();
   __Uri.insert_string (Uri);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_double();
	}
	/**
	 * Four arguments: a double, a string, an octet sequence and a string. HandleFolderEntry uses
	 * the same layout.
	 */
	public String WriteSubFolderEntry (double LibraryID, String ExecutionID, byte SubFolderEntry[], String Uri)
	{
		org.omg.CORBA.Request __r = _request ("WriteSubFolderEntry");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __ExecutionID = __r.add_in_arg ();
   __ExecutionID.insert_string (ExecutionID);
   org.omg.CORBA.Any __SubFolderEntry = __r.add_in_arg ();
   com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (__SubFolderEntry, SubFolderEntry);
   org.omg.CORBA.Any __Uri = __r.add_in_arg ();
   __Uri.insert_string (Uri);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Same argument pair as GetItemOriginal, with a string result.
	 */
	public String GetItemCurrentVersion (double LibraryID, String Execution_ID)
	{
		org.omg.CORBA.Request __r = _request ("GetItemCurrentVersion");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __Execution_ID = __r.add_in_arg ();
   __Execution_ID.insert_string (Execution_ID);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Like GetItemLibraryID, it sends ExecutionID as a double, followed by the Name string.
	 */
	public String GetItemHostName (double ExecutionID, String Name)
	{
		org.omg.CORBA.Request __r = _request ("GetItemHostName");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __ExecutionID = __r.add_in_arg ();
   __ExecutionID.insert_double (ExecutionID);
   org.omg.CORBA.Any __Name = __r.add_in_arg ();
   __Name.insert_string (Name);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Five in arguments, the double id followed by Scope, Old_Name, New_Name and Service_Name in
	 * that order. Swapping the two name inserts would rename in the opposite direction.
	 */
	public String RenameObject (double ITEM_LIBRARY_Id, String Scope, String Old_Name, String New_Name, String Service_Name)
	{
		org.omg.CORBA.Request __r = _request ("RenameObject");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __ITEM_LIBRARY_Id = __r.add_in_arg ();
   __ITEM_LIBRARY_Id.insert_double (ITEM_LIBRARY_Id);
   org.omg.CORBA.Any __Scope = __r.add_in_arg ();
   __Scope.insert_string (Scope);
   org.omg.CORBA.Any __Old_Name = __r.add_in_arg ();
   __Old_Name.insert_string (Old_Name);
   org.omg.CORBA.Any __New_Name = __r.add_in_arg ();
   __New_Name.insert_string (New_Name);
   org.omg.CORBA.Any __Service_Name = __r.add_in_arg ();
   __Service_Name.insert_string (Service_Name);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Same four-argument layout as WriteSubFolderEntry, with the octet payload third.
	 */
	public String HandleFolderEntry (double LibraryID, String ExecutionID, byte FolderEntry[], String Uri)
	{
		org.omg.CORBA.Request __r = _request ("HandleFolderEntry");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __ExecutionID = __r.add_in_arg ();
   __ExecutionID.insert_string (ExecutionID);
   org.omg.CORBA.Any __FolderEntry = __r.add_in_arg ();
   com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (__FolderEntry, FolderEntry);
   org.omg.CORBA.Any __Uri = __r.add_in_arg ();
   __Uri.insert_string (Uri);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Four string arguments in the order Token, Type, Sort, Filter. The reply is a two-dimensional
	 * string array decoded through the helper.
	 */
	public String[][] GetFormattedSearchResults (String Token, String Type, String Sort, String Filter)
	{
		org.omg.CORBA.Request __r = _request ("GetFormattedSearchResults");
		__r.set_return_type (com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.type());
   org.omg.CORBA.Any __Token = __r.add_in_arg ();
   __Token.insert_string (Token);
   org.omg.CORBA.Any __Type = __r.add_in_arg ();
   __Type.insert_string (Type);
   org.omg.CORBA.Any __Sort = __r.add_in_arg ();
   __Sort.insert_string (Sort);
   org.omg.CORBA.Any __Filter = __r.add_in_arg ();
   __Filter.insert_string (Filter);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.extract (__r.return_value());
	}
	/**
	 * A double and a string go in; the two-dimensional string array reply is decoded with
	 * VariableArray2dOfStringHelper.
	 */
	public String[][] GetObjectVersionArray (double ITEM_LIBRARY_Id, String Scope)
	{
		org.omg.CORBA.Request __r = _request ("GetObjectVersionArray");
		__r.set_return_type (com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.type());
   org.omg.CORBA.Any __ITEM_LIBRARY_Id = __r.add_in_arg ();
   __ITEM_LIBRARY_Id.insert_double (ITEM_LIBRARY_Id);
   org.omg.CORBA.Any __Scope = __r.add_in_arg ();
   __Scope.insert_string (Scope);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.extract (__r.return_value());
	}
	/**
	 * Deletes by library id, Uri and Name and returns a double decoded by extract_double.
	 */
	public double DeleteItemVersions (double ITEM_LIBRARY_Id, String Uri, String Name)
	{
		org.omg.CORBA.Request __r = _request ("DeleteItemVersions");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
   org.omg.CORBA.Any __ITEM_LIBRARY_Id = __r.add_in_arg ();
   __ITEM_LIBRARY_Id.insert_double (ITEM_LIBRARY_Id);
   org.omg.CORBA.Any __Uri = __r.add_in_arg ();
   __Uri.insert_string (Uri);
   org.omg.CORBA.Any __Name = __r.add_in_arg ();
   __Name.insert_string (Name);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_double();
	}
	/**
	 * The first argument is a whole String[] sent as one IDL string sequence, followed by two
	 * plain strings.
	 */
	public String JBuildPMR (String PMRItemList[], String Directory, String QueryFilterString)
	{
		org.omg.CORBA.Request __r = _request ("JBuildPMR");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __PMRItemList = __r.add_in_arg ();
   com.ralnoro.iom.SASIOMDefs.StringSeqHelper.insert (__PMRItemList, PMRItemList);
   org.omg.CORBA.Any __Directory = __r.add_in_arg ();
   __Directory.insert_string (Directory);
   org.omg.CORBA.Any __QueryFilterString = __r.add_in_arg ();
   __QueryFilterString.insert_string (QueryFilterString);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Two string arguments, GroupEntry first and OverrideSwitch second, with a string result.
	 */
	public String HandleODDGroupEntry (String GroupEntry, String OverrideSwitch)
	{
		org.omg.CORBA.Request __r = _request ("HandleODDGroupEntry");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __GroupEntry = __r.add_in_arg ();
   __GroupEntry.insert_string (GroupEntry);
   org.omg.CORBA.Any __OverrideSwitch = __r.add_in_arg ();
   __OverrideSwitch.insert_string (OverrideSwitch);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * A double followed by three strings; the result is a string.
	 */
	public String ChangeKeywords (double LibraryID, String ExecutionID, String Action, String Note)
	{
		org.omg.CORBA.Request __r = _request ("ChangeKeywords");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __ExecutionID = __r.add_in_arg ();
   __ExecutionID.insert_string (ExecutionID);
   org.omg.CORBA.Any __Action = __r.add_in_arg ();
   __Action.insert_string (Action);
   org.omg.CORBA.Any __Note = __r.add_in_arg ();
   __Note.insert_string (Note);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * The two-dimensional Immutable array is the last argument, inserted through the helper after
	 * the three primitive arguments.
	 */
	public String ChangeExtendedAttributes (double LibraryID, String ExecutionID, String Note, String Immutable[][])
	{
		org.omg.CORBA.Request __r = _request ("ChangeExtendedAttributes");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __ExecutionID = __r.add_in_arg ();
   __ExecutionID.insert_string (ExecutionID);
   org.omg.CORBA.Any __Note = __r.add_in_arg ();
   __Note.insert_string (Note);
   org.omg.CORBA.Any __Immutable = __r.add_in_arg ();
   com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.insert (__Immutable, Immutable);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Single string argument and string result.
	 */
	public String GetParentProject (String FileIDs)
	{
		org.omg.CORBA.Request __r = _request ("GetParentProject");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __FileIDs = __r.add_in_arg ();
   __FileIDs.insert_string (FileIDs);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * A void operation; both arguments are strings, sent in the order Export then FileIDs.
	 */
	public void DeleteMappedExtendedAttributes (String Export, String FileIDs)
	{
		org.omg.CORBA.Request __r = _request ("DeleteMappedExtendedAttributes");
   org.omg.CORBA.Any __Export = __r.add_in_arg ();
   __Export.insert_string (Export);
   org.omg.CORBA.Any __FileIDs = __r.add_in_arg ();
   __FileIDs.insert_string (FileIDs);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

	}
	/**
	 * No arguments and a double result; the request carries only the operation name.
	 */
	public double Clean2DArray ()
	{
		org.omg.CORBA.Request __r = _request ("Clean2DArray");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_double();
	}
	/**
	 * Same shape as Clean2DArray under a different operation name.
	 */
	public double Clean1DArray ()
	{
		org.omg.CORBA.Request __r = _request ("Clean1DArray");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_double();
	}
	/**
	 * A double LibraryID and a string Name, with a string result. GetObjectPhysicalPath uses the
	 * same pair.
	 */
	public String GetObjectWarehouseID (double LibraryID, String Name)
	{
		org.omg.CORBA.Request __r = _request ("GetObjectWarehouseID");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __Name = __r.add_in_arg ();
   __Name.insert_string (Name);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Same (double, string) argument pair, carrying the contact string second.
	 */
	public String GetContactID (double LibraryID, String Contact)
	{
		org.omg.CORBA.Request __r = _request ("GetContactID");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __Contact = __r.add_in_arg ();
   __Contact.insert_string (Contact);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * A void operation whose single argument is an octet sequence sent through OctetSeqHelper.
	 */
	public void CleanPMRTables (byte FilterCollection[])
	{
		org.omg.CORBA.Request __r = _request ("CleanPMRTables");
   org.omg.CORBA.Any __FilterCollection = __r.add_in_arg ();
   com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (__FilterCollection, FilterCollection);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

	}
	/**
	 * No arguments and a string result.
	 */
	public String GetProcessLibraryID ()
	{
		org.omg.CORBA.Request __r = _request ("GetProcessLibraryID");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Same argument layout as GetObjectWarehouseID, under a different operation name.
	 */
	public String GetObjectPhysicalPath (double LibraryID, String Name)
	{
		org.omg.CORBA.Request __r = _request ("GetObjectPhysicalPath");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __Name = __r.add_in_arg ();
   __Name.insert_string (Name);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * Two string arguments, runID first and stepID second.
	 */
	public String GetProcessFolderID (String runID, String stepID)
	{
		org.omg.CORBA.Request __r = _request ("GetProcessFolderID");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __runID = __r.add_in_arg ();
   __runID.insert_string (runID);
   org.omg.CORBA.Any __stepID = __r.add_in_arg ();
   __stepID.insert_string (stepID);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * No arguments; the reply is an IDL string sequence decoded by StringSeqHelper.
	 */
	public String[] GetRegisteredFilelist ()
	{
		org.omg.CORBA.Request __r = _request ("GetRegisteredFilelist");
		__r.set_return_type (com.ralnoro.iom.SASIOMDefs.StringSeqHelper.type());
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return com.ralnoro.iom.SASIOMDefs.StringSeqHelper.extract (__r.return_value());
	}
	/**
	 * Same six leading arguments as AddWHPerson, with Status appended as a seventh string.
	 */
	public String UpdateWHPerson (double idx, String Name, String FName, String LName, String Email, String Phone, String Status)
	{
		org.omg.CORBA.Request __r = _request ("UpdateWHPerson");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __idx = __r.add_in_arg ();
   __idx.insert_double (idx);
   org.omg.CORBA.Any __Name = __r.add_in_arg ();
   __Name.insert_string (Name);
   org.omg.CORBA.Any __FName = __r.add_in_arg ();
   __FName.insert_string (FName);
   org.omg.CORBA.Any __LName = __r.add_in_arg ();
   __LName.insert_string (LName);
   org.omg.CORBA.Any __Email = __r.add_in_arg ();
   __Email.insert_string (Email);
   org.omg.CORBA.Any __Phone = __r.add_in_arg ();
   __Phone.insert_string (Phone);
   org.omg.CORBA.Any __Status = __r.add_in_arg ();
   __Status.insert_string (Status);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * A double id and a Uri string; the reply is a two-dimensional string array.
	 */
	public String[][] GetObjectMetadata (double ITEM_LIBRARY_Id, String Uri)
	{
		org.omg.CORBA.Request __r = _request ("GetObjectMetadata");
		__r.set_return_type (com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.type());
   org.omg.CORBA.Any __ITEM_LIBRARY_Id = __r.add_in_arg ();
   __ITEM_LIBRARY_Id.insert_double (ITEM_LIBRARY_Id);
   org.omg.CORBA.Any __Uri = __r.add_in_arg ();
   __Uri.insert_string (Uri);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.extract (__r.return_value());
	}
	/**
	 * The reply is a string sequence. The Java array's length is whatever element count the server
	 * sent, including zero.
	 */
	public String[] GetResultsFolderChildren (double LibraryID, String ParentFolderPath)
	{
		org.omg.CORBA.Request __r = _request ("GetResultsFolderChildren");
		__r.set_return_type (com.ralnoro.iom.SASIOMDefs.StringSeqHelper.type());
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __ParentFolderPath = __r.add_in_arg ();
   __ParentFolderPath.insert_string (ParentFolderPath);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return com.ralnoro.iom.SASIOMDefs.StringSeqHelper.extract (__r.return_value());
	}
	/**
	 * Two string paths go in, parentFolderPath first, and a double comes back.
	 */
	public double OpenDataset (String parentFolderPath, String filePath)
	{
		org.omg.CORBA.Request __r = _request ("OpenDataset");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
   org.omg.CORBA.Any __parentFolderPath = __r.add_in_arg ();
   __parentFolderPath.insert_string (parentFolderPath);
   org.omg.CORBA.Any __filePath = __r.add_in_arg ();
   __filePath.insert_string (filePath);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_double();
	}
	/**
	 * Single string argument and string result.
	 */
	public String LocalizePhysicalFiles (String File)
	{
		org.omg.CORBA.Request __r = _request ("LocalizePhysicalFiles");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __File = __r.add_in_arg ();
   __File.insert_string (File);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
	/**
	 * The double id, then ExecutionID, Uri and Original as strings in that order; the result is a
	 * string.
	 */
	public String ResetOriginalObjectID (double LibraryID, String ExecutionID, String Uri, String Original)
	{
		org.omg.CORBA.Request __r = _request ("ResetOriginalObjectID");
		__r.set_return_type (_orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
   org.omg.CORBA.Any __LibraryID = __r.add_in_arg ();
   __LibraryID.insert_double (LibraryID);
   org.omg.CORBA.Any __ExecutionID = __r.add_in_arg ();
   __ExecutionID.insert_string (ExecutionID);
   org.omg.CORBA.Any __Uri = __r.add_in_arg ();
   __Uri.insert_string (Uri);
   org.omg.CORBA.Any __Original = __r.add_in_arg ();
   __Original.insert_string (Original);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null)
		{
			throw (org.omg.CORBA.SystemException)__ex;
		} // if

		return __r.return_value().extract_string();
	}
} // class _portable_stub_IWA_MetaExtract
