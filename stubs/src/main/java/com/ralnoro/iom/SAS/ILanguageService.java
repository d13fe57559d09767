/*
 * Stand-in for the statistics server's object model: submits code and hands back the log and the
 * listing.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

public interface ILanguageService extends org.omg.CORBA.Object {
  void Submit(String code) throws GenericError;

  String FlushLog(int max) throws GenericError;

  String FlushList(int max) throws GenericError;

  void FlushLogLines(int max, CarriageControlSeqHolder cc, LineTypeSeqHolder types,
      StringSeqHolder lines) throws GenericError;

  void FlushListLines(int max, CarriageControlSeqHolder cc, LineTypeSeqHolder types,
      StringSeqHolder lines) throws GenericError;

  void Async(boolean async);

  void Cancel() throws GenericError;

  IStoredProcessService StoredProcessService();
}
