/*
 * Serves remote calls on the IPMRRegistryManager interface through the CORBA Dynamic Skeleton
 * Interface: the ORB passes every incoming request to invoke, which turns the operation name into
 * a small integer through a static table and switches on it. Each case declares the expected
 * in-parameters as typed Any values in an NVList and lets the request fill them. It then extracts
 * the Java values, calls the matching abstract interface method and, for operations with a return
 * value, wraps that value in a new Any as the reply. The class keeps no per-request state; the
 * shared name table and repository-id array are filled once when the class loads and only read
 * afterwards. A subclass supplies the real behaviour by implementing the IPMRRegistryManager
 * methods that the cases call.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;
import com.ralnoro.iom.SASIOMDefs.StringSeqHelper;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;

/**
 * Abstract because the operations it dispatches to are left to a subclass; extending
 * DynamicImplementation makes invoke the single entry point the ORB uses for every request on this
 * servant, whatever the operation.
 */
public abstract class _IPMRRegistryManagerImplBase extends org.omg.CORBA.DynamicImplementation implements IPMRRegistryManager {
	// Constructor
	public _IPMRRegistryManagerImplBase() {
		// No setup is done here; the ORB that _orb() returns inside invoke is reached through the
		// servant's delegate, so the servant must be connected to an ORB before any request
		// arrives.
		super();
	}

	// Type strings for this class and its superclases
	private static final String _type_ids[] = { IPMRRegistryManagerHelper.id() };

	/**
	 * Reports the repository ids this servant answers to, which the ORB uses for type checks such
	 * as _is_a; with one entry the servant claims only the IPMRRegistryManager interface. The same
	 * static array instance is returned on every call.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Maps each operation name, exactly as it arrives in the request, to the case number that
	 * handles it in invoke. Attribute accessors appear under the CORBA names _get_<attribute> and
	 * _set_<attribute>: description has only a getter, so it is read-only, while last2Darray and
	 * last1Darray have both. The numbers run 0 through 45 with no gaps or repeats, and each one
	 * must equal the case label for that operation. The table is filled only in the static block,
	 * so concurrent invoke calls just read it.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();
	static {
		// An operation added to the interface needs an entry here and a case with the same number
		// in invoke; the key must match the operation name character for character, because lookup
		// is case-sensitive.
		_methods.put("_get_description", new java.lang.Integer(0));
		_methods.put("_get_last2Darray", new java.lang.Integer(1));
		_methods.put("_set_last2Darray", new java.lang.Integer(2));
		_methods.put("_get_last1Darray", new java.lang.Integer(3));
		_methods.put("_set_last1Darray", new java.lang.Integer(4));
		_methods.put("JGetWarehouseList", new java.lang.Integer(5));
		_methods.put("JDeleteWarehouse", new java.lang.Integer(6));
		_methods.put("JAddWarehouse", new java.lang.Integer(7));
		_methods.put("DeleteObjectType", new java.lang.Integer(8));
		_methods.put("DoesObjectNameExist", new java.lang.Integer(9));
		_methods.put("DoesObjectCodeExist", new java.lang.Integer(10));
		_methods.put("JAddObjectType", new java.lang.Integer(11));
		_methods.put("JGetObjectTypes", new java.lang.Integer(12));
		_methods.put("JGetObjectTypeProperties", new java.lang.Integer(13));
		_methods.put("JUpdateObjectType", new java.lang.Integer(14));
		_methods.put("GetPMRVariables", new java.lang.Integer(15));
		_methods.put("JGetUniquePMRLevels", new java.lang.Integer(16));
		_methods.put("JGetExtAttrMapList", new java.lang.Integer(17));
		_methods.put("GetLibraryPath", new java.lang.Integer(18));
		_methods.put("IsDWEnv", new java.lang.Integer(19));
		_methods.put("GetDWEnvInfo", new java.lang.Integer(20));
		_methods.put("IsDWEnvRegistered", new java.lang.Integer(21));
		_methods.put("GetFolderType", new java.lang.Integer(22));
		_methods.put("DeleteQuery", new java.lang.Integer(23));
		_methods.put("JAddQuery", new java.lang.Integer(24));
		_methods.put("JGetQueries", new java.lang.Integer(25));
		_methods.put("JGetQueryInfo", new java.lang.Integer(26));
		_methods.put("GetObjectTypeVariables", new java.lang.Integer(27));
		_methods.put("UpdateAction", new java.lang.Integer(28));
		_methods.put("JGetObjectTypeVariables", new java.lang.Integer(29));
		_methods.put("JReplaceOSQuery", new java.lang.Integer(30));
		_methods.put("JReplaceFFQuery", new java.lang.Integer(31));
		_methods.put("ObjectTypeHasXAttrs", new java.lang.Integer(32));
		_methods.put("JGetObjectTypeEAProperties", new java.lang.Integer(33));
		_methods.put("DoesFolderNameExist", new java.lang.Integer(34));
		_methods.put("AddXAMap", new java.lang.Integer(35));
		_methods.put("UpdateXAMap", new java.lang.Integer(36));
		_methods.put("DeleteXAMap", new java.lang.Integer(37));
		_methods.put("Clean2DArray", new java.lang.Integer(38));
		_methods.put("Clean1DArray", new java.lang.Integer(39));
		_methods.put("LocalizeWarehouse", new java.lang.Integer(40));
		_methods.put("LocalizeWarehouseRegistry", new java.lang.Integer(41));
		_methods.put("OpenDataset", new java.lang.Integer(42));
		_methods.put("GetUniqueColumnValues", new java.lang.Integer(43));
		_methods.put("GetColumnAttributes", new java.lang.Integer(44));
		_methods.put("DoesDatasetExist", new java.lang.Integer(45));
	}

	/**
	 * Handles one request from start to finish: look up the case number, declare the
	 * in-parameters, unmarshal them with opRequest.arguments, call the implementation, then set
	 * the result. The DSI contract requires arguments to be called exactly once per request and
	 * before set_result, which is why even cases without parameters pass an empty list.
	 */
	public void invoke(ServerRequest opRequest) {
		// A name that differs only in letter case, such as jgetwarehouselist, misses the table and
		// is treated as unknown.
		Integer __method = (Integer) _methods.get(opRequest.operation());

		if (__method == null) {
			// Unknown names are rejected before any argument is read, and the exception carries
			// the operation name so the caller can see which one failed.
			throw new BAD_OPERATION(opRequest.operation());
		}

		// Each of the 46 values the table can yield, 0 to 45, has a case below, and every case
		// ends in return, so control never falls out of the switch.
		switch (__method.intValue()) {
		case 0: { // _get_description
			// create_list(0) starts an empty list that add_value would grow; a getter has no
			// parameters, so the empty list goes straight to arguments.
			NVList _nv = _orb().create_list(0);
			opRequest.arguments(_nv);
			java.lang.String __result;
			// Any exception thrown by the implementation method leaves invoke before set_result
			// runs, so the ORB reports the exception instead of a normal reply.
			__result = description();
			Any ___result = _orb().create_any();
			// The attribute value is returned as an IDL string Any, the type a client reading
			// description expects.
			___result.insert_string(__result);
			opRequest.set_result(___result);
			return;
		}
		case 1: { // _get_last2Darray
			NVList _nv = _orb().create_list(0);
			opRequest.arguments(_nv);
			String __result[][];
			// The attribute getter has no inputs and returns the whole two-dimensional array in
			// one reply.
			__result = last2Darray();
			Any ___result = _orb().create_any();
			// VariableArray2dOfStringHelper writes the String[][] into the Any together with the
			// typecode of its IDL type, so the client can decode it with the same helper.
			VariableArray2dOfStringHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 2: { // _set_last2Darray
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			// The Any's type must be set before arguments is called; without it the ORB would not
			// know how to decode the incoming value that extract later reads.
			_a0.type(VariableArray2dOfStringHelper.type());
			// The name given to add_value is only a label; values are decoded by position, so the
			// order of add_value calls must match the parameter order of the operation.
			_nv.add_value("last2Darray", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			// Setters produce no reply value, so set_result is not called and the ORB sends an
			// empty reply.
			last2Darray(VariableArray2dOfStringHelper.extract(_a0));
			return;
		}
		case 3: { // _get_last1Darray
			NVList _nv = _orb().create_list(0);
			opRequest.arguments(_nv);
			String __result[];
			// Same pattern as case 1, but the one-dimensional attribute travels as an IDL string
			// sequence through StringSeqHelper.
			__result = last1Darray();
			Any ___result = _orb().create_any();
			StringSeqHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 4: { // _set_last1Darray
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			// The setter's single value is a string sequence; StringSeqHelper.type supplies its
			// typecode and StringSeqHelper.extract turns the filled Any into a String[].
			_a0.type(StringSeqHelper.type());
			_nv.add_value("last1Darray", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			// As with the two-dimensional setter, nothing is set as the result.
			last1Darray(StringSeqHelper.extract(_a0));
			return;
		}
		case 5: { // JGetWarehouseList
			NVList _nv = _orb().create_list(0);
			opRequest.arguments(_nv);
			String __result[][];
			// Takes no input; the full result travels back as one two-dimensional string array.
			__result = JGetWarehouseList();
			Any ___result = _orb().create_any();
			VariableArray2dOfStringHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 6: { // JDeleteWarehouse
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			// The warehouse id arrives as an IDL double (tk_double), not an integer type, so it is
			// read with extract_double, and the operation's result also goes back as a double.
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_nv.add_value("warehouse_id", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			double __result;
			__result = JDeleteWarehouse(_a0.extract_double());
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		case 7: { // JAddWarehouse
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			// The single in-parameter is a whole string sequence rather than separate string
			// fields, declared with the sequence typecode from StringSeqHelper.
			_a0.type(StringSeqHelper.type());
			_nv.add_value("inarray", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			double __result;
			__result = JAddWarehouse(StringSeqHelper.extract(_a0));
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		case 8: { // DeleteObjectType
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ObjectCode", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			// DeleteObjectType returns nothing, so the case ends without a result value.
			DeleteObjectType(_a0.extract_string());
			return;
		}
		case 9: { // DoesObjectNameExist
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ObjectTypeName", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			double __result;
			// The answer goes back as an IDL double, like the other existence checks in this
			// switch.
			__result = DoesObjectNameExist(_a0.extract_string());
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		case 10: { // DoesObjectCodeExist
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ObjectTypeCode", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			double __result;
			// Identical in shape to case 9; only the parameter label and the method called differ.
			__result = DoesObjectCodeExist(_a0.extract_string());
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		case 11: { // JAddObjectType
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			// Five string parameters are declared in the order SAS_code, name, image, vimage,
			// datatype.
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("SAS_code", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("name", _a1, org.omg.CORBA.ARG_IN.value);
			Any _a2 = _orb().create_any();
			_a2.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("image", _a2, org.omg.CORBA.ARG_IN.value);
			Any _a3 = _orb().create_any();
			_a3.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("vimage", _a3, org.omg.CORBA.ARG_IN.value);
			Any _a4 = _orb().create_any();
			_a4.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("datatype", _a4, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			// Java evaluates the five extract_string calls left to right, matching the declaration
			// order above, so _a0 maps to the first method parameter and _a4 to the last.
			JAddObjectType(_a0.extract_string(), _a1.extract_string(), _a2
					.extract_string(), _a3.extract_string(), _a4
					.extract_string());
			return;
		}
		case 12: { // JGetObjectTypes
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("datatype", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			String __result[][];
			__result = JGetObjectTypes(_a0.extract_string());
			Any ___result = _orb().create_any();
			VariableArray2dOfStringHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 13: { // JGetObjectTypeProperties
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("SAS_Code", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			String __result[];
			__result = JGetObjectTypeProperties(_a0.extract_string());
			Any ___result = _orb().create_any();
			StringSeqHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 14: { // JUpdateObjectType
			// Declares the same five string parameters as JAddObjectType in the same order; the
			// two cases differ only in the method they call.
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("SAS_code", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("name", _a1, org.omg.CORBA.ARG_IN.value);
			Any _a2 = _orb().create_any();
			_a2.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("image", _a2, org.omg.CORBA.ARG_IN.value);
			Any _a3 = _orb().create_any();
			_a3.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("vimage", _a3, org.omg.CORBA.ARG_IN.value);
			Any _a4 = _orb().create_any();
			_a4.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("datatype", _a4, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			JUpdateObjectType(_a0.extract_string(), _a1.extract_string(), _a2
					.extract_string(), _a3.extract_string(), _a4
					.extract_string());
			return;
		}
		case 15: { // GetPMRVariables
			NVList _nv = _orb().create_list(0);
			opRequest.arguments(_nv);
			String __result[][];
			// No parameters; the result is a two-dimensional string array like the other
			// list-style getters.
			__result = GetPMRVariables();
			Any ___result = _orb().create_any();
			VariableArray2dOfStringHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 16: { // JGetUniquePMRLevels
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("Varname", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ObjectType", _a1, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			String __result[][];
			// Varname and ObjectType are passed in that order, matching the order of their
			// add_value calls.
			__result = JGetUniquePMRLevels(_a0.extract_string(), _a1
					.extract_string());
			Any ___result = _orb().create_any();
			VariableArray2dOfStringHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 17: { // JGetExtAttrMapList
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ObjectType", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			String __result[][];
			// One string parameter in, one two-dimensional string array out.
			__result = JGetExtAttrMapList(_a0.extract_string());
			Any ___result = _orb().create_any();
			VariableArray2dOfStringHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 18: { // GetLibraryPath
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			// Mixes types: the first parameter is a tk_double and the second a tk_string, so each
			// Any gets its own primitive typecode and is read with the matching extract method;
			// reading an Any with the wrong extract method raises BAD_OPERATION.
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_nv.add_value("WarehouseRegID", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("LibraryFullID", _a1, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			java.lang.String __result;
			__result = GetLibraryPath(_a0.extract_double(), _a1
					.extract_string());
			Any ___result = _orb().create_any();
			// The path comes back as a single IDL string.
			___result.insert_string(__result);
			opRequest.set_result(___result);
			return;
		}
		case 19: { // IsDWEnv
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("path", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			double __result;
			// One string in, one double out.
			__result = IsDWEnv(_a0.extract_string());
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		case 20: { // GetDWEnvInfo
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("path", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			String __result[];
			// Returns a flat String[] through StringSeqHelper rather than a two-dimensional array.
			__result = GetDWEnvInfo(_a0.extract_string());
			Any ___result = _orb().create_any();
			StringSeqHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 21: { // IsDWEnvRegistered
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("path", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ShareServer", _a1, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			double __result;
			// Both strings are read in declaration order, path before ShareServer.
			__result = IsDWEnvRegistered(_a0.extract_string(), _a1
					.extract_string());
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		case 22: { // GetFolderType
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("SAS_Code", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			java.lang.String __result;
			// One string in, one string out.
			__result = GetFolderType(_a0.extract_string());
			Any ___result = _orb().create_any();
			___result.insert_string(__result);
			opRequest.set_result(___result);
			return;
		}
		case 23: { // DeleteQuery
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_nv.add_value("QueryID", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			// The query id arrives as a double and the operation is void, so no result is set.
			DeleteQuery(_a0.extract_double());
			return;
		}
		case 24: { // JAddQuery
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("UserID", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("QueryName", _a1, org.omg.CORBA.ARG_IN.value);
			Any _a2 = _orb().create_any();
			_a2.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("QueryType", _a2, org.omg.CORBA.ARG_IN.value);
			Any _a3 = _orb().create_any();
			_a3.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ObjectType", _a3, org.omg.CORBA.ARG_IN.value);
			Any _a4 = _orb().create_any();
			// The fifth parameter is a two-dimensional string array, so it takes its typecode from
			// VariableArray2dOfStringHelper while the first four use the primitive string
			// typecode.
			_a4.type(VariableArray2dOfStringHelper.type());
			_nv.add_value("QArray", _a4, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			double __result;
			// The four strings and the array are extracted in declaration order; the double result
			// goes back as the reply.
			__result = JAddQuery(_a0.extract_string(), _a1.extract_string(),
					_a2.extract_string(), _a3.extract_string(),
					VariableArray2dOfStringHelper.extract(_a4));
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		case 25: { // JGetQueries
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("UserID", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("QType", _a1, org.omg.CORBA.ARG_IN.value);
			Any _a2 = _orb().create_any();
			_a2.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ObjectType", _a2, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			String __result[][];
			// Three string filters in, a two-dimensional string array out.
			__result = JGetQueries(_a0.extract_string(), _a1.extract_string(),
					_a2.extract_string());
			Any ___result = _orb().create_any();
			VariableArray2dOfStringHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 26: { // JGetQueryInfo
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_nv.add_value("QueryID", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			String __result[];
			// For example, a request named JGetQueryInfo maps to 26; the list holds one double Any
			// labelled QueryID, arguments fills it with, say, 12.0, JGetQueryInfo(12.0) runs, and
			// its String[] goes back through StringSeqHelper.
			__result = JGetQueryInfo(_a0.extract_double());
			Any ___result = _orb().create_any();
			StringSeqHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 27: { // GetObjectTypeVariables
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ObjectType", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			// Unlike the other getters, this one returns raw bytes, sent as an IDL octet sequence
			// through OctetSeqHelper; case 29 takes the same single string parameter but returns a
			// String[][].
			byte __result[];
			__result = GetObjectTypeVariables(_a0.extract_string());
			Any ___result = _orb().create_any();
			OctetSeqHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 28: { // UpdateAction
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			// ActionID is a double while ActionName and JavaClass are strings, so the first Any
			// uses the double typecode and the other two the string typecode.
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_nv.add_value("ActionID", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ActionName", _a1, org.omg.CORBA.ARG_IN.value);
			Any _a2 = _orb().create_any();
			_a2.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("JavaClass", _a2, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			double __result;
			__result = UpdateAction(_a0.extract_double(),
					_a1.extract_string(), _a2.extract_string());
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		case 29: { // JGetObjectTypeVariables
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ObjectType", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			String __result[][];
			// Same input as case 27, but the reply is a two-dimensional string array built with
			// VariableArray2dOfStringHelper.
			__result = JGetObjectTypeVariables(_a0.extract_string());
			Any ___result = _orb().create_any();
			VariableArray2dOfStringHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 30: { // JReplaceOSQuery
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_nv.add_value("QueryID", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("Query", _a1, org.omg.CORBA.ARG_IN.value);
			Any _a2 = _orb().create_any();
			_a2.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ObjectType", _a2, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			double __result;
			// A double id followed by two strings, extracted in that order; the reply is a double.
			__result = JReplaceOSQuery(_a0.extract_double(), _a1
					.extract_string(), _a2.extract_string());
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		case 31: { // JReplaceFFQuery
			NVList _nv = _orb().create_list(0);
			// The largest request: one double followed by eight strings, _a0 through _a8.
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_nv.add_value("QueryID", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("Query", _a1, org.omg.CORBA.ARG_IN.value);
			Any _a2 = _orb().create_any();
			_a2.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("WarehouseEnvironments", _a2,
					org.omg.CORBA.ARG_IN.value);
			Any _a3 = _orb().create_any();
			_a3.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("Warehouses", _a3, org.omg.CORBA.ARG_IN.value);
			Any _a4 = _orb().create_any();
			_a4.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("Projects", _a4, org.omg.CORBA.ARG_IN.value);
			Any _a5 = _orb().create_any();
			_a5.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("Folders", _a5, org.omg.CORBA.ARG_IN.value);
			Any _a6 = _orb().create_any();
			_a6.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("Tables", _a6, org.omg.CORBA.ARG_IN.value);
			Any _a7 = _orb().create_any();
			_a7.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("Other", _a7, org.omg.CORBA.ARG_IN.value);
			Any _a8 = _orb().create_any();
			_a8.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("AllTypes", _a8, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			double __result;
			// Adding or reordering a parameter means changing the add_value sequence and this
			// extract list together, since both must follow the order in which the values arrive.
			__result = JReplaceFFQuery(_a0.extract_double(), _a1
					.extract_string(), _a2.extract_string(), _a3
					.extract_string(), _a4.extract_string(), _a5
					.extract_string(), _a6.extract_string(), _a7
					.extract_string(), _a8.extract_string());
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		case 32: { // ObjectTypeHasXAttrs
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ObjectType", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			double __result;
			// One string in, one double out, like the other has or exists checks.
			__result = ObjectTypeHasXAttrs(_a0.extract_string());
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		case 33: { // JGetObjectTypeEAProperties
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ItemType", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			// The second parameter is a string sequence, so it takes StringSeqHelper's typecode
			// while the first uses the primitive string typecode.
			_a1.type(StringSeqHelper.type());
			_nv.add_value("property_array", _a1, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			String __result[][];
			__result = JGetObjectTypeEAProperties(_a0.extract_string(),
					StringSeqHelper.extract(_a1));
			Any ___result = _orb().create_any();
			VariableArray2dOfStringHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 34: { // DoesFolderNameExist
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			// WarehouseRegID is a double, as in GetLibraryPath, while proj_id and name are
			// strings.
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_nv.add_value("WarehouseRegID", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("proj_id", _a1, org.omg.CORBA.ARG_IN.value);
			Any _a2 = _orb().create_any();
			_a2.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("name", _a2, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			double __result;
			__result = DoesFolderNameExist(_a0.extract_double(), _a1
					.extract_string(), _a2.extract_string());
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		case 35: { // AddXAMap
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ObjectType", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("XAVarname", _a1, org.omg.CORBA.ARG_IN.value);
			Any _a2 = _orb().create_any();
			_a2.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ExtAttrName", _a2, org.omg.CORBA.ARG_IN.value);
			Any _a3 = _orb().create_any();
			_a3.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ExtAttrType", _a3, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			// Four strings in, nothing out; the result is left unset.
			AddXAMap(_a0.extract_string(), _a1.extract_string(), _a2
					.extract_string(), _a3.extract_string());
			return;
		}
		case 36: { // UpdateXAMap
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ObjectType", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("XAVarname", _a1, org.omg.CORBA.ARG_IN.value);
			Any _a2 = _orb().create_any();
			_a2.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ExtAttrName", _a2, org.omg.CORBA.ARG_IN.value);
			Any _a3 = _orb().create_any();
			_a3.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ExtAttrType", _a3, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			// Same four parameters in the same order as AddXAMap; only the called method differs.
			UpdateXAMap(_a0.extract_string(), _a1.extract_string(), _a2
					.extract_string(), _a3.extract_string());
			return;
		}
		case 37: { // DeleteXAMap
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("ObjectType", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("XAVarname", _a1, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			// Only ObjectType and XAVarname are needed, the first two of the four parameters used
			// by AddXAMap and UpdateXAMap.
			DeleteXAMap(_a0.extract_string(), _a1.extract_string());
			return;
		}
		case 38: { // Clean2DArray
			NVList _nv = _orb().create_list(0);
			opRequest.arguments(_nv);
			double __result;
			// Takes no input but still passes the empty list to arguments before setting the
			// double result.
			__result = Clean2DArray();
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		case 39: { // Clean1DArray
			NVList _nv = _orb().create_list(0);
			opRequest.arguments(_nv);
			double __result;
			// Mirrors case 38 for the one-dimensional counterpart.
			__result = Clean1DArray();
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		case 40: { // LocalizeWarehouse
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("whloc", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("rdmdataloc", _a1, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			// Two strings in, void result.
			LocalizeWarehouse(_a0.extract_string(), _a1.extract_string());
			return;
		}
		case 41: { // LocalizeWarehouseRegistry
			NVList _nv = _orb().create_list(0);
			opRequest.arguments(_nv);
			// Takes nothing and returns nothing, yet arguments must still be called with the empty
			// list before returning.
			LocalizeWarehouseRegistry();
			return;
		}
		case 42: { // OpenDataset
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("dsname", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("openMode", _a1, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			double __result;
			// Both the dataset name and the open mode arrive as strings; the reply is a double.
			__result = OpenDataset(_a0.extract_string(), _a1.extract_string());
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		case 43: { // GetUniqueColumnValues
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("DSNAME", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			// isPath is declared as a double, so a client must send a double for it, and it is
			// read with extract_double between the two strings.
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_nv.add_value("isPath", _a1, org.omg.CORBA.ARG_IN.value);
			Any _a2 = _orb().create_any();
			_a2.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("COLUMNNAME", _a2, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			String __result[][];
			__result = GetUniqueColumnValues(_a0.extract_string(),
					_a1.extract_double(), _a2.extract_string());
			Any ___result = _orb().create_any();
			VariableArray2dOfStringHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 44: { // GetColumnAttributes
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("dspath", _a0, org.omg.CORBA.ARG_IN.value);
			Any _a1 = _orb().create_any();
			_a1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_nv.add_value("isPath", _a1, org.omg.CORBA.ARG_IN.value);
			Any _a2 = _orb().create_any();
			_a2.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_nv.add_value("sortValues", _a2, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			String __result[];
			// The two flags after dspath are both doubles and are extracted in order, isPath then
			// sortValues.
			__result = GetColumnAttributes(_a0.extract_string(), _a1
					.extract_double(), _a2.extract_double());
			Any ___result = _orb().create_any();
			StringSeqHelper.insert(___result, __result);
			opRequest.set_result(___result);
			return;
		}
		case 45: { // DoesDatasetExist
			NVList _nv = _orb().create_list(0);
			Any _a0 = _orb().create_any();
			_a0.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_nv.add_value("libnameMemname", _a0, org.omg.CORBA.ARG_IN.value);
			opRequest.arguments(_nv);
			double __result;
			// One string in, one double out; this is the last of the 46 operations in the table.
			__result = DoesDatasetExist(_a0.extract_string());
			Any ___result = _orb().create_any();
			___result.insert_double(__result);
			opRequest.set_result(___result);
			return;
		}
		}
		;
	};
};
