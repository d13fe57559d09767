/*
 * Serves remote calls on the IWA_MetaExtract interface through the CORBA Dynamic Skeleton
 * Interface, handing each call to an abstract method that a subclass implements. For each
 * ServerRequest, invoke maps the operation name to a number, builds an NVList of typed Any slots
 * for the ORB to fill, extracts the values, calls the method and wraps its result in an Any.
 * Attribute reads and writes arrive as _get_ and _set_ operations and take the same path. The
 * static table and the switch share the numbers 0 to 88, so they must change together.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;
import com.ralnoro.iom.SASIOMDefs.OctetSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHelper;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Abstract base for servants. A concrete subclass supplies every IWA_MetaExtract method, and this
 * class supplies only the request dispatch. Because it extends DynamicImplementation, the ORB
 * delivers each request as a single ServerRequest to invoke rather than calling typed skeleton
 * methods. Every case asks _orb() for argument lists, Any values and TypeCodes, so an instance
 * must be connected to an ORB before it can serve anything.
 */
public abstract class _IWA_MetaExtractImplBase extends DynamicImplementation implements com.ralnoro.genomics.warehouse.IWA_MetaExtract {

    /**
     * Returns the repository IDs this servant reports to the ORB as the interface it implements.
     * The array holds one ID. The same static array is returned on every call without a copy, so a
     * caller that wrote into it would change what every later call returns.
     */
    @Override
    public String[] _ids() {
        return __ids;
    }

    /**
     * Filled once when the class loads, from whatever IWA_MetaExtractHelper.id() returned at that
     * moment. The ID that _ids reports therefore comes from the same helper that the rest of the
     * interface uses.
     */
    private static String[] __ids = {IWA_MetaExtractHelper.id()};

    /**
     * Dispatches one remote request. The operation name is turned into a case number, and each
     * case then follows the order the DSI requires. It builds an NVList describing the parameters
     * and passes it once to r.arguments so the ORB unmarshals the in and inout values into it. It
     * then reads those values and calls the abstract method. For non-void operations it hands the
     * return value to r.set_result once. Runtime exceptions thrown by an implementation method are
     * not caught here; they leave invoke before any result is set.
     */
    @Override
    public void invoke(ServerRequest r) {
        // Looks up the case number by the exact, case-sensitive operation name the client sent.
        // For example, a read of the Current_WHRegID attribute arrives as _get_Current_WHRegID and
        // maps to 9, while a call to OpenDataset maps to 86. The cast holds because the static
        // block stores only Integer values.
        Integer _methodId = (Integer) _methodTable.get(r.operation());
        // A name missing from the table yields null, for example a misspelled operation or one
        // that belongs to another interface. The request is then rejected with a BAD_OPERATION
        // system exception carrying that name, before any argument list is built or any
        // implementation method runs.
        if (_methodId == null) {
            throw new BAD_OPERATION(r.operation());
        }
        // The table assigns every number from 0 through 88, and each of those numbers has a case
        // below, so any name that passes the null check reaches a case. A number without a case
        // would fall out of the switch with no arguments read and no result set.
        switch (
                _methodId.intValue()) {
        // Attribute getters take no parameters and return the attribute's value. The description
        // attribute has only this getter: the table holds no _set_description entry, so a write
        // attempt is refused at the null check.
        case 0: // _get_description
            // r.arguments must still be called once, even when there are no parameters, and that
            // call must come before set_result; here it receives an empty list. The 0 given to
            // create_list is only a size hint and does not limit later add_value calls.
            r.arguments(_orb().create_list(0));
            String a_description0 = description();
            // Each result goes into a fresh Any from the ORB. insert_string both stores the value
            // and sets the Any's TypeCode to string, and that TypeCode is what the ORB uses to
            // marshal the reply.
            Any _description0result = _orb().create_any();
            _description0result.insert_string(a_description0);
            r.set_result(_description0result);
            break;
        // This getter returns a CORBA object reference, not a plain value. insert_Object marshals
        // the reference itself, so the client receives a reference to whatever object api_inst()
        // returns.
        case 1: // _get_api_inst
            r.arguments(_orb().create_list(0));
            org.omg.CORBA.Object a_api_inst1 = api_inst();
            Any _api_inst1result = _orb().create_any();
            _api_inst1result.insert_Object(a_api_inst1);
            r.set_result(_api_inst1result);
            break;
        // This is the setter pattern that every _set_ case shares: one in parameter and no return
        // value. set_result is never called, so the reply carries no result.
        case 2: // _set_api_inst
            NVList _set_api_inst2 = _orb().create_list(0);
            Any a_api_inst2_ = _orb().create_any();
            // The TypeCode must be on the Any before r.arguments runs, because the ORB reads it to
            // decide how to unmarshal the incoming value. Here the slot is declared as an object
            // reference.
            a_api_inst2_.type(_orb().get_primitive_tc(TCKind.tk_objref));
            // ARG_IN marks a value that the client sends but does not get back. GIOP carries
            // parameters by position, not by name, so the ORB fills the slots in the order
            // add_value was called, and that order must match the interface's parameter order.
            _set_api_inst2.add_value("api_inst",a_api_inst2_,org.omg.CORBA.ARG_IN.value);
            // Only after this call does the Any added above hold the client's value. Reading it
            // any earlier would not give the client's argument.
            r.arguments(_set_api_inst2);
            // extract_Object returns the reference the client passed, and that reference is handed
            // straight to the api_inst setter.
            api_inst(a_api_inst2_.extract_Object());
            break;
        case 3: // _get_current_EnvironmentFullID
            r.arguments(_orb().create_list(0));
            String a_current_EnvironmentFullID3 = current_EnvironmentFullID();
            Any _current_EnvironmentFullID3result = _orb().create_any();
            _current_EnvironmentFullID3result.insert_string(a_current_EnvironmentFullID3);
            r.set_result(_current_EnvironmentFullID3result);
            break;
        // Follows the same setter order as case 2, but the single slot is typed as an IDL string
        // through the primitive TypeCode for tk_string.
        case 4: // _set_current_EnvironmentFullID
            NVList _set_current_EnvironmentFullID4 = _orb().create_list(0);
            Any a_current_EnvironmentFullID4_ = _orb().create_any();
            a_current_EnvironmentFullID4_.type(_orb().get_primitive_tc(TCKind.tk_string));
            _set_current_EnvironmentFullID4.add_value("current_EnvironmentFullID",a_current_EnvironmentFullID4_,org.omg.CORBA.ARG_IN.value);
            r.arguments(_set_current_EnvironmentFullID4);
            // extract_string works here only because the Any was typed as a string before
            // r.arguments ran. If the slot carried another TypeCode, extract_string would throw
            // BAD_OPERATION instead of returning a value.
            current_EnvironmentFullID(a_current_EnvironmentFullID4_.extract_string());
            break;
        // curr_Env_Path is a read-write string attribute. Its getter here and its setter in case 6
        // differ from cases 3 and 4 only in the attribute they touch.
        case 5: // _get_curr_Env_Path
            r.arguments(_orb().create_list(0));
            String a_curr_Env_Path5 = curr_Env_Path();
            Any _curr_Env_Path5result = _orb().create_any();
            _curr_Env_Path5result.insert_string(a_curr_Env_Path5);
            r.set_result(_curr_Env_Path5result);
            break;
        case 6: // _set_curr_Env_Path
            NVList _set_curr_Env_Path6 = _orb().create_list(0);
            Any a_curr_Env_Path6_ = _orb().create_any();
            a_curr_Env_Path6_.type(_orb().get_primitive_tc(TCKind.tk_string));
            _set_curr_Env_Path6.add_value("curr_Env_Path",a_curr_Env_Path6_,org.omg.CORBA.ARG_IN.value);
            r.arguments(_set_curr_Env_Path6);
            curr_Env_Path(a_curr_Env_Path6_.extract_string());
            break;
        // current_WarehouseFullID follows the same string getter and setter pattern as cases 3 and
        // 4, under the numbers 7 and 8.
        case 7: // _get_current_WarehouseFullID
            r.arguments(_orb().create_list(0));
            String a_current_WarehouseFullID7 = current_WarehouseFullID();
            Any _current_WarehouseFullID7result = _orb().create_any();
            _current_WarehouseFullID7result.insert_string(a_current_WarehouseFullID7);
            r.set_result(_current_WarehouseFullID7result);
            break;
        case 8: // _set_current_WarehouseFullID
            NVList _set_current_WarehouseFullID8 = _orb().create_list(0);
            Any a_current_WarehouseFullID8_ = _orb().create_any();
            a_current_WarehouseFullID8_.type(_orb().get_primitive_tc(TCKind.tk_string));
            _set_current_WarehouseFullID8.add_value("current_WarehouseFullID",a_current_WarehouseFullID8_,org.omg.CORBA.ARG_IN.value);
            r.arguments(_set_current_WarehouseFullID8);
            current_WarehouseFullID(a_current_WarehouseFullID8_.extract_string());
            break;
        // Current_WHRegID is an IDL double, so the getter uses insert_double. Every parameter
        // named WarehouseRegID further down is typed as a double in the same way.
        case 9: // _get_Current_WHRegID
            r.arguments(_orb().create_list(0));
            double a_Current_WHRegID9 = Current_WHRegID();
            Any _Current_WHRegID9result = _orb().create_any();
            _Current_WHRegID9result.insert_double(a_Current_WHRegID9);
            r.set_result(_Current_WHRegID9result);
            break;
        // The setter declares its slot with the tk_double primitive TypeCode. A client that
        // writes, say, 3.0 ends up in Current_WHRegID(3.0) through extract_double on the filled
        // slot.
        case 10: // _set_Current_WHRegID
            NVList _set_Current_WHRegID10 = _orb().create_list(0);
            Any a_Current_WHRegID10_ = _orb().create_any();
            a_Current_WHRegID10_.type(_orb().get_primitive_tc(TCKind.tk_double));
            _set_Current_WHRegID10.add_value("Current_WHRegID",a_Current_WHRegID10_,org.omg.CORBA.ARG_IN.value);
            r.arguments(_set_Current_WHRegID10);
            Current_WHRegID(a_Current_WHRegID10_.extract_double());
            break;
        // audit_inst is a second object-reference attribute. It is read here and written in case
        // 12 in exactly the way api_inst is handled in cases 1 and 2.
        case 11: // _get_audit_inst
            r.arguments(_orb().create_list(0));
            org.omg.CORBA.Object a_audit_inst11 = audit_inst();
            Any _audit_inst11result = _orb().create_any();
            _audit_inst11result.insert_Object(a_audit_inst11);
            r.set_result(_audit_inst11result);
            break;
        case 12: // _set_audit_inst
            NVList _set_audit_inst12 = _orb().create_list(0);
            Any a_audit_inst12_ = _orb().create_any();
            a_audit_inst12_.type(_orb().get_primitive_tc(TCKind.tk_objref));
            _set_audit_inst12.add_value("audit_inst",a_audit_inst12_,org.omg.CORBA.ARG_IN.value);
            r.arguments(_set_audit_inst12);
            audit_inst(a_audit_inst12_.extract_Object());
            break;
        // last2Darray carries a two-dimensional string array, which has no primitive TypeCode.
        // VariableArray2dOfStringHelper supplies both the TypeCode and the marshalling into and
        // out of an Any.
        case 13: // _get_last2Darray
            r.arguments(_orb().create_list(0));
            String a_last2Darray13[][] = last2Darray();
            Any _last2Darray13result = _orb().create_any();
            // The helper's insert sets the Any's TypeCode and writes the whole array. It takes the
            // place of the insert_string style used for scalar attributes.
            VariableArray2dOfStringHelper.insert(_last2Darray13result,a_last2Darray13);
            r.set_result(_last2Darray13result);
            break;
        case 14: // _set_last2Darray
            NVList _set_last2Darray14 = _orb().create_list(0);
            Any a_last2Darray14_ = _orb().create_any();
            // For constructed types, the slot's TypeCode comes from the helper's type() rather
            // than from get_primitive_tc. It has to describe the same type the client marshals,
            // because the ORB unmarshals according to it.
            a_last2Darray14_.type(VariableArray2dOfStringHelper.type());
            _set_last2Darray14.add_value("last2Darray",a_last2Darray14_,org.omg.CORBA.ARG_IN.value);
            r.arguments(_set_last2Darray14);
            // extract reads the array back out of the filled Any. It is the counterpart of the
            // insert that the getter in case 13 uses.
            last2Darray(VariableArray2dOfStringHelper.extract(a_last2Darray14_));
            break;
        // last1Darray is a one-dimensional string sequence. It goes through StringSeqHelper for
        // both the result value and, in case 16, the argument TypeCode, just as case 13 uses the
        // two-dimensional helper.
        case 15: // _get_last1Darray
            r.arguments(_orb().create_list(0));
            String a_last1Darray15[] = last1Darray();
            Any _last1Darray15result = _orb().create_any();
            StringSeqHelper.insert(_last1Darray15result,a_last1Darray15);
            r.set_result(_last1Darray15result);
            break;
        case 16: // _set_last1Darray
            NVList _set_last1Darray16 = _orb().create_list(0);
            Any a_last1Darray16_ = _orb().create_any();
            a_last1Darray16_.type(StringSeqHelper.type());
            _set_last1Darray16.add_value("last1Darray",a_last1Darray16_,org.omg.CORBA.ARG_IN.value);
            r.arguments(_set_last1Darray16);
            last1Darray(StringSeqHelper.extract(a_last1Darray16_));
            break;
        // rdmdata_path is a plain string attribute. JBuildPMR in case 68 takes a parameter of the
        // same name as an explicit argument, and nothing in this dispatch links the two.
        case 17: // _get_rdmdata_path
            r.arguments(_orb().create_list(0));
            String a_rdmdata_path17 = rdmdata_path();
            Any _rdmdata_path17result = _orb().create_any();
            _rdmdata_path17result.insert_string(a_rdmdata_path17);
            r.set_result(_rdmdata_path17result);
            break;
        case 18: // _set_rdmdata_path
            NVList _set_rdmdata_path18 = _orb().create_list(0);
            Any a_rdmdata_path18_ = _orb().create_any();
            a_rdmdata_path18_.type(_orb().get_primitive_tc(TCKind.tk_string));
            _set_rdmdata_path18.add_value("rdmdata_path",a_rdmdata_path18_,org.omg.CORBA.ARG_IN.value);
            r.arguments(_set_rdmdata_path18);
            rdmdata_path(a_rdmdata_path18_.extract_string());
            break;
        // From here on, most cases sit in their own braces because each one declares a local named
        // __result. Without a block per case, those repeated declarations would clash in the
        // switch's single scope.
        case 19: // WriteEnvironmentEntry
            {
                NVList _WriteEnvironmentEntry19 = _orb().create_list(0);
                Any _reposid19_ = _orb().create_any();
                _reposid19_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _WriteEnvironmentEntry19.add_value("reposid",_reposid19_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_WriteEnvironmentEntry19);
                // The argument is extracted inline, after r.arguments has filled the list, and the
                // string that WriteEnvironmentEntry returns becomes the reply's result.
                String _WriteEnvironmentEntry19result = WriteEnvironmentEntry(_reposid19_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_WriteEnvironmentEntry19result);
                r.set_result(__result);
            }
            break;
        // Three in parameters, added in this order: proj_id as a string, proj_infolist as an octet
        // sequence, and stgORlib as a string. The ORB fills these slots by position, so the order
        // must match the interface.
        case 20: // WriteProjectEntry
            {
                NVList _WriteProjectEntry20 = _orb().create_list(0);
                Any _proj_id20_ = _orb().create_any();
                _proj_id20_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _WriteProjectEntry20.add_value("proj_id",_proj_id20_,org.omg.CORBA.ARG_IN.value);
                Any _proj_infolist20_ = _orb().create_any();
                // An octet sequence has no primitive TypeCode, so OctetSeqHelper.type() supplies
                // one, as the two-dimensional helper does for string arrays.
                _proj_infolist20_.type(OctetSeqHelper.type());
        _WriteProjectEntry20.add_value("proj_infolist", _proj_infolist20_, org.omg.CORBA.ARG_IN.value);
                Any _stgORlib20_ = _orb().create_any();
                _stgORlib20_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _WriteProjectEntry20.add_value("stgORlib",_stgORlib20_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_WriteProjectEntry20);
                // The octet-sequence argument is read with OctetSeqHelper.extract, the counterpart
                // of the type set above, while the two strings use extract_string. The three
                // values reach WriteProjectEntry in slot order.
                String _WriteProjectEntry20result = WriteProjectEntry(_proj_id20_.extract_string(), OctetSeqHelper.extract(_proj_infolist20_), _stgORlib20_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_WriteProjectEntry20result);
                r.set_result(__result);
            }
            break;
        // WriteFolderEntry has the same three-parameter shape as WriteProjectEntry, with fold_id
        // in the first slot. The second slot still uses the name proj_infolist, which does not
        // affect matching.
        case 21: // WriteFolderEntry
            {
                NVList _WriteFolderEntry21 = _orb().create_list(0);
                Any _fold_id21_ = _orb().create_any();
                _fold_id21_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _WriteFolderEntry21.add_value("fold_id",_fold_id21_,org.omg.CORBA.ARG_IN.value);
                Any _proj_infolist21_ = _orb().create_any();
                _proj_infolist21_.type(OctetSeqHelper.type());
        _WriteFolderEntry21.add_value("proj_infolist", _proj_infolist21_, org.omg.CORBA.ARG_IN.value);
                Any _stgORlib21_ = _orb().create_any();
                _stgORlib21_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _WriteFolderEntry21.add_value("stgORlib",_stgORlib21_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_WriteFolderEntry21);
                String _WriteFolderEntry21result = WriteFolderEntry(_fold_id21_.extract_string(), OctetSeqHelper.extract(_proj_infolist21_), _stgORlib21_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_WriteFolderEntry21result);
                r.set_result(__result);
            }
            break;
        // WriteItemEntry repeats the shape of cases 20 and 21, with item_id as the leading string
        // and a string result.
        case 22: // WriteItemEntry
            {
                NVList _WriteItemEntry22 = _orb().create_list(0);
                Any _item_id22_ = _orb().create_any();
                _item_id22_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _WriteItemEntry22.add_value("item_id",_item_id22_,org.omg.CORBA.ARG_IN.value);
                Any _proj_infolist22_ = _orb().create_any();
                _proj_infolist22_.type(OctetSeqHelper.type());
        _WriteItemEntry22.add_value("proj_infolist", _proj_infolist22_, org.omg.CORBA.ARG_IN.value);
                Any _stgORlib22_ = _orb().create_any();
                _stgORlib22_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _WriteItemEntry22.add_value("stgORlib",_stgORlib22_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_WriteItemEntry22);
                String _WriteItemEntry22result = WriteItemEntry(_item_id22_.extract_string(), OctetSeqHelper.extract(_proj_infolist22_), _stgORlib22_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_WriteItemEntry22result);
                r.set_result(__result);
            }
            break;
        // CreatePMRTables takes no parameters and returns a double. This case has no braces, so
        // its Any gets the unique name __result23; a plain __result here would clash with the ones
        // declared inside the braced cases. The same naming appears in cases 74, 75, 79 and 82.
        case 23: // CreatePMRTables
            r.arguments(_orb().create_list(0));
            double _CreatePMRTables23result = CreatePMRTables();
            Any __result23 = _orb().create_any();
            __result23.insert_double(_CreatePMRTables23result);
            r.set_result(__result23);
            break;
        // SetPrimaryRepository receives a single double, named WHRegID, and returns a string.
        case 24: // SetPrimaryRepository
            {
                NVList _SetPrimaryRepository24 = _orb().create_list(0);
                Any _WHRegID24_ = _orb().create_any();
                _WHRegID24_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _SetPrimaryRepository24.add_value("WHRegID",_WHRegID24_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_SetPrimaryRepository24);
                String _SetPrimaryRepository24result = SetPrimaryRepository(_WHRegID24_.extract_double());
                Any __result = _orb().create_any();
                __result.insert_string(_SetPrimaryRepository24result);
                r.set_result(__result);
            }
            break;
        // CatalogToList has an inout parameter. Because outlist is declared with ARG_INOUT, the
        // ORB fills it from the request and later marshals whatever that slot holds when invoke
        // returns back into the reply.
        case 25: // CatalogToList
            {
                NVList _CatalogToList25 = _orb().create_list(0);
                Any _cat_entry25_ = _orb().create_any();
                _cat_entry25_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _CatalogToList25.add_value("cat_entry",_cat_entry25_,org.omg.CORBA.ARG_IN.value);
                Any _outlist25_ = _orb().create_any();
                _outlist25_.type(OctetSeqHelper.type());
        _CatalogToList25.add_value("outlist", _outlist25_, org.omg.CORBA.ARG_INOUT.value);
                r.arguments(_CatalogToList25);
                // Both values are read before the call. The in string goes straight to the method,
                // while the inout value is first copied into a holder.
                String _cat_entry25 = _cat_entry25_.extract_string();
                // The OctetSeqHolder is a mutable box that the implementation can overwrite. This
                // is how an inout value can change across a Java method call.
                OctetSeqHolder _outlist25 = new OctetSeqHolder();
                _outlist25.value = OctetSeqHelper.extract(_outlist25_);
                // CatalogToList may replace _outlist25.value. Its string return value is separate
                // from that inout output and goes back as the operation result.
                String _CatalogToList25result = CatalogToList(_cat_entry25, _outlist25);
                // Writing the holder's value back into the same Any in the NVList is what sends
                // the new outlist to the client. For example, if the client passed 4 bytes and
                // CatalogToList set the holder to 12 bytes, the reply carries those 12 bytes.
                // Without this line, the slot would still hold the 4 bytes the client sent.
                OctetSeqHelper.insert(_outlist25_, _outlist25.value);
                Any __result = _orb().create_any();
                __result.insert_string(_CatalogToList25result);
                r.set_result(__result);
            }
            break;
        // WriteWarehouseEntry takes two strings, wh_id and stgORlib. Unlike WriteProjectEntry,
        // WriteFolderEntry and WriteItemEntry, it has no octet-sequence argument.
        case 26: // WriteWarehouseEntry
            {
                NVList _WriteWarehouseEntry26 = _orb().create_list(0);
                Any _wh_id26_ = _orb().create_any();
                _wh_id26_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _WriteWarehouseEntry26.add_value("wh_id",_wh_id26_,org.omg.CORBA.ARG_IN.value);
                Any _stgORlib26_ = _orb().create_any();
                _stgORlib26_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _WriteWarehouseEntry26.add_value("stgORlib",_stgORlib26_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_WriteWarehouseEntry26);
                String _WriteWarehouseEntry26result = WriteWarehouseEntry(_wh_id26_.extract_string(), _stgORlib26_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_WriteWarehouseEntry26result);
                r.set_result(__result);
            }
            break;
        // GetWarehouseItemList repeats the inout pattern of case 25: wh_id is an in string and
        // wh_list is an inout octet sequence passed through a holder.
        case 27: // GetWarehouseItemList
            {
                NVList _GetWarehouseItemList27 = _orb().create_list(0);
                Any _wh_id27_ = _orb().create_any();
                _wh_id27_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetWarehouseItemList27.add_value("wh_id",_wh_id27_,org.omg.CORBA.ARG_IN.value);
                Any _wh_list27_ = _orb().create_any();
                _wh_list27_.type(OctetSeqHelper.type());
        _GetWarehouseItemList27.add_value("wh_list", _wh_list27_, org.omg.CORBA.ARG_INOUT.value);
                r.arguments(_GetWarehouseItemList27);
                String _wh_id27 = _wh_id27_.extract_string();
                OctetSeqHolder _wh_list27 = new OctetSeqHolder();
                _wh_list27.value = OctetSeqHelper.extract(_wh_list27_);
                String _GetWarehouseItemList27result = GetWarehouseItemList(_wh_id27, _wh_list27);
                // The updated list must be inserted back before invoke returns, because the ORB
                // builds the reply from this NVList after invoke finishes.
                OctetSeqHelper.insert(_wh_list27_, _wh_list27.value);
                Any __result = _orb().create_any();
                __result.insert_string(_GetWarehouseItemList27result);
                r.set_result(__result);
            }
            break;
        // SetSecondaryRepository takes a string Env_Path, whereas SetPrimaryRepository in case 24
        // takes a double.
        case 28: // SetSecondaryRepository
            {
                NVList _SetSecondaryRepository28 = _orb().create_list(0);
                Any _Env_Path28_ = _orb().create_any();
                _Env_Path28_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _SetSecondaryRepository28.add_value("Env_Path",_Env_Path28_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_SetSecondaryRepository28);
                String _SetSecondaryRepository28result = SetSecondaryRepository(_Env_Path28_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_SetSecondaryRepository28result);
                r.set_result(__result);
            }
            break;
        // GetFolderList takes proj_id as input and returns a string, and it can also send back a
        // changed fold_list through the same holder round trip as case 25.
        case 29: // GetFolderList
            {
                NVList _GetFolderList29 = _orb().create_list(0);
                Any _proj_id29_ = _orb().create_any();
                _proj_id29_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetFolderList29.add_value("proj_id",_proj_id29_,org.omg.CORBA.ARG_IN.value);
                Any _fold_list29_ = _orb().create_any();
                _fold_list29_.type(OctetSeqHelper.type());
        _GetFolderList29.add_value("fold_list", _fold_list29_, org.omg.CORBA.ARG_INOUT.value);
                r.arguments(_GetFolderList29);
                String _proj_id29 = _proj_id29_.extract_string();
                OctetSeqHolder _fold_list29 = new OctetSeqHolder();
                _fold_list29.value = OctetSeqHelper.extract(_fold_list29_);
                String _GetFolderList29result = GetFolderList(_proj_id29, _fold_list29);
                OctetSeqHelper.insert(_fold_list29_, _fold_list29.value);
                Any __result = _orb().create_any();
                __result.insert_string(_GetFolderList29result);
                r.set_result(__result);
            }
            break;
        // GetProjectInfo uses the same in-string, inout-octet-sequence shape, with proj_list as
        // the value that can come back changed.
        case 30: // GetProjectInfo
            {
                NVList _GetProjectInfo30 = _orb().create_list(0);
                Any _proj_id30_ = _orb().create_any();
                _proj_id30_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetProjectInfo30.add_value("proj_id",_proj_id30_,org.omg.CORBA.ARG_IN.value);
                Any _proj_list30_ = _orb().create_any();
                _proj_list30_.type(OctetSeqHelper.type());
        _GetProjectInfo30.add_value("proj_list", _proj_list30_, org.omg.CORBA.ARG_INOUT.value);
                r.arguments(_GetProjectInfo30);
                String _proj_id30 = _proj_id30_.extract_string();
                OctetSeqHolder _proj_list30 = new OctetSeqHolder();
                _proj_list30.value = OctetSeqHelper.extract(_proj_list30_);
                String _GetProjectInfo30result = GetProjectInfo(_proj_id30, _proj_list30);
                OctetSeqHelper.insert(_proj_list30_, _proj_list30.value);
                Any __result = _orb().create_any();
                __result.insert_string(_GetProjectInfo30result);
                r.set_result(__result);
            }
            break;
        // WritePersonEntry is void. It receives one octet sequence and sets no result, so the
        // reply carries no return value.
        case 31: // WritePersonEntry
            {
                NVList _WritePersonEntry31 = _orb().create_list(0);
                Any _PersonList31_ = _orb().create_any();
                _PersonList31_.type(OctetSeqHelper.type());
                _WritePersonEntry31.add_value("PersonList",_PersonList31_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_WritePersonEntry31);
                WritePersonEntry(OctetSeqHelper.extract(_PersonList31_));
            }
            break;
        // DeleteItem takes a double followed by two strings and returns a string. Each extract
        // reads the slot added at the same position above.
        case 32: // DeleteItem
            {
                NVList _DeleteItem32 = _orb().create_list(0);
                Any _WarehouseRegID32_ = _orb().create_any();
                _WarehouseRegID32_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _DeleteItem32.add_value("WarehouseRegID",_WarehouseRegID32_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID32_ = _orb().create_any();
                _ItemFullID32_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _DeleteItem32.add_value("ItemFullID",_ItemFullID32_,org.omg.CORBA.ARG_IN.value);
                Any _wh_id32_ = _orb().create_any();
                _wh_id32_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _DeleteItem32.add_value("wh_id",_wh_id32_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_DeleteItem32);
                String _DeleteItem32result = DeleteItem(_WarehouseRegID32_.extract_double(), _ItemFullID32_.extract_string(), _wh_id32_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_DeleteItem32result);
                r.set_result(__result);
            }
            break;
        // MakeItemCurrent takes the same three parameters as DeleteItem but returns a double, so
        // its result goes through insert_double.
        case 33: // MakeItemCurrent
            {
                NVList _MakeItemCurrent33 = _orb().create_list(0);
                Any _WarehouseRegID33_ = _orb().create_any();
                _WarehouseRegID33_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _MakeItemCurrent33.add_value("WarehouseRegID",_WarehouseRegID33_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID33_ = _orb().create_any();
                _ItemFullID33_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _MakeItemCurrent33.add_value("ItemFullID",_ItemFullID33_,org.omg.CORBA.ARG_IN.value);
                Any _wh_id33_ = _orb().create_any();
                _wh_id33_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _MakeItemCurrent33.add_value("wh_id",_wh_id33_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_MakeItemCurrent33);
                double _MakeItemCurrent33result = MakeItemCurrent(_WarehouseRegID33_.extract_double(), _ItemFullID33_.extract_string(), _wh_id33_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_double(_MakeItemCurrent33result);
                r.set_result(__result);
            }
            break;
        // AddInfoItemVersion takes a double followed by three strings, in this order: ItemFullID,
        // WarehouseFullID and TargetLocation.
        case 34: // AddInfoItemVersion
            {
                NVList _AddInfoItemVersion34 = _orb().create_list(0);
                Any _WarehouseRegID34_ = _orb().create_any();
                _WarehouseRegID34_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _AddInfoItemVersion34.add_value("WarehouseRegID",_WarehouseRegID34_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID34_ = _orb().create_any();
                _ItemFullID34_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddInfoItemVersion34.add_value("ItemFullID",_ItemFullID34_,org.omg.CORBA.ARG_IN.value);
                Any _WarehouseFullID34_ = _orb().create_any();
                _WarehouseFullID34_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddInfoItemVersion34.add_value("WarehouseFullID",_WarehouseFullID34_,org.omg.CORBA.ARG_IN.value);
                Any _TargetLocation34_ = _orb().create_any();
                _TargetLocation34_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddInfoItemVersion34.add_value("TargetLocation",_TargetLocation34_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_AddInfoItemVersion34);
                String _AddInfoItemVersion34result = AddInfoItemVersion(_WarehouseRegID34_.extract_double(), _ItemFullID34_.extract_string(), _WarehouseFullID34_.extract_string(), _TargetLocation34_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_AddInfoItemVersion34result);
                r.set_result(__result);
            }
            break;
        // GetNextVersion takes a double and an item id string and returns a double.
        case 35: // GetNextVersion
            {
                NVList _GetNextVersion35 = _orb().create_list(0);
                Any _WarehouseRegID35_ = _orb().create_any();
                _WarehouseRegID35_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _GetNextVersion35.add_value("WarehouseRegID",_WarehouseRegID35_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID35_ = _orb().create_any();
                _ItemFullID35_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetNextVersion35.add_value("ItemFullID",_ItemFullID35_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetNextVersion35);
                double _GetNextVersion35result = GetNextVersion(_WarehouseRegID35_.extract_double(), _ItemFullID35_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_double(_GetNextVersion35result);
                r.set_result(__result);
            }
            break;
        // MakeItemNoncurrent has the same parameters and double result as MakeItemCurrent in case
        // 33.
        case 36: // MakeItemNoncurrent
            {
                NVList _MakeItemNoncurrent36 = _orb().create_list(0);
                Any _WarehouseRegID36_ = _orb().create_any();
                _WarehouseRegID36_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _MakeItemNoncurrent36.add_value("WarehouseRegID",_WarehouseRegID36_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID36_ = _orb().create_any();
                _ItemFullID36_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _MakeItemNoncurrent36.add_value("ItemFullID",_ItemFullID36_,org.omg.CORBA.ARG_IN.value);
                Any _wh_id36_ = _orb().create_any();
                _wh_id36_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _MakeItemNoncurrent36.add_value("wh_id",_wh_id36_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_MakeItemNoncurrent36);
                double _MakeItemNoncurrent36result = MakeItemNoncurrent(_WarehouseRegID36_.extract_double(), _ItemFullID36_.extract_string(), _wh_id36_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_double(_MakeItemNoncurrent36result);
                r.set_result(__result);
            }
            break;
        // GetItemOriginal takes the same two inputs as GetNextVersion but returns a string.
        case 37: // GetItemOriginal
            {
                NVList _GetItemOriginal37 = _orb().create_list(0);
                Any _WarehouseRegID37_ = _orb().create_any();
                _WarehouseRegID37_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _GetItemOriginal37.add_value("WarehouseRegID",_WarehouseRegID37_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID37_ = _orb().create_any();
                _ItemFullID37_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetItemOriginal37.add_value("ItemFullID",_ItemFullID37_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetItemOriginal37);
                String _GetItemOriginal37result = GetItemOriginal(_WarehouseRegID37_.extract_double(), _ItemFullID37_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_GetItemOriginal37result);
                r.set_result(__result);
            }
            break;
        // GetObjectIcon maps one ObjectType string to a string result. Case 45 has the identical
        // shape for GetObjectVersionIcon.
        case 38: // GetObjectIcon
            {
                NVList _GetObjectIcon38 = _orb().create_list(0);
                Any _ObjectType38_ = _orb().create_any();
                _ObjectType38_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetObjectIcon38.add_value("ObjectType",_ObjectType38_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetObjectIcon38);
                String _GetObjectIcon38result = GetObjectIcon(_ObjectType38_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_GetObjectIcon38result);
                r.set_result(__result);
            }
            break;
        // JAddFolder mixes scalar and constructed parameters: a double, a string, a
        // two-dimensional string array named a_meta, and a keywords string.
        case 39: // JAddFolder
            {
                NVList _JAddFolder39 = _orb().create_list(0);
                Any _WarehouseRegID39_ = _orb().create_any();
                _WarehouseRegID39_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _JAddFolder39.add_value("WarehouseRegID",_WarehouseRegID39_,org.omg.CORBA.ARG_IN.value);
                Any _WarehouseFullID39_ = _orb().create_any();
                _WarehouseFullID39_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _JAddFolder39.add_value("WarehouseFullID",_WarehouseFullID39_,org.omg.CORBA.ARG_IN.value);
                Any _a_meta39_ = _orb().create_any();
                _a_meta39_.type(VariableArray2dOfStringHelper.type());
                _JAddFolder39.add_value("a_meta",_a_meta39_,org.omg.CORBA.ARG_IN.value);
                Any _keywords39_ = _orb().create_any();
                _keywords39_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _JAddFolder39.add_value("keywords",_keywords39_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_JAddFolder39);
                // Only the third argument goes through VariableArray2dOfStringHelper.extract. The
                // others use the primitive extract methods that match their TypeCodes.
                String _JAddFolder39result = JAddFolder(_WarehouseRegID39_.extract_double(), _WarehouseFullID39_.extract_string(), VariableArray2dOfStringHelper.extract(_a_meta39_), _keywords39_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_JAddFolder39result);
                r.set_result(__result);
            }
            break;
        // CreateNote takes a single KeywordString and returns a string.
        case 40: // CreateNote
            {
                NVList _CreateNote40 = _orb().create_list(0);
                Any _KeywordString40_ = _orb().create_any();
                _KeywordString40_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _CreateNote40.add_value("KeywordString",_KeywordString40_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_CreateNote40);
                String _CreateNote40result = CreateNote(_KeywordString40_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_CreateNote40result);
                r.set_result(__result);
            }
            break;
        // JAddProject has the same four-slot shape as JAddFolder, with the array slot named b_meta
        // and the last slot named Keywords.
        case 41: // JAddProject
            {
                NVList _JAddProject41 = _orb().create_list(0);
                Any _WarehouseRegID41_ = _orb().create_any();
                _WarehouseRegID41_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _JAddProject41.add_value("WarehouseRegID",_WarehouseRegID41_,org.omg.CORBA.ARG_IN.value);
                Any _WarehouseFullID41_ = _orb().create_any();
                _WarehouseFullID41_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _JAddProject41.add_value("WarehouseFullID",_WarehouseFullID41_,org.omg.CORBA.ARG_IN.value);
                Any _b_meta41_ = _orb().create_any();
                _b_meta41_.type(VariableArray2dOfStringHelper.type());
                _JAddProject41.add_value("b_meta",_b_meta41_,org.omg.CORBA.ARG_IN.value);
                Any _Keywords41_ = _orb().create_any();
                _Keywords41_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _JAddProject41.add_value("Keywords",_Keywords41_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_JAddProject41);
                String _JAddProject41result = JAddProject(_WarehouseRegID41_.extract_double(), _WarehouseFullID41_.extract_string(), VariableArray2dOfStringHelper.extract(_b_meta41_), _Keywords41_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_JAddProject41result);
                r.set_result(__result);
            }
            break;
        // WriteWALibraries takes a double and a PrimaryReposID string and returns a string.
        case 42: // WriteWALibraries
            {
                NVList _WriteWALibraries42 = _orb().create_list(0);
                Any _WarehouseRegID42_ = _orb().create_any();
                _WarehouseRegID42_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _WriteWALibraries42.add_value("WarehouseRegID",_WarehouseRegID42_,org.omg.CORBA.ARG_IN.value);
                Any _PrimaryReposID42_ = _orb().create_any();
                _PrimaryReposID42_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _WriteWALibraries42.add_value("PrimaryReposID",_PrimaryReposID42_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_WriteWALibraries42);
                String _WriteWALibraries42result = WriteWALibraries(_WarehouseRegID42_.extract_double(), _PrimaryReposID42_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_WriteWALibraries42result);
                r.set_result(__result);
            }
            break;
        // GetUploadLibrary takes only the double id and returns a string.
        case 43: // GetUploadLibrary
            {
                NVList _GetUploadLibrary43 = _orb().create_list(0);
                Any _WarehouseRegID43_ = _orb().create_any();
                _WarehouseRegID43_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _GetUploadLibrary43.add_value("WarehouseRegID",_WarehouseRegID43_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetUploadLibrary43);
                String _GetUploadLibrary43result = GetUploadLibrary(_WarehouseRegID43_.extract_double());
                Any __result = _orb().create_any();
                __result.insert_string(_GetUploadLibrary43result);
                r.set_result(__result);
            }
            break;
        // AddDataItemVersion takes the same four parameters as AddInfoItemVersion in case 34 and
        // also returns a string.
        case 44: // AddDataItemVersion
            {
                NVList _AddDataItemVersion44 = _orb().create_list(0);
                Any _WarehouseRegID44_ = _orb().create_any();
                _WarehouseRegID44_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _AddDataItemVersion44.add_value("WarehouseRegID",_WarehouseRegID44_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID44_ = _orb().create_any();
                _ItemFullID44_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddDataItemVersion44.add_value("ItemFullID",_ItemFullID44_,org.omg.CORBA.ARG_IN.value);
                Any _WarehouseFullID44_ = _orb().create_any();
                _WarehouseFullID44_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddDataItemVersion44.add_value("WarehouseFullID",_WarehouseFullID44_,org.omg.CORBA.ARG_IN.value);
                Any _TargetLocation44_ = _orb().create_any();
                _TargetLocation44_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddDataItemVersion44.add_value("TargetLocation",_TargetLocation44_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_AddDataItemVersion44);
                String _AddDataItemVersion44result = AddDataItemVersion(_WarehouseRegID44_.extract_double(), _ItemFullID44_.extract_string(), _WarehouseFullID44_.extract_string(), _TargetLocation44_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_AddDataItemVersion44result);
                r.set_result(__result);
            }
            break;
        case 45: // GetObjectVersionIcon
            {
                NVList _GetObjectVersionIcon45 = _orb().create_list(0);
                Any _ObjectType45_ = _orb().create_any();
                _ObjectType45_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetObjectVersionIcon45.add_value("ObjectType",_ObjectType45_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetObjectVersionIcon45);
                String _GetObjectVersionIcon45result = GetObjectVersionIcon(_ObjectType45_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_GetObjectVersionIcon45result);
                r.set_result(__result);
            }
            break;
        // JAddInfoItem takes five parameters: the double id, WarehouseFullID, TLocation, the
        // a_meta array and keywords.
        case 46: // JAddInfoItem
            {
                NVList _JAddInfoItem46 = _orb().create_list(0);
                Any _WarehouseRegID46_ = _orb().create_any();
                _WarehouseRegID46_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _JAddInfoItem46.add_value("WarehouseRegID",_WarehouseRegID46_,org.omg.CORBA.ARG_IN.value);
                Any _WarehouseFullID46_ = _orb().create_any();
                _WarehouseFullID46_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _JAddInfoItem46.add_value("WarehouseFullID",_WarehouseFullID46_,org.omg.CORBA.ARG_IN.value);
                Any _TLocation46_ = _orb().create_any();
                _TLocation46_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _JAddInfoItem46.add_value("TLocation",_TLocation46_,org.omg.CORBA.ARG_IN.value);
                Any _a_meta46_ = _orb().create_any();
                _a_meta46_.type(VariableArray2dOfStringHelper.type());
                _JAddInfoItem46.add_value("a_meta",_a_meta46_,org.omg.CORBA.ARG_IN.value);
                Any _keywords46_ = _orb().create_any();
                _keywords46_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _JAddInfoItem46.add_value("keywords",_keywords46_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_JAddInfoItem46);
                String _JAddInfoItem46result = JAddInfoItem(_WarehouseRegID46_.extract_double(), _WarehouseFullID46_.extract_string(), _TLocation46_.extract_string(), VariableArray2dOfStringHelper.extract(_a_meta46_), _keywords46_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_JAddInfoItem46result);
                r.set_result(__result);
            }
            break;
        // JAddDataItem has six parameters: the five of JAddInfoItem, with SLocation in the
        // location slot, followed by a LibraryID string.
        case 47: // JAddDataItem
            {
                NVList _JAddDataItem47 = _orb().create_list(0);
                Any _WarehouseRegID47_ = _orb().create_any();
                _WarehouseRegID47_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _JAddDataItem47.add_value("WarehouseRegID",_WarehouseRegID47_,org.omg.CORBA.ARG_IN.value);
                Any _WarehouseFullID47_ = _orb().create_any();
                _WarehouseFullID47_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _JAddDataItem47.add_value("WarehouseFullID",_WarehouseFullID47_,org.omg.CORBA.ARG_IN.value);
                Any _SLocation47_ = _orb().create_any();
                _SLocation47_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _JAddDataItem47.add_value("SLocation",_SLocation47_,org.omg.CORBA.ARG_IN.value);
                Any _a_meta47_ = _orb().create_any();
                _a_meta47_.type(VariableArray2dOfStringHelper.type());
                _JAddDataItem47.add_value("a_meta",_a_meta47_,org.omg.CORBA.ARG_IN.value);
                Any _keywords47_ = _orb().create_any();
                _keywords47_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _JAddDataItem47.add_value("keywords",_keywords47_,org.omg.CORBA.ARG_IN.value);
                Any _LibraryID47_ = _orb().create_any();
                _LibraryID47_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _JAddDataItem47.add_value("LibraryID",_LibraryID47_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_JAddDataItem47);
                // Six values are extracted in slot order: a double, two strings, a two-dimensional
                // array, then two more strings.
                String _JAddDataItem47result = JAddDataItem(_WarehouseRegID47_.extract_double(), _WarehouseFullID47_.extract_string(), _SLocation47_.extract_string(), VariableArray2dOfStringHelper.extract(_a_meta47_), _keywords47_.extract_string(), _LibraryID47_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_JAddDataItem47result);
                r.set_result(__result);
            }
            break;
        // AddWHPerson takes the double id followed by five strings: Name, Role, Email, Phone1 and
        // Phone2.
        case 48: // AddWHPerson
            {
                NVList _AddWHPerson48 = _orb().create_list(0);
                Any _WarehouseRegID48_ = _orb().create_any();
                _WarehouseRegID48_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _AddWHPerson48.add_value("WarehouseRegID",_WarehouseRegID48_,org.omg.CORBA.ARG_IN.value);
                Any _Name48_ = _orb().create_any();
                _Name48_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddWHPerson48.add_value("Name",_Name48_,org.omg.CORBA.ARG_IN.value);
                Any _Role48_ = _orb().create_any();
                _Role48_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddWHPerson48.add_value("Role",_Role48_,org.omg.CORBA.ARG_IN.value);
                Any _Email48_ = _orb().create_any();
                _Email48_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddWHPerson48.add_value("Email",_Email48_,org.omg.CORBA.ARG_IN.value);
                Any _Phone148_ = _orb().create_any();
                _Phone148_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddWHPerson48.add_value("Phone1",_Phone148_,org.omg.CORBA.ARG_IN.value);
                Any _Phone248_ = _orb().create_any();
                _Phone248_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddWHPerson48.add_value("Phone2",_Phone248_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_AddWHPerson48);
                String _AddWHPerson48result = AddWHPerson(_WarehouseRegID48_.extract_double(), _Name48_.extract_string(), _Role48_.extract_string(), _Email48_.extract_string(), _Phone148_.extract_string(), _Phone248_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_AddWHPerson48result);
                r.set_result(__result);
            }
            break;
        // AddWHLibrary takes the double id followed by five strings: LibraryName, LibraryDesc,
        // Libref, Path and Options.
        case 49: // AddWHLibrary
            {
                NVList _AddWHLibrary49 = _orb().create_list(0);
                Any _WarehouseRegID49_ = _orb().create_any();
                _WarehouseRegID49_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _AddWHLibrary49.add_value("WarehouseRegID",_WarehouseRegID49_,org.omg.CORBA.ARG_IN.value);
                Any _LibraryName49_ = _orb().create_any();
                _LibraryName49_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddWHLibrary49.add_value("LibraryName",_LibraryName49_,org.omg.CORBA.ARG_IN.value);
                Any _LibraryDesc49_ = _orb().create_any();
                _LibraryDesc49_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddWHLibrary49.add_value("LibraryDesc",_LibraryDesc49_,org.omg.CORBA.ARG_IN.value);
                Any _Libref49_ = _orb().create_any();
                _Libref49_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddWHLibrary49.add_value("Libref",_Libref49_,org.omg.CORBA.ARG_IN.value);
                Any _Path49_ = _orb().create_any();
                _Path49_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddWHLibrary49.add_value("Path",_Path49_,org.omg.CORBA.ARG_IN.value);
                Any _Options49_ = _orb().create_any();
                _Options49_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _AddWHLibrary49.add_value("Options",_Options49_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_AddWHLibrary49);
                String _AddWHLibrary49result = AddWHLibrary(_WarehouseRegID49_.extract_double(), _LibraryName49_.extract_string(), _LibraryDesc49_.extract_string(), _Libref49_.extract_string(), _Path49_.extract_string(), _Options49_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_AddWHLibrary49result);
                r.set_result(__result);
            }
            break;
        // GetObjectTypeDesc has the same one-string-in, one-string-out shape as GetObjectIcon.
        case 50: // GetObjectTypeDesc
            {
                NVList _GetObjectTypeDesc50 = _orb().create_list(0);
                Any _ObjectType50_ = _orb().create_any();
                _ObjectType50_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetObjectTypeDesc50.add_value("ObjectType",_ObjectType50_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetObjectTypeDesc50);
                String _GetObjectTypeDesc50result = GetObjectTypeDesc(_ObjectType50_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_GetObjectTypeDesc50result);
                r.set_result(__result);
            }
            break;
        // JGetLibraryList returns a two-dimensional string array, so the result Any is filled
        // through VariableArray2dOfStringHelper.insert instead of a primitive insert.
        case 51: // JGetLibraryList
            {
                NVList _JGetLibraryList51 = _orb().create_list(0);
                Any _WarehouseRegID51_ = _orb().create_any();
                _WarehouseRegID51_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _JGetLibraryList51.add_value("WarehouseRegID",_WarehouseRegID51_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_JGetLibraryList51);
                String _JGetLibraryList51result[][] = JGetLibraryList(_WarehouseRegID51_.extract_double());
                Any __result = _orb().create_any();
                VariableArray2dOfStringHelper.insert(__result,_JGetLibraryList51result);
                r.set_result(__result);
            }
            break;
        // GetItemList takes fold_id as an in string and item_list as an inout octet sequence that
        // passes through a holder, as in case 25.
        case 52: // GetItemList
            {
                NVList _GetItemList52 = _orb().create_list(0);
                Any _fold_id52_ = _orb().create_any();
                _fold_id52_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetItemList52.add_value("fold_id",_fold_id52_,org.omg.CORBA.ARG_IN.value);
                Any _item_list52_ = _orb().create_any();
                _item_list52_.type(OctetSeqHelper.type());
        _GetItemList52.add_value("item_list", _item_list52_, org.omg.CORBA.ARG_INOUT.value);
                r.arguments(_GetItemList52);
                String _fold_id52 = _fold_id52_.extract_string();
                OctetSeqHolder _item_list52 = new OctetSeqHolder();
                _item_list52.value = OctetSeqHelper.extract(_item_list52_);
                String _GetItemList52result = GetItemList(_fold_id52, _item_list52);
                OctetSeqHelper.insert(_item_list52_, _item_list52.value);
                Any __result = _orb().create_any();
                __result.insert_string(_GetItemList52result);
                r.set_result(__result);
            }
            break;
        // The double parameter is named WarehousRegID here and in case 62, where other cases use
        // WarehouseRegID. The ORB fills slots by position, so the name has no effect on matching.
        case 53: // GetLibraryPath
            {
                NVList _GetLibraryPath53 = _orb().create_list(0);
                Any _WarehousRegID53_ = _orb().create_any();
                _WarehousRegID53_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _GetLibraryPath53.add_value("WarehousRegID",_WarehousRegID53_,org.omg.CORBA.ARG_IN.value);
                Any _LibraryFullID53_ = _orb().create_any();
                _LibraryFullID53_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetLibraryPath53.add_value("LibraryFullID",_LibraryFullID53_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetLibraryPath53);
                String _GetLibraryPath53result = GetLibraryPath(_WarehousRegID53_.extract_double(), _LibraryFullID53_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_GetLibraryPath53result);
                r.set_result(__result);
            }
            break;
        // HowManyVersions takes a double and an item id string and returns its count as a double.
        case 54: // HowManyVersions
            {
                NVList _HowManyVersions54 = _orb().create_list(0);
                Any _WarehouseRegID54_ = _orb().create_any();
                _WarehouseRegID54_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _HowManyVersions54.add_value("WarehouseRegID",_WarehouseRegID54_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID54_ = _orb().create_any();
                _ItemFullID54_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _HowManyVersions54.add_value("ItemFullID",_ItemFullID54_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_HowManyVersions54);
                double _HowManyVersions54result = HowManyVersions(_WarehouseRegID54_.extract_double(), _ItemFullID54_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_double(_HowManyVersions54result);
                r.set_result(__result);
            }
            break;
        // GetItemLibraryID takes the double id and an ItemFullId string and returns a string.
        case 55: // GetItemLibraryID
            {
                NVList _GetItemLibraryID55 = _orb().create_list(0);
                Any _WarehouseRegID55_ = _orb().create_any();
                _WarehouseRegID55_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _GetItemLibraryID55.add_value("WarehouseRegID",_WarehouseRegID55_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullId55_ = _orb().create_any();
                _ItemFullId55_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetItemLibraryID55.add_value("ItemFullId",_ItemFullId55_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetItemLibraryID55);
                String _GetItemLibraryID55result = GetItemLibraryID(_WarehouseRegID55_.extract_double(), _ItemFullId55_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_GetItemLibraryID55result);
                r.set_result(__result);
            }
            break;
        // DeleteAllItemAccessRecords is void: it reads its two arguments, calls the method and
        // sets no result.
        case 56: // DeleteAllItemAccessRecords
            {
                NVList _DeleteAllItemAccessRecords56 = _orb().create_list(0);
                Any _WarehouseRegID56_ = _orb().create_any();
                _WarehouseRegID56_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _DeleteAllItemAccessRecords56.add_value("WarehouseRegID",_WarehouseRegID56_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID56_ = _orb().create_any();
                _ItemFullID56_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _DeleteAllItemAccessRecords56.add_value("ItemFullID",_ItemFullID56_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_DeleteAllItemAccessRecords56);
                DeleteAllItemAccessRecords(_WarehouseRegID56_.extract_double(), _ItemFullID56_.extract_string());
            }
            break;
        // JGetWarehouseAttributes returns a string sequence, which is inserted into the result
        // through StringSeqHelper.
        case 57: // JGetWarehouseAttributes
            {
                NVList _JGetWarehouseAttributes57 = _orb().create_list(0);
                Any _WarehouseRegID57_ = _orb().create_any();
                _WarehouseRegID57_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _JGetWarehouseAttributes57.add_value("WarehouseRegID",_WarehouseRegID57_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_JGetWarehouseAttributes57);
                String _JGetWarehouseAttributes57result[] = JGetWarehouseAttributes(_WarehouseRegID57_.extract_double());
                Any __result = _orb().create_any();
                StringSeqHelper.insert(__result,_JGetWarehouseAttributes57result);
                r.set_result(__result);
            }
            break;
        // GetEnvironmentObjectList has a single inout parameter and no in parameters, so wh_list
        // is the only slot. Its holder round trip is the same as in case 25.
        case 58: // GetEnvironmentObjectList
            {
                NVList _GetEnvironmentObjectList58 = _orb().create_list(0);
                Any _wh_list58_ = _orb().create_any();
                _wh_list58_.type(OctetSeqHelper.type());
        _GetEnvironmentObjectList58.add_value("wh_list", _wh_list58_, org.omg.CORBA.ARG_INOUT.value);
                r.arguments(_GetEnvironmentObjectList58);
                OctetSeqHolder _wh_list58 = new OctetSeqHolder();
                _wh_list58.value = OctetSeqHelper.extract(_wh_list58_);
                String _GetEnvironmentObjectList58result = GetEnvironmentObjectList(_wh_list58);
                OctetSeqHelper.insert(_wh_list58_, _wh_list58.value);
                Any __result = _orb().create_any();
                __result.insert_string(_GetEnvironmentObjectList58result);
                r.set_result(__result);
            }
            break;
        // IsObjectRegistered takes the double id and an item id string and returns a double
        // result.
        case 59: // IsObjectRegistered
            {
                NVList _IsObjectRegistered59 = _orb().create_list(0);
                Any _WarehouseRegID59_ = _orb().create_any();
                _WarehouseRegID59_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _IsObjectRegistered59.add_value("WarehouseRegID",_WarehouseRegID59_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullId59_ = _orb().create_any();
                _ItemFullId59_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _IsObjectRegistered59.add_value("ItemFullId",_ItemFullId59_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_IsObjectRegistered59);
                double _IsObjectRegistered59result = IsObjectRegistered(_WarehouseRegID59_.extract_double(), _ItemFullId59_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_double(_IsObjectRegistered59result);
                r.set_result(__result);
            }
            break;
        // WriteSubFolderEntry puts the double id first, then folder_id, an octet sequence named
        // projinfo_list, and stgORlib. All four are in parameters.
        case 60: // WriteSubFolderEntry
            {
                NVList _WriteSubFolderEntry60 = _orb().create_list(0);
                Any _WarehouseRegID60_ = _orb().create_any();
                _WarehouseRegID60_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _WriteSubFolderEntry60.add_value("WarehouseRegID",_WarehouseRegID60_,org.omg.CORBA.ARG_IN.value);
                Any _folder_id60_ = _orb().create_any();
                _folder_id60_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _WriteSubFolderEntry60.add_value("folder_id",_folder_id60_,org.omg.CORBA.ARG_IN.value);
                Any _projinfo_list60_ = _orb().create_any();
                _projinfo_list60_.type(OctetSeqHelper.type());
        _WriteSubFolderEntry60.add_value("projinfo_list", _projinfo_list60_, org.omg.CORBA.ARG_IN.value);
                Any _stgORlib60_ = _orb().create_any();
                _stgORlib60_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _WriteSubFolderEntry60.add_value("stgORlib",_stgORlib60_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_WriteSubFolderEntry60);
                String _WriteSubFolderEntry60result = WriteSubFolderEntry(_WarehouseRegID60_.extract_double(), _folder_id60_.extract_string(), OctetSeqHelper.extract(_projinfo_list60_), _stgORlib60_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_WriteSubFolderEntry60result);
                r.set_result(__result);
            }
            break;
        // GetItemCurrentVersion takes a double and an item id string and returns a string.
        case 61: // GetItemCurrentVersion
            {
                NVList _GetItemCurrentVersion61 = _orb().create_list(0);
                Any _WarehouseRegID61_ = _orb().create_any();
                _WarehouseRegID61_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _GetItemCurrentVersion61.add_value("WarehouseRegID",_WarehouseRegID61_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID61_ = _orb().create_any();
                _ItemFullID61_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetItemCurrentVersion61.add_value("ItemFullID",_ItemFullID61_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetItemCurrentVersion61);
                String _GetItemCurrentVersion61result = GetItemCurrentVersion(_WarehouseRegID61_.extract_double(), _ItemFullID61_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_GetItemCurrentVersion61result);
                r.set_result(__result);
            }
            break;
        // GetItemHostName uses the WarehousRegID slot name, like case 53, and returns a string.
        case 62: // GetItemHostName
            {
                NVList _GetItemHostName62 = _orb().create_list(0);
                Any _WarehousRegID62_ = _orb().create_any();
                _WarehousRegID62_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _GetItemHostName62.add_value("WarehousRegID",_WarehousRegID62_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID62_ = _orb().create_any();
                _ItemFullID62_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetItemHostName62.add_value("ItemFullID",_ItemFullID62_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetItemHostName62);
                String _GetItemHostName62result = GetItemHostName(_WarehousRegID62_.extract_double(), _ItemFullID62_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_GetItemHostName62result);
                r.set_result(__result);
            }
            break;
        // RenameObject takes the double id followed by four strings: WarehouseFullID, ItemFullID,
        // NewName and NewDesc.
        case 63: // RenameObject
            {
                NVList _RenameObject63 = _orb().create_list(0);
                Any _WarehouseRegID63_ = _orb().create_any();
                _WarehouseRegID63_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _RenameObject63.add_value("WarehouseRegID",_WarehouseRegID63_,org.omg.CORBA.ARG_IN.value);
                Any _WarehouseFullID63_ = _orb().create_any();
                _WarehouseFullID63_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _RenameObject63.add_value("WarehouseFullID",_WarehouseFullID63_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID63_ = _orb().create_any();
                _ItemFullID63_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _RenameObject63.add_value("ItemFullID",_ItemFullID63_,org.omg.CORBA.ARG_IN.value);
                Any _NewName63_ = _orb().create_any();
                _NewName63_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _RenameObject63.add_value("NewName",_NewName63_,org.omg.CORBA.ARG_IN.value);
                Any _NewDesc63_ = _orb().create_any();
                _NewDesc63_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _RenameObject63.add_value("NewDesc",_NewDesc63_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_RenameObject63);
                String _RenameObject63result = RenameObject(_WarehouseRegID63_.extract_double(), _WarehouseFullID63_.extract_string(), _ItemFullID63_.extract_string(), _NewName63_.extract_string(), _NewDesc63_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_RenameObject63result);
                r.set_result(__result);
            }
            break;
        // HandleFolderEntry has the same four-slot shape as WriteSubFolderEntry in case 60, with
        // fold_id in the second slot.
        case 64: // HandleFolderEntry
            {
                NVList _HandleFolderEntry64 = _orb().create_list(0);
                Any _WarehouseRegID64_ = _orb().create_any();
                _WarehouseRegID64_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _HandleFolderEntry64.add_value("WarehouseRegID",_WarehouseRegID64_,org.omg.CORBA.ARG_IN.value);
                Any _fold_id64_ = _orb().create_any();
                _fold_id64_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _HandleFolderEntry64.add_value("fold_id",_fold_id64_,org.omg.CORBA.ARG_IN.value);
                Any _projinfo_list64_ = _orb().create_any();
                _projinfo_list64_.type(OctetSeqHelper.type());
        _HandleFolderEntry64.add_value("projinfo_list", _projinfo_list64_, org.omg.CORBA.ARG_IN.value);
                Any _stgORlib64_ = _orb().create_any();
                _stgORlib64_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _HandleFolderEntry64.add_value("stgORlib",_stgORlib64_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_HandleFolderEntry64);
                String _HandleFolderEntry64result = HandleFolderEntry(_WarehouseRegID64_.extract_double(), _fold_id64_.extract_string(), OctetSeqHelper.extract(_projinfo_list64_), _stgORlib64_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_HandleFolderEntry64result);
                r.set_result(__result);
            }
            break;
        // GetFormattedSearchResults takes four strings and returns a two-dimensional string array
        // through VariableArray2dOfStringHelper.
        case 65: // GetFormattedSearchResults
            {
                NVList _GetFormattedSearchResults65 = _orb().create_list(0);
                Any _SearchOrFull65_ = _orb().create_any();
                _SearchOrFull65_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetFormattedSearchResults65.add_value("SearchOrFull",_SearchOrFull65_,org.omg.CORBA.ARG_IN.value);
                Any _where_clause65_ = _orb().create_any();
                _where_clause65_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetFormattedSearchResults65.add_value("where_clause",_where_clause65_,org.omg.CORBA.ARG_IN.value);
                Any _search_types65_ = _orb().create_any();
                _search_types65_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetFormattedSearchResults65.add_value("search_types",_search_types65_,org.omg.CORBA.ARG_IN.value);
                Any _UserID65_ = _orb().create_any();
                _UserID65_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetFormattedSearchResults65.add_value("UserID",_UserID65_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetFormattedSearchResults65);
                String _GetFormattedSearchResults65result[][] = GetFormattedSearchResults(_SearchOrFull65_.extract_string(), _where_clause65_.extract_string(), _search_types65_.extract_string(), _UserID65_.extract_string());
                Any __result = _orb().create_any();
                VariableArray2dOfStringHelper.insert(__result,_GetFormattedSearchResults65result);
                r.set_result(__result);
            }
            break;
        // GetObjectVersionArray takes the double id and an OriginalID string and returns a
        // two-dimensional string array.
        case 66: // GetObjectVersionArray
            {
                NVList _GetObjectVersionArray66 = _orb().create_list(0);
                Any _WarehouseRegID66_ = _orb().create_any();
                _WarehouseRegID66_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _GetObjectVersionArray66.add_value("WarehouseRegID",_WarehouseRegID66_,org.omg.CORBA.ARG_IN.value);
                Any _OriginalID66_ = _orb().create_any();
                _OriginalID66_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetObjectVersionArray66.add_value("OriginalID",_OriginalID66_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetObjectVersionArray66);
                String _GetObjectVersionArray66result[][] = GetObjectVersionArray(_WarehouseRegID66_.extract_double(), _OriginalID66_.extract_string());
                Any __result = _orb().create_any();
                VariableArray2dOfStringHelper.insert(__result,_GetObjectVersionArray66result);
                r.set_result(__result);
            }
            break;
        // DeleteItemVersions takes the same three parameters as DeleteItem in case 32 but returns
        // a double.
        case 67: // DeleteItemVersions
            {
                NVList _DeleteItemVersions67 = _orb().create_list(0);
                Any _WarehouseRegID67_ = _orb().create_any();
                _WarehouseRegID67_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _DeleteItemVersions67.add_value("WarehouseRegID",_WarehouseRegID67_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID67_ = _orb().create_any();
                _ItemFullID67_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _DeleteItemVersions67.add_value("ItemFullID",_ItemFullID67_,org.omg.CORBA.ARG_IN.value);
                Any _wh_id67_ = _orb().create_any();
                _wh_id67_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _DeleteItemVersions67.add_value("wh_id",_wh_id67_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_DeleteItemVersions67);
                double _DeleteItemVersions67result = DeleteItemVersions(_WarehouseRegID67_.extract_double(), _ItemFullID67_.extract_string(), _wh_id67_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_double(_DeleteItemVersions67result);
                r.set_result(__result);
            }
            break;
        // JBuildPMR takes a string sequence typed through StringSeqHelper.type(), then two
        // strings: buildMode and rdmdata_path.
        case 68: // JBuildPMR
            {
                NVList _JBuildPMR68 = _orb().create_list(0);
                Any _choiceEnvs68_ = _orb().create_any();
                _choiceEnvs68_.type(StringSeqHelper.type());
                _JBuildPMR68.add_value("choiceEnvs",_choiceEnvs68_,org.omg.CORBA.ARG_IN.value);
                Any _buildMode68_ = _orb().create_any();
                _buildMode68_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _JBuildPMR68.add_value("buildMode",_buildMode68_,org.omg.CORBA.ARG_IN.value);
                Any _rdmdata_path68_ = _orb().create_any();
                _rdmdata_path68_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _JBuildPMR68.add_value("rdmdata_path",_rdmdata_path68_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_JBuildPMR68);
                String _JBuildPMR68result = JBuildPMR(StringSeqHelper.extract(_choiceEnvs68_), _buildMode68_.extract_string(), _rdmdata_path68_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_JBuildPMR68result);
                r.set_result(__result);
            }
            break;
        // HandleODDGroupEntry takes two strings, fold_id and stgORlib, and returns a string.
        case 69: // HandleODDGroupEntry
            {
                NVList _HandleODDGroupEntry69 = _orb().create_list(0);
                Any _fold_id69_ = _orb().create_any();
                _fold_id69_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _HandleODDGroupEntry69.add_value("fold_id",_fold_id69_,org.omg.CORBA.ARG_IN.value);
                Any _stgORlib69_ = _orb().create_any();
                _stgORlib69_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _HandleODDGroupEntry69.add_value("stgORlib",_stgORlib69_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_HandleODDGroupEntry69);
                String _HandleODDGroupEntry69result = HandleODDGroupEntry(_fold_id69_.extract_string(), _stgORlib69_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_HandleODDGroupEntry69result);
                r.set_result(__result);
            }
            break;
        // ChangeKeywords takes the double id and three strings, and its last slot is named
        // NewName.
        case 70: // ChangeKeywords
            {
                NVList _ChangeKeywords70 = _orb().create_list(0);
                Any _WarehouseRegID70_ = _orb().create_any();
                _WarehouseRegID70_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _ChangeKeywords70.add_value("WarehouseRegID",_WarehouseRegID70_,org.omg.CORBA.ARG_IN.value);
                Any _WarehouseFullID70_ = _orb().create_any();
                _WarehouseFullID70_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _ChangeKeywords70.add_value("WarehouseFullID",_WarehouseFullID70_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID70_ = _orb().create_any();
                _ItemFullID70_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _ChangeKeywords70.add_value("ItemFullID",_ItemFullID70_,org.omg.CORBA.ARG_IN.value);
                Any _NewName70_ = _orb().create_any();
                _NewName70_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _ChangeKeywords70.add_value("NewName",_NewName70_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_ChangeKeywords70);
                String _ChangeKeywords70result = ChangeKeywords(_WarehouseRegID70_.extract_double(), _WarehouseFullID70_.extract_string(), _ItemFullID70_.extract_string(), _NewName70_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_ChangeKeywords70result);
                r.set_result(__result);
            }
            break;
        // ChangeExtendedAttributes takes the double id, two strings and an a_meta two-dimensional
        // array in the last slot.
        case 71: // ChangeExtendedAttributes
            {
                NVList _ChangeExtendedAttributes71 = _orb().create_list(0);
                Any _WarehouseRegID71_ = _orb().create_any();
                _WarehouseRegID71_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _ChangeExtendedAttributes71.add_value("WarehouseRegID",_WarehouseRegID71_,org.omg.CORBA.ARG_IN.value);
                Any _WarehouseFullID71_ = _orb().create_any();
                _WarehouseFullID71_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _ChangeExtendedAttributes71.add_value("WarehouseFullID",_WarehouseFullID71_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID71_ = _orb().create_any();
                _ItemFullID71_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _ChangeExtendedAttributes71.add_value("ItemFullID",_ItemFullID71_,org.omg.CORBA.ARG_IN.value);
                Any _a_meta71_ = _orb().create_any();
                _a_meta71_.type(VariableArray2dOfStringHelper.type());
                _ChangeExtendedAttributes71.add_value("a_meta",_a_meta71_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_ChangeExtendedAttributes71);
                String _ChangeExtendedAttributes71result = ChangeExtendedAttributes(_WarehouseRegID71_.extract_double(), _WarehouseFullID71_.extract_string(), _ItemFullID71_.extract_string(), VariableArray2dOfStringHelper.extract(_a_meta71_));
                Any __result = _orb().create_any();
                __result.insert_string(_ChangeExtendedAttributes71result);
                r.set_result(__result);
            }
            break;
        // GetParentProject takes a single ItemFullID string and returns a string.
        case 72: // GetParentProject
            {
                NVList _GetParentProject72 = _orb().create_list(0);
                Any _ItemFullID72_ = _orb().create_any();
                _ItemFullID72_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetParentProject72.add_value("ItemFullID",_ItemFullID72_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetParentProject72);
                String _GetParentProject72result = GetParentProject(_ItemFullID72_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_GetParentProject72result);
                r.set_result(__result);
            }
            break;
        // DeleteMappedExtendedAttributes is void and takes two strings, ObjectType and XAVarName.
        case 73: // DeleteMappedExtendedAttributes
            {
                NVList _DeleteMappedExtendedAttributes73 = _orb().create_list(0);
                Any _ObjectType73_ = _orb().create_any();
                _ObjectType73_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _DeleteMappedExtendedAttributes73.add_value("ObjectType",_ObjectType73_,org.omg.CORBA.ARG_IN.value);
                Any _XAVarName73_ = _orb().create_any();
                _XAVarName73_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _DeleteMappedExtendedAttributes73.add_value("XAVarName",_XAVarName73_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_DeleteMappedExtendedAttributes73);
                DeleteMappedExtendedAttributes(_ObjectType73_.extract_string(), _XAVarName73_.extract_string());
            }
            break;
        // Clean2DArray takes no parameters and returns a double. Because the case has no braces,
        // its Any is named __result74.
        case 74: // Clean2DArray
            r.arguments(_orb().create_list(0));
            double _Clean2DArray74result = Clean2DArray();
            Any __result74 = _orb().create_any();
            __result74.insert_double(_Clean2DArray74result);
            r.set_result(__result74);
            break;
        // Clean1DArray matches case 74 in shape, and its Any is named __result75.
        case 75: // Clean1DArray
            r.arguments(_orb().create_list(0));
            double _Clean1DArray75result = Clean1DArray();
            Any __result75 = _orb().create_any();
            __result75.insert_double(_Clean1DArray75result);
            r.set_result(__result75);
            break;
        // GetObjectWarehouseID takes the double id and an ItemFullId string and returns a string.
        case 76: // GetObjectWarehouseID
            {
                NVList _GetObjectWarehouseID76 = _orb().create_list(0);
                Any _WarehouseRegID76_ = _orb().create_any();
                _WarehouseRegID76_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _GetObjectWarehouseID76.add_value("WarehouseRegID",_WarehouseRegID76_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullId76_ = _orb().create_any();
                _ItemFullId76_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetObjectWarehouseID76.add_value("ItemFullId",_ItemFullId76_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetObjectWarehouseID76);
                String _GetObjectWarehouseID76result = GetObjectWarehouseID(_WarehouseRegID76_.extract_double(), _ItemFullId76_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_GetObjectWarehouseID76result);
                r.set_result(__result);
            }
            break;
        // GetContactID takes the double id and a Name string and returns a string.
        case 77: // GetContactID
            {
                NVList _GetContactID77 = _orb().create_list(0);
                Any _WarehouseRegID77_ = _orb().create_any();
                _WarehouseRegID77_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _GetContactID77.add_value("WarehouseRegID",_WarehouseRegID77_,org.omg.CORBA.ARG_IN.value);
                Any _Name77_ = _orb().create_any();
                _Name77_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetContactID77.add_value("Name",_Name77_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetContactID77);
                String _GetContactID77result = GetContactID(_WarehouseRegID77_.extract_double(), _Name77_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_GetContactID77result);
                r.set_result(__result);
            }
            break;
        // CleanPMRTables is void and receives one octet sequence as an in parameter.
        case 78: // CleanPMRTables
            {
                NVList _CleanPMRTables78 = _orb().create_list(0);
                Any _warehouse_env_list78_ = _orb().create_any();
                _warehouse_env_list78_.type(OctetSeqHelper.type());
        _CleanPMRTables78.add_value("warehouse_env_list", _warehouse_env_list78_, org.omg.CORBA.ARG_IN.value);
                r.arguments(_CleanPMRTables78);
                CleanPMRTables(OctetSeqHelper.extract(_warehouse_env_list78_));
            }
            break;
        // GetProcessLibraryID takes no parameters and returns a string in the unbraced variable
        // __result79.
        case 79: // GetProcessLibraryID
            r.arguments(_orb().create_list(0));
            String _GetProcessLibraryID79result = GetProcessLibraryID();
            Any __result79 = _orb().create_any();
            __result79.insert_string(_GetProcessLibraryID79result);
            r.set_result(__result79);
            break;
        // GetObjectPhysicalPath takes the double id and an ItemFullId string and returns a string.
        case 80: // GetObjectPhysicalPath
            {
                NVList _GetObjectPhysicalPath80 = _orb().create_list(0);
                Any _WarehouseRegID80_ = _orb().create_any();
                _WarehouseRegID80_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _GetObjectPhysicalPath80.add_value("WarehouseRegID",_WarehouseRegID80_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullId80_ = _orb().create_any();
                _ItemFullId80_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetObjectPhysicalPath80.add_value("ItemFullId",_ItemFullId80_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetObjectPhysicalPath80);
                String _GetObjectPhysicalPath80result = GetObjectPhysicalPath(_WarehouseRegID80_.extract_double(), _ItemFullId80_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_GetObjectPhysicalPath80result);
                r.set_result(__result);
            }
            break;
        // GetProcessFolderID takes two strings, FolderName and ProcessLibraryID, and returns a
        // string.
        case 81: // GetProcessFolderID
            {
                NVList _GetProcessFolderID81 = _orb().create_list(0);
                Any _FolderName81_ = _orb().create_any();
                _FolderName81_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetProcessFolderID81.add_value("FolderName",_FolderName81_,org.omg.CORBA.ARG_IN.value);
                Any _ProcessLibraryID81_ = _orb().create_any();
                _ProcessLibraryID81_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetProcessFolderID81.add_value("ProcessLibraryID",_ProcessLibraryID81_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetProcessFolderID81);
                String _GetProcessFolderID81result = GetProcessFolderID(_FolderName81_.extract_string(), _ProcessLibraryID81_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_GetProcessFolderID81result);
                r.set_result(__result);
            }
            break;
        // GetRegisteredFilelist takes no parameters and returns a string sequence, inserted
        // through StringSeqHelper into __result82.
        case 82: // GetRegisteredFilelist
            r.arguments(_orb().create_list(0));
            String _GetRegisteredFilelist82result[] = GetRegisteredFilelist();
            Any __result82 = _orb().create_any();
            StringSeqHelper.insert(__result82,_GetRegisteredFilelist82result);
            r.set_result(__result82);
            break;
        // UpdateWHPerson takes seven parameters. Compared with AddWHPerson in case 48, it has an
        // extra OldName string after the double id, and the name slot is called NewName.
        case 83: // UpdateWHPerson
            {
                NVList _UpdateWHPerson83 = _orb().create_list(0);
                Any _WarehouseRegID83_ = _orb().create_any();
                _WarehouseRegID83_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _UpdateWHPerson83.add_value("WarehouseRegID",_WarehouseRegID83_,org.omg.CORBA.ARG_IN.value);
                Any _OldName83_ = _orb().create_any();
                _OldName83_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _UpdateWHPerson83.add_value("OldName",_OldName83_,org.omg.CORBA.ARG_IN.value);
                Any _NewName83_ = _orb().create_any();
                _NewName83_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _UpdateWHPerson83.add_value("NewName",_NewName83_,org.omg.CORBA.ARG_IN.value);
                Any _Role83_ = _orb().create_any();
                _Role83_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _UpdateWHPerson83.add_value("Role",_Role83_,org.omg.CORBA.ARG_IN.value);
                Any _Email83_ = _orb().create_any();
                _Email83_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _UpdateWHPerson83.add_value("Email",_Email83_,org.omg.CORBA.ARG_IN.value);
                Any _Phone183_ = _orb().create_any();
                _Phone183_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _UpdateWHPerson83.add_value("Phone1",_Phone183_,org.omg.CORBA.ARG_IN.value);
                Any _Phone283_ = _orb().create_any();
                _Phone283_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _UpdateWHPerson83.add_value("Phone2",_Phone283_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_UpdateWHPerson83);
                String _UpdateWHPerson83result = UpdateWHPerson(_WarehouseRegID83_.extract_double(), _OldName83_.extract_string(), _NewName83_.extract_string(), _Role83_.extract_string(), _Email83_.extract_string(), _Phone183_.extract_string(), _Phone283_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_UpdateWHPerson83result);
                r.set_result(__result);
            }
            break;
        // GetObjectMetadata takes the double id and an ObjectFullID string and returns a
        // two-dimensional string array.
        case 84: // GetObjectMetadata
            {
                NVList _GetObjectMetadata84 = _orb().create_list(0);
                Any _WarehouseRegID84_ = _orb().create_any();
                _WarehouseRegID84_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _GetObjectMetadata84.add_value("WarehouseRegID",_WarehouseRegID84_,org.omg.CORBA.ARG_IN.value);
                Any _ObjectFullID84_ = _orb().create_any();
                _ObjectFullID84_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetObjectMetadata84.add_value("ObjectFullID",_ObjectFullID84_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetObjectMetadata84);
                String _GetObjectMetadata84result[][] = GetObjectMetadata(_WarehouseRegID84_.extract_double(), _ObjectFullID84_.extract_string());
                Any __result = _orb().create_any();
                VariableArray2dOfStringHelper.insert(__result,_GetObjectMetadata84result);
                r.set_result(__result);
            }
            break;
        // GetResultsFolderChildren takes the same two inputs as GetObjectMetadata but returns a
        // one-dimensional string sequence.
        case 85: // GetResultsFolderChildren
            {
                NVList _GetResultsFolderChildren85 = _orb().create_list(0);
                Any _WarehouseRegID85_ = _orb().create_any();
                _WarehouseRegID85_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _GetResultsFolderChildren85.add_value("WarehouseRegID",_WarehouseRegID85_,org.omg.CORBA.ARG_IN.value);
                Any _ObjectFullID85_ = _orb().create_any();
                _ObjectFullID85_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _GetResultsFolderChildren85.add_value("ObjectFullID",_ObjectFullID85_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_GetResultsFolderChildren85);
                String _GetResultsFolderChildren85result[] = GetResultsFolderChildren(_WarehouseRegID85_.extract_double(), _ObjectFullID85_.extract_string());
                Any __result = _orb().create_any();
                StringSeqHelper.insert(__result,_GetResultsFolderChildren85result);
                r.set_result(__result);
            }
            break;
        // OpenDataset takes two strings, dsName and openMode, and returns a double.
        case 86: // OpenDataset
            {
                NVList _OpenDataset86 = _orb().create_list(0);
                Any _dsName86_ = _orb().create_any();
                _dsName86_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _OpenDataset86.add_value("dsName",_dsName86_,org.omg.CORBA.ARG_IN.value);
                Any _openMode86_ = _orb().create_any();
                _openMode86_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _OpenDataset86.add_value("openMode",_openMode86_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_OpenDataset86);
                double _OpenDataset86result = OpenDataset(_dsName86_.extract_string(), _openMode86_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_double(_OpenDataset86result);
                r.set_result(__result);
            }
            break;
        // LocalizePhysicalFiles takes one string, rdmdataloc, and returns a string.
        case 87: // LocalizePhysicalFiles
            {
                NVList _LocalizePhysicalFiles87 = _orb().create_list(0);
                Any _rdmdataloc87_ = _orb().create_any();
                _rdmdataloc87_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _LocalizePhysicalFiles87.add_value("rdmdataloc",_rdmdataloc87_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_LocalizePhysicalFiles87);
                String _LocalizePhysicalFiles87result = LocalizePhysicalFiles(_rdmdataloc87_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_LocalizePhysicalFiles87result);
                r.set_result(__result);
            }
            break;
        // ResetOriginalObjectID takes the double id followed by three strings: ItemFullID,
        // OriginalID and NewVersionFullID.
        case 88: // ResetOriginalObjectID
            {
                NVList _ResetOriginalObjectID88 = _orb().create_list(0);
                Any _WarehouseRegID88_ = _orb().create_any();
                _WarehouseRegID88_.type(_orb().get_primitive_tc(TCKind.tk_double));
                _ResetOriginalObjectID88.add_value("WarehouseRegID",_WarehouseRegID88_,org.omg.CORBA.ARG_IN.value);
                Any _ItemFullID88_ = _orb().create_any();
                _ItemFullID88_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _ResetOriginalObjectID88.add_value("ItemFullID",_ItemFullID88_,org.omg.CORBA.ARG_IN.value);
                Any _OriginalID88_ = _orb().create_any();
                _OriginalID88_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _ResetOriginalObjectID88.add_value("OriginalID",_OriginalID88_,org.omg.CORBA.ARG_IN.value);
                Any _NewVersionFullID88_ = _orb().create_any();
                _NewVersionFullID88_.type(_orb().get_primitive_tc(TCKind.tk_string));
                _ResetOriginalObjectID88.add_value("NewVersionFullID",_NewVersionFullID88_,org.omg.CORBA.ARG_IN.value);
                r.arguments(_ResetOriginalObjectID88);
                String _ResetOriginalObjectID88result = ResetOriginalObjectID(_WarehouseRegID88_.extract_double(), _ItemFullID88_.extract_string(), _OriginalID88_.extract_string(), _NewVersionFullID88_.extract_string());
                Any __result = _orb().create_any();
                __result.insert_string(_ResetOriginalObjectID88result);
                r.set_result(__result);
            }
            break;
        }
    }

    /**
     * Maps each operation name the ORB may deliver to the case number that invoke switches on. The
     * map is static and shared by all instances. It is filled once in the static block and only
     * read afterwards. It is a raw Hashtable, which is why invoke casts each lookup result to
     * Integer.
     */
    private static Hashtable _methodTable = new Hashtable();

    static {
        // Attribute accessors are registered under the _get_ and _set_ names that the ORB uses for
        // attribute operations. Keys are case-sensitive, so names such as Current_WHRegID and
        // current_WarehouseFullID must be spelled exactly as the client sends them.
        _methodTable.put("_get_description", Integer.valueOf(0));
        _methodTable.put("_get_api_inst", Integer.valueOf(1));
        _methodTable.put("_set_api_inst", Integer.valueOf(2));
        _methodTable.put("_get_current_EnvironmentFullID", Integer.valueOf(3));
        _methodTable.put("_set_current_EnvironmentFullID", Integer.valueOf(4));
        _methodTable.put("_get_curr_Env_Path", Integer.valueOf(5));
        _methodTable.put("_set_curr_Env_Path", Integer.valueOf(6));
        _methodTable.put("_get_current_WarehouseFullID", Integer.valueOf(7));
        _methodTable.put("_set_current_WarehouseFullID", Integer.valueOf(8));
        _methodTable.put("_get_Current_WHRegID", Integer.valueOf(9));
        _methodTable.put("_set_Current_WHRegID", Integer.valueOf(10));
        _methodTable.put("_get_audit_inst", Integer.valueOf(11));
        _methodTable.put("_set_audit_inst", Integer.valueOf(12));
        _methodTable.put("_get_last2Darray", Integer.valueOf(13));
        _methodTable.put("_set_last2Darray", Integer.valueOf(14));
        _methodTable.put("_get_last1Darray", Integer.valueOf(15));
        _methodTable.put("_set_last1Darray", Integer.valueOf(16));
        _methodTable.put("_get_rdmdata_path", Integer.valueOf(17));
        _methodTable.put("_set_rdmdata_path", Integer.valueOf(18));
        // Operation entries start at 19. Adding an operation means adding a name here and a case
        // with the same number in invoke. Reusing a name would make put replace the earlier
        // number, and reusing a number would send two names to the same case.
        _methodTable.put("WriteEnvironmentEntry", Integer.valueOf(19));
        _methodTable.put("WriteProjectEntry", Integer.valueOf(20));
        _methodTable.put("WriteFolderEntry", Integer.valueOf(21));
        _methodTable.put("WriteItemEntry", Integer.valueOf(22));
        _methodTable.put("CreatePMRTables", Integer.valueOf(23));
        _methodTable.put("SetPrimaryRepository", Integer.valueOf(24));
        _methodTable.put("CatalogToList", Integer.valueOf(25));
        _methodTable.put("WriteWarehouseEntry", Integer.valueOf(26));
        _methodTable.put("GetWarehouseItemList", Integer.valueOf(27));
        _methodTable.put("SetSecondaryRepository", Integer.valueOf(28));
        _methodTable.put("GetFolderList", Integer.valueOf(29));
        _methodTable.put("GetProjectInfo", Integer.valueOf(30));
        _methodTable.put("WritePersonEntry", Integer.valueOf(31));
        _methodTable.put("DeleteItem", Integer.valueOf(32));
        _methodTable.put("MakeItemCurrent", Integer.valueOf(33));
        _methodTable.put("AddInfoItemVersion", Integer.valueOf(34));
        _methodTable.put("GetNextVersion", Integer.valueOf(35));
        _methodTable.put("MakeItemNoncurrent", Integer.valueOf(36));
        _methodTable.put("GetItemOriginal", Integer.valueOf(37));
        _methodTable.put("GetObjectIcon", Integer.valueOf(38));
        _methodTable.put("JAddFolder", Integer.valueOf(39));
        _methodTable.put("CreateNote", Integer.valueOf(40));
        _methodTable.put("JAddProject", Integer.valueOf(41));
        _methodTable.put("WriteWALibraries", Integer.valueOf(42));
        _methodTable.put("GetUploadLibrary", Integer.valueOf(43));
        _methodTable.put("AddDataItemVersion", Integer.valueOf(44));
        _methodTable.put("GetObjectVersionIcon", Integer.valueOf(45));
        _methodTable.put("JAddInfoItem", Integer.valueOf(46));
        _methodTable.put("JAddDataItem", Integer.valueOf(47));
        _methodTable.put("AddWHPerson", Integer.valueOf(48));
        _methodTable.put("AddWHLibrary", Integer.valueOf(49));
        _methodTable.put("GetObjectTypeDesc", Integer.valueOf(50));
        _methodTable.put("JGetLibraryList", Integer.valueOf(51));
        _methodTable.put("GetItemList", Integer.valueOf(52));
        _methodTable.put("GetLibraryPath", Integer.valueOf(53));
        _methodTable.put("HowManyVersions", Integer.valueOf(54));
        _methodTable.put("GetItemLibraryID", Integer.valueOf(55));
        _methodTable.put("DeleteAllItemAccessRecords", Integer.valueOf(56));
        _methodTable.put("JGetWarehouseAttributes", Integer.valueOf(57));
        _methodTable.put("GetEnvironmentObjectList", Integer.valueOf(58));
        _methodTable.put("IsObjectRegistered", Integer.valueOf(59));
        _methodTable.put("WriteSubFolderEntry", Integer.valueOf(60));
        _methodTable.put("GetItemCurrentVersion", Integer.valueOf(61));
        _methodTable.put("GetItemHostName", Integer.valueOf(62));
        _methodTable.put("RenameObject", Integer.valueOf(63));
        _methodTable.put("HandleFolderEntry", Integer.valueOf(64));
        _methodTable.put("GetFormattedSearchResults", Integer.valueOf(65));
        _methodTable.put("GetObjectVersionArray", Integer.valueOf(66));
        _methodTable.put("DeleteItemVersions", Integer.valueOf(67));
        _methodTable.put("JBuildPMR", Integer.valueOf(68));
        _methodTable.put("HandleODDGroupEntry", Integer.valueOf(69));
        _methodTable.put("ChangeKeywords", Integer.valueOf(70));
        _methodTable.put("ChangeExtendedAttributes", Integer.valueOf(71));
        _methodTable.put("GetParentProject", Integer.valueOf(72));
        _methodTable.put("DeleteMappedExtendedAttributes", Integer.valueOf(73));
        _methodTable.put("Clean2DArray", Integer.valueOf(74));
        _methodTable.put("Clean1DArray", Integer.valueOf(75));
        _methodTable.put("GetObjectWarehouseID", Integer.valueOf(76));
        _methodTable.put("GetContactID", Integer.valueOf(77));
        _methodTable.put("CleanPMRTables", Integer.valueOf(78));
        _methodTable.put("GetProcessLibraryID", Integer.valueOf(79));
        _methodTable.put("GetObjectPhysicalPath", Integer.valueOf(80));
        _methodTable.put("GetProcessFolderID", Integer.valueOf(81));
        _methodTable.put("GetRegisteredFilelist", Integer.valueOf(82));
        _methodTable.put("UpdateWHPerson", Integer.valueOf(83));
        _methodTable.put("GetObjectMetadata", Integer.valueOf(84));
        _methodTable.put("GetResultsFolderChildren", Integer.valueOf(85));
        _methodTable.put("OpenDataset", Integer.valueOf(86));
        _methodTable.put("LocalizePhysicalFiles", Integer.valueOf(87));
        // 88 is the highest number assigned and matches the last case in invoke.
        _methodTable.put("ResetOriginalObjectID", Integer.valueOf(88));
    }
}
