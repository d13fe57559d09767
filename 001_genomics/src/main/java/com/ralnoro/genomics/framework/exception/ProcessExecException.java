package com.ralnoro.genomics.framework.exception;

import com.ralnoro.genomics.connect.LogData;

/**
 * Exception for a failed process execution. It holds the log, as any error should be
 * associated with the log.
 */

public class ProcessExecException extends GenomicsException {

	public LogData _logData = null;
	public String _log = "";

	public ProcessExecException (String reason, String mnemonic, LogData log) {
		super(reason, mnemonic);
		_logData = log;
	}

	public ProcessExecException (String reason, String mnemonic, String log) {
		super(reason, mnemonic);
		_log = log;
	}


	public void setLog(String log) {
		synchronized (this) {
			this._log = log;
		}
	}

	public void setLogData(LogData logData) {
		synchronized (this) {
			this._logData = logData;
		}
	}

	public String getLog() {
		return (_log);
	}

	public LogData getLogData() {
		return (_logData);
	}

}
