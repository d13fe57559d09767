/*
 * Client-side proxy that turns each ISecurity call into a CORBA Dynamic Invocation Interface
 * request on the remote object this stub is bound to. Each remote method builds a new Request
 * named after the server operation, with attribute reads and writes using the _get_ and _set_
 * prefixed names. It then declares the return TypeCode whenever the method has a result, appends
 * arguments in declaration order and invokes synchronously. Afterwards it either rethrows the
 * exception recorded in the request's environment or extracts the result from the return Any.
 * Sequence and two-dimensional string values go through the SASIOMDefs helper classes for both
 * TypeCode and conversion. No state is kept between calls; only the static repository-id array is
 * shared.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;
import com.ralnoro.iom.SASIOMDefs.StringSeqHelper;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * _request and _orb inherited from ObjectImpl go through the delegate set on this stub, so it must
 * be bound to an object reference before any call; an unbound ObjectImpl throws BAD_OPERATION.
 */
public class _portable_stub_ISecurity extends ObjectImpl implements ISecurity {
   /**
    * Holds one repository id, taken from ISecurityHelper.id(); being static, the same array serves
    * every stub instance.
    */
   private static String[] __ids = new String[]{ISecurityHelper.id()};

   /**
    * ObjectImpl consults this list for type checks such as _is_a; the shared static array itself
    * is returned, so changing an element affects every stub.
    */
   public String[] _ids() {
      return __ids;
   }

   /**
    * Reads the remote description attribute; the exact string "_get_description" selects the
    * server operation, so any spelling change routes the request elsewhere.
    */
   public String description() {
      Request request = this._request("_get_description");
      // The return TypeCode must be declared before invoke so the reply is decoded as a string;
      // otherwise extract_string on the return Any would fail with a type mismatch.
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
      request.invoke();
      // With DII a remote failure is stored in the request's environment rather than thrown by
      // invoke, so this check must come before return_value is read.
      Exception exception = request.env().exception();
      if (exception != null) {
         // The recorded exception is cast to SystemException and thrown, ending the call without
         // touching the return value.
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_string();
      }
   }

   /**
    * The result is declared as tk_objref and handed back as a plain org.omg.CORBA.Object; any
    * caller needing a typed reference has to narrow it.
    */
   public org.omg.CORBA.Object audit_inst() {
      Request request = this._request("_get_audit_inst");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_objref));
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_Object();
      }
   }

   /**
    * Writing the attribute returns nothing, so no return type is set and success means only that
    * the environment holds no exception after invoke.
    */
   public void audit_inst(org.omg.CORBA.Object auditInst) {
      Request request = this._request("_set_audit_inst");
      request.add_in_arg().insert_Object(auditInst);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      }
   }

   /**
    * A sequence is a constructed type, so its TypeCode comes from StringSeqHelper.type() rather
    * than the ORB's primitive table used for strings and doubles.
    */
   public String[] last1Darray() {
      Request request = this._request("_get_last1Darray");
      request.set_return_type(com.ralnoro.iom.SASIOMDefs.StringSeqHelper.type());
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         // Extraction uses the same helper as the declared TypeCode, keeping the decoded shape
         // consistent with what was requested.
         return StringSeqHelper.extract(request.return_value());
      }
   }

   /**
    * The whole array is sent as one sequence argument; StringSeqHelper.insert sets both the
    * TypeCode and the value on the argument Any, so no separate type step is needed.
    */
   public void last1Darray(String[] values) {
      Request request = this._request("_set_last1Darray");
      StringSeqHelper.insert(request.add_in_arg(), values);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      }
   }

   /**
    * String[][] results here and in every later list method rely on VariableArray2dOfStringHelper
    * for both the declared TypeCode and the extraction.
    */
   public String[][] last2Darray() {
      Request request = this._request("_get_last2Darray");
      request.set_return_type(VariableArray2dOfStringHelper.type());
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return VariableArray2dOfStringHelper.extract(request.return_value());
      }
   }

   /**
    * Sends the two-dimensional array as a single in argument through the same helper used by the
    * getter, so a value read and written back keeps one encoding.
    */
   public void last2Darray(String[][] values) {
      Request request = this._request("_set_last2Darray");
      VariableArray2dOfStringHelper.insert(request.add_in_arg(), values);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      }
   }

   /**
    * Sends userId and password as two string in-args and returns the server's double as extracted;
    * the stub attaches no meaning to particular values.
    */
   public double Authenticate(String userId, String password) {
      Request request = this._request("Authenticate");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      // DII binds arguments by position, so the insert order must match the remote signature;
      // swapping these two lines would send the password in the user-id slot.
      request.add_in_arg().insert_string(userId);
      request.add_in_arg().insert_string(password);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * Arguments of mixed kinds are marshalled in declaration order, so a call ("a", 3.0, "b")
    * yields three in-args of kinds string, double, string.
    */
   public String CheckObjectAccess(String first, double number, String second) {
      Request request = this._request("CheckObjectAccess");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_double(number);
      request.add_in_arg().insert_string(second);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_string();
      }
   }

   /**
    * One string in and a tk_double out; the double is returned exactly as decoded, with no
    * rounding or range check here.
    */
   public double GetUserNumber(String userId) {
      Request request = this._request("GetUserNumber");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_string(userId);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * Same shape as GetUserNumber, differing only in the operation name sent to the server.
    */
   public double GetGroupNumber(String groupId) {
      Request request = this._request("GetGroupNumber");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_string(groupId);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * A void operation: only the environment is checked, so a normal return says nothing more than
    * that no exception was recorded.
    */
   public void DeleteUser(String userId) {
      Request request = this._request("DeleteUser");
      request.add_in_arg().insert_string(userId);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      }
   }

   /**
    * Mirrors DeleteUser for groups; no result is declared or read.
    */
   public void DeleteGroup(String groupId) {
      Request request = this._request("DeleteGroup");
      request.add_in_arg().insert_string(groupId);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      }
   }

   /**
    * Four in-args go out as three strings followed by a double, in that order.
    */
   public double ChangePassword(String first, String second, String third, double number) {
      Request request = this._request("ChangePassword");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.add_in_arg().insert_string(third);
      request.add_in_arg().insert_double(number);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * Two string in-args and a double result, the same layout as JAssociateUserGroup further down.
    */
   public double DisassociateUserGroup(String first, String second) {
      Request request = this._request("DisassociateUserGroup");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * The holder is both input and output: its current value is sent as an inout argument and, only
    * when no exception is recorded, replaced by the string the server returns in that slot.
    */
   public void GetPasswordProperties(String first, StringHolder holder, double number) {
      Request request = this._request("GetPasswordProperties");
      request.add_in_arg().insert_string(first);
      // The inout Any is kept in a local so the same slot can be read back after invoke; it sits
      // second, between the two in-args, matching the remote parameter order.
      Any inoutArg = request.add_inout_arg();
      // holder.value is read here, so a null holder throws NullPointerException before any request
      // is sent.
      inoutArg.insert_string(holder.value);
      request.add_in_arg().insert_double(number);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         // Skipped when an exception was thrown above, which leaves holder.value as it was before
         // the call.
         holder.value = inoutArg.extract_string();
      }
   }

   /**
    * The octet sequence is decoded by OctetSeqHelper into a byte array and returned without
    * interpretation.
    */
   public byte[] GetNextApplNum() {
      Request request = this._request("GetNextApplNum");
      request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return OctetSeqHelper.extract(request.return_value());
      }
   }

   /**
    * The double comes first and three strings follow; the order of the insert calls fixes which
    * server parameter each value fills.
    */
   public double WriteApplAccessRecord(double number, String first, String second, String third) {
      Request request = this._request("WriteApplAccessRecord");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_double(number);
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.add_in_arg().insert_string(third);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * The reverse type shape of GetUserNumber: a double goes in and a string comes back.
    */
   public String GetUserID(double userNumber) {
      Request request = this._request("GetUserID");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
      request.add_in_arg().insert_double(userNumber);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_string();
      }
   }

   /**
    * Same shape as GetUserID: a double in and a string out.
    */
   public String GetGroupID(double groupNumber) {
      Request request = this._request("GetGroupID");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
      request.add_in_arg().insert_double(groupNumber);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_string();
      }
   }

   /**
    * Two doubles surround one string; each value uses the insert method for its own kind, because
    * the argument TypeCode comes from the insert call.
    */
   public double DeleteApplicationAccessRecord(double number, String first, double secondNumber) {
      Request request = this._request("DeleteApplicationAccessRecord");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_double(number);
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_double(secondNumber);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * A double and a string go in and a two-dimensional string array comes back through the shared
    * 2-D helper.
    */
   public String[][] GetItemAccessList(double number, String first) {
      Request request = this._request("GetItemAccessList");
      request.set_return_type(VariableArray2dOfStringHelper.type());
      request.add_in_arg().insert_double(number);
      request.add_in_arg().insert_string(first);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return VariableArray2dOfStringHelper.extract(request.return_value());
      }
   }

   /**
    * Five in-args: one double followed by four strings.
    */
   public double WriteItemAccessRecord(double number, String first, String second, String third, String fourth) {
      Request request = this._request("WriteItemAccessRecord");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_double(number);
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.add_in_arg().insert_string(third);
      request.add_in_arg().insert_string(fourth);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * Ordered double, string, string, double; the final double is inserted last, so moving it would
    * shift every server parameter.
    */
   public double DeleteItemAccessRecord(double number, String first, String second, double secondNumber) {
      Request request = this._request("DeleteItemAccessRecord");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_double(number);
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.add_in_arg().insert_double(secondNumber);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * A double and a string go in and the string result is returned as decoded.
    */
   public String GetParentOriginalID(double number, String first) {
      Request request = this._request("GetParentOriginalID");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
      request.add_in_arg().insert_double(number);
      request.add_in_arg().insert_string(first);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_string();
      }
   }

   /**
    * Returns a double rather than a boolean; callers must interpret the value themselves.
    */
   public double IsUserAdmin(String userId) {
      Request request = this._request("IsUserAdmin");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_string(userId);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * Same one-string, one-double shape as IsUserAdmin, under a different operation name.
    */
   public double IsValidUserID(String userId) {
      Request request = this._request("IsValidUserID");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_string(userId);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * A void call with two string in-args; the operation name alone distinguishes it from
    * UnlockUserAccount.
    */
   public void LockUserAccount(String first, String second) {
      Request request = this._request("LockUserAccount");
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      }
   }

   /**
    * Identical marshalling to LockUserAccount, so only the "UnlockUserAccount" string decides
    * which server operation runs.
    */
   public void UnlockUserAccount(String first, String second) {
      Request request = this._request("UnlockUserAccount");
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      }
   }

   /**
    * Two strings in and a double out.
    */
   public double JAddGroup(String first, String second) {
      Request request = this._request("JAddGroup");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * Seven in-args: six strings and then a double, so the last insert must stay insert_double.
    */
   public double JAddUser(String first, String second, String third, String fourth, String fifth, String sixth, double number) {
      Request request = this._request("JAddUser");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.add_in_arg().insert_string(third);
      request.add_in_arg().insert_string(fourth);
      request.add_in_arg().insert_string(fifth);
      request.add_in_arg().insert_string(sixth);
      request.add_in_arg().insert_double(number);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * Two strings in and a double out, the same layout as DisassociateUserGroup.
    */
   public double JAssociateUserGroup(String first, String second) {
      Request request = this._request("JAssociateUserGroup");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * Takes only a double and returns a two-dimensional string array.
    */
   public String[][] JGetApplAccessList(double number) {
      Request request = this._request("JGetApplAccessList");
      request.set_return_type(VariableArray2dOfStringHelper.type());
      request.add_in_arg().insert_double(number);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return VariableArray2dOfStringHelper.extract(request.return_value());
      }
   }

   /**
    * One string in and a two-dimensional string array out.
    */
   public String[][] JGetGroupList(String first) {
      Request request = this._request("JGetGroupList");
      request.set_return_type(VariableArray2dOfStringHelper.type());
      request.add_in_arg().insert_string(first);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return VariableArray2dOfStringHelper.extract(request.return_value());
      }
   }

   /**
    * The single-dimension result uses StringSeqHelper for both TypeCode and extraction, as the
    * attribute getter last1Darray does.
    */
   public String[] JGetGroupProperties(String groupId) {
      Request request = this._request("JGetGroupProperties");
      request.set_return_type(StringSeqHelper.type());
      request.add_in_arg().insert_string(groupId);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return StringSeqHelper.extract(request.return_value());
      }
   }

   /**
    * A string then a double, returning a two-dimensional string array.
    */
   public String[][] JGetUserList(String first, double number) {
      Request request = this._request("JGetUserList");
      request.set_return_type(VariableArray2dOfStringHelper.type());
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_double(number);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return VariableArray2dOfStringHelper.extract(request.return_value());
      }
   }

   /**
    * Same shape as JGetGroupProperties: one string in and a string sequence out.
    */
   public String[] JGetUserProperties(String userId) {
      Request request = this._request("JGetUserProperties");
      request.set_return_type(StringSeqHelper.type());
      request.add_in_arg().insert_string(userId);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return StringSeqHelper.extract(request.return_value());
      }
   }

   /**
    * Two strings in and a double out.
    */
   public double JUpdateGroup(String first, String second) {
      Request request = this._request("JUpdateGroup");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * Seven in-args that are all strings, unlike JAddUser, whose seventh argument is a double.
    */
   public double JUpdateUser(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
      Request request = this._request("JUpdateUser");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.add_in_arg().insert_string(third);
      request.add_in_arg().insert_string(fourth);
      request.add_in_arg().insert_string(fifth);
      request.add_in_arg().insert_string(sixth);
      request.add_in_arg().insert_string(seventh);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * Two strings followed by a double, with a double result.
    */
   public double ResetPassword(String first, String second, double number) {
      Request request = this._request("ResetPassword");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.add_in_arg().insert_double(number);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * Two string in-args and a double result.
    */
   public double IsPasswordValid(String first, String second) {
      Request request = this._request("IsPasswordValid");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * A void call with two strings; only a recorded exception signals failure.
    */
   public void UpdatePasswordHistory(String first, String second) {
      Request request = this._request("UpdatePasswordHistory");
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      }
   }

   /**
    * Same argument and result types as CheckObjectAccess but a separate remote operation name, so
    * the two calls reach different server operations.
    */
   public String JCheckObjectAccess(String first, double number, String second) {
      Request request = this._request("JCheckObjectAccess");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_double(number);
      request.add_in_arg().insert_string(second);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_string();
      }
   }

   /**
    * One double then three strings, returning a double.
    */
   public double DoesItemAccessRecordExist(double number, String first, String second, String third) {
      Request request = this._request("DoesItemAccessRecordExist");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_double(number);
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.add_in_arg().insert_string(third);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * Has no arguments; only the double result is declared and read.
    */
   public double Clean1DArray() {
      Request request = this._request("Clean1DArray");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * Same no-argument, double-result shape as Clean1DArray.
    */
   public double Clean2DArray() {
      Request request = this._request("Clean2DArray");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * Returns the server's string unchanged; the stub does not parse or check it.
    */
   public String GetActiveUserWhereClause() {
      Request request = this._request("GetActiveUserWhereClause");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_string();
      }
   }

   /**
    * One string in and a two-dimensional string array out, the same shape as
    * GetEnvironmentAccessList.
    */
   public String[][] GetApplicationAccessList(String first) {
      Request request = this._request("GetApplicationAccessList");
      request.set_return_type(VariableArray2dOfStringHelper.type());
      request.add_in_arg().insert_string(first);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return VariableArray2dOfStringHelper.extract(request.return_value());
      }
   }

   public String[][] GetEnvironmentAccessList(String first) {
      Request request = this._request("GetEnvironmentAccessList");
      request.set_return_type(VariableArray2dOfStringHelper.type());
      request.add_in_arg().insert_string(first);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return VariableArray2dOfStringHelper.extract(request.return_value());
      }
   }

   /**
    * One double then two strings, returning a double.
    */
   public double DoesApplicationAccessRecordExist(double number, String first, String second) {
      Request request = this._request("DoesApplicationAccessRecordExist");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_double(number);
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * Two strings in and a double out.
    */
   public double OpenDataset(String first, String second) {
      Request request = this._request("OpenDataset");
      request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
      request.add_in_arg().insert_string(first);
      request.add_in_arg().insert_string(second);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return request.return_value().extract_double();
      }
   }

   /**
    * One string in and a two-dimensional string array decoded by the shared helper.
    */
   public String[][] GetAllGroupsList(String first) {
      Request request = this._request("GetAllGroupsList");
      request.set_return_type(VariableArray2dOfStringHelper.type());
      request.add_in_arg().insert_string(first);
      request.invoke();
      Exception exception = request.env().exception();
      if (exception != null) {
         throw (SystemException)exception;
      } else {
         return VariableArray2dOfStringHelper.extract(request.return_value());
      }
   }
}
