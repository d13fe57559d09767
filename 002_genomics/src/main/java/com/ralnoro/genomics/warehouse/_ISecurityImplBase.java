/*
 * Receives requests for the ISecurity interface through the CORBA dynamic skeleton and turns each
 * one into a call on the abstract ISecurity methods that a subclass supplies. The ORB calls invoke
 * with a ServerRequest. invoke looks the operation name up in the static _methods table to get a
 * case number, builds an NVList of typed Anys in the operation's parameter order, and hands that
 * list to the request so the ORB decodes the arguments into it. It then extracts the values and
 * calls the matching method. A non-void result is wrapped in a new Any and set as the request's
 * result, and the one inout parameter is written back into its own Any.
 */
package com.ralnoro.genomics.warehouse;

/**
 * Abstract because it implements none of the ISecurity operations itself. A concrete servant
 * extends it and supplies them, while this class only decodes requests and encodes replies.
 * Extending DynamicImplementation means the ORB passes every request for the object to invoke as a
 * ServerRequest instead of calling typed methods directly.
 */
public abstract class _ISecurityImplBase  extends org.omg.CORBA.DynamicImplementation implements com.ralnoro.genomics.warehouse.ISecurity {

    // Constructor
    public _ISecurityImplBase() {
	// Only delegates to DynamicImplementation. invoke relies on _orb(), which needs this object to
	// have been connected to an ORB before any request arrives.
	super();
    }

    // Type strings for this class and its superclases
    private static final String _type_ids[] = {
        ISecurityHelper.id(),
    };

    /**
     * Returns the static array itself, so every instance reports the same single repository ID,
     * taken from ISecurityHelper.id(). The ORB uses this list when asked whether the object
     * supports a given interface type.
     */
    public String[] _ids() { return _type_ids; }

    /**
     * Maps each operation name, as it arrives in the request, to the case number used in invoke's
     * switch. It is filled once in the static block and only read afterwards. Attribute access
     * arrives as _get_ and _set_ names, which is why description has only a _get_ entry: it has no
     * setter. Adding an operation takes both an entry here and a matching case below, under a
     * number not already used.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();
    static {
	// Numbers run from 0 to 51 without gaps, one for each case below. An entry whose number had no
	// case would get past the BAD_OPERATION check but match nothing in the switch, so the request
	// would get neither arguments nor a result.
	_methods.put("_get_description", new java.lang.Integer(0));
	_methods.put("_get_audit_inst", new java.lang.Integer(1));
	_methods.put("_set_audit_inst", new java.lang.Integer(2));
	_methods.put("_get_last1Darray", new java.lang.Integer(3));
	_methods.put("_set_last1Darray", new java.lang.Integer(4));
	_methods.put("_get_last2Darray", new java.lang.Integer(5));
	_methods.put("_set_last2Darray", new java.lang.Integer(6));
	// From here on the entries are the interface's operations proper. The seven above cover its
	// three attributes.
	_methods.put("Authenticate", new java.lang.Integer(7));
	_methods.put("CheckObjectAccess", new java.lang.Integer(8));
	_methods.put("GetUserNumber", new java.lang.Integer(9));
	_methods.put("GetGroupNumber", new java.lang.Integer(10));
	_methods.put("DeleteUser", new java.lang.Integer(11));
	_methods.put("DeleteGroup", new java.lang.Integer(12));
	_methods.put("ChangePassword", new java.lang.Integer(13));
	_methods.put("DisassociateUserGroup", new java.lang.Integer(14));
	_methods.put("GetPasswordProperties", new java.lang.Integer(15));
	_methods.put("GetNextApplNum", new java.lang.Integer(16));
	_methods.put("WriteApplAccessRecord", new java.lang.Integer(17));
	_methods.put("GetUserID", new java.lang.Integer(18));
	_methods.put("GetGroupID", new java.lang.Integer(19));
	_methods.put("DeleteApplicationAccessRecord", new java.lang.Integer(20));
	_methods.put("GetItemAccessList", new java.lang.Integer(21));
	_methods.put("WriteItemAccessRecord", new java.lang.Integer(22));
	_methods.put("DeleteItemAccessRecord", new java.lang.Integer(23));
	_methods.put("GetParentOriginalID", new java.lang.Integer(24));
	_methods.put("IsUserAdmin", new java.lang.Integer(25));
	_methods.put("IsValidUserID", new java.lang.Integer(26));
	_methods.put("LockUserAccount", new java.lang.Integer(27));
	_methods.put("UnlockUserAccount", new java.lang.Integer(28));
	_methods.put("JAddGroup", new java.lang.Integer(29));
	_methods.put("JAddUser", new java.lang.Integer(30));
	_methods.put("JAssociateUserGroup", new java.lang.Integer(31));
	_methods.put("JGetApplAccessList", new java.lang.Integer(32));
	_methods.put("JGetGroupList", new java.lang.Integer(33));
	_methods.put("JGetGroupProperties", new java.lang.Integer(34));
	_methods.put("JGetUserList", new java.lang.Integer(35));
	_methods.put("JGetUserProperties", new java.lang.Integer(36));
	_methods.put("JUpdateGroup", new java.lang.Integer(37));
	_methods.put("JUpdateUser", new java.lang.Integer(38));
	_methods.put("ResetPassword", new java.lang.Integer(39));
	_methods.put("IsPasswordValid", new java.lang.Integer(40));
	_methods.put("UpdatePasswordHistory", new java.lang.Integer(41));
	_methods.put("JCheckObjectAccess", new java.lang.Integer(42));
	_methods.put("DoesItemAccessRecordExist", new java.lang.Integer(43));
	_methods.put("Clean1DArray", new java.lang.Integer(44));
	_methods.put("Clean2DArray", new java.lang.Integer(45));
	_methods.put("GetActiveUserWhereClause", new java.lang.Integer(46));
	_methods.put("GetApplicationAccessList", new java.lang.Integer(47));
	_methods.put("GetEnvironmentAccessList", new java.lang.Integer(48));
	_methods.put("DoesApplicationAccessRecordExist", new java.lang.Integer(49));
	_methods.put("OpenDataset", new java.lang.Integer(50));
	_methods.put("GetAllGroupsList", new java.lang.Integer(51));
    }

    /**
     * Called by the ORB once for each incoming request. Every case follows the same fixed order:
     * build the NVList, pass it to arguments(), only then extract values, call the servant method,
     * and finally call set_result for non-void operations. The ORB decodes the request body into
     * the list during arguments(), so extracting earlier would read empty Anys. Parameters are
     * decoded by position, so the add_value calls must follow the parameter order declared in the
     * interface.
     */
    public void invoke(org.omg.CORBA.ServerRequest _orb_req) {
	// The lookup is by exact, case-sensitive name. For example, a request for GetUserNumber yields
	// Integer 9 and runs case 9, while getusernumber yields null.
	java.lang.Integer _orb_method = (java.lang.Integer) _methods.get(_orb_req.operation());
	// An unknown name raises BAD_OPERATION carrying that name, before any arguments are read.
	if(_orb_method == null)
	    throw new org.omg.CORBA.BAD_OPERATION(_orb_req.operation());

	switch (_orb_method.intValue()) {
	// Read-only attribute. An empty list is still passed to arguments(), because the request's
	// arguments have to be set even when there are none. The string result is then boxed in an
	// Any.
	case 0:  // _get_description
	{
		_orb_req.arguments(_orb().create_list(0));

		java.lang.String _result = description();
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_string(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Object-reference attribute getter. The reference returned by audit_inst() is placed
	// unchanged into the result Any with insert_Object.
	case 1:  // _get_audit_inst
	{
		_orb_req.arguments(_orb().create_list(0));

		org.omg.CORBA.Object _result = audit_inst();
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_Object(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Setter with one in-parameter typed tk_objref. No set_result follows, because a setter
	// returns void and the reply carries no value.
	case 2:  // _set_audit_inst
	{
		// create_list(0) gives an empty list that add_value extends. This list and each Any in it
		// are created fresh for every request.
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any _any = _orb().create_any();
		// The TypeCode set here tells the ORB how to decode the incoming value, so it has to match
		// the attribute's declared type on the client side.
		_any.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
		_orb_params.add_value("audit_inst", _any, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		// extract_Object reads the decoded reference, which is present only because arguments()
		// was called on the line before.
		audit_inst(_any.extract_Object());
	}
	break;
	// String-sequence attribute. StringSeqHelper writes both the array and its TypeCode into the
	// Any, so a client reading the value needs the same sequence type.
	case 3:  // _get_last1Darray
	{
		_orb_req.arguments(_orb().create_list(0));

		java.lang.String[] _result = last1Darray();
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		com.ralnoro.iom.SASIOMDefs.StringSeqHelper.insert(_orb_result, _result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// The Any is typed with StringSeqHelper.type() before arguments(), so the ORB can decode the
	// sequence. StringSeqHelper.extract then turns it back into a String[].
	case 4:  // _set_last1Darray
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any _any = _orb().create_any();
		_any.type(com.ralnoro.iom.SASIOMDefs.StringSeqHelper.type());
		_orb_params.add_value("last1Darray", _any, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		last1Darray(com.ralnoro.iom.SASIOMDefs.StringSeqHelper.extract(_any));
	}
	break;
	// Two-dimensional string attribute, marshalled through VariableArray2dOfStringHelper. Every
	// String[][] result below uses the same helper.
	case 5:  // _get_last2Darray
	{
		_orb_req.arguments(_orb().create_list(0));

		java.lang.String[][] _result = last2Darray();
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.insert(_orb_result, _result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Mirrors case 4 using the two-dimensional helper. Extraction has to use the same helper whose
	// TypeCode was set on the Any.
	case 6:  // _set_last2Darray
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any _any = _orb().create_any();
		_any.type(com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.type());
		_orb_params.add_value("last2Darray", _any, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		last2Darray(com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.extract(_any));
	}
	break;
	// Two string in-parameters, UserID then Password. Swapping the add_value calls would hand the
	// password to UserID. The double result is returned unchanged.
	case 7:  // Authenticate
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Password = _orb().create_any();
		Password.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Password", Password, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = Authenticate(UserID.extract_string(), Password.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Three in-parameters: a string, a double and a string. WarehouseRegID travels as tk_double,
	// and numeric identifiers throughout this interface are doubles rather than integers.
	case 8:  // CheckObjectAccess
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any WarehouseRegID = _orb().create_any();
		WarehouseRegID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("WarehouseRegID", WarehouseRegID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any ItemFullID = _orb().create_any();
		ItemFullID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("ItemFullID", ItemFullID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		java.lang.String _result = CheckObjectAccess(UserID.extract_string(), WarehouseRegID.extract_double(), ItemFullID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_string(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// One string in and a double out. Case 10 is identical apart from the parameter name and the
	// method called.
	case 9:  // GetUserNumber
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = GetUserNumber(UserID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	case 10:  // GetGroupNumber
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any GroupID = _orb().create_any();
		GroupID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("GroupID", GroupID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = GetGroupNumber(GroupID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Void operation. After DeleteUser returns, nothing is set as the result, so the reply has no
	// value. Because invoke catches nothing, an exception thrown by DeleteUser propagates out of
	// invoke.
	case 11:  // DeleteUser
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		DeleteUser(UserID.extract_string());
	}
	break;
	// Same shape as case 11, with GroupID passed to DeleteGroup.
	case 12:  // DeleteGroup
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any GroupID = _orb().create_any();
		GroupID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("GroupID", GroupID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		DeleteGroup(GroupID.extract_string());
	}
	break;
	// Four in-parameters in the order UserID, OldPassword, NewPassword, Days, with Days decoded as
	// a double. The result is a double.
	case 13:  // ChangePassword
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any OldPassword = _orb().create_any();
		OldPassword.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("OldPassword", OldPassword, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any NewPassword = _orb().create_any();
		NewPassword.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("NewPassword", NewPassword, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Days = _orb().create_any();
		Days.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("Days", Days, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = ChangePassword(UserID.extract_string(), OldPassword.extract_string(), NewPassword.extract_string(), Days.extract_double());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Two strings in and a double out. It takes the same two parameters, in the same order, as
	// case 31.
	case 14:  // DisassociateUserGroup
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any GroupID = _orb().create_any();
		GroupID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("GroupID", GroupID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = DisassociateUserGroup(UserID.extract_string(), GroupID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// The only operation here with an inout parameter. Password is registered with ARG_INOUT, so
	// the ORB decodes the client's value into the Any and, once invoke returns, sends the Any's
	// contents back. ExpiresOn is an ordinary in-parameter.
	case 15:  // GetPasswordProperties
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Password = _orb().create_any();
		Password.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Password", Password, org.omg.CORBA.ARG_INOUT.value);
		org.omg.CORBA.Any ExpiresOn = _orb().create_any();
		ExpiresOn.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("ExpiresOn", ExpiresOn, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		java.lang.String UserID0 = UserID.extract_string();
		// A StringHolder lets GetPasswordProperties replace the string. For example, if the client
		// sends "a" and the method sets value to "b", the reply carries "b"; if the method leaves
		// value alone, "a" goes back.
		org.omg.CORBA.StringHolder Password0 = new org.omg.CORBA.StringHolder();
		Password0.value = Password.extract_string();
		// UserID was already extracted into UserID0. Only Password needs writing back, and there
		// is no set_result because the operation is void.
		GetPasswordProperties(UserID0, Password0, ExpiresOn.extract_double());
		// Writing into the same Any that was registered in the NVList is what puts the new value
		// into the reply. Inserting into a fresh Any would leave the client with its original
		// value.
		Password.insert_string(Password0.value);
	}
	break;
	// No parameters. The byte[] result is sent as an octet sequence through OctetSeqHelper, so the
	// bytes pass without character conversion.
	case 16:  // GetNextApplNum
	{
		_orb_req.arguments(_orb().create_list(0));

		byte[] _result = GetNextApplNum();
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_orb_result, _result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Four in-parameters: ApplID as a double, followed by RecordType, Access and SAS_ID as
	// strings. The result is a double.
	case 17:  // WriteApplAccessRecord
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any ApplID = _orb().create_any();
		ApplID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("ApplID", ApplID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any RecordType = _orb().create_any();
		RecordType.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("RecordType", RecordType, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Access = _orb().create_any();
		Access.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Access", Access, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any SAS_ID = _orb().create_any();
		SAS_ID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("SAS_ID", SAS_ID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = WriteApplAccessRecord(ApplID.extract_double(), RecordType.extract_string(), Access.extract_string(), SAS_ID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Takes a double, which is the type case 9 returns, and answers with a string.
	case 18:  // GetUserID
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserNum = _orb().create_any();
		UserNum.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("UserNum", UserNum, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		java.lang.String _result = GetUserID(UserNum.extract_double());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_string(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Group version of case 18: a double in and a string out.
	case 19:  // GetGroupID
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any GroupNum = _orb().create_any();
		GroupNum.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("GroupNum", GroupNum, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		java.lang.String _result = GetGroupID(GroupNum.extract_double());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_string(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// ApplID and UniqueNum are both doubles, with the string RecordType between them. Decoding is
	// positional, so this double, string, double order has to match what the client sends.
	case 20:  // DeleteApplicationAccessRecord
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any ApplID = _orb().create_any();
		ApplID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("ApplID", ApplID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any RecordType = _orb().create_any();
		RecordType.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("RecordType", RecordType, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any UniqueNum = _orb().create_any();
		UniqueNum.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("UniqueNum", UniqueNum, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = DeleteApplicationAccessRecord(ApplID.extract_double(), RecordType.extract_string(), UniqueNum.extract_double());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// A double and then a string in. The String[][] result goes out through
	// VariableArray2dOfStringHelper, as in case 5.
	case 21:  // GetItemAccessList
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any WarehouseRegID = _orb().create_any();
		WarehouseRegID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("WarehouseRegID", WarehouseRegID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any OriginalItemFullID = _orb().create_any();
		OriginalItemFullID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("OriginalItemFullID", OriginalItemFullID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		java.lang.String[][] _result = GetItemAccessList(WarehouseRegID.extract_double(), OriginalItemFullID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.insert(_orb_result, _result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Five in-parameters, the most of any item-access case: one double followed by four strings.
	case 22:  // WriteItemAccessRecord
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any WarehouseRegID = _orb().create_any();
		WarehouseRegID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("WarehouseRegID", WarehouseRegID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any ItemFullID = _orb().create_any();
		ItemFullID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("ItemFullID", ItemFullID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any RecordType = _orb().create_any();
		RecordType.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("RecordType", RecordType, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Access = _orb().create_any();
		Access.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Access", Access, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any SAS_ID = _orb().create_any();
		SAS_ID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("SAS_ID", SAS_ID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = WriteItemAccessRecord(WarehouseRegID.extract_double(), ItemFullID.extract_string(), RecordType.extract_string(), Access.extract_string(), SAS_ID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Like case 22, except that the last parameter is the double UniqueNum in place of the two
	// strings Access and SAS_ID.
	case 23:  // DeleteItemAccessRecord
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any WarehouseRegID = _orb().create_any();
		WarehouseRegID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("WarehouseRegID", WarehouseRegID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any ItemFullID = _orb().create_any();
		ItemFullID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("ItemFullID", ItemFullID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any RecordType = _orb().create_any();
		RecordType.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("RecordType", RecordType, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any UniqueNum = _orb().create_any();
		UniqueNum.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("UniqueNum", UniqueNum, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = DeleteItemAccessRecord(WarehouseRegID.extract_double(), ItemFullID.extract_string(), RecordType.extract_string(), UniqueNum.extract_double());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// A double and a string in, a string out.
	case 24:  // GetParentOriginalID
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any WarehouseRegID = _orb().create_any();
		WarehouseRegID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("WarehouseRegID", WarehouseRegID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any ItemFullID = _orb().create_any();
		ItemFullID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("ItemFullID", ItemFullID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		java.lang.String _result = GetParentOriginalID(WarehouseRegID.extract_double(), ItemFullID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_string(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// This check and the one in case 26 answer with a double rather than a boolean, so the caller
	// interprets the number. This code passes it through unchanged.
	case 25:  // IsUserAdmin
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = IsUserAdmin(UserID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	case 26:  // IsValidUserID
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = IsValidUserID(UserID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Void operation with two strings: the account and the user locking it. Case 28 has the same
	// shape for unlocking.
	case 27:  // LockUserAccount
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any LockedByUserID = _orb().create_any();
		LockedByUserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("LockedByUserID", LockedByUserID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		LockUserAccount(UserID.extract_string(), LockedByUserID.extract_string());
	}
	break;
	case 28:  // UnlockUserAccount
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any UnlockedByUserID = _orb().create_any();
		UnlockedByUserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UnlockedByUserID", UnlockedByUserID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		UnlockUserAccount(UserID.extract_string(), UnlockedByUserID.extract_string());
	}
	break;
	// Two strings in and a double out. Case 37 takes the same two parameters in the same order.
	case 29:  // JAddGroup
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any GroupID = _orb().create_any();
		GroupID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("GroupID", GroupID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Desc = _orb().create_any();
		Desc.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Desc", Desc, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = JAddGroup(GroupID.extract_string(), Desc.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Seven in-parameters, the longest list here: six strings followed by Days as a double. The
	// order of the add_value calls is the order in which the client must send them.
	case 30:  // JAddUser
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any Last_Name = _orb().create_any();
		Last_Name.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Last_Name", Last_Name, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any First_Name = _orb().create_any();
		First_Name.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("First_Name", First_Name, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Phone = _orb().create_any();
		Phone.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Phone", Phone, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Email = _orb().create_any();
		Email.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Email", Email, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Password = _orb().create_any();
		Password.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Password", Password, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Days = _orb().create_any();
		Days.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("Days", Days, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = JAddUser(Last_Name.extract_string(), First_Name.extract_string(), Phone.extract_string(), Email.extract_string(), UserID.extract_string(), Password.extract_string(), Days.extract_double());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	case 31:  // JAssociateUserGroup
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any GroupID = _orb().create_any();
		GroupID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("GroupID", GroupID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = JAssociateUserGroup(UserID.extract_string(), GroupID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// One double in and a String[][] out.
	case 32:  // JGetApplAccessList
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any ApplID = _orb().create_any();
		ApplID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("ApplID", ApplID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		java.lang.String[][] _result = JGetApplAccessList(ApplID.extract_double());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.insert(_orb_result, _result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// A string in and a String[][] out. Cases 35, 47, 48 and 51 return the same two-dimensional
	// type.
	case 33:  // JGetGroupList
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		java.lang.String[][] _result = JGetGroupList(UserID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.insert(_orb_result, _result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Returns a one-dimensional String[] through StringSeqHelper, unlike the list operations. Case
	// 36 does the same for users.
	case 34:  // JGetGroupProperties
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any GroupID = _orb().create_any();
		GroupID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("GroupID", GroupID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		java.lang.String[] _result = JGetGroupProperties(GroupID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		com.ralnoro.iom.SASIOMDefs.StringSeqHelper.insert(_orb_result, _result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// IncludeDeactivated is decoded as a double, not a boolean, so the flag travels as a number.
	case 35:  // JGetUserList
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any IncludeDeactivated = _orb().create_any();
		IncludeDeactivated.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("IncludeDeactivated", IncludeDeactivated, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		java.lang.String[][] _result = JGetUserList(UserID.extract_string(), IncludeDeactivated.extract_double());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.insert(_orb_result, _result);
		_orb_req.set_result(_orb_result);
	}
	break;
	case 36:  // JGetUserProperties
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		java.lang.String[] _result = JGetUserProperties(UserID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		com.ralnoro.iom.SASIOMDefs.StringSeqHelper.insert(_orb_result, _result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Same parameters as case 29, in the same order.
	case 37:  // JUpdateGroup
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any GroupID = _orb().create_any();
		GroupID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("GroupID", GroupID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Desc = _orb().create_any();
		Desc.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Desc", Desc, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = JUpdateGroup(GroupID.extract_string(), Desc.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Seven string in-parameters. Locked and Active travel as strings, and the user parameter is
	// registered as User_ID rather than UserID, which changes nothing because decoding is by
	// position.
	case 38:  // JUpdateUser
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any Last_Name = _orb().create_any();
		Last_Name.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Last_Name", Last_Name, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any First_Name = _orb().create_any();
		First_Name.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("First_Name", First_Name, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Phone = _orb().create_any();
		Phone.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Phone", Phone, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Email = _orb().create_any();
		Email.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Email", Email, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any User_ID = _orb().create_any();
		User_ID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("User_ID", User_ID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Locked = _orb().create_any();
		Locked.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Locked", Locked, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Active = _orb().create_any();
		Active.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Active", Active, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = JUpdateUser(Last_Name.extract_string(), First_Name.extract_string(), Phone.extract_string(), Email.extract_string(), User_ID.extract_string(), Locked.extract_string(), Active.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// A string, a string, and then DaystoExpire as a double. Unlike ChangePassword in case 13, no
	// old password is taken.
	case 39:  // ResetPassword
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any NewPassword = _orb().create_any();
		NewPassword.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("NewPassword", NewPassword, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any DaystoExpire = _orb().create_any();
		DaystoExpire.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("DaystoExpire", DaystoExpire, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = ResetPassword(UserID.extract_string(), NewPassword.extract_string(), DaystoExpire.extract_double());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Same two string parameters as Authenticate in case 7, and it also returns a double.
	case 40:  // IsPasswordValid
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Password = _orb().create_any();
		Password.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Password", Password, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = IsPasswordValid(UserID.extract_string(), Password.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Void operation with two strings in and nothing set as the result.
	case 41:  // UpdatePasswordHistory
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any Password = _orb().create_any();
		Password.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("Password", Password, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		UpdatePasswordHistory(UserID.extract_string(), Password.extract_string());
	}
	break;
	// Same parameters and string result as CheckObjectAccess in case 8; only the method called
	// differs.
	case 42:  // JCheckObjectAccess
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any WarehouseRegID = _orb().create_any();
		WarehouseRegID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("WarehouseRegID", WarehouseRegID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any ItemFullID = _orb().create_any();
		ItemFullID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("ItemFullID", ItemFullID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		java.lang.String _result = JCheckObjectAccess(UserID.extract_string(), WarehouseRegID.extract_double(), ItemFullID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_string(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// A double followed by three strings, answered with a double.
	case 43:  // DoesItemAccessRecordExist
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any WarehouseRegID = _orb().create_any();
		WarehouseRegID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("WarehouseRegID", WarehouseRegID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any ItemFullID = _orb().create_any();
		ItemFullID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("ItemFullID", ItemFullID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any RecordType = _orb().create_any();
		RecordType.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("RecordType", RecordType, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any SAS_ID = _orb().create_any();
		SAS_ID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("SAS_ID", SAS_ID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = DoesItemAccessRecordExist(WarehouseRegID.extract_double(), ItemFullID.extract_string(), RecordType.extract_string(), SAS_ID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// No parameters and a double result. Case 45 is identical apart from the method called.
	case 44:  // Clean1DArray
	{
		_orb_req.arguments(_orb().create_list(0));

		double _result = Clean1DArray();
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	case 45:  // Clean2DArray
	{
		_orb_req.arguments(_orb().create_list(0));

		double _result = Clean2DArray();
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// No parameters and a string out. An empty list is still handed to arguments() first.
	case 46:  // GetActiveUserWhereClause
	{
		_orb_req.arguments(_orb().create_list(0));

		java.lang.String _result = GetActiveUserWhereClause();
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_string(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// The parameter is registered as userID in lower camel case. Only its position matters for
	// decoding, and case 48 uses the same form.
	case 47:  // GetApplicationAccessList
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any userID = _orb().create_any();
		userID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("userID", userID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		java.lang.String[][] _result = GetApplicationAccessList(userID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.insert(_orb_result, _result);
		_orb_req.set_result(_orb_result);
	}
	break;
	case 48:  // GetEnvironmentAccessList
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any userID = _orb().create_any();
		userID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("userID", userID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		java.lang.String[][] _result = GetEnvironmentAccessList(userID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.insert(_orb_result, _result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Like case 43 without ItemFullID: a double followed by two strings.
	case 49:  // DoesApplicationAccessRecordExist
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any ApplID = _orb().create_any();
		ApplID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_orb_params.add_value("ApplID", ApplID, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any RecordType = _orb().create_any();
		RecordType.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("RecordType", RecordType, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any SAS_ID = _orb().create_any();
		SAS_ID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("SAS_ID", SAS_ID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = DoesApplicationAccessRecordExist(ApplID.extract_double(), RecordType.extract_string(), SAS_ID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Two strings in, dsname and openMode, and a double out.
	case 50:  // OpenDataset
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any dsname = _orb().create_any();
		dsname.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("dsname", dsname, org.omg.CORBA.ARG_IN.value);
		org.omg.CORBA.Any openMode = _orb().create_any();
		openMode.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("openMode", openMode, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		double _result = OpenDataset(dsname.extract_string(), openMode.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		_orb_result.insert_double(_result);
		_orb_req.set_result(_orb_result);
	}
	break;
	// Last case. Its number 51 has to stay in step with the matching put in the static block, or
	// requests for this name would reach a different case or none.
	case 51:  // GetAllGroupsList
	{
		org.omg.CORBA.NVList _orb_params = _orb().create_list(0);
		org.omg.CORBA.Any UserID = _orb().create_any();
		UserID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_orb_params.add_value("UserID", UserID, org.omg.CORBA.ARG_IN.value);
		_orb_req.arguments(_orb_params);

		java.lang.String[][] _result = GetAllGroupsList(UserID.extract_string());
		org.omg.CORBA.Any _orb_result = _orb().create_any();
		com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper.insert(_orb_result, _result);
		_orb_req.set_result(_orb_result);
	}
	break;
	} // switch
    } // invoke
} // class _ISecurityImplBase
