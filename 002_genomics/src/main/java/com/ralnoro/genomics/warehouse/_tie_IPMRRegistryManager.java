/*
 * Exposes the registry-management interface by handing every call to an
 * IPMRRegistryManagerOperations object supplied at construction. The class extends
 * _IPMRRegistryManagerImplBase for its remote-object plumbing and keeps the work in the delegate,
 * in the CORBA tie arrangement, so the servant and the implementation can be separate objects. Its
 * only state is the delegate reference. Each method passes its arguments through unchanged and
 * returns the delegate's result, so any checks, call ordering or shared state belong to the
 * delegate.
 */
package com.ralnoro.genomics.warehouse;

public class _tie_IPMRRegistryManager extends _IPMRRegistryManagerImplBase {

	/**
	 * Only the constructor assigns this, and nothing here reassigns it, so a tie stays bound to
	 * one implementation for its life. The null initializer is replaced before any method can run,
	 * but a null passed to the constructor makes every forwarded call throw NullPointerException.
	 */
	private IPMRRegistryManagerOperations _delegate = null;

	/**
	 * Nothing checks the argument, so validating the delegate is up to whoever builds the tie.
	 */
	public _tie_IPMRRegistryManager(IPMRRegistryManagerOperations delegate) {
		this._delegate = delegate;
	}

	public String description() {
		return this._delegate.description();
	}

	/**
	 * The getter and setter share a name, as in the Java mapping of an IDL attribute: the
	 * no-argument form reads the value through the delegate and the one-argument form writes it
	 * through the delegate.
	 */
	public String[][] last2Darray() {
		return this._delegate.last2Darray();
	}

	public void last2Darray(String[][] last2Darray) {
		this._delegate.last2Darray(last2Darray);
	}

	public String[] last1Darray() {
		return this._delegate.last1Darray();
	}

	public void last1Darray(String[] last1Darray) {
		this._delegate.last1Darray(last1Darray);
	}

	/**
	 * Returned arrays are the same objects the delegate returns, because no copy is made here.
	 */
	public String[][] JGetWarehouseList() {
		return this._delegate.JGetWarehouseList();
	}

	/**
	 * Numeric identifiers arrive as double and are passed on without rounding or range checks, so
	 * a fractional or negative value reaches the delegate exactly as given.
	 */
	public double JDeleteWarehouse(double WarehouseNum) {
		return this._delegate.JDeleteWarehouse(WarehouseNum);
	}

	public double JAddWarehouse(String[] whattrs) {
		return this._delegate.JAddWarehouse(whattrs);
	}

	public void DeleteObjectType(String objecttag) {
		this._delegate.DeleteObjectType(objecttag);
	}

	public double DoesObjectNameExist(String objectname) {
		return this._delegate.DoesObjectNameExist(objectname);
	}

	public double DoesObjectCodeExist(String objectcode) {
		return this._delegate.DoesObjectCodeExist(objectcode);
	}

	/**
	 * The five strings reach the delegate in the order they arrive; because they all share one
	 * type, reordering them here would still compile but would silently swap fields.
	 */
	public void JAddObjectType(String objecttag, String objecttype, String objectname, String objectdesc,
			String templatetag) {
		this._delegate.JAddObjectType(objecttag, objecttype, objectname, objectdesc, templatetag);
	}

	public String[][] JGetObjectTypes(String tag) {
		return this._delegate.JGetObjectTypes(tag);
	}

	public String[] JGetObjectTypeProperties(String tag) {
		return this._delegate.JGetObjectTypeProperties(tag);
	}

	public void JUpdateObjectType(String objecttag, String objecttype, String objectname, String objectdesc,
			String templatetag) {
		this._delegate.JUpdateObjectType(objecttag, objecttype, objectname, objectdesc, templatetag);
	}

	public String[][] GetPMRVariables() {
		return this._delegate.GetPMRVariables();
	}

	public String[][] JGetUniquePMRLevels(String relationshiptag, String parentobjecttag) {
		return this._delegate.JGetUniquePMRLevels(relationshiptag, parentobjecttag);
	}

	public String[][] JGetExtAttrMapList(String tag) {
		return this._delegate.JGetExtAttrMapList(tag);
	}

	public String GetLibraryPath(double envid, String whid) {
		return this._delegate.GetLibraryPath(envid, whid);
	}

	public double IsDWEnv(String userid) {
		return this._delegate.IsDWEnv(userid);
	}

	public String[] GetDWEnvInfo(String parentid) {
		return this._delegate.GetDWEnvInfo(parentid);
	}

	public double IsDWEnvRegistered(String pathname, String longname) {
		return this._delegate.IsDWEnvRegistered(pathname, longname);
	}

	public String GetFolderType(String folderid) {
		return this._delegate.GetFolderType(folderid);
	}

	public void DeleteQuery(double typenum) {
		this._delegate.DeleteQuery(typenum);
	}

	/**
	 * The nested paramattrs array is forwarded by reference, so the delegate sees exactly the rows
	 * the caller built.
	 */
	public double JAddQuery(String objecttag, String name, String desc, String type, String[][] paramattrs) {
		return this._delegate.JAddQuery(objecttag, name, desc, type, paramattrs);
	}

	public String[][] JGetQueries(String typeid, String objecttag, String txt) {
		return this._delegate.JGetQueries(typeid, objecttag, txt);
	}

	public String[] JGetQueryInfo(double id) {
		return this._delegate.JGetQueryInfo(id);
	}

	public byte[] GetObjectTypeVariables(String objecttag) {
		return this._delegate.GetObjectTypeVariables(objecttag);
	}

	public double UpdateAction(double xattrid, String value, String txt) {
		return this._delegate.UpdateAction(xattrid, value, txt);
	}

	public String[][] JGetObjectTypeVariables(String objecttag) {
		return this._delegate.JGetObjectTypeVariables(objecttag);
	}

	public double JReplaceOSQuery(double id, String query, String environmentFullID) {
		return this._delegate.JReplaceOSQuery(id, query, environmentFullID);
	}

	public double JReplaceFFQuery(double id, String query, String appltag, String access, String appldesc, String fullName,
			String userinfo, String userids, String userperms) {
		return this._delegate.JReplaceFFQuery(id, query, appltag, access, appldesc, fullName, userinfo, userids, userperms);
	}

	public double ObjectTypeHasXAttrs(String objecttag) {
		return this._delegate.ObjectTypeHasXAttrs(objecttag);
	}

	public String[][] JGetObjectTypeEAProperties(String objecttag, String[] variables) {
		return this._delegate.JGetObjectTypeEAProperties(objecttag, variables);
	}

	public double DoesFolderNameExist(double envid, String objectname, String objecttype) {
		return this._delegate.DoesFolderNameExist(envid, objectname, objecttype);
	}

	public void AddXAMap(String extattrtag, String mappedattrtag, String mappingtag, String objecttag) {
		this._delegate.AddXAMap(extattrtag, mappedattrtag, mappingtag, objecttag);
	}

	public void UpdateXAMap(String extattrtag, String mappedattrtag, String mappingtag, String objecttag) {
		this._delegate.UpdateXAMap(extattrtag, mappedattrtag, mappingtag, objecttag);
	}

	public void DeleteXAMap(String extattrtag, String mappedattrtag) {
		this._delegate.DeleteXAMap(extattrtag, mappedattrtag);
	}

	public double Clean2DArray() {
		return this._delegate.Clean2DArray();
	}

	public double Clean1DArray() {
		return this._delegate.Clean1DArray();
	}

	/**
	 * The password reaches the delegate as the same String object; this class does not log, store
	 * or alter it.
	 */
	public void LocalizeWarehouse(String whid, String password) {
		this._delegate.LocalizeWarehouse(whid, password);
	}

	public void LocalizeWarehouseRegistry() {
		this._delegate.LocalizeWarehouseRegistry();
	}

	/**
	 * Nothing in this class catches exceptions, so any runtime exception from the delegate
	 * propagates to the caller unchanged.
	 */
	public double OpenDataset(String dsname, String displayMode) {
		return this._delegate.OpenDataset(dsname, displayMode);
	}

	public String[][] GetUniqueColumnValues(String colIDlist, double doreverse, String addblank) {
		return this._delegate.GetUniqueColumnValues(colIDlist, doreverse, addblank);
	}

	public String[] GetColumnAttributes(String onenumbertwostring, double columnnumpos, double columnlabelpos) {
		return this._delegate.GetColumnAttributes(onenumbertwostring, columnnumpos, columnlabelpos);
	}

	public double DoesDatasetExist(String dsname) {
		return this._delegate.DoesDatasetExist(dsname);
	}

}
