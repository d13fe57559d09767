/*
 * Client-side CORBA proxy that turns each Java call on IPMRRegistryManager into a Dynamic
 * Invocation Interface request to a remote object. Every method follows the same steps: create a
 * Request named after the remote operation, declare the return TypeCode if there is a result,
 * append in-arguments in parameter order, invoke synchronously, rethrow any error recorded in the
 * request's environment, and unmarshal the reply from its Any. The helper classes supply the
 * TypeCodes and the Any marshalling for string sequences, octet sequences and ragged
 * two-dimensional string arrays. The only per-instance state is the ORB delegate held by
 * ObjectImpl, which must be set before any method is called.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;
import com.ralnoro.iom.SASIOMDefs.StringSeqHelper;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Extends ObjectImpl so that _request, _orb and the other CORBA Object operations are routed
 * through the delegate; without a delegate ObjectImpl throws BAD_OPERATION on the first remote
 * call.
 */
public class _portable_stub_IPMRRegistryManager extends ObjectImpl implements IPMRRegistryManager 
{
	/**
	 * Single repository id for the interface, taken from the helper so the stub and helper agree;
	 * one array is shared by all instances.
	 */
	private static String[] __ids = { com.ralnoro.genomics.warehouse.IPMRRegistryManagerHelper.id() };

	/**
	 * ObjectImpl uses these ids for local type checks such as _is_a; the same static array is
	 * returned on every call.
	 */
	public String[] _ids()
	{
		return __ids;
	}

	/**
	 * Reads the IDL attribute "description"; CORBA maps an attribute getter to the operation name
	 * prefixed with _get_.
	 */
	public String description()
	{
		org.omg.CORBA.Request request = this._request("_get_description");
		// The return TypeCode must be set before invoke so the ORB knows how to unmarshal the
		// reply; here it is the primitive string kind.
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();
		// The DII reports failures through the request's Environment rather than by throwing from
		// invoke, so the stub checks it explicitly and rethrows it as a SystemException.
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		// extract_string reads the reply Any, whose type matches the tk_string declared above.
		return request.return_value().extract_string();
	}

	/**
	 * Getter for the last2Darray attribute; the ragged String[][] is unmarshalled through
	 * VariableArray2dOfStringHelper using the TypeCode declared before invoke.
	 */
	public String[][] last2Darray()
	{
		org.omg.CORBA.Request request = this._request("_get_last2Darray");
		request.set_return_type(VariableArray2dOfStringHelper.type());
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return VariableArray2dOfStringHelper.extract(request.return_value());
	}

	/**
	 * Setter for last2Darray, sent as operation _set_last2Darray; no return type is declared
	 * because the operation returns nothing.
	 */
	public void last2Darray(String __newValue[][])
	{
		org.omg.CORBA.Request request = this._request("_set_last2Darray");
		// add_in_arg creates and returns an empty Any bound to the request; the helper then writes
		// both the value and its TypeCode into that Any.
		org.omg.CORBA.Any arg = request.add_in_arg();
		VariableArray2dOfStringHelper.insert(arg, __newValue);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

	}

	/**
	 * Getter for the one-dimensional attribute; the reply is a string sequence that
	 * StringSeqHelper converts back into a Java String[].
	 */
	public String[] last1Darray()
	{
		org.omg.CORBA.Request request = this._request("_get_last1Darray");
		request.set_return_type(StringSeqHelper.type());
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return StringSeqHelper.extract(request.return_value());
	}

	/**
	 * Setter counterpart to last1Darray(); the whole array is sent as a single in-argument.
	 */
	public void last1Darray(String __newValue[])
	{
		org.omg.CORBA.Request request = this._request("_set_last1Darray");
		org.omg.CORBA.Any arg = request.add_in_arg();
		StringSeqHelper.insert(arg, __newValue);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

	}

	/**
	 * Takes no arguments; the warehouse list comes back as a two-dimensional string array whose
	 * layout is defined by the remote side.
	 */
	public String[][] JGetWarehouseList()
	{
		org.omg.CORBA.Request request = this._request("JGetWarehouseList");
		request.set_return_type(VariableArray2dOfStringHelper.type());
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return VariableArray2dOfStringHelper.extract(request.return_value());
	}

	/**
	 * The warehouse is identified by a double, not a string, and is marshalled with insert_double;
	 * the double result is returned unchanged.
	 */
	public double JDeleteWarehouse(double warehouse)
	{
		org.omg.CORBA.Request request = this._request("JDeleteWarehouse");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_double(warehouse);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}

	/**
	 * A String[] parameter is marshalled as one string-sequence argument, so for example a
	 * three-element array reaches the server as one argument holding three strings, not three
	 * separate arguments.
	 */
	public double JAddWarehouse(String warehouse[])
	{
		org.omg.CORBA.Request request = this._request("JAddWarehouse");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any arg = request.add_in_arg();
		StringSeqHelper.insert(arg, warehouse);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}

	/**
	 * A void operation with one string argument; on success the call returns normally and nothing
	 * is read from the reply.
	 */
	public void DeleteObjectType(String objectName)
	{
		org.omg.CORBA.Request request = this._request("DeleteObjectType");
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(objectName);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

	}

	/**
	 * The existence check is returned as a double rather than a boolean, exactly as the server
	 * sends it; the stub does not interpret the value.
	 */
	public double DoesObjectNameExist(String objectName)
	{
		org.omg.CORBA.Request request = this._request("DoesObjectNameExist");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(objectName);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}

	/**
	 * Same pattern as DoesObjectNameExist, but sends the object code instead of the name under a
	 * separate operation name.
	 */
	public double DoesObjectCodeExist(String objectCode)
	{
		org.omg.CORBA.Request request = this._request("DoesObjectCodeExist");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(objectCode);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}

	/**
	 * The five strings are positional on the wire, so the order of the add_in_arg calls must match
	 * the server's parameter order; JAddObjectType("T","N","C","1","D") sends T, N, C, 1, D in
	 * that sequence.
	 */
	public void JAddObjectType(String objectType, String objectName, String objectCode, String objectVersion, String objectDescription)
	{
		org.omg.CORBA.Request request = this._request("JAddObjectType");
		// Each later add_in_arg call returns a new Any, which is why arg is reassigned before
		// every insert instead of one Any being reused.
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(objectType);
		arg = request.add_in_arg();
		arg.insert_string(objectName);
		arg = request.add_in_arg();
		arg.insert_string(objectCode);
		arg = request.add_in_arg();
		arg.insert_string(objectVersion);
		arg = request.add_in_arg();
		arg.insert_string(objectDescription);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

	}

	/**
	 * Returns a two-dimensional string result for a single object-name argument; the result
	 * TypeCode is set before any argument is added, and the two steps are independent.
	 */
	public String[][] JGetObjectTypes(String objectName)
	{
		org.omg.CORBA.Request request = this._request("JGetObjectTypes");
		request.set_return_type(VariableArray2dOfStringHelper.type());
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(objectName);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return VariableArray2dOfStringHelper.extract(request.return_value());
	}

	/**
	 * Like JGetObjectTypes but declares a string-sequence return type, so the reply is a flat
	 * String[].
	 */
	public String[] JGetObjectTypeProperties(String objectName)
	{
		org.omg.CORBA.Request request = this._request("JGetObjectTypeProperties");
		request.set_return_type(StringSeqHelper.type());
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(objectName);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return StringSeqHelper.extract(request.return_value());
	}

	/**
	 * The argument order here is name, type, code, version, description, with the first two
	 * swapped relative to JAddObjectType; callers that reorder parameters would send values into
	 * the wrong server-side slots.
	 */
	public void JUpdateObjectType(String objectName, String objectType, String code, String version, String description)
	{
		org.omg.CORBA.Request request = this._request("JUpdateObjectType");
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(objectName);
		arg = request.add_in_arg();
		arg.insert_string(objectType);
		arg = request.add_in_arg();
		arg.insert_string(code);
		arg = request.add_in_arg();
		arg.insert_string(version);
		arg = request.add_in_arg();
		arg.insert_string(description);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

	}

	/**
	 * Takes no arguments and returns a String[][] through the same variable 2D helper used for the
	 * warehouse list.
	 */
	public String[][] GetPMRVariables()
	{
		org.omg.CORBA.Request request = this._request("GetPMRVariables");
		request.set_return_type(VariableArray2dOfStringHelper.type());
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return VariableArray2dOfStringHelper.extract(request.return_value());
	}

	/**
	 * Sends the column name first and the table name second; swapping the two Java arguments would
	 * swap them on the wire as well.
	 */
	public String[][] JGetUniquePMRLevels(String columnName, String tableName)
	{
		org.omg.CORBA.Request request = this._request("JGetUniquePMRLevels");
		request.set_return_type(VariableArray2dOfStringHelper.type());
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(columnName);
		arg = request.add_in_arg();
		arg.insert_string(tableName);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return VariableArray2dOfStringHelper.extract(request.return_value());
	}

	/**
	 * Single string argument with a two-dimensional string reply, following the same marshalling
	 * as JGetObjectTypes.
	 */
	public String[][] JGetExtAttrMapList(String objectType)
	{
		org.omg.CORBA.Request request = this._request("JGetExtAttrMapList");
		request.set_return_type(VariableArray2dOfStringHelper.type());
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(objectType);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return VariableArray2dOfStringHelper.extract(request.return_value());
	}

	/**
	 * Mixes argument kinds: the library id is marshalled as a double and the page as a string, in
	 * that order; for example GetLibraryPath(3.0, "p") sends tk_double 3.0 and then tk_string "p".
	 */
	public String GetLibraryPath(double libraryId, String libPage)
	{
		org.omg.CORBA.Request request = this._request("GetLibraryPath");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_double(libraryId);
		arg = request.add_in_arg();
		arg.insert_string(libPage);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_string();
	}

	/**
	 * Returns the server's double answer for the named environment without turning it into a
	 * boolean.
	 */
	public double IsDWEnv(String envName)
	{
		org.omg.CORBA.Request request = this._request("IsDWEnv");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(envName);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}

	/**
	 * Looks up information for an environment by name and returns it as a string sequence.
	 */
	public String[] GetDWEnvInfo(String envName)
	{
		org.omg.CORBA.Request request = this._request("GetDWEnvInfo");
		request.set_return_type(StringSeqHelper.type());
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(envName);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return StringSeqHelper.extract(request.return_value());
	}

	/**
	 * Two string arguments are sent in order, physical path first and name second, and the reply
	 * is a double.
	 */
	public double IsDWEnvRegistered(String physicalPath, String name)
	{
		org.omg.CORBA.Request request = this._request("IsDWEnvRegistered");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(physicalPath);
		arg = request.add_in_arg();
		arg.insert_string(name);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}

	/**
	 * Returns a single string reply for the object name, declared with the primitive tk_string
	 * TypeCode.
	 */
	public String GetFolderType(String objectName)
	{
		org.omg.CORBA.Request request = this._request("GetFolderType");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(objectName);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_string();
	}

	/**
	 * The query id is passed as a double; the operation returns nothing, so no return type is set.
	 */
	public void DeleteQuery(double queryId)
	{
		org.omg.CORBA.Request request = this._request("DeleteQuery");
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_double(queryId);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

	}

	/**
	 * Four scalar strings are followed by a fifth argument carrying the 2D string array, so the
	 * server receives five in-arguments; the double it returns is passed back unchanged.
	 */
	public double JAddQuery(String queryName, String querySubtype, String queryValue, String queryNotes, String queryData[][])
	{
		org.omg.CORBA.Request request = this._request("JAddQuery");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(queryName);
		arg = request.add_in_arg();
		arg.insert_string(querySubtype);
		arg = request.add_in_arg();
		arg.insert_string(queryValue);
		arg = request.add_in_arg();
		arg.insert_string(queryNotes);
		arg = request.add_in_arg();
		// The 2D array goes into its own Any through the helper, which also records the matching
		// TypeCode for the server to decode it.
		VariableArray2dOfStringHelper.insert(arg, queryData);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}

	/**
	 * Three string filters are sent in order: name, subtype, value; the matching rows come back as
	 * a String[][].
	 */
	public String[][] JGetQueries(String queryName, String querySubtype, String queryValue)
	{
		org.omg.CORBA.Request request = this._request("JGetQueries");
		request.set_return_type(VariableArray2dOfStringHelper.type());
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(queryName);
		arg = request.add_in_arg();
		arg.insert_string(querySubtype);
		arg = request.add_in_arg();
		arg.insert_string(queryValue);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return VariableArray2dOfStringHelper.extract(request.return_value());
	}

	/**
	 * Fetches details for one query id, marshalled as a double, and returns them as a flat string
	 * sequence.
	 */
	public String[] JGetQueryInfo(double queryId)
	{
		org.omg.CORBA.Request request = this._request("JGetQueryInfo");
		request.set_return_type(StringSeqHelper.type());
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_double(queryId);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return StringSeqHelper.extract(request.return_value());
	}

	/**
	 * Returns raw bytes: the reply is an octet sequence unmarshalled by OctetSeqHelper, unlike
	 * JGetObjectTypeVariables, which returns strings for the same kind of argument.
	 */
	public byte[] GetObjectTypeVariables(String objectName)
	{
		org.omg.CORBA.Request request = this._request("GetObjectTypeVariables");
		request.set_return_type(OctetSeqHelper.type());
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(objectName);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return OctetSeqHelper.extract(request.return_value());
	}

	/**
	 * Sends a double action type followed by two strings, the XML text and then the plain text,
	 * and returns the server's double result.
	 */
	public double UpdateAction(double actionType, String XMLActionText, String stringActionText)
	{
		org.omg.CORBA.Request request = this._request("UpdateAction");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_double(actionType);
		arg = request.add_in_arg();
		arg.insert_string(XMLActionText);
		arg = request.add_in_arg();
		arg.insert_string(stringActionText);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}

	/**
	 * String-array counterpart to GetObjectTypeVariables, using a separate operation name and the
	 * variable 2D string TypeCode.
	 */
	public String[][] JGetObjectTypeVariables(String objectName)
	{
		org.omg.CORBA.Request request = this._request("JGetObjectTypeVariables");
		request.set_return_type(VariableArray2dOfStringHelper.type());
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(objectName);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return VariableArray2dOfStringHelper.extract(request.return_value());
	}

	/**
	 * The query id is sent as a double, followed by two strings; the order is id, osType, osCode.
	 */
	public double JReplaceOSQuery(double queryId, String osType, String osCode)
	{
		org.omg.CORBA.Request request = this._request("JReplaceOSQuery");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_double(queryId);
		arg = request.add_in_arg();
		arg.insert_string(osType);
		arg = request.add_in_arg();
		arg.insert_string(osCode);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}

	/**
	 * Nine in-arguments, a double id and eight strings, are added strictly in parameter order;
	 * adding, removing or reordering a parameter must be matched on the server.
	 */
	public double JReplaceFFQuery(double queryId, String objName, String objType, String objCode, String objVersion, String objEngine, String objInbound, String objOutbound, String objUpdated)
	{
		org.omg.CORBA.Request request = this._request("JReplaceFFQuery");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_double(queryId);
		arg = request.add_in_arg();
		arg.insert_string(objName);
		arg = request.add_in_arg();
		arg.insert_string(objType);
		arg = request.add_in_arg();
		arg.insert_string(objCode);
		arg = request.add_in_arg();
		arg.insert_string(objVersion);
		arg = request.add_in_arg();
		arg.insert_string(objEngine);
		arg = request.add_in_arg();
		arg.insert_string(objInbound);
		arg = request.add_in_arg();
		arg.insert_string(objOutbound);
		arg = request.add_in_arg();
		arg.insert_string(objUpdated);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}

	/**
	 * Single string argument with a double reply that the stub passes through without
	 * interpreting.
	 */
	public double ObjectTypeHasXAttrs(String objectType)
	{
		org.omg.CORBA.Request request = this._request("ObjectTypeHasXAttrs");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(objectType);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}

	/**
	 * Combines a scalar string with a string-sequence argument, so the server gets two
	 * in-arguments: the type, then the whole attribute list.
	 */
	public String[][] JGetObjectTypeEAProperties(String objectType, String attrList[])
	{
		org.omg.CORBA.Request request = this._request("JGetObjectTypeEAProperties");
		request.set_return_type(VariableArray2dOfStringHelper.type());
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(objectType);
		arg = request.add_in_arg();
		StringSeqHelper.insert(arg, attrList);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return VariableArray2dOfStringHelper.extract(request.return_value());
	}

	/**
	 * The folder id goes first as a double, then the name and type strings.
	 */
	public double DoesFolderNameExist(double folderId, String name, String type)
	{
		org.omg.CORBA.Request request = this._request("DoesFolderNameExist");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_double(folderId);
		arg = request.add_in_arg();
		arg.insert_string(name);
		arg = request.add_in_arg();
		arg.insert_string(type);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}

	/**
	 * Shares its signature and argument order with UpdateXAMap; only the operation name sent to
	 * the server differs.
	 */
	public void AddXAMap(String type, String code, String value, String content)
	{
		org.omg.CORBA.Request request = this._request("AddXAMap");
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(type);
		arg = request.add_in_arg();
		arg.insert_string(code);
		arg = request.add_in_arg();
		arg.insert_string(value);
		arg = request.add_in_arg();
		arg.insert_string(content);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

	}

	/**
	 * Same four positional strings as AddXAMap (type, code, value, content) but invokes the update
	 * operation.
	 */
	public void UpdateXAMap(String type, String code, String value, String content)
	{
		org.omg.CORBA.Request request = this._request("UpdateXAMap");
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(type);
		arg = request.add_in_arg();
		arg.insert_string(code);
		arg = request.add_in_arg();
		arg.insert_string(value);
		arg = request.add_in_arg();
		arg.insert_string(content);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

	}

	/**
	 * Takes only the first two of the four map fields, type and code, and returns nothing.
	 */
	public void DeleteXAMap(String type, String code)
	{
		org.omg.CORBA.Request request = this._request("DeleteXAMap");
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(type);
		arg = request.add_in_arg();
		arg.insert_string(code);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

	}

	/**
	 * Operation with no arguments that returns a double; the stub declares tk_double so
	 * extract_double can read the reply.
	 */
	public double Clean2DArray()
	{
		org.omg.CORBA.Request request = this._request("Clean2DArray");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}

	/**
	 * Identical in shape to Clean2DArray and differs only in the operation name.
	 */
	public double Clean1DArray()
	{
		org.omg.CORBA.Request request = this._request("Clean1DArray");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}

	/**
	 * Two positional strings sent as arg0 then arg1; the operation returns nothing.
	 */
	public void LocalizeWarehouse(String arg0, String arg1)
	{
		org.omg.CORBA.Request request = this._request("LocalizeWarehouse");
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(arg0);
		arg = request.add_in_arg();
		arg.insert_string(arg1);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

	}

	/**
	 * Neither arguments nor a return type: the request carries only the operation name, and the
	 * error check is the only step after invoke.
	 */
	public void LocalizeWarehouseRegistry()
	{
		org.omg.CORBA.Request request = this._request("LocalizeWarehouseRegistry");
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

	}

	/**
	 * Two string arguments in order, with a double reply returned unchanged.
	 */
	public double OpenDataset(String arg0, String arg1)
	{
		org.omg.CORBA.Request request = this._request("OpenDataset");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(arg0);
		arg = request.add_in_arg();
		arg.insert_string(arg1);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}

	/**
	 * Argument kinds alternate string, double, string, and the add_in_arg order reproduces that
	 * sequence on the wire.
	 */
	public String[][] GetUniqueColumnValues(String arg0, double arg1, String arg2)
	{
		org.omg.CORBA.Request request = this._request("GetUniqueColumnValues");
		request.set_return_type(VariableArray2dOfStringHelper.type());
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(arg0);
		arg = request.add_in_arg();
		arg.insert_double(arg1);
		arg = request.add_in_arg();
		arg.insert_string(arg2);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return VariableArray2dOfStringHelper.extract(request.return_value());
	}

	/**
	 * One string and two doubles are sent in order, and the reply is a flat string sequence.
	 */
	public String[] GetColumnAttributes(String arg0, double arg1, double arg2)
	{
		org.omg.CORBA.Request request = this._request("GetColumnAttributes");
		request.set_return_type(StringSeqHelper.type());
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(arg0);
		arg = request.add_in_arg();
		arg.insert_double(arg1);
		arg = request.add_in_arg();
		arg.insert_double(arg2);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return StringSeqHelper.extract(request.return_value());
	}

	/**
	 * One string argument and a double reply; the same request, invoke, check, extract sequence is
	 * used as in the other query methods.
	 */
	public double DoesDatasetExist(String arg0)
	{
		org.omg.CORBA.Request request = this._request("DoesDatasetExist");
		request.set_return_type(this._orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any arg = request.add_in_arg();
		arg.insert_string(arg0);
		request.invoke();
		Exception exception = request.env().exception();
		if (exception != null)
			throw (SystemException) exception;

		return request.return_value().extract_double();
	}
}
