/*
 * Server-side tie that extends _IAuditClassImplBase and forwards each operation to the
 * IAuditClassOperations object passed to the constructor. Arguments go to that object in the same
 * order and values come back unchanged. The tie adds no logic or state of its own.
 */
package com.ralnoro.genomics.warehouse;

public class _tie_IAuditClass extends _IAuditClassImplBase {
   /**
    * Set only by the constructor and never replaced; if it is null, every forwarded call throws
    * NullPointerException.
    */
   private IAuditClassOperations _delegate = null;

   public _tie_IAuditClass(IAuditClassOperations delegate) {
      this._delegate = delegate;
   }

   public String description() {
      return this._delegate.description();
   }

   public String[][] last2Darray() {
      return this._delegate.last2Darray();
   }

   public void last2Darray(String[][] values) {
      this._delegate.last2Darray(values);
   }

   /**
    * All seven arguments pass through in order, including the double in fourth position.
    */
   public void JAddAuditRecord(String first, String second, String third, double number, String fourth, String fifth, String sixth) {
      this._delegate.JAddAuditRecord(first, second, third, number, fourth, fifth, sixth);
   }

   public String[][] JGetAuditTable(String first, String second, String third, String fourth, String fifth, String sixth) {
      return this._delegate.JGetAuditTable(first, second, third, fourth, fifth, sixth);
   }

   public String[][] GetObjectHistoryArray(double number, String first, String second) {
      return this._delegate.GetObjectHistoryArray(number, first, second);
   }

   public double Clean2DArray() {
      return this._delegate.Clean2DArray();
   }

   public String[][] GetActionSettingsArray() {
      return this._delegate.GetActionSettingsArray();
   }

   public void SaveActionSettingsArray(String[][] settings) {
      this._delegate.SaveActionSettingsArray(settings);
   }

   public double OpenDataset(String first, String second) {
      return this._delegate.OpenDataset(first, second);
   }
}
