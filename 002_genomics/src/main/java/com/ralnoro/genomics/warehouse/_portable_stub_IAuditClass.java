/*
 * Proxies the audit interface on the client side by turning each IAuditClass call into a CORBA
 * Dynamic Invocation Request on the remote object. Each method first creates a request by
 * operation name and declares a return TypeCode if it expects a result. It then appends the in
 * arguments in parameter order, invokes synchronously, and rethrows any exception left in the
 * request environment before extracting the result. The names and argument order match those
 * _IAuditClassImplBase unpacks, so the two classes must change together.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper;

import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

public class _portable_stub_IAuditClass extends ObjectImpl implements  IAuditClass
{

	// Type strings for this class and its superclases
	private static final String _type_ids[] = { IAuditClassHelper.id() };

	/**
	 * Reports the same repository ID as the server servant, taken from IAuditClassHelper.id().
	 */
	public String[] _ids () { return _type_ids; }

	public _portable_stub_IAuditClass () {
		super();
	}

	public String description ( ) {

		// Attribute reads travel as the _get_ operation, matching the name in the servant's
		// dispatch table.
		Request _request = _request("_get_description");
		// The return TypeCode is declared before invoke so that the reply can be decoded into
		// return_value.
		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
		_request.invoke();
		// An error is read from the request environment and rethrown as a SystemException before
		// any result is touched. A failed call therefore never returns a value.
		Exception ex = _request.env().exception();
		if (ex != null) {
			throw (SystemException) ex;
		}
		String _result;
		_result = _request.return_value().extract_string();
		return _result;
	} // description

	public String[][] last2Darray ( ) {

		Request _request = _request("_get_last2Darray");
		_request.set_return_type(VariableArray2dOfStringHelper.type());
		_request.invoke();
		Exception ex = _request.env().exception();
		if (ex != null) {
			throw (SystemException) ex;
		}
		String _result[][];
		_result = VariableArray2dOfStringHelper.extract(_request.return_value());
		return _result;
	} // last2Darray

	/**
	 * This overload writes the attribute through the _set_ operation, sending the new array as its
	 * only in argument. It sets no return type because nothing comes back.
	 */
	public void last2Darray ( String[][] newValue) {

		Request _request = _request("_set_last2Darray");
		VariableArray2dOfStringHelper.insert(_request.add_in_arg(),newValue);
		_request.invoke();
		Exception ex = _request.env().exception();
		if (ex != null) {
			throw (SystemException) ex;
		}
	} // last2Darray

	public void JAddAuditRecord ( java.lang.String UserID, java.lang.String Action, java.lang.String ItemFullID, double WarehouseRegID, java.lang.String PhysicalPath, java.lang.String Reason, java.lang.String OriginalItemFullID) {

		Request _request = _request("JAddAuditRecord");
		// Arguments are appended in declaration order, which is the order the servant's NVList
		// expects. WarehouseRegID is the only one sent as a double.
		_request.add_in_arg().insert_string(UserID);
		_request.add_in_arg().insert_string(Action);
		_request.add_in_arg().insert_string(ItemFullID);
		_request.add_in_arg().insert_double(WarehouseRegID);
		_request.add_in_arg().insert_string(PhysicalPath);
		_request.add_in_arg().insert_string(Reason);
		_request.add_in_arg().insert_string(OriginalItemFullID);
		_request.invoke();
		Exception ex = _request.env().exception();
		if (ex != null) {
			throw (SystemException) ex;
		}
	} // JAddAuditRecord

	public String[][] JGetAuditTable ( java.lang.String FromDate, java.lang.String ToDate, java.lang.String UserID, java.lang.String Action, java.lang.String Text, java.lang.String MatchCase) {

		Request _request = _request("JGetAuditTable");
		_request.set_return_type(VariableArray2dOfStringHelper.type());
		// Every filter, including the dates and MatchCase, is sent as a string, so their format is
		// whatever the caller and server agree on.
		_request.add_in_arg().insert_string(FromDate);
		_request.add_in_arg().insert_string(ToDate);
		_request.add_in_arg().insert_string(UserID);
		_request.add_in_arg().insert_string(Action);
		_request.add_in_arg().insert_string(Text);
		_request.add_in_arg().insert_string(MatchCase);
		_request.invoke();
		Exception ex = _request.env().exception();
		if (ex != null) {
			throw (SystemException) ex;
		}
		String _result[][];
		_result = VariableArray2dOfStringHelper.extract(_request.return_value());
		return _result;
	} // JGetAuditTable

	public String[][] GetObjectHistoryArray ( double WarehouseRegID, java.lang.String ItemFullID, java.lang.String OriginalID) {

		Request _request = _request("GetObjectHistoryArray");
		_request.set_return_type(VariableArray2dOfStringHelper.type());
		// The registration ID goes first here, unlike JAddAuditRecord where it is the fourth
		// argument.
		_request.add_in_arg().insert_double(WarehouseRegID);
		_request.add_in_arg().insert_string(ItemFullID);
		_request.add_in_arg().insert_string(OriginalID);
		_request.invoke();
		Exception ex = _request.env().exception();
		if (ex != null) {
			throw (SystemException) ex;
		}
		String _result[][];
		_result = VariableArray2dOfStringHelper.extract(_request.return_value());
		return _result;
	} // GetObjectHistoryArray

	public double Clean2DArray ( ) {

		Request _request = _request("Clean2DArray");
		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		_request.invoke();
		Exception ex = _request.env().exception();
		if (ex != null) {
			throw (SystemException) ex;
		}
		double _result;
		_result = _request.return_value().extract_double();
		return _result;
	} // Clean2DArray

	public String[][] GetActionSettingsArray ( ) {

		Request _request = _request("GetActionSettingsArray");
		_request.set_return_type(VariableArray2dOfStringHelper.type());
		_request.invoke();
		Exception ex = _request.env().exception();
		if (ex != null) {
			throw (SystemException) ex;
		}
		String _result[][];
		_result = VariableArray2dOfStringHelper.extract(_request.return_value());
		return _result;
	} // GetActionSettingsArray

	public void SaveActionSettingsArray ( String[][] inarray) {

		Request _request = _request("SaveActionSettingsArray");
		// The array is encoded by VariableArray2dOfStringHelper, matching the servant's extract
		// call for this operation.
		VariableArray2dOfStringHelper.insert(_request.add_in_arg(),inarray);
		_request.invoke();
		Exception ex = _request.env().exception();
		if (ex != null) {
			throw (SystemException) ex;
		}
	} // SaveActionSettingsArray

	public double OpenDataset ( java.lang.String dsname, java.lang.String openmode) {

		Request _request = _request("OpenDataset");
		_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
		// The order is dsname then openmode. The result is a double read with extract_double after
		// the exception check.
		_request.add_in_arg().insert_string(dsname);
		_request.add_in_arg().insert_string(openmode);
		_request.invoke();
		Exception ex = _request.env().exception();
		if (ex != null) {
			throw (SystemException) ex;
		}
		double _result;
		_result = _request.return_value().extract_double();
		return _result;
	} // OpenDataset

}
