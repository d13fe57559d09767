/*
 * Serves the audit interface on the server side as a CORBA Dynamic Skeleton servant whose
 * IAuditClass methods a subclass must supply. invoke looks each incoming operation name up in a
 * fixed table and unpacks the arguments into typed Any values. It then calls the matching method
 * and wraps any return value in a new Any for set_result. Operation names and argument order must
 * stay in step with _portable_stub_IAuditClass, which sends them.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

abstract public class _IAuditClassImplBase
		extends DynamicImplementation implements IAuditClass {

	// Type strings for this class and its superclases
	private static final String _type_ids[] = { IAuditClassHelper.id() };

	/**
	 * Returns the single repository ID from IAuditClassHelper.id(), which identifies this servant
	 * as an IAuditClass implementation.
	 */
	public String[] _ids () { return _type_ids; }

	/**
	 * Maps each operation name to its case index in invoke. The attribute accessors are listed
	 * under the _get_ and _set_ names CORBA uses for attributes. The table is filled once in the
	 * static block and only read afterwards.
	 */
	private static Hashtable _methods;
	static
	{
		_methods = new Hashtable();
		_methods.put("_get_description", new java.lang.Integer(0));
		_methods.put("_get_last2Darray", new java.lang.Integer(1));
		_methods.put("_set_last2Darray", new java.lang.Integer(2));
		_methods.put("JAddAuditRecord", new java.lang.Integer(3));
		_methods.put("JGetAuditTable", new java.lang.Integer(4));
		_methods.put("GetObjectHistoryArray", new java.lang.Integer(5));
		_methods.put("Clean2DArray", new java.lang.Integer(6));
		_methods.put("GetActionSettingsArray", new java.lang.Integer(7));
		_methods.put("SaveActionSettingsArray", new java.lang.Integer(8));
		_methods.put("OpenDataset", new java.lang.Integer(9));
	}

	public void invoke(ServerRequest request)
	{
		Any any;

		// A name not in the table yields null and is refused with BAD_OPERATION carrying that
		// name. For example, a call named JAddAuditrecord never reaches the switch.
		java.lang.Integer opId = (java.lang.Integer) _methods.get(request.operation());
		if (opId == null)
			{
				throw new BAD_OPERATION(request.operation());
			}
		switch(opId.intValue())
		{
		case 0:  // AuditClass/_get_description
		{
			// Operations without parameters still pass an empty list, because the DSI requires
			// arguments to be called once before set_result.
			NVList _arguments = _orb().create_list(0);
			request.arguments(_arguments);
			String _result;
			_result = description();
			any = _orb().create_any();
			any.insert_string(_result);
			request.set_result(any);

			break;
		}
		case 1:  // AuditClass/_get_last2Darray
		{
			NVList _arguments = _orb().create_list(0);
			request.arguments(_arguments);
			String _result[][];
			_result = last2Darray();
			any = _orb().create_any();
			VariableArray2dOfStringHelper.insert(any,_result);
			request.set_result(any);

			break;
		}
		case 2:  // AuditClass/_set_last2Darray
		{
			NVList _list = _orb().create_list(0);
			Any _value1 = _orb().create_any();
			// The Any's TypeCode must be set before request.arguments runs, since the ORB decodes
			// the incoming value by it. The flag 1 is ARG_IN.
			_value1.type(VariableArray2dOfStringHelper.type());
			_list.add_value("last2Darray", _value1, 1);
			request.arguments(_list);
			// A setter has no result, so set_result is not called; the void operations below
			// follow the same pattern.
			last2Darray(VariableArray2dOfStringHelper.extract(_value1));
			break;
		}
		case 3:  // AuditClass/JAddAuditRecord
		{
			// Entries are added in the order the stub writes them. Values are matched by position,
			// so swapping two tk_string entries would silently put, for example, the Action into
			// UserID.
			NVList _list = _orb().create_list(0);
			Any _value1 = _orb().create_any();
			_value1.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("UserID", _value1, 1);
			Any _value2 = _orb().create_any();
			_value2.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("Action", _value2, 1);
			Any _value3 = _orb().create_any();
			_value3.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("ItemFullID", _value3, 1);
			Any _value4 = _orb().create_any();
			// WarehouseRegID is the only double here, so it is read with extract_double while the
			// other six use extract_string.
			_value4.type(_orb().get_primitive_tc(TCKind.tk_double));
			_list.add_value("WarehouseRegID", _value4, 1);
			Any _value5 = _orb().create_any();
			_value5.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("PhysicalPath", _value5, 1);
			Any _value6 = _orb().create_any();
			_value6.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("Reason", _value6, 1);
			Any _value7 = _orb().create_any();
			_value7.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("OriginalItemFullID", _value7, 1);
			request.arguments(_list);
			// Each value is extracted only after request.arguments has filled the list. Reading it
			// earlier would find an empty Any.
			JAddAuditRecord(_value1.extract_string() ,_value2.extract_string() ,_value3.extract_string() ,_value4.extract_double() ,_value5.extract_string() ,_value6.extract_string() ,_value7.extract_string());

			break;
		}
		case 4:  // AuditClass/JGetAuditTable
		{
			// All six filters, including both dates and MatchCase, arrive as strings, so parsing
			// them is left to the implementation.
			NVList _list = _orb().create_list(0);
			Any _value1 = _orb().create_any();
			_value1.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("FromDate", _value1, 1);
			Any _value2 = _orb().create_any();
			_value2.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("ToDate", _value2, 1);
			Any _value3 = _orb().create_any();
			_value3.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("UserID", _value3, 1);
			Any _value4 = _orb().create_any();
			_value4.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("Action", _value4, 1);
			Any _value5 = _orb().create_any();
			_value5.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("Text", _value5, 1);
			Any _value6 = _orb().create_any();
			_value6.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("MatchCase", _value6, 1);
			request.arguments(_list);
			String _result[][];
			// The 2D string result is written into the reply by VariableArray2dOfStringHelper, the
			// same helper the stub uses to read it back.
			_result = JGetAuditTable(_value1.extract_string() ,_value2.extract_string() ,_value3.extract_string() ,_value4.extract_string() ,_value5.extract_string() ,_value6.extract_string());
			any = _orb().create_any();
			VariableArray2dOfStringHelper.insert(any,_result);
			request.set_result(any);

			break;
		}
		case 5:  // AuditClass/GetObjectHistoryArray
		{
			// The parameter order here is WarehouseRegID as a double first, then two strings. This
			// differs from JAddAuditRecord, where the ID comes fourth.
			NVList _list = _orb().create_list(0);
			Any _value1 = _orb().create_any();
			_value1.type(_orb().get_primitive_tc(TCKind.tk_double));
			_list.add_value("WarehouseRegID", _value1, 1);
			Any _value2 = _orb().create_any();
			_value2.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("ItemFullID", _value2, 1);
			Any _value3 = _orb().create_any();
			_value3.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("OriginalID", _value3, 1);
			request.arguments(_list);
			String _result[][];
			_result = GetObjectHistoryArray(_value1.extract_double() ,_value2.extract_string() ,_value3.extract_string());
			any = _orb().create_any();
			VariableArray2dOfStringHelper.insert(any,_result);
			request.set_result(any);

			break;
		}
		case 6:  // AuditClass/Clean2DArray
		{
			NVList _arguments = _orb().create_list(0);
			request.arguments(_arguments);
			double _result;
			_result = Clean2DArray();
			any = _orb().create_any();
			any.insert_double(_result);
			request.set_result(any);

			break;
		}
		case 7:  // AuditClass/GetActionSettingsArray
		{
			NVList _arguments = _orb().create_list(0);
			request.arguments(_arguments);
			String _result[][];
			_result = GetActionSettingsArray();
			any = _orb().create_any();
			VariableArray2dOfStringHelper.insert(any,_result);
			request.set_result(any);

			break;
		}
		case 8:  // AuditClass/SaveActionSettingsArray
		{
			NVList _list = _orb().create_list(0);
			Any _value1 = _orb().create_any();
			_value1.type(VariableArray2dOfStringHelper.type());
			_list.add_value("inarray", _value1, 1);
			request.arguments(_list);
			// The incoming array goes straight to the implementation, and nothing is returned to
			// the caller.
			SaveActionSettingsArray(VariableArray2dOfStringHelper.extract(_value1));
			break;
		}
		case 9:  // AuditClass/OpenDataset
		{
			NVList _list = _orb().create_list(0);
			Any _value1 = _orb().create_any();
			_value1.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("dsname", _value1, 1);
			Any _value2 = _orb().create_any();
			_value2.type(_orb().get_primitive_tc(TCKind.tk_string));
			_list.add_value("openmode", _value2, 1);
			request.arguments(_list);
			double _result;
			// The double returned by the implementation is sent back unchanged.
			_result = OpenDataset(_value1.extract_string() ,_value2.extract_string());
			any = _orb().create_any();
			any.insert_double(_result);
			request.set_result(any);

			break;
		}
		}
	}

}
