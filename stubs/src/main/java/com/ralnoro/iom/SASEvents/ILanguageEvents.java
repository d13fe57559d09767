/* Stand-in for the statistics server's object model: the language service's events. */
package com.ralnoro.iom.SASEvents;

public interface ILanguageEvents extends org.omg.CORBA.Object {
  void ProcStart(String procName);

  void SubmitComplete(int returnCode);

  void ProcComplete(String procName);

  void DatastepStart();

  void DatastepComplete();

  void StepError();
}
